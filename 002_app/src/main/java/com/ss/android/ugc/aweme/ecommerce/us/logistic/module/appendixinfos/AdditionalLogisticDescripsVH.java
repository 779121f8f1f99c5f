/*
 * View holder that renders a list of rich-text descriptions as stacked text views inside one
 * LinearLayout. Each bind clears the container, then for each ECRichText it creates a TuxTextView,
 * fills it through RichTextBuilder, gives it an 8dp relative margin and appends it. The container
 * is looked up from the container view on first use and cached in descripsContainer for later
 * binds.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.appendixinfos;

import app.AdditionalDescripsData;
import app.DensityUtils;
import app.ui.RichTextBuilder;
import app.ui.RtlUtils;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import java.util.List;

public final class AdditionalLogisticDescripsVH extends ECJediViewHolder {
    public LinearLayout descripsContainer;

    public AdditionalLogisticDescripsVH(ViewGroup viewGroup) {
        super(ViewUtils.inflate(
                ViewUtils.getLayoutInflater(viewGroup.getContext()),
                online.lihon.tiktok.R.layout.aoi,
                viewGroup,
                false));
    }

    @Override
    public final void onBind(Object obj) {
        AdditionalDescripsData data = (AdditionalDescripsData) obj;
        // Lazy lookup: if the container view or the id is missing, the field stays null and the
        // next bind retries.
        LinearLayout linearLayout = descripsContainer;
        if (linearLayout == null) {
            View containerView = getContainerView();
            linearLayout = containerView != null ? (LinearLayout) containerView.findViewById(online.lihon.tiktok.R.id.ai0) : null;
            descripsContainer = linearLayout;
        }
        // Clearing first stops a rebound holder from accumulating rows from earlier data; for
        // example, binding two descriptions and then three leaves exactly three children.
        ViewUtils.removeAllViews(linearLayout);
        List<ECRichText> list = data.descriptions;
        // A null list leaves the container empty, and so does an empty list.
        if (list != null) {
            for (ECRichText richText : list) {
                // After the lookup above, this re-read returns the same cached container on every
                // iteration.
                LinearLayout linearLayout2 = this.descripsContainer;
                if (linearLayout2 == null) {
                    View containerView = getContainerView();
                    linearLayout2 = containerView != null ? (LinearLayout) containerView.findViewById(online.lihon.tiktok.R.id.ai0) : null;
                    this.descripsContainer = linearLayout2;
                }
                TuxTextView tuxTextView = new TuxTextView(this.itemView.getContext(), null, 6, 0);
                RichTextBuilder builder = new RichTextBuilder(tuxTextView, "AdditionalLogisticDescripsVH");
                // mask 126: only the rich text is passed, the other arguments keep their defaults
                RichTextBuilder.applyRichText(builder, richText, null, null, false, null, null, 126);
                // builder.text is the text that applyRichText produced for this entry.
                tuxTextView.setText(builder.text);
                // mask 29: only the second value (8dp) is set
                RtlUtils.setMarginsRelative(tuxTextView, null, Integer.valueOf(DensityUtils.dpToPx(8)), null, null, 29);
                // Children are appended in list order, so the first description becomes the first
                // child.
                linearLayout2.addView(tuxTextView);
            }
        }
    }

    /**
     * Adds no handling of its own and passes every lifecycle event to the base holder.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
