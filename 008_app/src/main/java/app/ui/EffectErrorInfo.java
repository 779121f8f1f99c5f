/*
 * Immutable error record of an int code and three strings.
 */
package app.ui;

public final class EffectErrorInfo {

    public final int code;

    public final String message;

    public final String detail;

    public final String extra;

    public EffectErrorInfo(
            final int code,
            final String message,
            final String detail,
            final String extra
    ) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.extra = extra;
    }

    // mask 中置位的参数使用默认值
    public EffectErrorInfo(int code, String message, String detail, String extra, int mask) {
        // Each mask bit resets one argument: 1 sets code to 0, while 2, 4 and 8 set message,
        // detail and extra to null; e.g. mask 6 keeps only code and extra.
        this(
                (mask & 1) != 0 ? 0 : code,
                (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : detail,
                (mask & 8) != 0 ? null : extra
        );
    }
}
