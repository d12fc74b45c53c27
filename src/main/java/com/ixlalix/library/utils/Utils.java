/*
 * Static helpers with no shared state. The map conversion reads fields by reflection and names
 * each one by its Gson annotation when present.
 */
package com.ixlalix.library.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The current time as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrDateTimeStr() {
        // A new formatter is made per call because a SimpleDateFormat instance must not be shared
        // between threads without locking. The time zone is the device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * The object's fields, its superclasses' included, keyed by their serialized names; null
     * values are left out.
     */
    public static Map<String, Object> objectToMap(Object object) {
        Map<String, Object> map = new HashMap<>();
        // Walks from the runtime class up to, but not including, Object; a null object throws at
        // getClass.
        for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static and synthetic fields are skipped, so only declared instance state lands
                // in the map.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(object);
                    if (value != null) {
                        SerializedName name = field.getAnnotation(SerializedName.class);
                        // Subclass fields are read first, so a superclass field with the same name
                        // overwrites the subclass value.
                        map.put(name != null ? name.value() : field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
