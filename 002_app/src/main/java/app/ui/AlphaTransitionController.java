/*
 * Fades GROUP_A out while a dialog of an allowed element type is visible and fades it back in
 * afterwards. Both directions reuse the animator from AnimatedElementBase. isFaded records the
 * current direction so that repeated events do not restart an animation, and each change is
 * published on GiftTrayVisibilityChannel.
 */
package app.ui;

import app.listener.AnimationUpdateListener;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveGiftTrayPublicScreenTranslateSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class AlphaTransitionController extends AnimatedElementBase {
    public boolean isFaded;
    public final ElementDataChannelHolder dataChannelHolder;

    public AlphaTransitionController(ElementDataChannelHolder dataChannelHolder) {
        super(GroupIds.GROUP_A, dataChannelHolder);
        this.dataChannelHolder = dataChannelHolder;
    }

    /**
     * Does nothing unless the element is faded. The shared animator is cancelled and all its
     * listeners are removed before it is reloaded, so the fade-out update listener cannot keep
     * acting during the fade-in.
     */
    public final void restore() {
        if (this.isFaded) {
            this.isFaded = false;
            getAnimator().cancel();
            getAnimator().removeAllUpdateListeners();
            getAnimator().removeAllListeners();
            getAnimator().setFloatValues(0.0f, 1.0f);
            getAnimator().addUpdateListener(new AnimationUpdateListener(this, 63));
            getAnimator().start();
            this.dataChannelHolder.getDataChannel().put(GiftTrayVisibilityChannel.class, Boolean.FALSE);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        DialogStatusChange dialogStatusChange = (DialogStatusChange) obj;
        if (!LiveGiftTrayPublicScreenTranslateSetting.INSTANCE.canCommonWidgetsAlphaXfer(dialogStatusChange.current.elementType)) {
            return;
        }
        if (dialogStatusChange.current.visible) {
            if (this.isFaded) {
                return;
            }
            this.isFaded = true;
            getAnimator().cancel();
            getAnimator().removeAllUpdateListeners();
            getAnimator().removeAllListeners();
            getAnimator().setFloatValues(1.0f, 0.0f);
            getAnimator().addUpdateListener(new AnimationUpdateListener(this, 64));
            getAnimator().start();
            this.dataChannelHolder.getDataChannel().put(GiftTrayVisibilityChannel.class, Boolean.TRUE);
            return;
        }
        // A hide event while the element is already restored needs no action. Otherwise, restoring
        // follows the same rule as CommonWidgetAlphaController: it happens when there is no
        // previous dialog, or when the setting does not allow the previous dialog's type.
        if (!this.isFaded) {
            return;
        }
        DialogStatusEvent dialogStatusEvent2 = dialogStatusChange.previous;
        if (dialogStatusEvent2 == null) {
            restore();
        } else if (!LiveGiftTrayPublicScreenTranslateSetting.INSTANCE.canCommonWidgetsAlphaXfer(dialogStatusEvent2.elementType)) {
            restore();
        }
    }

    @Override
    public final void onDispose() {
        super.onDispose();
        // Disposal cancels any fade and forces alpha back to 1, so the element is not left partly
        // faded. It publishes nothing on the channel.
        getAnimator().cancel();
        ConstraintProperty property = getProperty();
        if (property != null) {
            property.alpha(1.0f);
        }
    }
}
