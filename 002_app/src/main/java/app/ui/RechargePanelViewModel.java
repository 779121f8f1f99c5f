/*
 * Recharge panel data and control used by RechargePanelPresenter. Methods that take a Continuation
 * return either their result or the suspension marker that the presenter checks. The flow getters
 * feed the panel's diamonds, header, notices and exchange events. Other methods fetch lists, check
 * orders, query the panel, start or stop auto-refresh and change the notices.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.android.livesdk.wallet.NoticesResult;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import webcast.api.profit.IapListResult;
import webcast.api.profit.ListV3Result;

public interface RechargePanelViewModel extends PanelViewModelBase {

    Object initialize(Continuation<? super Unit> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    Object awaitLoad(Continuation<? super Unit> continuation);

    /**
     * Returned as a raw StateFlow; the presenter exposes it as Flow<RechargeData>.
     */
    StateFlow diamondFlow();

    Flow<HeaderData> headerFlow();

    Flow<List<NoticesResult.Notice>> noticesFlow();

    Flow<WalletExchangeDataEvent> exchangeFlow();

    void startAutoRefresh();

    void stopAutoRefresh();

    void onExchangeClick();

    void setNotices(List<NoticesResult.Notice> notices);

    /**
     * RechargePanelPresenter calls this from onRefreshClick, and calls clearNotices from
     * onCloseClick.
     */
    void showNotices();

    void clearNotices();

    Object fetchNotices(NoticeRequest request, Continuation<? super NoticesResult.Data> continuation);

    Object fetchTextPair(TextPairRequest request, Continuation<? super Pair<String, String>> continuation);

    ActionHandle launchAction(PanelAction action, String tag);

    Object fetchIapList(ProductListRequest request, Continuation<? super IapListResult> continuation);

    Object checkOrder(CheckOrderRequest request, Continuation<? super CheckOrderResult> continuation);

    Object fetchDiamonds(DiamondRequest request, Continuation<? super List<? extends Diamond>> continuation);

    Object queryPanel(PanelQuery query, Continuation<? super PanelQueryResult> continuation);

    /**
     * Applies an update directly, with no Continuation, and returns Unit.
     */
    Unit applyUpdate(PanelUpdate update);

    Object fetchListV3(ProductListRequest request, Continuation<? super ListV3Result> continuation);
}
