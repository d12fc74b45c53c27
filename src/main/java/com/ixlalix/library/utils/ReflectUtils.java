/*
 * Walks an object graph by reflection. reflect loads a class with no receiver, each method call
 * wraps the result as the next link, and get ends the chain.
 */
package com.ixlalix.library.utils;

import java.lang.reflect.Method;

/**
 * Chains calls of methods without arguments: reflect(className).method(name)...get().
 */
public class ReflectUtils {

    private final Class<?> type;
    /**
     * Null while the chain stands on the class itself, so the next method is called as static.
     */
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into an unchecked failure, so the chain needs no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the named method, declared on the current type or a superclass, on the current value.
     */
    public ReflectUtils method(String name) {
        // getDeclaredMethod sees private methods but only on one class, so the loop climbs
        // superclasses until one declares the name.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                Object result = method.invoke(object);
                // The next link is typed by the result's runtime class, so later lookups start at
                // the concrete type; a null result falls back to the declared return type.
                return new ReflectUtils(result != null ? result.getClass() : method.getReturnType(), result);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no method " + name + " in " + type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
