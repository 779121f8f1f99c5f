/*
 * Adjusts the spacing of a collection list assem when its expanded state changes. The recycler
 * view's top margin and the selector view's bottom margin are derived from the expanded flag and
 * from the coroutineLabel flag held in the assem's content holder. Each value is converted from dp
 * to pixels and rounded to an int.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionMarginUpdater extends LambdaBase implements Function2<NowOtherCollectionListAssem, Boolean, Unit> {
    @Override
    public final Unit invoke(NowOtherCollectionListAssem assem, Boolean expandedValue) {
        boolean expanded = expandedValue;

        // Compute margins based on contentHolder state flags
        int bottomMarginPx;
        AssemDataHolder assemHolder = ((ReusedAssem) assem).contentHolder;
        // The flags come from the content holder, and every branch below reads
        // flags.coroutineLabel, so a holder carrying these flags must be present when this runs.
        AssemStateSnapshot flags = (AssemStateSnapshot) (assemHolder != null ? ((ParamsHolder) assemHolder).ArchiveNoticeFlags : null);

        // Bottom margin outcomes: expanded with coroutineLabel false gives 25 dp. In every other
        // case, coroutineLabel false gives 9 dp and true gives 0 dp. For example, expanded true
        // with the flag true re-reads the flags, checks again and ends at 0.
        if (expanded) {
            if (!flags.coroutineLabel) {
                bottomMarginPx = DimenUtils.roundToInt(
                        DpConverter.dpToPx((Number) 25));
            } else {
                AssemDataHolder holder2 = ((ReusedAssem) assem).contentHolder;
                flags = (AssemStateSnapshot) (holder2 != null ? ((ParamsHolder) holder2).ArchiveNoticeFlags : null);
                if (!flags.coroutineLabel) {
                    bottomMarginPx = DimenUtils.roundToInt(DpConverter.dpToPx((Number) 9));
                } else {
                    bottomMarginPx = DimenUtils.roundToInt(
                            DpConverter.dpToPx(Integer.valueOf(0)));
                }
            }
        } else {
            AssemDataHolder holder2 = ((ReusedAssem) assem).contentHolder;
            flags = (AssemStateSnapshot) (holder2 != null ? ((ParamsHolder) holder2).ArchiveNoticeFlags : null);
            if (!flags.coroutineLabel) {
                bottomMarginPx = DimenUtils.roundToInt(DpConverter.dpToPx((Number) 9));
            } else {
                bottomMarginPx = DimenUtils.roundToInt(
                        DpConverter.dpToPx(Integer.valueOf(0)));
            }
        }

        // Update top recycler margins
        View topRecycler  = (View) assem.recyclerView;
        ViewGroup.LayoutParams lp = topRecycler.getLayoutParams();
        // A margin can only be set on MarginLayoutParams; with any other params type the top
        // margin stays unchanged. Expanded sets −8 dp, which overlaps upward, and collapsed
        // restores 0.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin = expanded
                    ? DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(-8)))
                    : DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(0)));
            ViewUtils.applyLayoutParams(assem.recyclerView, mlp);
        }

        // Update bottom view margins
        View bottomRecycler = (View) assem.selectorView;
        lp = bottomRecycler.getLayoutParams();
        // The bottom margin chosen above is applied only here, under the same MarginLayoutParams
        // check, and setLayoutParams makes the selector use it.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.bottomMargin = bottomMarginPx;
            View target = assem.selectorView;
            ViewPreconditions.check(target);
            ((View) target).setLayoutParams(mlp);
        }

        return Unit.INSTANCE;
    }

    public CollectionMarginUpdater() {
        super(2);
    }
}
