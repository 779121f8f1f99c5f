/*
 * Template card in the image-create list. onItemViewCreated sizes the card with the fragment's
 * shared TemplateCardSizer, stores that size and the cover view, and styles the card, its bottom
 * content strip, the title and the arrow from theme attributes. onBindItemView then uses those
 * stored fields to load the item's cover URL. It must therefore run after onItemViewCreated: if
 * the cover view was never found, no image is requested.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ItemClickListener;
import app.ui.AttrResolver;
import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.ImageConfig;
import app.ui.ImageLoadCallback14;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImageTemplateItem;
import app.ui.ListItem2;
import app.ui.MapUtils2;
import app.ui.TemplateCardSizer;
import app.ui.ThemeUtils;
import app.ui.ViewUtils;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class TakoImageCreateTemplateItemCell extends PowerCell {

    /**
     * Set in onItemViewCreated; bind skips loading while this is null.
     */
    public SmartImageView coverImage;
    /**
     * The measured card size, kept so the image request can be resized to the card instead of the
     * source image size.
     */
    public Size           coverSize;

    @Override
    public int getLayoutId() {
        return R.layout.fu0;
    }
    
    
    @Override
    public void onBindItemView(ListItem2 listItem) {
        ImageTemplateItem item = (ImageTemplateItem) listItem;
        super.onBindItemView(item);

        View itemView = this.itemView;

        // Rebound on every bind so a recycled view reports the item it currently shows.
        ViewUtils.bindClickListener(new ItemClickListener(item, 268), itemView);

        SmartImageView coverImage = this.coverImage;
        if (coverImage != null) {
            String           url         = item.url;
            ImageRequest2    controller = ImageLoader.load(url);

            controller.into(coverImage);

            Integer      bgRes = AttrResolver.resolve(R.attr.a06, coverImage.getContext());
            // If the attribute does not resolve, the placeholder is null and the view shows
            // nothing while the image loads.
            ColorDrawable bg    = bgRes != null ? new ColorDrawable(bgRes) : null;

            controller.placeholder(bg);

            // Resizing needs both the global switch and a measured cover size; computeSize may
            // still return null, and then the full image is requested.
            if (ImageConfig.isResizeEnabled()) {
                Size imageSize = this.coverSize;
                if (imageSize != null) {
                    int[] size = ImageConfig.computeSize(imageSize.getWidth(), imageSize.getHeight());
                    if (size != null) {
                        controller.resize(size);
                    }
                }
            }

            if (ImageConfig.isProgressive()) {
                controller.progressive = true;
            }

            // The callback is tagged "image_template" and holds the view and URL, so load results
            // can be traced back to this card.
            controller.callback = new ImageLoadCallback14("image_template", MapUtils2.emptyMap(), coverImage, url, 16);

            // Bit 4 of the image flags chooses between the shared submit helper and the request's
            // own submit.
            if ((ImageConfig.getFlags() & 4) == 0) {
                ViewUtils.submitRequest(controller);
            } else {
                controller.submit();
            }
        }
    }

    @Override
    public void onItemViewCreated() {
        super.onItemViewCreated();

        View              view    = this.itemView;
        TemplateCardSizer sizer   = TakoImageCreateFragment.sizer;
        Context           context = view.getContext();
        sizer.getClass();
        Size              size    = TemplateCardSizer.measure(context);
        
        // The card gets the sizer's exact width and height, so every template card in the list has
        // the same footprint.
        ViewUtils.setLayoutParams(view, new LinearLayout.LayoutParams(size.getWidth(), size.getHeight()));
        
        this.coverSize  = size;
        this.coverImage = (SmartImageView) this.itemView.findViewById(R.id.ydt);

        View container = this.itemView.findViewById(R.id.ydq);

        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The outer card has 16dp corners on all sides, filled with the themed card color.
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(16);
        Integer cardBgColorRes = AttrResolver.resolve(R.attr.a0o, ThemeUtils.resolveTheme(container.getContext(), true));
        gradientDrawableBuilder.color = cardBgColorRes;

        container.setBackground(gradientDrawableBuilder.build(container.getContext()));
        View contentContainer = this.itemView.findViewById(R.id.ydv);

        GradientDrawable shape  = new GradientDrawable();
        float            radius = (float) DpConverter.dpToPx(8);
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two bottom corners are rounded by 8dp, to match the card's lower edge.
        shape.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius});

        shape.setShape(0);
        // A shape of 0 is a rectangle and a gradient type of 0 is linear. With the default
        // orientation, the two colors blend from top to bottom.
        shape.setGradientType(0);

        Integer      colorStart      = AttrResolver.resolve(R.attr.v1, contentContainer.getContext());
        // An unresolved attribute falls back to 0, a fully transparent color, so the gradient
        // fades rather than failing.
        int          beginColor      = colorStart != null ? colorStart : 0;
        Integer      colorEnd        = AttrResolver.resolve(R.attr.zu, contentContainer.getContext());
        int          endColor        = colorEnd != null ? colorEnd : 0;

        shape.setColors(new int[]{beginColor, endColor});

        contentContainer.setBackground(shape);

        TextView   titleView         = (TextView) this.itemView.findViewById(R.id.yds);
        // Title and arrow both resolve the same attribute against the adjusted theme context, so
        // they always share one color.
        Context    titleContext      = ThemeUtils.resolveTheme(titleView.getContext(), true);
        Integer    colorRes1         = AttrResolver.resolve(R.attr.a2a, titleContext);
        titleView.setTextColor(colorRes1 != null ? colorRes1 : 0);

        TuxIconView arrowView        = (TuxIconView) this.itemView.findViewById(R.id.ydr);
        Context    arrowContext      = ThemeUtils.resolveTheme(arrowView.getContext(), true);
         
        Integer    colorRes2         = AttrResolver.resolve(R.attr.a2a, arrowContext);
        arrowView.setTintColor(colorRes2 != null ? colorRes2 : 0);
    }
}
