/*
 * Sets the top and bottom padding of a music cell's slot view from the item's similar-music flags
 * and leaves the other two sides unchanged by passing null. The default is 8 dp top and bottom.
 * Only the outer edges of a similar-music group get 16 dp. Each value is turned from dp to pixels
 * on every bind.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.MusicCellItem;
import app.ui.RtlUtils;
import app.ui.ViewHolder2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import java.util.List;

public class DefaultPaddingAssem extends ReusedUIContentAssem<DefaultPaddingAssem> implements AssemBindable {
    @Override
    public final void onPrepare(Object o) {}

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        MusicCellItem musicCellItem = (MusicCellItem) obj;
        boolean zIsSimilarMusic = musicCellItem.getMusicItemModel().isSimilarMusic();
        boolean zIsFirstSimilarMusic = musicCellItem.getMusicItemModel().isFirstSimilarMusic();
        boolean zIsLastSimilarMusic = musicCellItem.getMusicItemModel().isLastSimilarMusic();
        // Highlighted similar music overrides every other flag and always gets 8 dp top and
        // bottom.
        if (musicCellItem.getMusicItemModel().isHighlightedSimilarMusic()) {
            RtlUtils.setPaddings(getSlotView(), null, DimenUtils.toPx(DpConverter.toDp(8)), null, DimenUtils.toPx(DpConverter.toDp(8)), 21);
            return;
        }
        // Similar-music groups get wider top/bottom padding at their edges
        if (zIsSimilarMusic) {
            // Worked cases: a group of one, both first and last, gets 16 top and 16 bottom; the
            // first of several gets 16 top and 8 bottom; the last of several gets 8 top and 16
            // bottom.
            if (zIsFirstSimilarMusic) {
                if (zIsLastSimilarMusic) {
                    RtlUtils.setPaddings(getSlotView(), null, DimenUtils.toPx(DpConverter.toDp(16)), null, DimenUtils.toPx(DpConverter.toDp(16)), 21);
                    return;
                } else {
                    RtlUtils.setPaddings(getSlotView(), null, DimenUtils.toPx(DpConverter.toDp(16)), null, DimenUtils.toPx(DpConverter.toDp(8)), 21);
                    return;
                }
            }
            if (zIsLastSimilarMusic) {
                RtlUtils.setPaddings(getSlotView(), null, DimenUtils.toPx(DpConverter.toDp(8)), null, DimenUtils.toPx(DpConverter.toDp(16)), 21);
                return;
            }
        }
        // Reached by items that are not similar music and by similar items in the middle of a
        // group.
        RtlUtils.setPaddings(getSlotView(), null, DimenUtils.toPx(DpConverter.toDp(8)), null, DimenUtils.toPx(DpConverter.toDp(8)), 21);
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {
        // Payloads are ignored and the padding is recomputed in full.
        onBind(item);
    }

    @Override
    public final void onRecycled() {}

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
