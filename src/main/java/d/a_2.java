package d;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the name the DAO code uses. */
public final class a_2 {
    private a_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int h(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
