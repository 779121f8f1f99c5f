/*
 * Applies the result of loading a help post card's cover bitmap to the content assem's background
 * view. A loaded bitmap that is not recycled is wrapped in a BitmapDrawable sized to its intrinsic
 * bounds and set as the background. On failure, when FeatureFlags44 is enabled, the background
 * becomes a solid theme color. The color depends on whether the card's UI style is a preview
 * style. Cancel and progress events are ignored, and a null background view is skipped in both
 * paths.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.model.SearchHelpPostCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem;

import online.lihon.tiktok.R;

public final class HelpPostCoverCallback implements BitmapLoadCallback {
    public final SearchHelpPostCard card;
    public final SearchHelpPostCardContentAssem contentAssem;

    public HelpPostCoverCallback(SearchHelpPostCardContentAssem searchHelpPostCardContentAssem, SearchHelpPostCard searchHelpPostCard) {
        this.contentAssem = searchHelpPostCardContentAssem;
        this.card = searchHelpPostCard;
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
        if (FeatureFlags44.isEnabled()) {
            int i;
            // Preview styles resolve the a0b theme attribute, all other styles resolve a0m.
            int value = this.card.cardUIStyle;
            if (CardUiStyleUtil.isPreviewStyle(value)) {
                Context context = this.contentAssem.getContentView().getContext();
                // Falls back to the attribute id when it cannot be resolved
                i = R.attr.a0b;
                Integer resolved = AttrResolver.resolveColor(R.attr.a0b, context);
                if (resolved != null) {
                    i = resolved;
                }
            } else {
                Context context2 = this.contentAssem.getContentView().getContext();
                // Same fallback as the preview branch: if resolveColor returns null, the attribute
                // id itself is passed to setBackgroundColor.
                i = R.attr.a0m;
                Integer resolved2 = AttrResolver.resolveColor(R.attr.a0m, context2);
                if (resolved2 != null) {
                    i = resolved2;
                }
            }
            View view = this.contentAssem.backgroundView;
            if (view != null) {
                view.setBackgroundColor(i);
            }
        }
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, so the existing background stays in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            Context context = this.contentAssem.getContentView().getContext();
            Resources resources = context.getResources();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
            // Bounds are set to the drawable's intrinsic size, which BitmapDrawable derives from
            // the bitmap and the density of the given resources.
            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
            // Assigns a static field, so the 6 dp radius in pixels is shared by every user of
            // CoverStyle, not only this card.
            CoverStyle.cornerRadius = DpConverter.dpToPx(6);
            View view = this.contentAssem.backgroundView;
            if (view != null) {
                view.setBackground(bitmapDrawable);
            }
        }
    }
}
