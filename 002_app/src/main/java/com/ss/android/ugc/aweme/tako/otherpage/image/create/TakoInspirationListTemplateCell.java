/*
 * Inspiration-list row for a CreativeTemplate, showing its name, subtitle, a button and a
 * thumbnail. onItemViewCreated gives the thumbnail rounded corners and a thin themed border once
 * per view. onBindItemView fills in the text, applies the item's enabled state and loads the
 * picture at a fixed square size. A disabled item is dimmed and its button has no listener, and
 * the row itself never responds to taps: only the button does.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.listener.ItemClickListener;
import app.ui.AttrResolver;
import app.ui.CornerRoundingOptions;
import app.ui.CoverImageView;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ImageConfig;
import app.ui.ImageHierarchy;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.InspirationTemplateItem;
import app.ui.ListItem2;
import app.ui.ViewUtils;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;

import online.lihon.tiktok.R;

public final class TakoInspirationListTemplateCell extends PowerCell {

    /**
     * Square thumbnail edge used when resizing image requests, computed once at class load by
     * passing 56 through dpToPx and then pxToDp.
     */
    public static final int thumbnailSize;

    static {
       thumbnailSize = DimenUtils.pxToDp(DpConverter.dpToPx(56)); 
    }

    @Override
    public int getLayoutId() {
        return R.layout.fu9;
    }
    
    @Override
    public void onBindItemView(ListItem2 listItem) {
        
        InspirationTemplateItem item = (InspirationTemplateItem) listItem;
        View itemView = this.itemView;
        super.onBindItemView(item);

        CreativeTemplate template = item.template;
        View      button       = itemView.findViewById(R.id.ygb);
        TextView  bottonLabel  = itemView.findViewById(R.id.ygc);
        CharSequence  charSequence = (CharSequence) template.nameText;
        
        ((TextView) itemView.findViewById(R.id.yga)).setText(charSequence);
        ((TextView) itemView.findViewById(R.id.yg9)).setText((CharSequence) template.subTitle);

        Context context     = itemView.getContext();
        String  primary     = template.buttonText;

        // A null or empty button text falls back to a fixed string resource.
        bottonLabel.setText(primary == null || primary.length() <= 0 ? context.getString(2131822533) : primary);
        button.setEnabled(item.enabled);
        
        // A disabled row is drawn at half opacity, and an enabled one is always restored to full
        // opacity, because recycled views keep their last alpha.
        ViewUtils.setAlpha(itemView, item.enabled ? 1.0f : 0.5f);
        
        itemView.setClickable(false);
        // Any listener a recycled row may have had is cleared, so taps reach only the button.
        ViewUtils.bindClickListener(null, itemView);
        
        ViewUtils.bindClickListener(item.enabled ? new ItemClickListener(item, 264) : null, button);

        SmartImageView pictureView = (SmartImageView) itemView.findViewById(R.id.yg_);
        String         pictureUrl  = template.pictureUrl;
        // Only an empty URL skips loading; the URL is used as-is and is expected to be non-null.
        if (pictureUrl.length() > 0) {
            
            ImageRequest2       controller = ImageLoader.load(pictureUrl);

            controller.into(pictureView);

            if (ImageConfig.isResizeEnabled()) {
                // Both sides use thumbnailSize, so the request asks for a square image of that
                // size.
                int[] size = ImageConfig.computeSize(thumbnailSize, thumbnailSize);
                if (size != null) {
                    controller.resize(size);
                }
            }
            
            if (ImageConfig.isProgressive()) {
              controller.progressive = true;
            }

            if ((ImageConfig.getFlags() & 4) == 0) {
                ViewUtils.submitRequest(controller);
            } else {
                controller.submit();
            }
        } else {
            // Clearing the drawable stops a recycled row from showing the previous template's
            // picture.
            pictureView.setImageDrawable(null);
        }
    }

    @Override
    public void onItemViewCreated() {
        super.onItemViewCreated();

        CoverImageView coverImageView = (CoverImageView) this.itemView.findViewById(R.id.yg_);

        // The border is half a density unit in pixels; at a density of 3.0 that gives 1.5 pixels.
        float        width        = 0.5f * this.itemView.getResources().getDisplayMetrics().density;
        Integer      cardBg        = AttrResolver.resolve(R.attr.a0o, this.itemView.getContext());
        // An unresolved card color gives 0, a transparent border.
        int          stroke       = cardBg != null ? cardBg : 0;
        
        ImageHierarchy hierarchy = (ImageHierarchy) coverImageView.getHierarchy();
        // Without a hierarchy, the thumbnail stays unrounded and has no border.
        if (hierarchy != null) {
            
            CornerRoundingOptions roundingParams = CornerRoundingOptions.forRadius((float) DpConverter.dpToPx(6));
            roundingParams.setBorder(width, stroke);
            hierarchy.setRoundingParams(roundingParams);
        }
    }
    
}
