/*
 * Binds a title row: it fills the title from rich or plain text, shows or hides an icon, attaches
 * a click handler and sets the padding. The title and icon views are looked up once and cached in
 * fields, the title from the content view and the icon from the item view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.title;

import app.ui.ViewUtils;
import app.ui.DensityUtils2;
import app.ui.RichTextBuilder;
import app.ui.ClickCallbackHolder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding;

import online.lihon.tiktok.R;

import ecommerce.clicklisteners.ViewClickDispatcher;

public class GlobalTitleVH
        extends PdpHolder {
    /**
     * Defaults for the left and right sides, and for the top and bottom, when the bound data has
     * no padding.
     */
    public static final float horizontalPadding = DensityUtils2.dpToPx(16);
    public static final float verticalPadding = DensityUtils2.dpToPx(24);
    public TuxIconView iconView;
    public TuxTextView titleView;

    @Override
    public final void onBind(Object data) {
        ClickCallbackHolder t = (ClickCallbackHolder)data;
        String str = null;
        // A rich title wins; titleFont is applied only in the plain branch, and a missing title
        // view skips this branch without error.
        if (t.richTitle != null) {
            TextView textView = getTitleView();
            if (textView != null) {
                RichTextBuilder richTextBuilder = new RichTextBuilder(textView, "pdp_module_title");
                RichTextBuilder.render(richTextBuilder, t.richTitle, null, null, false, null, null, 126);
                textView.setText((CharSequence)richTextBuilder.text);
            }
        }else{
            TextView text = getTitleView();
            String title = t.title;
            // Falls back to the string resource in titleResId when title is null; with both null
            // the text is set to null. This branch does not null-check the title view, so it must
            // exist.
            if (title == null) {
                Integer titleResId = t.titleResId;
                if (titleResId != null) {
                    str = this.itemView.getContext().getString(titleResId.intValue());
                }
            }else{
                str = title;
            }
            text.setText(str);
            Integer num = t.titleFont;
            if (num != null) {
                int intValue = num;
                TuxTextView textView2 = getTitleView();
                if (textView2 != null) {
                    textView2.setTuxFont(intValue);
                }
            }
        }
        View view = this.iconView;
        if (view == null) {
            View itemView = this.itemView;
            if (itemView != null) {
                view = itemView.findViewById(R.id.z7l);
            }else{
                view = null;
            }

            this.iconView = (TuxIconView)view;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so the icon shows only when showIcon is true and
        // iconInfo is non-null.
        ViewUtils.setVisibility(!t.showIcon || t.iconInfo == null ? 8 : 0, view);
        View view2 = this.itemView;
        ViewUtils.setOnClickListener(new ViewClickDispatcher(t, 88), view2);
        View view3 = this.itemView;
        Padding padId = t.padding;
        // The casts truncate, e.g. 42.7 px becomes 42; a present Padding replaces all four
        // defaults at once.
        view3.setPadding(
                (int)(padId != null ? padId.left : horizontalPadding),
                (int)(padId != null ? padId.top : verticalPadding),
                (int)(padId != null ? padId.right : horizontalPadding),
                (int)(padId != null ? padId.bottom : verticalPadding)
        );
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    /**
     * Returns null, leaving the field null for a later retry, while there is no content view.
     */
    public final TuxTextView getTitleView() {
        View view = this.titleView;
        if (view == null) {
            View contentView = getContentView();
            if (contentView != null) {
                view = contentView.findViewById(R.id.z_t);
            }else{
                view = null;
            }
            this.titleView = (TuxTextView)view;
        }
        return (TuxTextView)view;
    }

    public GlobalTitleVH(View view) {
        super(R.layout.b4m, view, true);
    }
}
