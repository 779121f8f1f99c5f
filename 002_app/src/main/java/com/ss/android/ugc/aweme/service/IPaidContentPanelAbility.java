/*
 * Ability contract, extending Ability2, for the paid-content purchase panel. It adds and removes
 * panel items, registers and unregisters listeners, selects a purchase option, sets the loading
 * state, and reads collection detail, actions, layout, count, position, options, category,
 * entrance and paywall info.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.Ability2;
import app.ui.DetailState;
import app.ui.IapEtParams;
import app.ui.PanelListener;
import app.ui.PaymentComponentHolder;
import app.ui.PaywallPanelCallback;
import app.ui.PriceState;
import app.ui.PurchaseSourceInfo;
import app.ui.SourceWay;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PaywallInfoModel;
import com.ss.android.ugc.aweme.model.PurchaseOption;

import java.util.List;

public interface IPaidContentPanelAbility extends Ability2 {
    void addPanelItem(PaywallPanelCallback item);

    /**
     * Paired with unregisterPanelCallback, which takes the same PanelListener type.
     */
    void registerPanelCallback(PanelListener listener);

    void removePanelItem(PaywallPanelCallback item);

    /**
     * Takes the chosen PurchaseOption together with a SourceWay, a refresh flag and IapEtParams.
     */
    void selectPurchaseOption(PurchaseOption businessType, SourceWay activeInfo, boolean refreshToggle, IapEtParams analysisToggle);

    void setPanelLoading(boolean state);

    void setPurchaseCallback(SourceWay item);

    void unregisterPanelCallback(PanelListener listener);

    CollectionDetailModel getCollectionDetail();

    DetailState getPanelAction();

    List<DetailState> getPanelActions();

    PriceState getPanelLayout();

    int getPanelCount();

    /**
     * Returns a boxed Integer, so the result may be null, unlike the primitive int from
     * getPanelCount.
     */
    Integer getPanelPosition();

    List<PurchaseOption> getPurchaseOption();

    SeriesCategory getSeriesCategory();

    boolean isPanelShowing();

    String getSeriesEnterEntrance();

    /**
     * getPanelOption and getPanelStyle both return PurchaseSourceInfo.
     */
    PurchaseSourceInfo getPanelOption();

    PaymentComponentHolder getPanelState();

    PurchaseSourceInfo getPanelStyle();

    PaywallInfoModel getPaywallInfo();
}
