/*
 * Touch listener for the chat page that acts only on a finger-down that lands inside the compose
 * panel's footer or body but outside its panel view. Such a touch clears the input component's
 * selection when the component exists and is enabled. Otherwise it hides the input on the panel
 * root.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class OutsideTouchDismisser implements TouchEventListener {

    public final ChatPageHost owner;

    public OutsideTouchDismisser(@NonNull ChatPageHost chatPageHost) {
        this.owner = chatPageHost;
    }

    @Override
    public void onTouchEvent(@NonNull MotionEvent event) {
        // Only ACTION_DOWN counts, so each gesture triggers at most one action.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }

        ComposePanelViewHolder composePanelViewHolder = owner.composePanel;
        if (composePanelViewHolder == null) {
            return;
        }

        // Raw coordinates are used so they can be compared with global visible rectangles rather
        // than with view-local positions.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        Rect panelRect = new Rect();
        composePanelViewHolder.panel.getGlobalVisibleRect(panelRect);
        // A touch inside the panel view is left alone, even if it is also within the footer or
        // body.
        if (panelRect.contains(x, y)) {
            return;
        }
        // only touches on the footer or the body go on
        Rect footerRect = new Rect();
        composePanelViewHolder.footer.getGlobalVisibleRect(footerRect);
        if (!footerRect.contains(x, y)) {
            Rect bodyRect = new Rect();
            composePanelViewHolder.body.getGlobalVisibleRect(bodyRect);
            if (!bodyRect.contains(x, y)) {
                return;
            }
        }

        AiRemixInputComponent inputComponent = owner.inputComponent;
        if (inputComponent != null && inputComponent.isEnabled()) {
            // The field is read again after the check, so a component cleared in between is
            // skipped.
            AiRemixInputComponent comp = owner.inputComponent;
            if (comp != null) {
                comp.clearSelection();
            }
        } else {
            // With no input component, or a disabled one, the input on the panel root is hidden
            // instead.
            InputViewController.hide(composePanelViewHolder.root);
        }
    }
}
