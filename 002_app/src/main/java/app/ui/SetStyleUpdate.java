/*
 * State reducer returning a ChatState copy with the captured DownloadState at argument 2 after the
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStyleUpdate extends Lambda implements Function1 {
    public final DownloadState $style;

    public SetStyleUpdate(DownloadState downloadState) {
        super(1);
        this.$style = downloadState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524283 is 524287 minus 4, so bit 2 alone is clear, matching the style's position;
        // the remaining arguments pass zero, null or false.
        return ChatState.copy(setState, 0.0d, 0, this.$style, false, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, null, 524283);
    }
}
