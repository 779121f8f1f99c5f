/*
 * View holder that shows the hint text from a ChangeHintTextV2 item. On the first bind that
 * carries text, it looks up the message layout and the text view from the container view and
 * caches both in fields. Later binds reuse the cached views, then make the layout visible and set
 * the text.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.list.changeaddressmsgv2;

import X.ChangeHintTextV2;
import X.ViewVisibility;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import online.lihon.tiktok.R;

public final class ChangeAddressMsgV2VH extends ECJediViewHolder {
    /**
     * Cached message container, filled lazily on the first bind that has text.
     */
    public LinearLayout messageLayout;
    /**
     * Cached text view for the message, filled lazily in the same way as messageLayout.
     */
    public TuxTextView messageText;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    public ChangeAddressMsgV2VH(View view) {
        super(view);
    }

    @Override
    public final void onBind(Object obj) {
        String str = ((ChangeHintTextV2) obj).featureEnabledCache;
        // When the message is null, nothing is touched, so the views keep whatever visibility and
        // text an earlier bind left them with.
        if (str != null) {
            // The lookup runs only while the field is null; if getContainerView returns null, the
            // field stays null and the next bind tries again.
            if (this.messageLayout == null) {
                View containerView = getContainerView();
                LinearLayout linearLayout = null;
                if (containerView != null) {
                    linearLayout = (LinearLayout) containerView.findViewById(R.id.g18);
                }
                this.messageLayout = linearLayout;
            }
            // 0 is View.VISIBLE. The layout is shown only when there is text to put in it.
            ViewVisibility.setVisibility(0, this.messageLayout);
            if (this.messageText == null) {
                View containerView = getContainerView();
                TuxTextView tuxTextView = null;
                if (containerView != null) {
                    tuxTextView = (TuxTextView) containerView.findViewById(R.id.g0e);
                }
                this.messageText = tuxTextView;
            }
            this.messageText.setText(str);
        }
    }
}
