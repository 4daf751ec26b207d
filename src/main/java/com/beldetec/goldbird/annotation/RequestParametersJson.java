/*
 * Runtime-retained field marker requesting JSON conversion for that field.
 */
package com.beldetec.goldbird.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * json转换
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParametersJson {
    // Optional; omitting it yields the default.
    String value() default "";
}
