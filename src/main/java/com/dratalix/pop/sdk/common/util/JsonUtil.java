/*
 * Builds one shared Gson once. It writes and reads JSON using each field's JsonProperty value as
 * the name, and falls back to the Java field name when a field has none.
 */
package com.dratalix.pop.sdk.common.util;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON as the gateway writes it: fields named by their JsonProperty, nulls left out.
 */
public class JsonUtil {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonProperty property = field.getAnnotation(JsonProperty.class);
                // The same naming applies when reading, so a JSON key matches an annotated field
                // only through its JsonProperty value.
                return property != null ? property.value() : field.getName();
            })
            .create();

    public static String transferToJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T transferToObj(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
