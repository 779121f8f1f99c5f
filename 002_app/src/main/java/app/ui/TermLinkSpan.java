/*
 * Clickable text span that opens the terms link from the stored article sticker config and draws
 * in a theme color with no underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

import online.lihon.tiktok.R;

public final class TermLinkSpan extends ClickableSpan {
    public final Context context;

    public TermLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // A click does nothing when no config is stored or it has no link; the route uses the
        // clicked view's context, not the stored one.
        ArticleStickerConfigResponse config = ArticleStickerStorage.LIZJ();
        if (config != null) {
            String termLink = config.termLink;
            if (termLink != null) {
                SmartRoute route = SmartRouter.buildRoute(widget.getContext(), termLink);
                route.withParam("use_spark", true);
                route.open();
            }
        }
    }

    /**
     * If the attribute does not resolve, the paint keeps the color the superclass set.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        Integer color = AttrResolver.resolveInt(R.attr.a2k, context);
        if (color != null) {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }
}
