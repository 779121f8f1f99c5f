/*
 * Inflates a section header into this constraint layout, paints the whole view with a theme color,
 * and exposes setters for the title, subtitle and icon. The three child views are found once in
 * the constructor from the inflated result. Each setter null-checks its child view, so a missing
 * view makes that setter do nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * A ConstraintLayout that inflates a section header layout,
 * containing a background, title, subtitle, and icon.
 */
public final class SectionHeaderView extends ConstraintLayout {

    public final View contentView;

    public final ImageView iconView;

    public final TuxTextView subtitleView;

    public final TuxTextView titleView;

    public SectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View inflated = Holder.inflate(
                R.layout.ceu,
                Holder.inflater(context),
                this);
        this.contentView = inflated;

        Integer bgColor = AttrResolver.resolve(R.attr.a1z, context);
        // An attribute that does not resolve falls back to 0, a fully transparent color.
        setBackgroundColor(bgColor == null ? 0 : bgColor);

        // Resolve title, subtitle and icon views from the inflated view
        this.titleView = contentView != null
                ? (TuxTextView) contentView.findViewById(R.id.title)
                : null;

        this.subtitleView = contentView != null
                ? (TuxTextView) contentView.findViewById(R.id.xrc)
                : null;

        this.iconView = contentView != null
                ? (ImageView) contentView.findViewById(R.id.kfs)
                : null;
    }

    /**
     * The drawable is set as the icon view's background, not its image source, so it stretches to
     * the view's bounds.
     */
    public final void setIcon(Drawable bitmap) {
        View view = iconView;
        if (view != null) {
            view.setBackground(bitmap);
        }
    }

    /**
     * A null string shows as empty text, since TextView treats null as an empty string.
     */
    public final void setSubtitle(String text) {
        TextView tv = subtitleView;
        if (tv != null) {
            tv.setText(text);
        }
    }

    public final void setTitle(String text) {
        TextView tv = titleView;
        if (tv != null) {
            tv.setText(text);
        }
    }
}
