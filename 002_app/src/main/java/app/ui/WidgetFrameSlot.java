/*
 * Frame slot that builds the tip view for a FrameHost. createView makes a TipView for the current
 * user and the host's slot controller, gives it a themed rounded background, and sets up scrolling
 * and long-click handlers. It then hides the view, resets its state and stores it on the host
 * before returning it. There are no enter or exit animations and no scheme; the frame action is
 * the shared SlotActionHolder instance.
 */
package app.ui;

import app.lambdas.LayoutChangeListener;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import online.lihon.tiktok.R;

public final class WidgetFrameSlot implements IFrameSlot {
    public final FrameHost host;

    public WidgetFrameSlot(FrameHost frameHost) {
        this.host = frameHost;
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final SlotAction getFrameAction() {
        return SlotActionHolder.instance;
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final Animation getEnterAnimation() {
        return null;
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final Animation getExitAnimation() {
        return null;
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final View createView(Context context) {
        // A null context yields a null view instead of an exception, and the host's tipView stays
        // unchanged.
        if (context != null) {
            FrameHost frameHost = this.host;
            String currentUserID = ServiceManager.get().getService(IUserService.class).getCurrentUserID();
            // A missing user ID becomes an empty string, so TipView always gets a non-null id.
            String userId = currentUserID == null ? "" : currentUserID;
            SlotController controller = frameHost.slotController;
            TipViewCallback callback = new TipViewCallback();
            TipView tipView = new TipView(context, userId, controller, callback);
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.colorAttr = R.attr.zz;
            gradientDrawableBuilder.cornerRadius = DpConverter.dp(8);
            // The drawable is built with the tip view's own context, so the colour attribute
            // resolves in that view's theme.
            tipView.setBackground(gradientDrawableBuilder.build(tipView.getContext()));
            TuxTextView tuxTextView = tipView.textView;
            // Each sub-view may be null, so each listener is attached only when its view exists.
            if (tuxTextView != null) {
                // The scrolling movement method lets long tip text scroll inside the text view;
                // the layout listener receives the tip view itself.
                tuxTextView.setMovementMethod(new ScrollingMovementMethod());
                tuxTextView.addOnLayoutChangeListener(new LayoutChangeListener(tipView, 4));
                tuxTextView.setOnLongClickListener(TextLongClick.instance);
            }
            View view = tipView.iconView;
            if (view != null) {
                view.setOnLongClickListener(IconLongClick.instance);
            }
            View view2 = tipView.actionView;
            if (view2 != null) {
                view2.setOnLongClickListener(ActionLongClick.instance);
            }
            // The view is returned hidden, with stateToggle false and the default state applied,
            // so nothing shows until it is revealed elsewhere.
            ViewHider3.hide(tipView);
            tipView.stateToggle.set(false);
            TipView.updateDefault(tipView, false, false, 2);
            // The host keeps a reference to the same instance that is returned, so later host
            // calls act on the attached view.
            frameHost.tipView = tipView;
            return tipView;
        }
        return null;
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final void setScheme(String str) {
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final String getScheme() {
        return null;
    }

    @Override // com.bytedance.android.live.slot.IFrameSlot
    public final void onHide() {
    }
}
