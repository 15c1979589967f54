// Stand-in for Cloud Firestore's internal CustomClassMapper: turns POJOs (public fields, getters and
// setters, @ServerTimestamp) into stored maps and back, with Firestore's number types (Long, Double).
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** The stored form of a value given to set/update/add. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date
                || value instanceof Blob || value instanceof DocumentReference) {
            return value;
        }
        // The real mapper accepts only Integer, Long, Float and Double and rejects other Number
        // types such as Short, Byte or BigDecimal; here the smaller integer types become a long
        // and every other Number becomes a double.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            // Any key is turned into a string with String.valueOf, whereas the real mapper rejects
            // maps whose keys are not strings.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                list.add(encode(o));
            }
            return list;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        return encodeBean(value);
    }

    static Map<String, Object> encodeBean(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        try {
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                    continue;
                }
                Object v = f.get(bean);
                if (v == null && f.isAnnotationPresent(ServerTimestamp.class)) {
                    // The real mapper writes a server-timestamp placeholder that the backend fills
                    // in; here the local clock is used, pushed at least 1 ms past the last such
                    // value, so two quick writes still get different, increasing times.
                    v = serverTime();
                }
                map.put(f.getName(), encode(v));
            }
            for (Method m : type.getMethods()) {
                String property = getterProperty(m);
                if (property == null || map.containsKey(property)) {
                    continue;
                }
                Object v = m.invoke(bean);
                if (v == null && m.isAnnotationPresent(ServerTimestamp.class)) {
                    v = serverTime();
                }
                map.put(property, encode(v));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + type.getName(), e);
        }
        return map;
    }

    private static long lastServerTime;

    /** The server's write time: strictly increasing, as the server orders the writes it receives. */
    private static synchronized Date serverTime() {
        lastServerTime = Math.max(System.currentTimeMillis(), lastServerTime + 1);
        return new Date(lastServerTime);
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String n = m.getName();
        String rest;
        if (n.startsWith("get") && n.length() > 3 && m.getReturnType() != void.class) {
            rest = n.substring(3);
        } else if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) {
            rest = n.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    /** A stored value read back as the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object decode(Object value, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null) {
            if (raw.isPrimitive()) {
                return raw == boolean.class ? Boolean.FALSE : decode(0L, raw);
            }
            return null;
        }
        if (raw == Object.class) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // A long outside the 32-bit range is silently truncated here, where the real mapper
            // throws instead of narrowing it.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
        }
        if (value instanceof Boolean && raw == boolean.class) {
            return value;
        }
        if (value instanceof String && raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, (String) value);
        }
        if (value instanceof List && List.class.isAssignableFrom(raw) || value instanceof List && raw == Collection.class) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(decode(o, element));
            }
            return list;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), decode(e.getValue(), element));
            }
            return map;
        }
        if (value instanceof Map) {
            return decodeBean((Map<String, Object>) value, raw);
        }
        if (raw.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getName());
    }

    static <T> T decodeBean(Map<String, Object> data, Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String property = e.getKey();
                Field field = publicField(type, property);
                if (field != null) {
                    field.set(bean, decode(e.getValue(), field.getGenericType()));
                    continue;
                }
                String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                        m.invoke(bean, decode(e.getValue(), m.getGenericParameterTypes()[0]));
                        break;
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field f = type.getField(name);
            return Modifier.isStatic(f.getModifiers()) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
