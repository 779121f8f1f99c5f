/*
 * True when an attachment has a null or rejected uri but a non-null local path that b0.LJJJJIZL
 * does not reject.
 */
package app.ui;

import kotlin.text.b0;

public final class LocalImageKt {
    public static final boolean isLocalOnly(Attachment $this$isLocalOnly) {
        String uri = $this$isLocalOnly.getUri();
        return (uri == null || b0.LJJJJIZL(uri)) && $this$isLocalOnly.localPath != null && !b0.LJJJJIZL($this$isLocalOnly.localPath);
    }
}
