/*
 * Helpers for measuring strings in UTF-8 bytes and showing byte counts in megabytes.
 */
package app.ui;

import java.util.Arrays;

import kotlin.text.Charsets;

/** byte 大小格式化 */
public final class ByteSizes {

    /** 计算字符串 UTF-8 字节长度 */
    public static final int utf8Length(String str) {
        return str.getBytes(Charsets.UTF_8).length;
    }

    /** MB 格式化：整 MB 时输出整数，否则保留一位小数 */
    public static final String toMegabyteString(long bytes) {
        long megabyte = 1048576;
        // Exact multiples print with no decimals: 2097152 gives "2"; 0 fails the first test and
        // falls through.
        if (bytes >= megabyte && bytes % megabyte == 0L) {
            return String.valueOf(bytes / megabyte);
        }
        // Other values keep one decimal: 1572864 gives 1.5, 524288 gives 0.5.
        return ViewUtils.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf((double) bytes / 1048576)}, 1));
    }
}
