// Part of the stand-in for Firebase Realtime Database: conversions between the stored tree
// (maps of children in key order; String, Long, Double and Boolean leaves), the plain values
// getValue() gives (HashMap, ArrayList, Long, Double, String, Boolean) and beans, mapped by their
// getters and setters as Firebase does (getV/setV is "v", isSaved is "saved", @Exclude skipped).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Values {
    /** Firebase's key order: keys that are 32-bit integers first, by value; then the others. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a), y = intKey(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        }
    };

    static Integer intKey(String key) {
        try {
            Integer i = Integer.valueOf(key);
            return i.toString().equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Firebase's value order for orderByChild: none, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int r = Integer.compare(rank(a), rank(b));
        if (r != 0) return r;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        return v instanceof String ? 4 : 5;
    }

    /** A value the app gives (plain, list, map or bean) as a stored node; a copy of a node too. */
    @SuppressWarnings("unchecked")
    static Object toTree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            if (!(v instanceof Double || v instanceof Float)) return ((Number) v).longValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        Map<Object, Object> children;
        if (v instanceof Map) {
            children = (Map<Object, Object>) v;
        } else if (v instanceof List) {
            children = new LinkedHashMap<>();
            for (Object item : (List<Object>) v) children.put(children.size(), item);
        } else {
            children = beanToMap(v);
        }
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<Object, Object> e : children.entrySet()) {
            Object child = toTree(e.getValue());
            if (child != null) node.put(String.valueOf(e.getKey()), child);
        }
        return node.isEmpty() ? null : node;
    }

    /** A node as getValue() gives it: children with keys 0..n (more than half there) as a list. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> children = (Map<String, Object>) node;
        int max = -1;
        for (String key : children.keySet()) {
            Integer i = intKey(key);
            max = i == null || i < 0 || max == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(max, i);
        }
        if (max < 2 * children.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : children.entrySet()) list.set(intKey(e.getKey()), toPlain(e.getValue()));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) map.put(e.getKey(), toPlain(e.getValue()));
        return map;
    }

    /** A plain value converted to the type: numbers widened or narrowed, beans by their setters. */
    @SuppressWarnings("unchecked")
    static Object convert(Object v, Type type) {
        if (v == null) return null;
        Class<?> c = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (type instanceof ParameterizedType && (v instanceof List || v instanceof Map)) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (v instanceof List && List.class.isAssignableFrom(c)) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<Object>) v) list.add(convert(item, args[0]));
                return list;
            }
            if (v instanceof Map && Map.class.isAssignableFrom(c)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) map.put(e.getKey(), convert(e.getValue(), args[1]));
                return map;
            }
        }
        if (v instanceof Number && c != String.class && c != Boolean.class && c != boolean.class) {
            Number n = (Number) v;
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        if (c.isInstance(v) || (c == boolean.class && v instanceof Boolean)) return v;
        if (!(v instanceof Map) || c.isPrimitive() || c.getName().startsWith("java.")) {
            // Firebase throws a DatabaseException here; this stub throws a plain RuntimeException.
            throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to " + c.getName());
        }
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<String, Object> map = (Map<String, Object>) v;
            for (Method setter : c.getMethods()) {
                String property = property(setter, "set");
                // Keys with no setter are skipped silently. Firebase logs a warning for them.
                if (property != null && map.get(property) != null) {
                    setter.invoke(bean, convert(map.get(property), setter.getGenericParameterTypes()[0]));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<Object, Object> beanToMap(Object bean) {
        Map<Object, Object> map = new HashMap<>();
        try {
            // Only getters count here. Firebase maps public fields too.
            for (Method getter : bean.getClass().getMethods()) {
                String property = property(getter, "get", "is");
                if (property != null) map.put(property, getter.invoke(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return map;
    }

    /**
     * The property a bean getter (no parameter) or setter (one) stands for: the name without its
     * prefix and with its leading capitals lowered; null for other methods and excluded members.
     */
    private static String property(Method m, String... prefixes) {
        boolean setter = prefixes[0].equals("set");
        if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class
                || m.getParameterTypes().length != (setter ? 1 : 0) || (m.getReturnType() == void.class) != setter
                || m.isAnnotationPresent(Exclude.class)) return null;
        for (String prefix : prefixes) {
            if (m.getName().startsWith(prefix) && m.getName().length() > prefix.length()) {
                char[] name = m.getName().substring(prefix.length()).toCharArray();
                for (int i = 0; i < name.length && Character.isUpperCase(name[i]); i++) name[i] = Character.toLowerCase(name[i]);
                String property = new String(name);
                for (Class<?> c = m.getDeclaringClass(); c != null; c = c.getSuperclass()) {
                    try {
                        if (c.getDeclaredField(property).isAnnotationPresent(Exclude.class)) return null;
                    } catch (NoSuchFieldException e) {
                        // no field of that name here
                    }
                }
                return property;
            }
        }
        return null;
    }
}
