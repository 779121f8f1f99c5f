/*
 * Receives the result of a karaoke widget load. When the result is non-null, it logs the widget
 * under the KLazy tag and stores it on the audience interaction fragment.
 */
package app.ui;

import com.bytedance.android.live.effect.api.effect.KaraokeRecyclableWidget;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

import kotlin.jvm.functions.Function1;

public final class KaraokeLoadCallback implements Function1 {

    public final PortraitAudienceInteractionFragment fragment;

    public KaraokeLoadCallback(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        PortraitAudienceInteractionFragment fragment = this.fragment;
        KaraokeRecyclableWidget widget = (KaraokeRecyclableWidget) result;
        // A null result is ignored, so the fragment keeps whatever widget it already held.
        if (widget != null) {
            LiveLogger.debug("KLazy", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onWidgetCreated: ").append(widget.toString())));
            fragment.v = widget;
        }
        return null;
    }
}
