/*
 * Binds a module title: it makes the content layout visible, lazily finds the title TuxTextView,
 * and writes the rendered data.title rich text into it. When the title is null, or the builder
 * yields no text, it shows a fallback string resource instead. Both views are cached in fields
 * after the first successful lookup.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.moduletitle;

import app.ModuleTitleData;
import app.ui.RichTextBuilder;
import app.ViewVisibility;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

public final class USLogisticModuleTitleVH extends ECJediViewHolder {
    public ConstraintLayout contentLayout;
    public TuxTextView titleText;

    public USLogisticModuleTitleVH(ViewGroup viewGroup) {
        super(ViewUtils.inflate(
                ViewUtils.getLayoutInflater(viewGroup.getContext()),
                online.lihon.tiktok.R.layout.b2f,
                viewGroup,
                false));
    }

    @Override
    public final void onBind(Object obj) {
        ModuleTitleData data = (ModuleTitleData) obj;
        CharSequence charSequence;
        // The content layout is looked up from itemView, while the title view below comes from
        // getContainerView.
        ConstraintLayout constraintLayout = this.contentLayout;
        if (constraintLayout == null) {
            View view = this.itemView;
            ConstraintLayout constraintLayout2 = view != null ? (ConstraintLayout) view.findViewById(online.lihon.tiktok.R.id.pa3) : null;
            this.contentLayout = constraintLayout2;
            // If the lookup fails, the field stays null and the next bind tries again; a found
            // layout is made visible on every bind, whatever the data holds.
            if (constraintLayout2 != null) {
                ViewVisibility.show(constraintLayout2);
            }
        } else {
            ViewVisibility.show(constraintLayout);
        }
        TuxTextView tuxTextView = this.titleText;
        if (tuxTextView == null) {
            View containerView = getContainerView();
            tuxTextView = containerView != null ? (TuxTextView) containerView.findViewById(online.lihon.tiktok.R.id.pa2) : null;
            this.titleText = tuxTextView;
        }
        // If the title view cannot be found, no text is set and the bind ends here.
        if (tuxTextView != null) {
            ECRichText eCRichText = data.title;
            if (eCRichText != null) {
                // titleText was already cached when tuxTextView was resolved, so this re-read
                // yields the same view.
                TuxTextView tuxTextView2 = this.titleText;
                if (tuxTextView2 == null) {
                    View containerView = getContainerView();
                    tuxTextView2 = containerView != null ? (TuxTextView) containerView.findViewById(online.lihon.tiktok.R.id.pa2) : null;
                    this.titleText = tuxTextView2;
                }
                // The builder targets the same title view, and its text is read back once
                // applyRichText has filled it.
                RichTextBuilder builder = new RichTextBuilder(tuxTextView2, "USLogisticModuleTitleVH");
                // mask 126: only the rich text is passed, the other arguments keep their defaults
                RichTextBuilder.applyRichText(builder, eCRichText, null, null, false, null, null, 126);
                CharSequence charSequence2 = builder.text;
                // Example: a title that renders to "Standard shipping" shows that text, while a
                // rendered null falls back to the same string resource as the no-title branch.
                charSequence = charSequence2 == null ? this.itemView.getContext().getString(2131833736) : charSequence2;
            } else {
                // A null data.title skips rich-text building entirely and uses the fallback
                // string.
                charSequence = this.itemView.getContext().getString(2131833736);
            }
            // Text is set on every bind where the view exists, so no earlier bind's title
            // survives.
            tuxTextView.setText(charSequence);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
