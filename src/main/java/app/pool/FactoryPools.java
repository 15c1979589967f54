/*
 * Wraps androidx Pools.Pool instances with a Factory and a Resetter. acquire creates a new object
 * from the Factory when the pool is empty, and release runs the Resetter before handing the object
 * back. Objects that implement Poolable have their PoolState flag set to released on release and
 * cleared on acquire. List pools clear each list on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    /**
     * One shared resetter serves every type through the cast in noopResetter; the cast holds
     * because reset ignores its argument.
     */
    private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // do nothing
        }
    };


    private static <T extends Poolable> Pools.Pool<T> createPool(
            Pools.Pool<T> pool, Factory<T> factory) {
        return createPool(pool, factory, FactoryPools.<T>noopResetter());
    }

    private static <T> Pools.Pool<T> createPool(
            Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResetPool<T>(pool, factory, resetter);
    }


    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> noopResetter() {
        return (Resetter<T>) NOOP_RESETTER;
    }


    private static final class ResetPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResetPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty wrapped pool returns null, which triggers creation by the factory. Creation
            // is logged only when the "FactoryPools" tag is loggable at VERBOSE.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setReleased(false /*isReleased*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setReleased(true /*isReleased*/);
            }
            // The reset runs before the wrapped pool decides whether to keep the object, so an
            // object refused by a full SimplePool is still reset. The return value is the wrapped
            // pool's answer.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
                                                                      Factory<T> factory) {
        return createPool(new Pools.SimplePool<T>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // The default capacity is 20 lists; any list released while 20 are already held is cleared
        // and then dropped by SimplePool.
        return createListPool(20);
    }

    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return createPool(new Pools.SimplePool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                });
    }


}
