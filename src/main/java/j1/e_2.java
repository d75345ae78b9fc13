package j1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's EntityDeletionOrUpdateAdapter under the name the DAO code uses, with its letter-named calls. */
public abstract class e_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public e_2(RoomDatabase database) {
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

    /** bind */
    public final void d(SupportSQLiteStatement statement, Object entity) {
        bind(statement, entity);
    }

    /** handleMultiple */
    public final void e(Object[] entities) {
        handleMultiple(entities);
    }
}
