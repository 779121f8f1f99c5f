/*
 * Waits for the right-side input icon to be visible and measured before asking the container's
 * tooltip ability to show the voice tooltip. It runs as a pre-draw listener and checks every frame
 * until the condition holds, then detaches itself. It never cancels a draw.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputRightContainer;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility;

public final class InputRightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final TuxIconView icon;
    public final BulletinInputRightContainer container;

    public InputRightPreDrawListener(TuxIconView tuxIconView, BulletinInputRightContainer bulletinInputRightContainer) {
        this.icon = tuxIconView;
        this.container = bulletinInputRightContainer;
    }

    @Override
    public final boolean onPreDraw() {
        TuxIconView view = this.icon;
        // Show the voice tooltip once the icon is visible and laid out.
        if (view.getVisibility() == 0 && view.getWidth() > 0 && view.getHeight() > 0) {
            // The listener is removed before the tooltip request, so the tooltip is asked for at
            // most once per registration even if later frames still pass the check.
            ViewUtils.removeOnPreDrawListener(view.getViewTreeObserver(), this);
            BulletinInputRightContainer bulletinInputRightContainer = this.container;
            TuxIconView tuxIconView = this.icon;
            // The ability may be absent; in that case the listener is still removed, so no tooltip
            // appears and there is no retry.
            BulletinTooltipAbility tooltipAbility = bulletinInputRightContainer.getTooltipAbility();
            if (tooltipAbility != null) {
                tooltipAbility.showTooltip(TooltipType.VOICE_TOOLTIP, new TooltipShowAction(bulletinInputRightContainer, tuxIconView));
            }
            // Both paths return true, so the current frame is drawn whether or not the icon was
            // ready.
            return true;
        }
        return true;
    }
}
