/*
 * Builds a popup block that shows up to three action buttons in a row. createView inflates the bar
 * layout and stores its views in actionBinding. It then asks the shared button factory for one
 * button per "action_left", "action_center" and "action_right" element, tagging each button with
 * its key so setActionsEnabled can find it later. Buttons split the row width equally, with 8dp
 * gaps between neighbours. When no factory is registered, no buttons are made and no block format
 * is applied.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockFormat;

import online.lihon.tiktok.R;

public final class ActionPopupBlock extends PopupBlock {
    /**
     * Set by createView. setActionsEnabled reads it, so createView must run first.
     */
    public ActionBarBinding actionBinding;

    /**
     * Returns null when the subtype is not one of the four supported ones or when no factory is
     * registered. The button gets width 0 with weight 1 and wrap-content height, so each button
     * takes an equal share of the row; with three buttons, each gets a third. Vertical padding is
     * 14dp at top and bottom, with none at the sides.
     */
    public final ActionButton2 createButton(UniversalPopupBlockElement universalPopupBlockElement, String str) {
        String str2 = universalPopupBlockElement.subtype;
        if (!(str2.equals("destructive")) && !str2.equals("secondary") && !str2.equals("primary") && !str2.equals("borderless")) {
            return null;
        }
        AppealAccountInfo appealAccountInfo = AppealAccountInfo.INSTANCE;
        appealAccountInfo.getClass();
        PopupButtonFactory popupButtonFactory = AppealAccountInfo.buttonFactory;
        ActionButton2 button = popupButtonFactory != null ? popupButtonFactory.createButton(universalPopupBlockElement, this.block.id, this.context, this.actionHandler, 3) : null;
        if (button != null) {
            // The tag is the element key, which setActionsEnabled later looks up.
            button.setTag(str);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.roundToPx(DpConverter.dpToPx(0)), -2);
            layoutParams.weight = 1.0f;
            int padding = DimenUtils.roundToPx(DpConverter.dpToPx(14));
            button.setPadding(0, padding, 0, padding);
            ViewUtils.setLayoutParams(button, layoutParams);
        }
        return button;
    }

    /**
     * Toggles each of the three tagged buttons that exists and skips missing ones, so a block with
     * only "action_right" changes just that button.
     */
    @Override // X.PopupBlock
    public final void setActionsEnabled(boolean z) {
        ActionButton2 actionButton2 = (ActionButton2) this.actionBinding.actions.findViewWithTag("action_left");
        if (actionButton2 != null) {
            actionButton2.setEnabled(z);
        }
        ActionButton2 actionButton22 = (ActionButton2) this.actionBinding.actions.findViewWithTag("action_center");
        if (actionButton22 != null) {
            actionButton22.setEnabled(z);
        }
        ActionButton2 actionButton23 = (ActionButton2) this.actionBinding.actions.findViewWithTag("action_right");
        if (actionButton23 != null) {
            actionButton23.setEnabled(z);
        }
    }

    @Override // X.PopupBlock
    public final FrameLayout createView() {
        FrameLayout frameLayout = new FrameLayout(this.context);
        View inflated = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(this.context), R.layout.j2, frameLayout, false);
        frameLayout.addView(inflated);
        // The actions row is required to build the binding. Without it, the method fails with the
        // resource name of the missing id.
        LinearLayout actions = (LinearLayout) ViewFinder.findChild(R.id.a6b, inflated);
        if (actions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(R.id.a6b)));
        }
        this.actionBinding = new ActionBarBinding((ConstraintLayout) inflated, actions);
        // A block with more than three elements gets the inflated bar but no buttons at all.
        if (this.block.elements.size() > 3) {
            return frameLayout;
        }
        UniversalPopupBlockElement universalPopupBlockElement = this.block.elements.get("action_left");
        if (universalPopupBlockElement != null) {
            ActionButton2 createButton = createButton(universalPopupBlockElement, "action_left");
            if (createButton != null) {
                // The left button gets an 8dp end gap only if another element follows. With
                // elements {left, right} the size is 2, so the gap is set; a lone left element
                // gets none.
                if (this.block.elements.size() > 1) {
                    ViewGroup.LayoutParams layoutParams = createButton.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        if (marginLayoutParams != null) {
                            marginLayoutParams.rightMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8));
                        }
                    }
                }
                this.actionBinding.actions.addView(createButton);
            }
        }
        UniversalPopupBlockElement universalPopupBlockElement2 = this.block.elements.get("action_center");
        if (universalPopupBlockElement2 != null) {
            ActionButton2 createButton2 = createButton(universalPopupBlockElement2, "action_center");
            if (createButton2 != null) {
                // The center button gets its gap only when three elements exist, meaning a right
                // button is expected after it.
                if (this.block.elements.size() > 2) {
                    ViewGroup.LayoutParams layoutParams2 = createButton2.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        if (marginLayoutParams2 != null) {
                            marginLayoutParams2.rightMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8));
                        }
                    }
                }
                this.actionBinding.actions.addView(createButton2);
            }
        }
        // The rightmost button never gets a gap, since nothing follows it.
        UniversalPopupBlockElement universalPopupBlockElement3 = this.block.elements.get("action_right");
        if (universalPopupBlockElement3 != null) {
            ActionButton2 createButton3 = createButton(universalPopupBlockElement3, "action_right");
            if (createButton3 != null) {
                this.actionBinding.actions.addView(createButton3);
            }
        }
        AppealAccountInfo appealAccountInfo = AppealAccountInfo.INSTANCE;
        appealAccountInfo.getClass();
        // The block format is applied to the bar root only when a factory exists, the same
        // condition under which buttons can be made.
        if (AppealAccountInfo.buttonFactory != null) {
            Context context2 = this.context;
            UniversalPopupBlockFormat universalPopupBlockFormat = this.block.format;
            ConstraintLayout constraintLayout = this.actionBinding.root;
            PopupButtonFactory.applyFormat(context2, universalPopupBlockFormat, constraintLayout);
        }
        return frameLayout;
    }

    public ActionPopupBlock(Context context2, PopupActionHandler popupActionHandler, UniversalPopupBlock universalPopupBlock) {
        super(context2, popupActionHandler, universalPopupBlock);
    }
}
