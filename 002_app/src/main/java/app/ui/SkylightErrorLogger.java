/*
 * Error consumer for the mix-rank skylight request: it builds a message from the error's simple
 * class name and message, then reports the throwable to the common service under notification_page
 * with checkpoint, pull type and API path tags.
 */
package app.ui;

import kotlin.Pair;

public final class SkylightErrorLogger<T> implements Consumer2 {
    public final int pullType;


    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.requestMixRankSkylight$3");
        Throwable th = (Throwable) obj;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("InboxSkylightWidgetV2.requestMixRankSkylight: doOnError ");
        String str = null;
        // A null throwable appends "null" for both name and message instead of failing.
        builder.append(th == null ? null : th.getClass().getSimpleName());
        builder.append(": ");
        if (th != null) {
            str = th.getMessage();
        }
        builder.append((Object) str);
        StringBuilderUtils.release(builder);
        // pull_type is the int given at construction as a string, e.g. 2 becomes "2".
        SkylightRepo.INSTANCE.getCommonService().reportError("notification_page", th, MapUtils2.mapOf(new Pair("checkpoint", "InboxSkylightWidgetV2#requestMixRankSkylight"), new Pair("pull_type", String.valueOf(pullType)), new Pair("api_path", "skylight/feed")));
        TraceLogger.end("InboxSkylightWidgetV2@8936.requestMixRankSkylight$3");
    }


    public SkylightErrorLogger(int pullType) {
        this.pullType = pullType;
    }
}
