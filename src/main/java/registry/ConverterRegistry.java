/*
 * Groups decoders under string keys whose order decides lookup order, and answers which decoders,
 * or which output types, can turn a given input class into a given output class. register files
 * each decoder under its key, adding the key at the end of the order on first use. The find
 * methods walk keys in order and decoders in insertion order, and reorderKeys moves chosen keys to
 * the front. All public methods lock the registry, and the find methods return new lists.
 */
package registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {

    /**
     * Key order is kept apart from the map so that lookups can follow it; after reorderKeys it may
     * hold keys with no decoders.
     */
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<ConverterEntry<?, ?>>>
            convertersByKey = new HashMap<>();

    private synchronized List<ConverterEntry<?, ?>> ensureKey(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<ConverterEntry<?, ?>> converters = convertersByKey.get(key);
        if (converters == null) {
            converters = new ArrayList<>();
            convertersByKey.put(key, converters);
        }

        return converters;
    }

    public synchronized <T, R> void register(
            String key,
            ResourceDecoder<T, R> converter,
            Class<T> inputClass,
            Class<R> outputClass
    ) {
        List<ConverterEntry<?, ?>> converters = ensureKey(key);
        converters.add(new ConverterEntry<>(inputClass, outputClass, converter));
    }

    /**
     * Collects every decoder whose registered input is the requested class or a supertype and
     * whose registered output is the requested class or a subtype, in key order; keys without a
     * list, such as ones added only by reorderKeys, are skipped.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> findConverters(
            Class<T> inputClass, Class<R> outputClass) {
        List<ResourceDecoder<T, R>> converters = new ArrayList<>();

        int keysSize = keys.size();
        for (int i = 0; i < keysSize; i++) {
            String key = keys.get(i);

            List<ConverterEntry<?, ?>> keyConverters = convertersByKey.get(key);
            if (keyConverters == null) {
                continue;
            }

            int convertersSize = keyConverters.size();
            for (int j = 0; j < convertersSize; j++) {
                ConverterEntry<?, ?> entry = keyConverters.get(j);
                if (entry.matches(inputClass, outputClass)) {
                    converters.add((ResourceDecoder<T, R>) entry.converter);
                }
            }
        }

        return converters;
    }


    /**
     * Same walk as findConverters, but keeps each matching output class once, in the order first
     * seen.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> findOutputTypes(
            Class<T> inputClass, Class<R> outputClass) {
        List<Class<R>> outputClasses = new ArrayList<>();

        int keysSize = keys.size();
        for (int i = 0; i < keysSize; i++) {
            String key = keys.get(i);

            List<ConverterEntry<?, ?>> converters = convertersByKey.get(key);
            if (converters == null) {
                continue;
            }

            int convertersSize = converters.size();
            for (int j = 0; j < convertersSize; j++) {
                ConverterEntry<?, ?> entry = converters.get(j);
                if (entry.matches(inputClass, outputClass)
                        && !outputClasses.contains(entry.outputType)) {
                    outputClasses.add((Class<R>) entry.outputType);
                }
            }
        }

        return outputClasses;
    }

    /**
     * Keys in the new order come first, then the remaining old keys in their old order; e.g. [a,
     * b, c] reordered with [c, x] becomes [c, x, a, b].
     */
    public synchronized void reorderKeys(List<String> newKeysOrder) {
        List<String> oldOrder = new ArrayList<>(keys);

        keys.clear();

        int keysSize = newKeysOrder.size();
        for (int i = 0; i < keysSize; i++) {
            String key = newKeysOrder.get(i);
            keys.add(key);
        }

        int oldOrderSize = oldOrder.size();
        for (int i = 0; i < oldOrderSize; i++) {
            String key = oldOrder.get(i);
            if (!newKeysOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class ConverterEntry<T, R> {

        private final Class<T> inputType;
        final Class<R> outputType;
        final ResourceDecoder<T, R> converter;

        public ConverterEntry(
                Class<T> inputType,
                Class<R> outputType,
                ResourceDecoder<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }

        /**
         * e.g. a decoder from InputStream to Bitmap matches a request for FileInputStream to
         * Object, but not a request with Object as the input.
         */
        public boolean matches(Class<?> inputClass, Class<?> outputClass) {
            return inputType.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(
                    outputType);
        }
    }
}
