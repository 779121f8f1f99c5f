/*
 * Contract for the pinned card processor that AdsPinCardBehavior keeps as componentHandler.
 * Incoming pin events call canUpdate first, and updateCard runs only when it returns true.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPinCard;

import java.util.Map;

public interface PinCardComponentHandler extends LiveComponent {
    void updateCard(SubPinCard subPinCard);

    boolean canUpdate(SubPinCard subPinCard);

    void onPinCardShow(View view, Map<String, ? extends Object> map);

    void onDestroy();

    void onPinCardEvent(PinCardCloseReason reason, Map<String, ? extends Object> context);
}
