package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

/**
 * A FrameLayout whose content is inflated from a layout resource.
 */
public final class EmptyStateView extends FrameLayout {

    /**
     * There is no AttributeSet constructor, so the view cannot be inflated from XML.
     */
    public EmptyStateView(Context context) {
        super(context, null, 0);
        Holder.inflate(R.layout.ab3, Holder.inflater(context), this);
    }
}
