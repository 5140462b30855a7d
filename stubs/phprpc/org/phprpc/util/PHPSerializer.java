/*
 * Stand-in for PHPRPC's PHPSerializer (org.phprpc.util, not served by any registry): reads PHP's
 * serialize() format (N; b:; i:; d:; s:; a:; O:; r:/R: back references) into Java values: null,
 * Boolean, Integer or Long, Double, String, and for arrays a List when the keys run 0..n-1 or a
 * LinkedHashMap otherwise; an object becomes a LinkedHashMap of its properties. Given a bean class,
 * unserialize fills a new instance of it from the array's keys, through the setter of each key
 * (or the field of that name), converting numbers, strings, lists and nested beans. String lengths
 * count bytes in UTF-8, as PHP does.
 */
package org.phprpc.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PHPSerializer {

    public PHPSerializer() {
    }

    /**
     * @param data the serialized bytes
     * @param cls  the class to build; Object.class (or null) keeps the plain value
     * @throws IllegalArgumentException when the bytes are not in PHP's format or do not fit cls
     */
    public Object unserialize(byte[] data, Class<?> cls) throws IllegalAccessException, InvocationTargetException {
        Reader reader = new Reader(data);
        // With Object.class a PHP array comes back here as a List or a LinkedHashMap, unlike
        // PHPRPC, whose unserialize gives its own AssocArray.
        return convert(reader.readValue(), cls == null ? Object.class : cls);
    }

    private Object convert(Object value, Type type) throws IllegalAccessException, InvocationTargetException {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return raw.isPrimitive() ? defaultPrimitive(raw) : null;
        }
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof List) && !(value instanceof Map)) {
            return value;
        }
        if (raw == String.class) {
            return value instanceof Boolean ? ((Boolean) value ? "1" : "") : String.valueOf(value);
        }
        if (raw == int.class || raw == Integer.class) {
            return (int) toDouble(value);
        }
        if (raw == long.class || raw == Long.class) {
            return (long) toDouble(value);
        }
        if (raw == double.class || raw == Double.class) {
            return toDouble(value);
        }
        if (raw == float.class || raw == Float.class) {
            return (float) toDouble(value);
        }
        if (raw == short.class || raw == Short.class) {
            return (short) toDouble(value);
        }
        if (raw == byte.class || raw == Byte.class) {
            return (byte) toDouble(value);
        }
        if (raw == boolean.class || raw == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            String s = String.valueOf(value);
            return !(s.isEmpty() || s.equals("0") || s.equals("0.0"));
        }
        if (List.class.isAssignableFrom(raw)) {
            Type element = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object item : valuesOf(value)) {
                list.add(convert(item, element));
            }
            return list;
        }
        if (raw.isArray()) {
            List<Object> items = valuesOf(value);
            Object array = java.lang.reflect.Array.newInstance(raw.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                java.lang.reflect.Array.set(array, i, convert(items.get(i), raw.getComponentType()));
            }
            return array;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> entry : entriesOf(value).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        return toBean(entriesOf(value), raw);
    }

    private Object toBean(Map<Object, Object> properties, Class<?> cls) throws IllegalAccessException, InvocationTargetException {
        Object bean;
        try {
            bean = cls.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException e) {
            throw new IllegalArgumentException("cannot build " + cls.getName(), e);
        }
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            String name = String.valueOf(entry.getKey());
            Method setter = findSetter(cls, name);
            if (setter != null) {
                setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                continue;
            }
            Field field = findField(cls, name);
            if (field != null) {
                field.setAccessible(true);
                field.set(bean, convert(entry.getValue(), field.getGenericType()));
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> cls, String name) {
        if (name.isEmpty()) {
            return null;
        }
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> entriesOf(Object value) {
        if (value instanceof Map) {
            return (Map<Object, Object>) value;
        }
        if (value instanceof List) {
            Map<Object, Object> map = new LinkedHashMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                map.put(i, list.get(i));
            }
            return map;
        }
        throw new IllegalArgumentException("not an array: " + value);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> valuesOf(Object value) {
        if (value instanceof List) {
            return (List<Object>) value;
        }
        if (value instanceof Map) {
            return new ArrayList<>(((Map<Object, Object>) value).values());
        }
        throw new IllegalArgumentException("not an array: " + value);
    }

    private static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        String s = String.valueOf(value).trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static Object defaultPrimitive(Class<?> cls) {
        if (cls == boolean.class) {
            return false;
        }
        if (cls == char.class) {
            return '\0';
        }
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(cls, 1), 0);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    /** Reads one value at a time from the bytes, keeping the values read for back references. */
    private static final class Reader {
        private final byte[] data;
        private final List<Object> values = new ArrayList<>();
        private int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        Object readValue() {
            char tag = (char) next();
            switch (tag) {
                case 'N':
                    expect(';');
                    values.add(null);
                    return null;
                case 'b': {
                    expect(':');
                    Boolean b = readUntil(';').equals("1");
                    values.add(b);
                    return b;
                }
                case 'i': {
                    expect(':');
                    long l = Long.parseLong(readUntil(';'));
                    Object number = l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? (Object) (int) l : (Object) l;
                    values.add(number);
                    return number;
                }
                case 'd': {
                    expect(':');
                    String text = readUntil(';');
                    Double d = text.equals("INF") ? Double.POSITIVE_INFINITY
                            : text.equals("-INF") ? Double.NEGATIVE_INFINITY
                            : text.equals("NAN") ? Double.NaN : Double.parseDouble(text);
                    values.add(d);
                    return d;
                }
                case 's': {
                    expect(':');
                    String s = readString();
                    expect(';');
                    values.add(s);
                    return s;
                }
                case 'a': {
                    expect(':');
                    return readArray(true);
                }
                case 'O': {
                    expect(':');
                    readString();
                    expect(':');
                    return readArray(false);
                }
                case 'r':
                case 'R': {
                    expect(':');
                    int index = Integer.parseInt(readUntil(';'));
                    // references count values from 1
                    Object referenced = values.get(index - 1);
                    if (tag == 'r') {
                        values.add(referenced);
                    }
                    return referenced;
                }
                default:
                    throw new IllegalArgumentException("unknown PHP type '" + tag + "' at " + (pos - 1));
            }
        }

        /** a:n:{key;value...} or O:..:n:{...}; a list when the keys are 0..n-1 in order. */
        private Object readArray(boolean mayBeList) {
            int count = Integer.parseInt(readUntil(':'));
            expect('{');
            Map<Object, Object> map = new LinkedHashMap<>();
            int slot = values.size();
            values.add(map);
            boolean sequential = mayBeList;
            for (int i = 0; i < count; i++) {
                Object key = readKey();
                Object value = readValue();
                if (!(key instanceof Integer) || (Integer) key != i) {
                    sequential = false;
                }
                map.put(key, value);
            }
            expect('}');
            if (sequential) {
                List<Object> list = new ArrayList<>(map.values());
                values.set(slot, list);
                return list;
            }
            return map;
        }

        /** Keys are not counted among the values that references point to. */
        private Object readKey() {
            char tag = (char) next();
            expect(':');
            if (tag == 'i') {
                return Integer.parseInt(readUntil(';'));
            }
            if (tag == 's') {
                String s = readString();
                expect(';');
                return s;
            }
            throw new IllegalArgumentException("bad array key '" + tag + "' at " + (pos - 2));
        }

        /** len:"bytes" */
        private String readString() {
            int length = Integer.parseInt(readUntil(':'));
            expect('"');
            if (pos + length > data.length) {
                throw new IllegalArgumentException("string runs past the end at " + pos);
            }
            String s = new String(data, pos, length, StandardCharsets.UTF_8);
            pos += length;
            expect('"');
            return s;
        }

        private String readUntil(char end) {
            int start = pos;
            while (pos < data.length && data[pos] != end) {
                pos++;
            }
            if (pos >= data.length) {
                throw new IllegalArgumentException("missing '" + end + "' after " + start);
            }
            String s = new String(data, start, pos - start, StandardCharsets.US_ASCII);
            pos++;
            return s;
        }

        private int next() {
            if (pos >= data.length) {
                throw new IllegalArgumentException("unexpected end of data");
            }
            return data[pos++];
        }

        private void expect(char c) {
            if (next() != c) {
                throw new IllegalArgumentException("expected '" + c + "' at " + (pos - 1));
            }
        }
    }
}
