package j1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** Room's EntityInsertionAdapter under the name the DAO code uses, with its letter-named insert. */
public abstract class f_2 extends EntityInsertionAdapter<Object> {
    public f_2(RoomDatabase database) {
        super(database);
    }

    /** insert */
    public final void e(Object entity) {
        insert(entity);
    }
}
