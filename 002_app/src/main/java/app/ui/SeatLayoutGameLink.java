/*
 * Seat layout for game-link mode. Seats are 85 by 98 dp frames added into the R.id.j8b container,
 * aligned bottom-start with a 4 dp end margin. A seat's slot is its child index in the container
 * rather than a margin. loadWidget puts a GameLinkMicStyleSwitchWidget into R.id.j8d.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicStyleSwitchWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import online.lihon.tiktok.R;

/**
 * Seat layout for game link, with a mic style switch widget
 */
public final class SeatLayoutGameLink implements SeatLayout {

    public static final SeatLayoutGameLink INSTANCE = new SeatLayoutGameLink();

    @Override
    public void loadWidget(LiveWidget widget) {
        GameLinkMicStyleSwitchWidget styleSwitchWidget = new GameLinkMicStyleSwitchWidget();
        widget.subWidgetManager.load(R.id.j8d, styleSwitchWidget);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i_1;
    }

    @Override
    public int getWidth() {
        return (int) ResourceUtils.dpToPx(85.0f);
    }

    @Override
    public int getHeight() {
        return (int) ResourceUtils.dpToPx(98.0f);
    }

    @Override
    public int getTotalHeight(int seatCount) {
        // Always 0, whatever seatCount is.
        return 0;
    }

    @Override
    public void updateSeatIndex(int seatIndex, GameMaskGuestView guestView) {
        // Moves the seat by child order: the view is detached, then re-added at seatIndex. The
        // index is clamped to the child count measured after detaching. Example: 3 children remain
        // and seatIndex 5, so the view is added at index 3, the end.
        View view = guestView;
        ViewParent parent = view.getParent();
        // A view with no ViewGroup parent is left where it is.
        if (parent instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) parent;
            if (container != null) {
                ViewUtils.detachFromParent(view, container);

                int targetIndex = seatIndex > container.getChildCount()
                    ? container.getChildCount()
                    : seatIndex;

                container.addView(view, targetIndex);
            }
        }
    }

    @Override
    public void attachSeat(View seatContainer, GameMaskGuestView guestView) {
        ViewGroup container = (ViewGroup) seatContainer.findViewById(R.id.j8b);

        int seatWidth = (int) ResourceUtils.dpToPx(85.0f);
        int seatHeight = (int) ResourceUtils.dpToPx(98.0f);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(seatWidth, seatHeight);
        // Bottom-start gravity plus a 4 dp end margin lines the seats up along the bottom edge.
        lp.gravity = Gravity.BOTTOM | Gravity.START;
        lp.setMarginEnd((int) ResourceUtils.dpToPx(4.0f));

        container.addView(guestView, lp);
    }
}
