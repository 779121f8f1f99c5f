/*
 * Adds a 40 dp high text button, labelled with the config's ctaText, to a parent view group and
 * routes its clicks through NextClickListener. attachContext and bindHost store their argument and
 * return this; if no context was attached, the parent's is used. The container is kept in layout
 * after creation. The enabled flag gates click handling and sets clickability, while the config's
 * initialEnabled only sets alpha.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

public final class NextTool
        implements AigcToolComponent<NextToolConfig, NextTool>,
        ToolPlugin {
    public final String id = "next";
    /**
     * Read by NextClickListener on every click, and once by onCreateView to set clickable and
     * focusable.
     */
    public boolean enabled = true;
    public Context context;
    public ToolHost toolHost;
    /**
     * Read once by onCreateView for ctaText, initialVisible and initialEnabled; later changes do
     * not reach a built view.
     */
    public NextToolConfig config = new NextToolConfig();
    public FrameLayout layout;

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final AigcToolComponent attachContext(Context argv) {
        this.context = argv;
        return this;
    }

    @Override
    public final void registerComponent(ComponentHost host) {
    }

    @Override
    public final void onCreateView(ViewGroup parent) {
        Context context = this.context;
        if (context == null) {
            context = parent.getContext();
        }

        FrameLayout container = new FrameLayout(context);
        // -2 is WRAP_CONTENT, so the width follows the label while the height is fixed at 40 dp.
        android.view.ViewGroup.LayoutParams containerParams = new android.view.ViewGroup.LayoutParams(-2, RoundUtils.roundToInt(DensityUtils.dpToPx(Integer.valueOf(40))));
        ViewUtils.setContainerLayoutParams(container, containerParams);
        int startPadding = RoundUtils.roundToInt(DensityUtils.dpToPx(16));
        // Adds 16 dp of padding at the left and right and none at the top or bottom.
        container.setPadding(startPadding, 0, RoundUtils.roundToInt(DensityUtils.dpToPx(16)), 0);
        ViewStyler.apply(container);
        ViewUtils.applyVisibility(this.config.getInitialVisible() ? 0 : 8, container);
        TuxTextView label = new TuxTextView(context, null, 6, 0);
        // 17 is Gravity.CENTER, which centres the label in the container.
        android.widget.FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, -2, 17);
        ViewUtils.setTextLayoutParams(label, labelParams);
        label.setTuxFont(42);
        label.setTextColorRes(2131100558);
        label.setMaxLines(1);
        // Keeps the label to one line with an end ellipsis, so a long ctaText is cut off rather
        // than wrapped.
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setText(this.config.getCtaText());
        container.addView(label);
        ViewUtils.bindClickListener(new NextClickListener(this), container);
        parent.addView(container);
        this.layout = container;
        boolean initialEnabled = this.config.getInitialEnabled();
        FrameLayout currentLayout = this.layout;
        if (currentLayout != null) {
            // A disabled look means 40 percent opacity; initialEnabled does not change
            // clickability.
            ViewUtils.setViewAlpha(currentLayout, initialEnabled ? 1.0F : 0.4F);
        }

        // Since enabled starts true and nothing here clears it, the view is clickable unless
        // enabled was changed before onCreateView.
        boolean clickable = this.enabled;
        View view = this.layout;
        if (view != null) {
            view.setClickable(clickable);
            view.setFocusable(clickable);
        }

    }

    @Override
    public final ToolPlugin bindHost(ToolHost host) {
        this.toolHost = host;
        return this;
    }
}
