package app.ads;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Serves two unrelated roles. The meaning and types of first, second and third depend on which
 * method is called.
 */
public final class ConsentErrorHandler implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public ConsentErrorHandler(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * After a consent form error, ads are still initialized. Here the first flag is false, while
     * the consent-info path passes true.
     */
    public final void onConsentInfoUpdateFailure(com.google.android.ump.FormError formError) {
        AdsManager adsManager = (AdsManager) this.first;
        Application application = (Application) this.second;
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.third;
        Log.w(AdsManager.TAG, formError.getErrorCode() + ": " + formError.getMessage());
        adsManager.initialize(application, false, true, function1);
    }

    /* R8-merged datatransport (SQLiteEventStore) internals that no app code reaches.
    @Override
    public final Object apply(Object obj) {
        r7.v_2 eventStore = (r7.v_2) this.first;
        String str = (String) this.second;
        String str2 = (String) this.third;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        h7.b_2 logTag = r7.v_2.A;
        eventStore.getClass();
        // The update statement runs first. Then each row the query returns is reported as
        // MAX_RETRIES_REACHED, and finally events with 16 or more attempts are deleted. The cursor
        // is closed on both the normal and the throwing path.
        sQLiteDatabase.compileStatement(str).execute();
        Cursor rawQuery = sQLiteDatabase.rawQuery(str2, null);
        try {
            h7.b_2 logTag2 = r7.v_2.A;
            while (rawQuery.moveToNext()) {
                eventStore.c(rawQuery.getInt(0), n7.c_2.a_2.MAX_RETRIES_REACHED, rawQuery.getString(1));
            }
            rawQuery.close();
            sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            return null;
        } catch (Throwable th) {
            rawQuery.close();
            throw th;
        }
    }
    */
}
