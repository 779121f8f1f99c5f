/*
 * Returns the first part of a version string as an int and the second and third parts as objects
 * in a ValueTriple. Parts after the third are ignored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

import kotlin.text.b0;

/**
 * 将以 "." 分隔的版本串拆为三段；第一段解析为整数，失败时为 {@link #DEFAULT_INT}，缺失的后两段为空串。
 */
public final class VersionTripleParser {

    public static final int DEFAULT_INT = 0;

    public static ValueTriple parse(String versionStr) {
        String delimiter = ".";
        List<String> parts = b0.LJJLIIIJL(versionStr, new String[]{delimiter}, 0, 6);

        int majorVersion;
        try {
            String majorStr = (String) ListUtils3.firstOrNull(parts);
            // When the first part is null, or the parse throws, the major version falls back to 0.
            majorVersion = majorStr != null ? CastIntegerProtector.parseInt(majorStr) : DEFAULT_INT;
        } catch (Exception unused) {
            majorVersion = DEFAULT_INT;
        }

        // A missing second or third part becomes an empty string, so neither slot of the triple is
        // null.
        Object orNull = ListUtils3.getOrNull(1, parts);
        if (orNull == null) {
            orNull = "";
        }

        Object orNull2 = ListUtils3.getOrNull(2, parts);
        if (orNull2 == null) {
            orNull2 = "";
        }

        return new ValueTriple<>(majorVersion, orNull, orNull2);
    }
}
