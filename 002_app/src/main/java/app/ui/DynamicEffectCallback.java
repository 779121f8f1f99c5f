/*
 * Listens to the top alpha-video effect player. When playback ends or fails, it hides the widget
 * and tells the message manager the message is finished. Other playback callbacks do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.topeffect.LiveTopAlphaVideoWidget;

public final class DynamicEffectCallback implements AlphaVideoListener {
    public final LiveTopAlphaVideoWidget widget;
    public DynamicEffectCallback(LiveTopAlphaVideoWidget widget) { this.widget = widget; }
    @Override
    public final void onPlayResume() {
    }

    @Override
    public final void onEnd() {
        this.widget.hide();
        MessageManager.INSTANCE.onMessageFinish();
    }

    @Override
    public final void onPlayPause() {
    }

    @Override
    public final void onPlayFailed(final int errorType, final String detailCode, final boolean isCritical) {
        this.widget.hide();
        MessageManager.INSTANCE.onMessageFinish();
        // Non-critical failures still hide and finish but send no event. user_type is anchor or
        // user, depending on the widget's data channel.
        if (isCritical) {
            Event event = EventFactory.create("livesdk_dynamic_effect_message_play_failed");
            event.put(ViewUtils4.isAnchor(this.widget.dataChannel) ? "anchor" : "user", "user_type");
            event.put(this.widget.scene, "scene");
            event.put(errorType, "error_code");
            event.put(detailCode, "detail_error");
            event.report();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
