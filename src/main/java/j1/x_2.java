package j1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's RoomSQLiteQuery (final) under the name the DAO code uses: hands its letter-named calls on to a pooled query. */
public final class x_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private x_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** RoomSQLiteQuery.acquire(sql, argCount); note the count comes first here. */
    public static x_2 c(int argCount, String sql) {
        return new x_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /** bindString */
    public void z(int index, String value) {
        query.bindString(index, value);
    }

    /** bindNull */
    public void j0(int index) {
        query.bindNull(index);
    }

    /** bindLong, with the value first. */
    public void I(long value, int index) {
        query.bindLong(index, value);
    }

    /** release */
    public void d() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
