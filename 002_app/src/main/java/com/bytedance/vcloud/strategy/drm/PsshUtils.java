/*
 * Holds a DRM scheme UUID constant and two small log-formatting helpers: one renders a byte array
 * as uppercase hex, the other tags an object with its identity hash.
 */
package com.bytedance.vcloud.strategy.drm;

import common.StringBuilderUtils;
import common.ViewUtils;

import java.util.UUID;

/**
 * DRM 相关工具方法。
 */
public final class PsshUtils {
    /** Widevine DRM 的 UUID */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);



    public static String bytesToHex(byte[] bytes) {
        // Null and empty arrays both give the literal text null, so the output alone cannot tell
        // them apart.
        if (bytes == null || bytes.length == 0) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte such as (byte)0xFF, which is -1, into 255
            // before it is formatted with %02X.
            sb.append(ViewUtils.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     *   对象的标识哈希（十六进制）
     *   null → "null"
     *   "hello" → "@a1b2c3d4"
     */
    public static String identityOf(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Uses the identity hash rather than hashCode, so an overridden hashCode does not change
        // the tag.
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("@")
                .append(Integer.toHexString(System.identityHashCode(obj)))
        );
    }
}
