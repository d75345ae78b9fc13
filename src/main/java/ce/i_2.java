package ce;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil under the name the DAO code uses. */
public final class i_2 {
    private i_2() {
    }

    /** DBUtil.query(db, query, false, null) */
    public static Cursor h(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /** DBUtil.dropFtsSyncTriggers */
    public static void f(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
