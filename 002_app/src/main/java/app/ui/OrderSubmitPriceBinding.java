/*
 * Keeps references to the views of a price item rooted at a LinearLayout: header text and icon, a
 * button, a RadiusLayout, a FrameLayout, and label, value and note texts. All ten fields are final
 * and are assigned only in the constructor, in parameter order. getRoot hands back the root so the
 * binding can serve as a RootViewHolder.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

/**
 * View binding holding the views of a LinearLayout-rooted item.
 */
public final class OrderSubmitPriceBinding implements RootViewHolder {

    public final LinearLayout root;
    public final TuxTextView headerText;
    public final IconView headerIcon;
    public final ButtonView button;
    public final RadiusLayout cornerLayout;
    public final FrameLayout contentFrame;
    public final TuxTextView labelText;
    public final IconView labelIcon;
    public final TuxTextView valueText;
    public final TuxTextView noteText;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Arguments are stored without checks, so a null view argument leaves its field null.
     */
    public OrderSubmitPriceBinding(
            LinearLayout root,
            TuxTextView headerText,
            IconView headerIcon,
            ButtonView button,
            RadiusLayout cornerLayout,
            FrameLayout contentFrame,
            TuxTextView labelText,
            IconView labelIcon,
            TuxTextView valueText,
            TuxTextView noteText) {
        this.root         = root;
        this.headerText   = headerText;
        this.headerIcon   = headerIcon;
        this.button       = button;
        this.cornerLayout = cornerLayout;
        this.contentFrame = contentFrame;
        this.labelText    = labelText;
        this.labelIcon    = labelIcon;
        this.valueText    = valueText;
        this.noteText     = noteText;
    }
}
