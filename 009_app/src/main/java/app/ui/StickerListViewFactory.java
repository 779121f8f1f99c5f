/*
 * Turns the sticker list assem's container view into a configured grid list. The container itself
 * is the BulletinRecyclerView, which gets one cell type, a layout manager built from the assem,
 * and a spacing decoration. The column width passed to the decoration is derived from the screen
 * width, a horizontal padding and a spacing, the last two read from dimension resources.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStickerListAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStickerListAssem$list$2$1$1;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.stickerlist.SetStickerCell;

import kotlin.jvm.functions.Function0;

public final class StickerListViewFactory extends LambdaBase implements Function0<BulletinRecyclerView> {

    public final StickerSetDetailStickerListAssem assem;

    @Override
    public final Object invoke() {
        BulletinRecyclerView list = (BulletinRecyclerView) ((UIAssem) assem).getContainerView();
        Class<SetStickerCell> cellClass = SetStickerCell.class;
        // SetStickerCell is the only registered cell type.
        list.setCellTypes(new Class[]{cellClass});
        Context ctx = ((View) list).getContext();
        RecyclerView.LayoutManager layoutManager = new StickerSetDetailStickerListAssem$list$2$1$1(assem, ctx);
        list.setLayoutManager(layoutManager);
        Number horizontalSpacing = Integer.valueOf(0);
        // If a dimension lookup throws, its value stays 0 and setup continues.
        try {
            Resources res = ((View) list).getContext().getResources();
            int resId = 2080440323;
            horizontalSpacing = res.getDimensionPixelSize(resId);
        } catch (Exception ignored) {
        }
        int horizontalSpacingInt = horizontalSpacing.intValue();
        Number horizontalPadding = Integer.valueOf(0);
        try {
            Resources res2 = ((View) list).getContext().getResources();
            int resId2 = 2080440322;
            horizontalPadding = res2.getDimensionPixelSize(resId2);
        } catch (Exception ignored) {
        }
        int horizontalPaddingInt = horizontalPadding.intValue();
        Context appContext = AnalyticsParams.appContext().getApplicationContext();
        int screenWidth = SceneUtils.screenWidth(appContext);
        // Padding is counted on both sides, and the width is split into 4 columns before the
        // spacing is subtracted. Example: a 1080 px screen, 24 px padding and 10 px spacing give
        // (1080 - 48) / 4 - 10 = 248, truncated to an int.
        float availableWidthF = screenWidth - horizontalPaddingInt * 2.0F;
        int columns = 4;
        int columnWidth = (int) (availableWidthF / columns - horizontalSpacingInt);
        // The vertical value is 20 dp passed through DimensionUtils.dp and then DensityUtils.toPx.
        int verticalSpacingPx = DensityUtils.toPx(DimensionUtils.dp(20));
        RecyclerView.ItemDecoration decoration = new GridSpacingDecoration6(columnWidth, verticalSpacingPx);
        list.addItemDecoration(decoration);
        return list;
    }

    public StickerListViewFactory(StickerSetDetailStickerListAssem assem) {
        super(0);
        this.assem = assem;
    }

}
