/*
 * Keeps encoders in registration order and hands out the first one whose registered class is the
 * requested class or a supertype of it. register and find both lock the registry, so registration
 * and lookup can run from different threads.
 */
package registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry {

    private final List<ServiceEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> clazz, Encoder<T> service) {
        this.entries.add(new ServiceEntry<>(clazz, service));
    }

    /**
     * Returns null when nothing matches; e.g. with Object registered before String, find(String)
     * gets the Object encoder.
     */
    public synchronized <T> Encoder<T> find(Class<T> clazz) {
        for (ServiceEntry<?> entry : this.entries) {
            if (entry.handles(clazz)) {
              //noinspection unchecked
              return (Encoder<T>) entry.service;
            }
        }
        return null;
    }

    private static final class ServiceEntry<T> {

        private final Class<T> type;
        final Encoder<T> service;

        ServiceEntry(Class<T> type, Encoder<T> service) {
            this.type = type;
            this.service = service;
        }

        boolean handles(Class<?> type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
