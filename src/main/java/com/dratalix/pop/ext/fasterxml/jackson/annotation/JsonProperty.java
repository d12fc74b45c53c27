/*
 * Marks a field with the name it takes in JSON; JsonUtil's naming strategy reads this annotation
 * by reflection, which works because it is kept at runtime.
 */
package com.dratalix.pop.ext.fasterxml.jackson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a field, read by JsonUtil when it writes and reads the gateway's JSON.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonProperty {
    /**
     * Used exactly as given, with no change to case or separators.
     */
    String value();
}
