// Stand-in for Firebase Realtime Database's internal CustomClassMapper: POJOs (public fields and getters/setters,
// @PropertyName) to tree nodes and back; lists are stored as nodes keyed "0", "1", ...
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CustomClassMapper {
    /** Realtime Database key order: integer keys numerically first, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asIndex(a);
        Long y = asIndex(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private CustomClassMapper() {
    }

    private static Long asIndex(String key) {
        try {
            return key.matches("-?\\d{1,10}") ? Long.parseLong(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings through String.valueOf, whereas the real mapper throws
                // DatabaseException for a map whose keys are not strings.
                put(node, String.valueOf(e.getKey()), encode(e.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) value) {
                put(node, String.valueOf(i++), encode(o));
            }
        } else {
            try {
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        put(node, keyOf(f), encode(f.get(value)));
                    }
                }
                for (Method m : value.getClass().getMethods()) {
                    String n = m.getName();
                    // Only get-prefixed getters are read here; the real mapper also reads boolean
                    // is-getters, which this stub skips.
                    if (!Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && n.startsWith("get")
                            && n.length() > 3 && m.getDeclaringClass() != Object.class) {
                        String key = m.isAnnotationPresent(PropertyName.class) ? m.getAnnotation(PropertyName.class).value()
                                : Character.toLowerCase(n.charAt(3)) + n.substring(4);
                        if (!node.containsKey(key)) {
                            put(node, key, encode(m.invoke(value)));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to serialize " + value.getClass().getName() + ": " + e);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }

    private static String keyOf(Field f) {
        PropertyName name = f.getAnnotation(PropertyName.class);
        return name != null ? name.value() : f.getName();
    }

    @SuppressWarnings("unchecked")
    static Object prune(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        for (String key : new ArrayList<>(map.keySet())) {
            Object child = prune(map.get(key));
            if (child == null) {
                map.remove(key);
            } else {
                map.put(key, child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = newNode();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : newNode();
    }

    /** The value as getValue() gives it: a List where the keys are 0..n-1, else a Map. */
    static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = children(node);
        boolean list = true;
        int i = 0;
        for (String key : map.keySet()) {
            list &= key.equals(String.valueOf(i++));
        }
        // Only keys exactly 0..n-1 make a List here; the real database also reads sparse integer
        // keys as an array with null gaps when more than half of the slots are filled.
        if (list) {
            List<Object> result = new ArrayList<>();
            for (Object o : map.values()) {
                result.add(plain(o));
            }
            return result;
        }
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            result.put(e.getKey(), plain(e.getValue()));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static <T> T decode(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        if (type == Object.class || List.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) {
            return (T) plain(node);
        }
        return (T) convert(node, type);
    }

    private static Object convert(Object node, Class<?> type) {
        if (node instanceof Number) {
            Number n = (Number) node;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == String.class) throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to String");
        }
        if (node instanceof Boolean && (type == boolean.class || type == Boolean.class)) {
            return node;
        }
        if (node instanceof String && type.isEnum()) {
            return enumValue(type, (String) node);
        }
        if (type.isInstance(node)) {
            return node;
        }
        if (node instanceof Map) {
            return bean(children(node), type);
        }
        throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + type.getName());
    }

    /** The node as a field of the given (possibly generic List/Map) type. */
    private static Object typed(Object node, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (node == null) {
            return raw.isPrimitive() ? convert(raw == boolean.class ? (Object) Boolean.FALSE : (Object) 0L, raw) : null;
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (List.class.isAssignableFrom(raw)) {
            Object plain = plain(node);
            List<Object> list = new ArrayList<>();
            for (Object o : plain instanceof List ? (List<?>) plain : ((Map<?, ?>) plain).values()) {
                list.add(args == null ? o : typed(o, args[0]));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, Object> e : children(node).entrySet()) {
                map.put(e.getKey(), args == null ? plain(e.getValue()) : typed(e.getValue(), args[1]));
            }
            return map;
        }
        return raw == Object.class ? plain(node) : convert(node, raw);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class<Enum>) type, name);
    }

    private static Object bean(Map<String, Object> node, Class<?> type) {
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            // Only public fields are filled here; the real mapper also calls public setters, so a
            // property that has only a setter keeps its default in this stub.
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !node.containsKey(keyOf(f))) {
                    continue;
                }
                f.set(bean, typed(node.get(keyOf(f)), f.getGenericType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        }
    }
}
