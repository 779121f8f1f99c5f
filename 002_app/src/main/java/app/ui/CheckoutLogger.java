/*
 * Formats an error as "[tag] msg" and passes it to StringBuilderUtils.log.
 */
package app.ui;

/**
 * Checkout Pipeline Logger.
 * <p>
 * 以 "[tag] msg" 的格式组装消息。
 */
public final class CheckoutLogger {

    public static final int VERSION = 0;

    /**
     * Both branches append the same text. For example, tag "pay" and msg "timeout" give "[pay]
     * timeout".
     */
    public static void logError(String tag, String msg, Throwable throwable) {
        if (throwable == null) {
            StringBuilderUtils.log(StringBuilderUtils.obtain()
                    .append('[').append(tag).append("] ").append(msg));
        } else {
            StringBuilderUtils.log(StringBuilderUtils.obtain()
                    .append('[').append(tag).append("] ").append(msg));
        }
    }
}
