/*
 * Routes the result of one font fetch to the decoration session found by group and task ids, as a
 * cache hit, a success or a failure, tagged with the request id.
 */
package app.ui;

import kotlin.Unit;

public final class FontFetchCallback extends AbstractLambda implements Combiner4 {
    public final long groupId;
    public final long taskId;
    public final long requestId;

    public FontFetchCallback(long groupId, long taskId, long requestId) {
        super(5);
        this.groupId = groupId;
        this.taskId = taskId;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        long longValue = ((Number) obj3).longValue();
        boolean booleanValue2 = ((Boolean) obj4).booleanValue();
        int intValue = ((Number) obj5).intValue();
        // The cache-hit flag is checked first and wins over the success flag; only when both are
        // false is a failure reported. Example: name "A", code 3 gives the message
        // "font_fetch_fail:A:3".
        if (booleanValue2) {
            ImageKind kind = ImageKind.FONT;
            try {
                // A missing session or any error in the cache-hit report is ignored.
                ActiveDecorationSession session = ResourceTaskRegistry.getTask(this.groupId, this.taskId);
                if (session != null) {
                    session.onResourceCacheHit(this.requestId, kind, str);
                }
            } catch (Throwable ignored) {
            }
        } else if (booleanValue) {
            // Passes the elapsed time and a null code; the font name goes in as the last argument.
            ResourceTaskRegistry.reportSuccess(this.groupId, this.taskId, this.requestId, ImageKind.FONT, longValue, null, str);
        } else {
            ResourceTaskRegistry.reportFail(this.groupId, this.taskId, this.requestId, ImageKind.FONT, intValue,
                    StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire()
                            .append("font_fetch_fail:").append(str).append(':').append(intValue)), str);
        }
        return Unit.INSTANCE;
    }
}
