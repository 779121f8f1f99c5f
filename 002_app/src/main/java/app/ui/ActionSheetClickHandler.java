/*
 * Handles a tap on an action-sheet button or card. It first reports a click event through the
 * fragment view model's tracking state, then passes the action to the view model. isButton chooses
 * both the event name and the id key, and the card supplies the id and the extra tracking maps.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ActionSheetClickHandler：ActionSheet 点击处理器。
 *
 * 处理 ActionSheet 中的按钮和卡片点击事件，上报 pipo_button_click
 * 或 pipo_card_click 事件，然后交给 viewModel.handle 处理 action。
 */
public final class ActionSheetClickHandler implements ButtonAction2 {
    public final StellarFragment fragment;
    public final boolean isButton;
    public final int rank;
    public final CardEntry2 card;

    public ActionSheetClickHandler(int rank, StellarFragment fragment, CardEntry2 card, boolean isButton) {
        this.fragment = fragment;
        this.isButton = isButton;
        this.rank = rank;
        this.card = card;
    }

    @Override
    public final void handle(StellarActionDO action, ActionParams3 params, Fragment sourceFragment) {
        StellarViewModel viewModel = fragment.getViewModel();
        boolean isButton = this.isButton;
        int rank = this.rank;
        CardEntry2 card = this.card;
        String id;
        // A null card still reports the click, with a null id and null card tracking maps.
        if (card != null) {
            id = card.getId();
        } else {
            id = null;
        }
        CardTrackingInfo trackingInfo;
        if (card != null) {
            trackingInfo = card.getTrackingInfo();
        } else {
            trackingInfo = null;
        }
        PageTrackingState trackingState = viewModel.trackingState;
        Map<String, Object> cardParams;
        if (trackingInfo != null) {
            cardParams = trackingInfo.params;
        } else {
            cardParams = null;
        }
        Map normalizedParams = PageTrackingState.normalizeParams(cardParams);
        Map normalizedExtra = PageTrackingState.normalizeParams(trackingInfo != null ? trackingInfo.extraParams : null);
        // LinkedHashMap keeps the event keys in insertion order.
        HashMap eventParams = new LinkedHashMap<>();
        eventParams.put("event_type", "click");
        eventParams.put("page_type", "action_sheet");
        // rank is sent as text, so rank 3 becomes "3".
        eventParams.put("rank", String.valueOf(rank));
        String eventName;
        if (isButton) {
            eventParams.put("button_id", id);
            eventName = "pipo_button_click";
        } else {
            eventParams.put("card_id", id);
            eventName = "pipo_card_click";
        }
        // The maps are merged in this order: common params, event params, normalised card params,
        // normalised extra params.
        trackingState.report(eventName, MapHelper.plus(MapHelper.plus(MapHelper.plus(trackingState.commonParams, eventParams), normalizedParams), normalizedExtra));
        // Reporting runs before handling. The action is handed on with null params and a null
        // fragment, whatever the incoming ones were.
        fragment.getViewModel().handle(action, null, null);
    }
}
