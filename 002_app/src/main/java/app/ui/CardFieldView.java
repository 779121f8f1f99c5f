/*
 * Builds a vertical card with a title, a content slot and a footer slot. The constructor inflates
 * the layout, gives the content container a rounded themed background, and keeps that background
 * when it is a GradientDrawable. applyStroke later edits that same drawable to add or clear a 1dp
 * border, and the two slot setters swap in a new child view.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * 卡片布局
 */
public final class CardFieldView extends LinearLayout {
    public final GradientDrawable cardBackground;
    public final ViewGroup contentContainer;
    public final ViewGroup footerContainer;

    public final TuxTextView titleView;
    /**
     * Set on the first stroked call and never cleared, so any later unstroked call clears the
     * border.
     */
    public boolean strokeApplied;

    public CardFieldView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LinearLayout.inflate(context, R.layout.dac, this);
        setOrientation(1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ParamUtilsKt.applyLayoutDefaults(this);
        setLayoutParams(lp);

        this.titleView = findViewById(R.id.h9n);
        this.contentContainer = findViewById(R.id.h9j);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = R.attr.bv;
        builder.cornerRadius = DpExtensionsKt.dp(8);
        contentContainer.setBackground(builder.build(contentContainer.getContext()));
        this.footerContainer = findViewById(R.id.h9k);

        Drawable bg = contentContainer.getBackground();
        // Null when the builder yields something other than a GradientDrawable; applyStroke then
        // changes only the flag.
        this.cardBackground = bg instanceof GradientDrawable ? (GradientDrawable) bg : null;
    }

    public final void applyStroke(boolean stroked) {
        if (stroked) {
            this.strokeApplied = true;
            GradientDrawable targetBg = this.cardBackground;
            if (targetBg != null) {
                // mutate gives this drawable its own state, so the stroke does not spread to other
                // drawables sharing its constant state.
                targetBg.mutate();
            }

            // If the theme attribute does not resolve, no stroke is drawn, although the flag is
            // already set.
            Integer color = AttrResolver.resolve(R.attr.a0f, getContext());
            if (color != null) {
                int colorInt = color;
                GradientDrawable bgDrawable = this.cardBackground;
                if (bgDrawable != null) {
                    int widthPx = DimenExtensionsKt.toPixels(DpExtensionsKt.dp(Integer.valueOf(1)));
                    bgDrawable.setStroke(widthPx, colorInt);
                }
            }
        } else if (this.strokeApplied) {
            GradientDrawable targetBg = this.cardBackground;
            if (targetBg != null) {
                // A stroke width of 0 removes the border.
                targetBg.setStroke(0, 0);
            }
        }
    }

    /**
     * Calls Holder.clearChildren on the content container and then adds the given view;
     * setFooterFieldView follows the same steps for the footer.
     */
    public final void setContentFieldView(View oldView) {
        ViewGroup vg = this.contentContainer;
        Holder.clearChildren(vg);
        this.contentContainer.addView(oldView);
    }

    public final void setFooterFieldView(View oldView) {
        ViewGroup vg = this.footerContainer;
        Holder.clearChildren(vg);
        this.footerContainer.addView(oldView);
    }

    public final void setTitleText(CharSequence text) {
        this.titleView.setText(text);
    }
}
