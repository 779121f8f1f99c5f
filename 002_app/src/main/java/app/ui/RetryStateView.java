package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

/**
 * A FrameLayout whose content is inflated from a layout resource.
 */
public final class RetryStateView extends FrameLayout {

    /**
     * There is no AttributeSet constructor, so this view can only be built in code.
     */
    public RetryStateView(Context context) {
        super(context, null, 0);

        // Inflate the layout resource into this view.
        Holder.inflate(R.layout.dvk,
                Holder.inflater(context), this);
    }
}
