/*
 * Binds the subscription footer to the latest detail response. It takes six inputs, builds a page
 * UI model from them through ViewStateBuilder, caches that model on the footer, and binds it
 * together with the loading and disabled flags from the view model's current state.
 * FooterStateUpdater later rebinds this cached model when only those flags change.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse;
import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionFooterAssem;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class FooterStateBinder extends Lambda implements Function6 {
    public final /* synthetic */ SeriesVipSubscriptionFooterAssem $footer;

    public FooterStateBinder(SeriesVipSubscriptionFooterAssem seriesVipSubscriptionFooterAssem) {
        super(6);
        this.$footer = seriesVipSubscriptionFooterAssem;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        UIAssem uIAssem = (UIAssem) obj;
        VipSubscriptionDetailResponse vipSubscriptionDetailResponse = (VipSubscriptionDetailResponse) obj2;
        PageState6 pageState6 = (PageState6) obj3;
        String str = (String) obj4;
        Map map = (Map) obj5;
        List list = (List) obj6;
        // With no response there is nothing to show. Clearing the cached model stops
        // FooterStateUpdater from rebinding stale data, and 8 hides the footer root view.
        if (vipSubscriptionDetailResponse == null) {
            SeriesVipSubscriptionFooterAssem seriesVipSubscriptionFooterAssem = this.$footer;
            seriesVipSubscriptionFooterAssem.state = null;
            ViewUtils.setVisibility(8, uIAssem.getRootView());
        } else {
            ViewUtils.setVisibility(0, uIAssem.getRootView());
            // createPanelModel takes the list before the map, the reverse of the order in which
            // the inputs arrive.
            SeriesVipSubscriptionPageUiState createPanelModel = ViewStateBuilder.createPanelModel(vipSubscriptionDetailResponse, pageState6, str, list, map);
            SeriesVipSubscriptionFooterAssem seriesVipSubscriptionFooterAssem2 = this.$footer;
            seriesVipSubscriptionFooterAssem2.state = createPanelModel;
            // The loading and disabled flags are read from the view model's current state, not
            // from this call's inputs.
            SeriesVipSubscriptionState seriesVipSubscriptionState = (SeriesVipSubscriptionState) ((AssemViewModel) ((Lazy) seriesVipSubscriptionFooterAssem2.viewModelLazy).getValue()).getState_2();
            this.$footer.bindState(createPanelModel, seriesVipSubscriptionState.ctaLoading, seriesVipSubscriptionState.ctaLoadingType, seriesVipSubscriptionState.manageActionsDisabled);
        }
        return Unit.INSTANCE;
    }
}
