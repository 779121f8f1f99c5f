/*
 * Builds prefixed trace names and forwards them, with a block and a flag, to the installed
 * TraceSink. The category methods add their own prefix and pass through traceBtm, which adds
 * "BTMSDK_BTM_". traceInit goes through traceBcm, which adds "BTMSDK_BCM_". dispatchTrace appends
 * "_" plus sessionTag when the tag is non-empty, and drops the trace when no sink is set. Every
 * method except dispatchTrace does nothing when traceFiltered is true and traceAllowed is false.
 * For example, traceApi("open") gives "BTMSDK_BTM_api_open", or "BTMSDK_BTM_api_open_s1" when
 * sessionTag is "s1".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AGameTracer {
    /**
     * While null, dispatchTrace discards every trace.
     */
    public static TraceSink sink;
    public static boolean traceAllowed;
    /**
     * Filtering blocks tracing only when traceAllowed is false; with traceFiltered false
     * everything passes.
     */
    public static boolean traceFiltered;
    /**
     * Must stay non-null because dispatchTrace calls length() on it; the empty default means no
     * suffix.
     */
    public static String sessionTag = "";

    /**
     * The name is fixed, giving "BTMSDK_BCM_init_BcmServiceImpl", and the flag is always false.
     */
    public static void traceInit(final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBcm(StringBuilderPool.release(StringBuilderPool.acquire().append("init_").append("BcmServiceImpl")), block, false);
        }
    }

    /**
     * The category helpers down to traceUtils always pass false as the flag.
     */
    public static void traceApi(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("api_").append(str)), block, false);
        }
    }

    public static void traceEvent(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("event_").append(str)), block, false);
        }
    }

    public static void traceLayer1(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("layer1_").append(str)), block, false);
        }
    }

    public static void traceLayer2(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("layer2_").append(str)), block, false);
        }
    }

    public static void traceLayer3(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("layer3_").append(str)), block, false);
        }
    }

    public static void tracePage(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("page_").append(str)), block, false);
        }
    }

    public static void traceUnknown(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("unknown_").append(str)), block, false);
        }
    }

    public static void traceUtils(String str, final Function0 block) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("utils_").append(str)), block, false);
        }
    }

    /**
     * The flag b is forwarded unchanged to the sink, as it is from traceBtm.
     */
    public static void traceBcm(String string, final Function0 block, final boolean b) {
        if (!traceFiltered || traceAllowed) {
            dispatchTrace(StringBuilderPool.release(StringBuilderPool.acquire().append("BTMSDK_BCM_").append(string)), block, b);
        }
    }

    public static void traceBtm(String string, final Function0 block, final boolean b) {
        if (!traceFiltered || traceAllowed) {
            dispatchTrace(StringBuilderPool.release(StringBuilderPool.acquire().append("BTMSDK_BTM_").append(string)), block, b);
        }
    }

    /**
     * traceMonitor and tracePageShow are the only category helpers that pass the caller's flag
     * through.
     */
    public static void traceMonitor(String str, final Function0 block, final boolean b) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("monitor_").append(str)), block, b);
        }
    }

    public static void tracePageShow(String str, final Function0 block, final boolean b) {
        if (!traceFiltered || traceAllowed) {
            traceBtm(StringBuilderPool.release(StringBuilderPool.acquire().append("pageshow_").append(str)), block, b);
        }
    }

    /**
     * Has no filter check of its own, so callers that use it directly bypass traceFiltered. sink
     * is read into a local before the null check.
     */
    public static void dispatchTrace(final String str, final Function0 block, final boolean b) {
        if (sessionTag.length() > 0) {
            final TraceSink traceSink = sink;
            if (traceSink != null) {
                traceSink.trace(StringBuilderPool.release(StringBuilderPool.acquire().append(str).append('_').append(sessionTag)), block, b);
            }
        }
        else {
            final TraceSink traceSink = sink;
            if (traceSink != null) {
                traceSink.trace(str, block, b);
            }
        }
    }
}
