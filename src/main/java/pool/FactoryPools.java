/*
 * Wraps a pool from n0 with a factory and a resetter, so taking an object falls back to the
 * factory when the wrapped pool returns null, and returning one resets it first. Objects
 * implementing Poolable get their PoolState.inPool flag flipped on each take and return.
 */
package pool;

import android.util.Log;

import n0.d_2;
import n0.f_2;

public final class FactoryPools {

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        PoolStates.PoolState getPoolState();
    }

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {}
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> SimplePool<T> create(int maxPoolSize, Factory<T> factory) {
        f_2<T> pool = new f_2<>(maxPoolSize);
        // The shared no-op resetter is cast to Resetter<T>; it does nothing with its argument, so
        // the unchecked cast holds for any T.
        Resetter<T> resetter = (Resetter) noOpResetter;
        return new SimplePool<>(pool, factory, resetter);
    }

    public static final class SimplePool<T> implements d_2<T> {
        public final d_2<T> pool;

        public final Resetter<T> resetter;

        public final Factory<T> factory;

        public SimplePool(f_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T b() {
            // Reused and newly created objects both pass through the flag update below, and the
            // creation log appears only when verbose logging (level 2) is enabled for the
            // FactoryPools tag.
            T object = this.pool.b();
            if (object == null) {
                object = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2))
                    Log.v("FactoryPools", "Created new " + object.getClass());
            }
            // Leaving the pool
            if (object instanceof Poolable)
                ((Poolable) object).getPoolState().inPool = false;
            return object;
        }

        @Override
        public final boolean a(T object) {
            // Back in the pool
            if (object instanceof Poolable)
                ((Poolable) object).getPoolState().inPool = true;
            this.resetter.reset(object);
            // The resetter runs before the object is handed back, and the wrapped pool's boolean
            // result is returned unchanged.
            return this.pool.a(object);
        }
    }
}
