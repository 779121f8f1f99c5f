/*
 * Inflates a lyric loading tip, sets its text from a string resource, and puts the whole view on
 * an 8dp rounded background from a theme attribute.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * A FrameLayout that shows the lyric loading tip on a rounded background.
 */
public final class LyricLoadingView extends FrameLayout {

    public TuxTextView loadingTipView;

    /**
     * The ThemedContext serves as the context for both the superclass and the background builder.
     */
    public LyricLoadingView(ThemedContext context) {
        super(context, null, 0);

        Holder.inflate(R.layout.t5,
                Holder.inflater(context), this);

        // Set the tip text from StringResolver
        TuxTextView tipView = getLoadingTipTv();
        if (tipView != null) {
            tipView.setText(StringResolver.getString(2131837979));
        }

        // Apply rounded background
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = R.attr.zy;
        builder.cornerRadius = DpExtensionsKt.dp(8);
        setBackground(builder.build(context));
    }

    /**
     * Finds the text view once and caches it in loadingTipView. It returns null if the layout
     * lacks that view, and the constructor checks for this.
     */
    private final TuxTextView getLoadingTipTv() {
        TuxTextView tv = loadingTipView;
        if (tv == null) {
            tv = (TuxTextView) LyricLoadingView.this.findViewById(R.id.tv_lyric_loading);
            loadingTipView = tv;
        }
        return tv;
    }
}
