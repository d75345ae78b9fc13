/*
 * Static helpers that turn PDF date strings into display text or numbers, copy streams to files,
 * resolve names and paths behind content URIs, and derive thumbnail paths in the cache directory.
 * The two thumbnail path builders share one naming scheme, and hasThumbnail relies on that scheme
 * giving the same path for an unchanged file. The date helpers read Locale.getDefault(), so their
 * output follows the most recently set default locale.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import ci.f_2;
import com.zenlavo.pdfviewer.freepdfreader.R;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public final class PdfFileUtils {
	/**
	 * Holds the last toast shown so the next showToast call can cancel it first; null until the
	 * first call.
	 */
	public static Toast currentToast;

	// Replaces every '/' with '_'.
	public static String replaceSlashes(String path) {
		f_2.e("string", path);
		int slashIndex = StringsKt.indexOf(path, "/", 0, false);
		// Input without '/' is returned as is. For "a/b/c" the loop appends "a_" and then "b_",
		// and the tail "c" is added last, giving "a_b_c".
		if (slashIndex >= 0) {
			int capacity = path.length() - 1 + 1;
			if (capacity < 0) {
				throw new OutOfMemoryError();
			}
			StringBuilder builder = new StringBuilder(capacity);
			int start = 0;
			do {
				builder.append(path, start, slashIndex).append("_");
				start = slashIndex + 1;
				if (slashIndex >= path.length()) {
					break;
				}
				slashIndex = StringsKt.indexOf(path, "/", start, false);
			} while (slashIndex > 0);
			String result = builder.append(path, start, path.length()).toString();
			f_2.d("stringBuilder.append(this, i, length).toString()", result);
			return result;
		}
		return path;
	}

	public static int elevenDpToPx(Context context) {
		f_2.e("context", context);
		// densityDpi / 160 is the dp scale: at 480 dpi that is 3.0, times 11 gives 33 px, and the
		// cast truncates any fraction.
		return (int) ((float) context.getResources().getDisplayMetrics().densityDpi / 160 * 11.0F);
	}

	/**
	 * Overwrites the file with the whole stream in 4096-byte chunks until read() returns -1. Both
	 * streams, including the caller's input, are closed on success and on failure, and any error
	 * is rethrown.
	 */
	public static void copyToFile(File file, InputStream inputStream) throws IOException {
		Throwable failure = null;
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				while (true) {
					int read = inputStream.read(buffer);
					if (read >= 0) {
						fileOutputStream.write(buffer, 0, read);
					} else {
						fileOutputStream.flush();
						break;
					}
				}
			} catch (Throwable e) {
				CloseableKt.closeFinally(fileOutputStream, e);
				throw e;
			}
			CloseableKt.closeFinally(fileOutputStream, null);
		} catch (Throwable e) {
			failure = e;
			throw e;
		} finally {
			// Runs on every path, so the input is closed after the output even when the copy
			// fails.
			CloseableKt.closeFinally(inputStream, failure);
		}
	}

	// Parses the digits after the first ':' and before the first '+' and formats them with the given pattern.
	public static int parseTimestampToInt(String pdfDate, String format) {
		// Stays 0 when there is no ':' piece or parsing yields null.
		int value = 0;
		try {
			SimpleDateFormat pdfDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
			// The text before the first '+' is split on ':' and its second piece is parsed as
			// yyyyMMddHHmmss, so "D:" followed by 14 digits yields those digits.
			Collection<?> plusParts = (Collection<?>) StringsKt.split(pdfDate, new String[]{"+"}, false, 0);
			String[] plusArray = plusParts.toArray(new String[0]);
			Collection<?> colonParts = (Collection<?>) StringsKt.split(plusArray[0], new String[]{":"}, false, 0);
			Date date = pdfDateFormat.parse(colonParts.toArray(new String[0])[1]);
			if (date != null) {
				String formatted = new SimpleDateFormat(format, Locale.getDefault()).format(date);
				f_2.d("SimpleDateFormat(format,\u2026.getDefault()).format(it)", formatted);
				// The pattern must yield only digits within int range; otherwise the
				// NumberFormatException is not caught here.
				value = Integer.parseInt(formatted);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			// A malformed digit string escapes as an unchecked ParseException instead of giving 0.
			throw rethrowUnchecked(e);
		}
		return value;
	}

	/**
	 * Uses the same extraction as parseTimestampToInt but renders "MMM dd, yyyy HH:mm", with month
	 * names in the default locale.
	 */
	public static String formatPdfDate(Context context, String pdfDate) {
		String formatted;
		try {
			SimpleDateFormat pdfDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
			Collection<?> plusParts = (Collection<?>) StringsKt.split(pdfDate, new String[]{"+"}, false, 0);
			String[] plusArray = plusParts.toArray(new String[0]);
			Collection<?> colonParts = (Collection<?>) StringsKt.split(plusArray[0], new String[]{":"}, false, 0);
			Date date = pdfDateFormat.parse(colonParts.toArray(new String[0])[1]);
			if (date != null) {
				formatted = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(date);
			} else {
				formatted = null;
			}
			return formatted;
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			// Input with no ':' piece shows the localized unknown string instead of failing.
			return context.getString(R.string.unknown);
		} catch (ParseException e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Returns the "_data" value of the first matching row, or null when there is no cursor, no
	 * row, or no such column. The cursor is closed on every path, and errors other than
	 * IllegalArgumentException still propagate.
	 */
	public static String getDataColumn(Application application, Uri uri, String selection, String[] selectionArgs) {
		String column = "_data";
		String[] projection = new String[]{column};
		Cursor cursor = null;
		try {
			cursor = application.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
				cursor.close();
				return value;
			}
			if (cursor != null) {
				cursor.close();
				return null;
			}
			return null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}
			return null;
		} catch (Throwable e) {
			if (cursor != null) {
				cursor.close();
			}
			throw e;
		}
	}

	/**
	 * For content URIs the name is the provider's "_display_name" of the first row; for any other
	 * or missing scheme it is the last segment of the URI path, or null with no path.
	 */
	public static String getFileName(Context context, Uri uri) {
		f_2.e("<this>", context);
		String scheme = uri.getScheme();
		String fileName = null;
		if (scheme != null && scheme.hashCode() == 951530617 && scheme.equals("content")) {
			Object result;
			try {
				Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
				if (cursor == null) {
					result = null;
				} else {
					try {
						cursor.moveToFirst();
						result = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
						cursor.close();
					} catch (Throwable e) {
						CloseableKt.closeFinally(cursor, e);
						throw e;
					}
					CloseableKt.closeFinally(cursor, null);
				}
			} catch (Throwable e) {
				result = androidx.activity.o.l(e);
			}
			// A failed lookup yields no name.
			if (!(result instanceof Result.Failure)) {
				fileName = (String) result;
			}
		} else {
			String path = uri.getPath();
			if (path != null) {
				fileName = new File(path).getName();
			}
		}
		return fileName;
	}

	/**
	 * Builds the same path as getThumbnailPath but with its own fixed suffix, so the password
	 * variant never collides with the plain thumbnail.
	 */
	public static String getPasswordThumbnailPath(Context context, String pdfPath) {
		f_2.e("context", context);
		f_2.e("pdfPath", pdfPath);
		File file = new File(pdfPath);
		StringBuilder builder = new StringBuilder();
		String cacheDir = context.getCacheDir().toString();
		builder.append(cacheDir).append("/Thumbnails/");
		String parent = new File(pdfPath).getParent();
		StringBuilder pathBuilder = builder.append(parent != null ? replaceSlashes(parent) : null).append('_');
		String name = file.getName();
		f_2.d("file.name", name);
		int separatorIndex = 0;
		String baseName = name;
		String property = System.getProperty("file.separator");
		if (property != null) {
			separatorIndex = StringsKt.lastIndexOf(name, property, StringsKt.getLastIndex(name), false);
		}
		if (separatorIndex != -1) {
			baseName = baseName.substring(separatorIndex + 1);
			f_2.d("this as java.lang.String).substring(startIndex)", baseName);
		}
		int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
		if (dotIndex != -1) {
			baseName = baseName.substring(0, dotIndex);
			f_2.d("this as java.lang.String\u2026ing(startIndex, endIndex)", baseName);
		}
		return pathBuilder.append(baseName).append(file.length()).append("_parsW0rD_thUMb_pAThrr.jpg").toString();
	}

	/**
	 * Builds cache/Thumbnails/, then the parent with '/' as '_', then '_', the name without
	 * extension, the file size and ".jpg". "/sdcard/docs/report.pdf" of 2048 bytes gives
	 * "_sdcard_docs_report2048.jpg" there, so a size change gives a new path.
	 */
	public static String getThumbnailPath(Context context, String pdfPath) {
		f_2.e("context", context);
		f_2.e("pdfPath", pdfPath);
		File file = new File(pdfPath);
		StringBuilder builder = new StringBuilder();
		String cacheDir = context.getCacheDir().toString();
		builder.append(cacheDir).append("/Thumbnails/");
		String parent = new File(pdfPath).getParent();
		StringBuilder pathBuilder = builder.append(parent != null ? replaceSlashes(parent) : null).append('_');
		String name = file.getName();
		f_2.d("file.name", name);
		int separatorIndex = 0;
		String baseName = name;
		String property = System.getProperty("file.separator");
		if (property != null) {
			separatorIndex = StringsKt.lastIndexOf(name, property, StringsKt.getLastIndex(name), false);
		}
		if (separatorIndex != -1) {
			baseName = baseName.substring(separatorIndex + 1);
			f_2.d("this as java.lang.String).substring(startIndex)", baseName);
		}
		// The last dot is found in the full name, so "a.b.pdf" keeps "a.b" and a name without a
		// dot stays whole.
		int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
		if (dotIndex != -1) {
			baseName = baseName.substring(0, dotIndex);
			f_2.d("this as java.lang.String\u2026ing(startIndex, endIndex)", baseName);
		}
		return pathBuilder.append(baseName).append(file.length()).append(".jpg").toString();
	}

	public static boolean hasThumbnail(Context context, String pdfPath) {
		f_2.e("context", context);
		f_2.e("pdfPath", pdfPath);
		// Checks only the plain thumbnail path, not the password variant.
		return new File(getThumbnailPath(context, pdfPath)).exists();
	}

	public static void showToast(Application application, String message) {
		Toast toast = currentToast;
		if (toast != null) {
			toast.cancel();
		}
		// A duration of 1 is Toast.LENGTH_LONG.
		Toast makeText = Toast.makeText(application, message, 1);
		currentToast = makeText;
		if (makeText != null) {
			makeText.show();
		}
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
