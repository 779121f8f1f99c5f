/*
 * On long press, records the touch point on the host, resets its state, hands it this listener's
 * click listener and logs a long-press event. It then shows a popup action menu at the raw screen
 * position, filled with the host's two lazily provided menu items.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Collections;

public final class FeelgoodLongPressListener
        extends BaseGestureListener {
    public final FeelgoodHost host;
    public final ClickListener2 clickListener;

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Context context = this.host.getContext();
        // Without a context the host is left untouched and no menu is shown.
        if (context == null) return;
        // View-relative coordinates are kept on the host, while the raw screen coordinates below
        // position the popup.
        this.host.touchX = (int) motionEvent.getX();
        this.host.touchY = (int) motionEvent.getY();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        this.host.resetState();
        // Assigned after resetState, so this click listener is the one the host holds once the
        // menu opens.
        this.host.clickListener = this.clickListener;
        this.host.trackEvent("click_long_press");
        ActionMenuPopup popupActionMenu = new ActionMenuPopup(context);
        // Both items go into a single inner list, which singletonList wraps as the only group.
        popupActionMenu.setupMenu(Collections.singletonList(ListUtils.listOf(new ActionMenuItem[]{(ActionMenuItem) this.host.menuItem1.getValue(), (ActionMenuItem) this.host.menuItem2.getValue()})));
        popupActionMenu.fullWidth = true;
        ((PopupBuilder2) popupActionMenu).setPosition(rawX, rawY);
        ((PopupBuilder2) popupActionMenu).config.cancelable = true;
        // The 8 dp margin is converted to pixels before it goes into the popup config.
        int margin = DensityUtils.toPx(DimensionUtils.dp((Number) 8));
        PopupConfig config = ((PopupBuilder2) popupActionMenu).config;
        config.margin = margin;
        config.dimBehind = false;
        config.gravity = PopupGravity.BOTTOM;
        config.showListener = new EmptyShowListener2();
        config.dismissListener = new EmptyDismissListener();
        ((PopupBuilder2) popupActionMenu).create().show();
    }

    public FeelgoodLongPressListener(FeelgoodHost host, ClickListener2 clickListener) {
        this.host = host;
        this.clickListener = clickListener;
    }
}
