package app.ui;

import java.util.Arrays;

import kotlin.text.b0;
import kotlin.text.v;

public final class FileSizeFormatter {
    // Bytes as megabytes with one decimal; a trailing ".0" is dropped.
    public static String formatMegabytes(long j) {
        // 1048576 is 1024 × 1024. E.g. 1572864 bytes gives "1.5", and 1048576 bytes gives "1.0",
        // trimmed to "1".
        String formatted = ViewUtils.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) j) / 1048576.0f)}, 1));
        return (!v.LJIJI(formatted, "0", false) || !b0.LJJIJIIJI(formatted, ".", false)) ? formatted : formatted.substring(0, b0.LJJJJ(formatted, ".", 0, false, 6));
    }
}
