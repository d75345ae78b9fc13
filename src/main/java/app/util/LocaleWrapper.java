/*
 * Builds a Context whose resources resolve for a language code, and makes that language the
 * process-wide default Locale, which later Locale.getDefault() calls such as PdfFileUtils' date
 * formatting pick up.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import ci.f_2;

import java.util.Locale;

public final class LocaleWrapper {
	public static ContextWrapper wrapWithLocale(Context context, String languageCode) {
		f_2.e("context", context);
		Configuration configuration = context.getResources().getConfiguration();
		f_2.d("contextNew.resources.configuration", configuration);
		Locale.setDefault(new Locale(languageCode));
		// API 24 and later set the locale through setLocale; older releases only have the public
		// locale field.
		if (Build.VERSION.SDK_INT >= 24) {
			configuration.setLocale(new Locale(languageCode));
		} else {
			configuration.locale = new Locale(languageCode);
		}
		Context createConfigurationContext = context.createConfigurationContext(configuration);
		f_2.d("contextNew.createConfigu\u2026ionContext(configuration)", createConfigurationContext);
		return new ContextWrapper(createConfigurationContext);
	}
}
