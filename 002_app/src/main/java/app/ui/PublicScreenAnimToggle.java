/*
 * Turns message-list animation off or on from a Boolean. True removes the animator, ends running
 * animations and marks the list downgraded, while false restores the stored animator. Unlike the
 * degrade handler, the restore here is unconditional.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublicScreenAnimToggle implements Function1 {
    public final PublicScreenWidget publicScreenWidget;

    public PublicScreenAnimToggle(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final Object invoke(Object value) {
        PublicScreenWidget widget = this.publicScreenWidget;
        Boolean disabled = (Boolean) value;
        widget.getClass();
        // A null argument throws NullPointerException on unboxing.
        if (disabled) {
            widget.setItemAnimator(null);
            widget.messageList.endAnimations();
            widget.animationDowngraded = true;
        } else {
            widget.setItemAnimator(widget.itemAnimator);
            widget.animationDowngraded = false;
        }
        return Unit.INSTANCE;
    }
}
