/*
 * Popup window showing an avatar and a title from an inflated layout, sized to wrap its content on
 * a transparent background and measured once at construction.
 */
package app.ui;

import app.lambda.DismissRunnable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class BeautyPopupWindow extends BasePopupWindow {
    public final View contentView;
    public final TuxTextView titleView;
    public final AvatarImageView2 avatarView;
    public final DismissRunnable dismissRunnable = new DismissRunnable(this, 125);

    @Override
    public final void dismiss() {
        // Calling super.dismiss only while showing turns dismiss into a no-op when the window is
        // already hidden.
        if (this.isShowing()) {
            super.dismiss();
        }
    }

    public BeautyPopupWindow(Context context) {
        View viewInflate = ViewUtils.inflate(R.layout.eg7, ViewUtils.getInflater(context), null);
        this.contentView = viewInflate;
        this.setContentView(this.contentView);
        this.avatarView = (AvatarImageView2) this.contentView.findViewById(R.id.mcb);
        this.titleView = (TuxTextView) this.contentView.findViewById(R.id.tv_popup_title);
        // -2 is the wrap-content size, used for both width and height.
        this.setWidth(-2);
        this.setHeight(-2);
        this.setAnimationStyle(R.style.il);
        // A ColorDrawable of color 0 is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Measuring with unspecified specs (mode 0) gives the content a measured width and height
        // before the window is ever shown.
        this.contentView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
    }
}
