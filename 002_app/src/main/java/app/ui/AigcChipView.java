/*
 * Horizontal rounded chip that shows a title next to either an icon or a loading spinner, chosen
 * by its AigcChipState. The constructor sets height, padding and background, inflates the child
 * views, then applies the initial state through setState. setState updates title, icon, spinner,
 * tint, clickability and the accessibility text together, so state changes should go through it
 * rather than through the public fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;

import online.lihon.tiktok.R;

public final class AigcChipView extends LinearLayout {
    public final TuxIconView iconView;
    public final TuxSpinner spinner;
    public final TuxTextView titleView;

    public AigcChipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Must be set before the setState call at the end of the constructor, which passes this
        // value; the starting state is WRITE_FOR_ME.
        this.state = AigcChipState.WRITE_FOR_ME;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are converted from dp to pixels: 32 dp minimum height, 16 dp horizontal and 6 dp
        // vertical padding, and a 16 dp corner radius.
        setMinimumHeight(DimenUtils.toPx(DpConverter.toDp(32)));
        setPaddingRelative(
                DimenUtils.toPx(DpConverter.toDp(16)),
                DimenUtils.toPx(DpConverter.toDp(6)),
                DimenUtils.toPx(DpConverter.toDp(16)),
                DimenUtils.toPx(DpConverter.toDp(6))
        );
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.fillColorAttr = R.attr.f38;
        backgroundBuilder.radius = DimenUtils.toPx(DpConverter.toDp(16));
        setBackground(backgroundBuilder.build(context));

        LayoutInflater layoutInflater = ViewUtils.getLayoutInflater(context);
        ViewUtils.inflate(layoutInflater, R.layout.i3t, this, true);

        this.iconView = (TuxIconView) findViewById(R.id.lv6);
        this.spinner = (TuxSpinner) findViewById(R.id.au_);
        this.titleView = (TuxTextView) findViewById(R.id.tv_aigc_chip_title);

        // The chip is one focusable, clickable accessibility node; its children are blocked from
        // focus and hidden from accessibility, so screen readers use only the content description
        // set in setState.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setClickable(true);
        setFocusable(true);

        iconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        spinner.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        titleView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        setState(this.state);
    }

    public final AigcChipState getState() {
        return this.state;
    }

    public final void setState(AigcChipState state) {
        this.state = state;
        // While generating, the spinner replaces the icon and the chip stops accepting clicks;
        // every other state shows the icon and is clickable.
        boolean isGenerating = state == AigcChipState.GENERATING;
        this.titleView.setText(state.getTitleRes());
        ViewUtils.setVisibility(this.iconView, isGenerating ? View.GONE : View.VISIBLE);
        ViewUtils.setSpinnerVisibility(this.spinner, isGenerating ? View.VISIBLE : View.GONE);
        Integer iconRes = state.getIconRes();
        // A null icon resource leaves the icon view showing whatever icon it had before.
        if (iconRes != null) {
            this.iconView.setIconRes(iconRes);
        }
        // With no tint resource the icon view's LIZ is called rather than setTintColorRes.
        Integer iconTintRes = state.getIconTintRes();
        if (iconTintRes != null) {
            this.iconView.setTintColorRes(iconTintRes);
        } else {
            this.iconView.LIZ();
        }
        setClickable(!isGenerating);
        // The description copies the visible title, so it has to come after setText above.
        setContentDescription(this.titleView.getText());
    }

    /**
     * Current state, written by setState and read by getState.
     */
    public AigcChipState state;
}
