/*
 * Forwards a Boolean to the fragment's onCaptionVisibilityChanged and returns Unit.
 * CaptionWidgetBinder holds it as its onCaptionToggle callback.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PortraitFragmentVisibilityHandler implements Function1 {
    public final PortraitAudienceInteractionFragment fragment;

    public PortraitFragmentVisibilityHandler(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything other than a Boolean throws ClassCastException; null passes through unchanged.
        Boolean value = (Boolean) obj;
        fragment.onCaptionVisibilityChanged(value);
        return Unit.INSTANCE;
    }
}
