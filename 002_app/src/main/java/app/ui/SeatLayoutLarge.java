/*
 * Seat layout that stacks 104 by 122 dp seats upward from the bottom-right corner. Each seat's
 * bottom margin is its index times 126 dp plus a fixed base of dimens av7 and ave plus 16 dp.
 * getTotalHeight uses the same 122 dp seat and 4 dp gap, which matches the 126 dp step (122 + 4).
 * No extra widget is loaded.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ies.sdk.widgets.LiveWidget;

import online.lihon.tiktok.R;

/**
 * Seat layout stacking larger seats upward from the bottom right
 */
public final class SeatLayoutLarge implements SeatLayout {

    public static final SeatLayoutLarge INSTANCE = new SeatLayoutLarge();

    @Override
    public void loadWidget(LiveWidget widget) {
        // No extra widget to load
    }

    @Override
    public int getLayoutId() {
        return R.layout.i_0;
    }

    @Override
    public int getWidth() {
        return (int) ResourceUtils.dpToPx(104.0f);
    }

    @Override
    public int getHeight() {
        return (int) ResourceUtils.dpToPx(122.0f);
    }

    @Override
    public int getTotalHeight(int seatCount) {
        // Example: 3 seats give dpToPx(3 * 122 + 2 * 4) = dpToPx(374), and the same base as the
        // seat margins is then added.
        int height = (int) ResourceUtils.dpToPx(seatCount * 122.0f + (seatCount - 1) * 4.0f);
        height += ResourceUtils.getDimenPx(R.dimen.av7) + ResourceUtils.getDimenPx(R.dimen.ave) + (int) ResourceUtils.dpToPx(16.0f);
        return height;
    }

    @Override
    public void updateSeatIndex(int seatIndex, GameMaskGuestView guestView) {
        View view = guestView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params are not FrameLayout.LayoutParams are left unmoved.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) params;
            if (params2 != null) {
                // Example: index 2 gives dpToPx(252) plus the base. Index 0 equals the margin set
                // in attachSeat.
                params2.bottomMargin = (int) ResourceUtils.dpToPx(126.0f * seatIndex)
                    + ResourceUtils.getDimenPx(R.dimen.av7)
                    + ResourceUtils.getDimenPx(R.dimen.ave)
                    + (int) ResourceUtils.dpToPx(16.0f);
                ViewUtils.updateLayoutParams(view, params2);
            }
        }
    }

    @Override
    public void attachSeat(View seatContainer, GameMaskGuestView guestView) {
        ViewGroup container = (ViewGroup) seatContainer;

        int seatWidth = (int) ResourceUtils.dpToPx(104.0f);
        int seatHeight = (int) ResourceUtils.dpToPx(122.0f);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(seatWidth, seatHeight);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // Uses the same formula as updateSeatIndex at index 0, so a freshly attached seat sits in
        // the lowest slot until it is re-indexed.
        lp.bottomMargin = (int) ResourceUtils.dpToPx(126.0f * 0)
            + ResourceUtils.getDimenPx(R.dimen.av7)
            + ResourceUtils.getDimenPx(R.dimen.ave)
            + (int) ResourceUtils.dpToPx(16.0f);
        // An 8 dp right margin keeps the column off the container edge.
        lp.rightMargin = (int) ResourceUtils.dpToPx(8.0f);

        container.addView(guestView, lp);
    }
}
