/*
 * Sets spacing around top-live feed cells by view holder type. YouMayLikeDualCell cells get a
 * sideGap frame that is halved on one side. Follow-window and hangout cells get edgeGap on the
 * outer side and half of innerGap between the two columns. Every other holder gets zero offsets.
 * Each branch reads the value LIZ() returns from _01cN layout params and leaves outRect as it was
 * when the params are of another type.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.toplive.cell.FollowWindowSkylightCell;
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionKTVorDrawingCell;
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionMultiGuestRoomCell;
import com.ss.android.ugc.aweme.toplive.cell.YouMayLikeDualCell;

import java.util.List;

import webcast.api.feed.ToplivePageItem;

public final class TopLiveItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Each gap is converted from dp to pixels and rounded once at class load, so a later density
     * change is not picked up.
     */
    public static final int sideGap = DensityUtils.round(DimensionUtils.dpToPx(8));
    public static final int edgeGap = DensityUtils.round(DimensionUtils.dpToPx(16));
    public static final int innerGap = DensityUtils.round(DimensionUtils.dpToPx(12));

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // youmaylike
        if (viewHolder instanceof YouMayLikeDualCell) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof _01cN) {
                _01cN spanParams = (_01cN) layoutParams;

                // A nonzero LIZ() value puts the half gap on the left, and zero puts it on the
                // right. For example, if sideGap is 16 px, the offsets are (8,16,16,16) or
                // (16,16,8,16).
                if ((spanParams != null ? spanParams.LIZ() : 0) != 0) {
                    outRect.set(sideGap / 2, sideGap, sideGap, sideGap);
                } else {
                    outRect.set(sideGap, sideGap, sideGap / 2, sideGap);
                }
            }
        }
        // followwindow single item
        else if (viewHolder instanceof FollowWindowSkylightCell) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof _01cN) {
                _01cN spanParams = (_01cN) layoutParams;

                if (spanParams != null) {
                    // a top item without sub items spans the whole row
                    if (((FollowWindowSkylightCell) viewHolder).isTopItem) {
                        // Reads the static PageDataManager.followWindowItem, so the offsets depend
                        // on what that shared field holds when the decoration runs.
                        ToplivePageItem topItem = PageDataManager.followWindowItem;
                        if (topItem == null) {
                            // Only left and right are set here; top and bottom stay at the zeros
                            // RecyclerView puts in outRect before this call.
                            outRect.right = outRect.left = edgeGap;
                            return;
                        }
                        List<ToplivePageItem> subItems = topItem.subItems;
                        if (subItems == null || subItems.size() <= 0) {
                            outRect.right = outRect.left = edgeGap;
                            return;
                        }
                    }
                    int spanIndex = spanParams.LIZ();
                    // Only values 0 and 1 are handled, and any other value leaves left and right
                    // at zero. For 0, left is edgeGap and right is innerGap/2, rounded down by
                    // integer division. For 1 the sides are mirrored.
                    if (spanIndex == 0) {
                        outRect.left = edgeGap;
                        outRect.right = innerGap / 2;
                    } else if (spanIndex == 1) {
                        outRect.left = innerGap / 2;
                        outRect.right = edgeGap;
                    }
                }
            }
        }
        else if (viewHolder instanceof HangoutSectionMultiGuestRoomCell || viewHolder instanceof HangoutSectionKTVorDrawingCell) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof _01cN) {
                _01cN spanParams = (_01cN) layoutParams;

                if (spanParams != null) {
                    int spanIndex = spanParams.LIZ();
                    if (spanIndex == 0) {
                        outRect.left = edgeGap;
                        outRect.right = innerGap / 2;
                    } else if (spanIndex == 1) {
                        outRect.left = innerGap / 2;
                        outRect.right = edgeGap;
                    }
                }
            }
        }
        // others
        else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
