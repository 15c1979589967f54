/*
 * Keeps resource encoders in registration order and returns the first whose registered class is
 * the requested class or one of its supertypes. Registration and lookup both lock the registry.
 */
package registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class FactoryRegistry {

    private final List<FactoryEntry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> clazz, ResourceEncoder<Z> factory) {
        this.entries.add(new FactoryEntry<>(clazz, factory));
    }

    /**
     * Returns null when no entry matches; an earlier, broader registration is found before any
     * later, narrower one.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> find(Class<Z> clazz) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            FactoryEntry<?> entry = this.entries.get(i);
            if (entry.handles(clazz)) {
                return (ResourceEncoder<Z>) entry.factory;
            }
        }
        return null;
    }

    private static final class FactoryEntry<T> {

        private final Class<T> type;
        final ResourceEncoder<T> factory;

        FactoryEntry(Class<T> type, ResourceEncoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        boolean handles(Class<?> type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
