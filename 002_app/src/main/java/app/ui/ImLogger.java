/*
 * Wraps an ImLogSink so that each message has this instance's tagPrefix appended before it reaches
 * the sink's i, d, w or e method, with "imsdk" as the default tag. The static helpers take a mask
 * whose bit 1 replaces the passed tag with the default, and the instance shortcuts choose that
 * mask.
 */
package app.ui;

public final class ImLogger {
    public static final int ZERO_VALUE = 0;
    static final String IMSDK_TAG = "imsdk";
    public final ImLogSink sink;
    public final String tagPrefix;
    public volatile boolean enabled;

    public ImLogger(ImLogSink imLogSink, String str) {
        this.sink = imLogSink;
        this.tagPrefix = str;
        this.enabled = true;
    }

    public static void infoWithTag(ImLogger bub, String str, String str2, int i) {
        if ((i & 1) != 0) {
            str = IMSDK_TAG;
        }
        bub.sink.i(str, bub.withPrefix(str2), null);
    }

    /**
     * Treats null as empty and appends tagPrefix after the text. With tagPrefix " -imCloudBiz =
     * 3", "init" becomes "init -imCloudBiz = 3"; an empty tagPrefix leaves the message unchanged.
     */
    public final String withPrefix(String str) {
        String message = str != null ? str : "";
        return this.tagPrefix.length() != 0 ? StringBuilderUtils.release(StringBuilderUtils.acquire().append(message).append(this.tagPrefix)) : message;
    }

    public static void forwardInfo(ImLogger bub, String str) {
        bub.sink.i(IMSDK_TAG, bub.withPrefix(str), null);
    }

    /**
     * The enabled flag is checked only here; the other methods log whatever its value.
     */
    public final void infoIfEnabled(String str) {
        if (this.enabled) {
            forwardInfo(this, str);
        }
    }

    public final void info(String str) {
        logWithThrowable(IMSDK_TAG, str, null);
    }

    public static void forwardDebug(ImLogger bub, String str) {
        bub.sink.d(IMSDK_TAG, bub.withPrefix(str), null);
    }

    public final void logWithTag(String str, String str2) {
        logWithThrowable(str, str2, null);
    }

    public final void error(String str, Throwable th) {
        logWithThrowable(IMSDK_TAG, str, th);
    }

    /**
     * info and logWithTag also end here, so their messages reach the sink's e method.
     */
    public final void logWithThrowable(String str, String str2, Throwable th) {
        this.sink.e(str, withPrefix(str2), th);
    }

    public static void debugWithTag(ImLogger bub, String str, String str2, int i) {
        if ((i & 1) != 0) {
            str = IMSDK_TAG;
        }
        bub.sink.d(str, bub.withPrefix(str2), null);
    }

    public static void warnWithTag(ImLogger bub, String str, String str2, int i) {
        if ((i & 1) != 0) {
            str = IMSDK_TAG;
        }
        bub.sink.w(str, bub.withPrefix(str2), null);
    }

    /**
     * Mask 5 has bit 1 set, so the null tag is replaced by "imsdk". infoTagged passes 4, which
     * leaves the caller's tag in place.
     */
    public final void infoDefault(String str) {
        infoWithTag(this, null, str, 5);
    }

    public final void infoTagged(String str, String str2) {
        infoWithTag(this, str, str2, 4);
    }

    public final void debugDefault(String str) {
        debugWithTag(this, null, str, 5);
    }

    public final void debugTagged(String str, String str2) {
        debugWithTag(this, str, str2, 4);
    }

    public final void warnDefault(String str) {
        warnWithTag(this, null, str, 5);
    }
}
