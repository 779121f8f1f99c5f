/*
 * Single shared logger whose level is a static field, so setLogLevel through INSTANCE affects
 * every caller. The one-argument methods forward to the tag overloads using Logger's own class
 * name as the tag. Each tag-taking overload has an empty body, so no output is produced at any
 * level.
 */
package fake.com.bytedance.ttc2pa.utils;

public final class Logger {

    public static final Logger INSTANCE = new Logger();

    public static final String TAG;

    /**
     * Starts at 4, which makes debug() return false until the level is set to 3 or lower.
     */
    public static int logLevel;

    
    public final int getLogLevel() {
        return logLevel;
    }

    /**
     * 设置 ttc2pa 的日志等级
     */
    public final void setLogLevel(int logLevel) {
        Logger.logLevel = logLevel;
    }

    /**
     * 是否处于 DEBUG 模式
     */
    public final boolean debug() {
        // Returns true when the level is 3 or lower, for example after setLogLevel(3), and false
        // at the default of 4.
        return logLevel <= 3;
    }

    public final void v(String message) {
        v(TAG, message);
    }

    public final void v(String tag, String message) {

    }

    public final void v(String tag, String message, Throwable throwable) {

    }

    public final void d(String message) {
        d(TAG, message);
    }

    public final void d(String tag, String message) {

    }

    public final void d(String tag, String message, Throwable throwable) {

    }

    public final void i(String message) {
        i(TAG, message);
    }

    public final void i(String tag, String message) {

    }

    public final void i(String tag, String message, Throwable throwable) {

    }

    public final void w(String message) {
        w(TAG, message);
    }

    public final void w(String tag, String message) {

    }

    public final void w(String tag, String message, Throwable throwable) {

    }

    public final void e(String message) {
        e(TAG, message);
    }

    public final void e(String tag, String message) {

    }

    public final void e(String tag, String message, Throwable throwable) {

    }

    static {
        TAG = Logger.class.getSimpleName();
        logLevel = 4;
    }
}
