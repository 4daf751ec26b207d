/*
 * Returns a new random UUID string, different on every call.
 */
package com.beldetec.goldbird.utils;

import java.util.UUID;

/**
 * Scope工具类，用于生成Scope值
 */
public class ScopeUtil {

    /**
     * 生成Scope字段值，每次都不一样。值为标准UUID而已。
     */
    public static String createScope() {
        return UUID.randomUUID().toString();
    }

}
