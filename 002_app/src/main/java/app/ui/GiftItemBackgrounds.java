/*
 * Styles gift item views from a BannerPalette, choosing between fixed drawable resources and
 * drawables that GiftBackgroundFactory builds from the palette's colors. Every method makes the
 * same test: when the palette's item can be batch-sent, the fixed resources are used. Otherwise
 * the fill, stroke or accent colors are applied with a dp size converted to pixels. applyImage and
 * applyBackgroundOrRes also fall back to resources when the palette is null; the other methods
 * read the palette's item at once and need a non-null palette.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import online.lihon.tiktok.R;

public final class GiftItemBackgrounds {
    public static final int DEFAULT = 0;


    public static void applyImage(ImageView imageView, BannerPalette bannerPalette) {
        if (bannerPalette == null || bannerPalette.item.canBatchSend()) {
            imageView.setImageResource(R.drawable.dxz);
            return;
        }
        int i = bannerPalette.fillColor;
        float dpToPx = ResourceUtils.dpToPx(8);
        imageView.setImageDrawable(GiftBackgroundFactory.createRoundedDrawable(dpToPx, i));
    }


    public static void applyItemBackgrounds(View view, BannerPalette bannerPalette) {
        // Five child ids share one style; any child that findViewById cannot find is skipped
        // rather than failing.
        int[] iArr = {R.id.mvi, R.id.pbp, R.id.q0g, R.id.tw_, R.id.swq};
        int i = 0;
        // Batch-sendable items get one fixed drawable on the five children and another on the hzq
        // child, then return before the colored branch.
        if (bannerPalette.item.canBatchSend()) {
            while (i < 5) {
                View findViewById = view.findViewById(iArr[i]);
                if (findViewById != null) {
                    findViewById.setBackgroundResource(R.drawable.dy1);
                }
                i++;
            }
            View findViewById2 = view.findViewById(R.id.hzq);
            if (findViewById2 != null) {
                findViewById2.setBackgroundResource(R.drawable.ela);
                return;
            }
            return;
        }
        // Otherwise each found child gets a stroke background in strokeColor at 4 dp, and hzq gets
        // a solid background in fillColor.
        float dpToPx = ResourceUtils.dpToPx(4);
        int i2 = 0;
        while (i2 < 5) {
            View findViewById3 = view.findViewById(iArr[i2]);
            if (findViewById3 != null) {
                int i3 = bannerPalette.strokeColor;
                findViewById3.setBackground(GiftBackgroundFactory.createStrokeBackground(dpToPx, i3));
            }
            i2++;
        }
        View findViewById4 = view.findViewById(R.id.hzq);
        if (findViewById4 != null) {
            int i4 = bannerPalette.fillColor;
            findViewById4.setBackground(GiftBackgroundFactory.createSolidBackground(i4));
        }
    }


    public static void applyBadgeBackgrounds(View view, BannerPalette bannerPalette) {
        View findViewById = view.findViewById(R.id.o_m);
        View findViewById2 = view.findViewById(R.id.ffl);
        if (bannerPalette.item.canBatchSend()) {
            if (findViewById != null) {
                findViewById.setBackgroundResource(R.drawable.e4d);
            }
            if (findViewById2 != null) {
                findViewById2.setBackgroundResource(R.drawable.dtj);
                return;
            }
            return;
        }
        // The two badge views differ only in size: o_m uses 8 dp and ffl uses 12 dp, both in
        // accentColor.
        if (findViewById != null) {
            int i = bannerPalette.accentColor;
            float dpToPx = ResourceUtils.dpToPx(8);
            findViewById.setBackground(GiftBackgroundFactory.createStrokeBackground(dpToPx, i));
        }
        if (findViewById2 != null) {
            int i2 = bannerPalette.accentColor;
            float dpToPx2 = ResourceUtils.dpToPx(12);
            findViewById2.setBackground(GiftBackgroundFactory.createStrokeBackground(dpToPx2, i2));
        }
    }


    public static void applyBackground(View view, BannerPalette bannerPalette) {
        // Batch-sendable items keep whatever background the view already has; a null view is also
        // left untouched.
        if (bannerPalette.item.canBatchSend()) {
            return;
        }
        if (view != null) {
            int i = bannerPalette.strokeColor;
            float dpToPx = ResourceUtils.dpToPx(4);
            view.setBackground(GiftBackgroundFactory.createStrokeBackground(dpToPx, i));
        }
    }


    /**
     * i is the fallback resource used for a null palette or a batch-sendable item; otherwise a
     * rounded fill in fillColor at 8 dp is set instead.
     */
    public static void applyBackgroundOrRes(View view, BannerPalette bannerPalette, int i) {
        if (bannerPalette == null || bannerPalette.item.canBatchSend()) {
            view.setBackgroundResource(i);
            return;
        }
        int i2 = bannerPalette.fillColor;
        float dpToPx = ResourceUtils.dpToPx(8);
        view.setBackground(GiftBackgroundFactory.createRoundedDrawable(dpToPx, i2));
    }
}
