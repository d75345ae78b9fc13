package j1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's SharedSQLiteStatement under the name the DAO code uses, with its letter-named acquire/release. */
public abstract class z_2 extends SharedSQLiteStatement {
    public z_2(RoomDatabase database) {
        super(database);
    }

    /** acquire */
    public final SupportSQLiteStatement a() {
        return acquire();
    }

    /** release */
    public final void c(SupportSQLiteStatement statement) {
        release(statement);
    }
}
