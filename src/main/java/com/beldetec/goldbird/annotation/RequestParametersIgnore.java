/*
 * Runtime-retained field marker meaning the field is left out when converting to key-value pairs.
 */
package com.beldetec.goldbird.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 忽略，不转换为键值对
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParametersIgnore {
    // Defaults to true, so the bare annotation is enough.
    boolean value() default true;
}
