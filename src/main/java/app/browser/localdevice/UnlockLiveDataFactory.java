/*
 * Returns a new, empty MutableLiveData on each invoke; LocalDeviceViewModel passes INSTANCE to e_2
 * to build its unlock LiveData.
 */
package app.browser.localdevice;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnlockLiveDataFactory extends Lambda implements Function0 {
   public static final UnlockLiveDataFactory INSTANCE = new UnlockLiveDataFactory();

   public UnlockLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData();
   }
}
