package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.widgets.LiveWidget;

/**
 * Seat layout strategy interface
 * Defines different seat display modes
 */
public interface SeatLayout {
    /**
     * Implementations return sizes in pixels converted from dp.
     */
    void loadWidget(LiveWidget widget);
    int getLayoutId();
    int getWidth();
    int getHeight();
    int getTotalHeight(int seatCount);
    void updateSeatIndex(int seatIndex, GameMaskGuestView guestView);
    void attachSeat(View seatContainer, GameMaskGuestView guestView);
}
