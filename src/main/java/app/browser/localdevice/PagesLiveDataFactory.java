/*
 * Returns a new, empty MutableLiveData on each invoke; LocalDeviceViewModel passes INSTANCE to e_2
 * to build its pages LiveData.
 */
package app.browser.localdevice;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagesLiveDataFactory extends Lambda implements Function0 {
   public static final PagesLiveDataFactory INSTANCE = new PagesLiveDataFactory();

   public PagesLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData();
   }
}
