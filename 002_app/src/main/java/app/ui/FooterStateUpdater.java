/*
 * Rebinds the footer when the loading flag, the loading button action or the
 * manage-actions-disabled flag changes. It reuses the page model that FooterStateBinder cached,
 * and it ignores its first input.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionFooterAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class FooterStateUpdater extends Lambda implements Function4 {
    public final /* synthetic */ SeriesVipSubscriptionFooterAssem $footer;

    public FooterStateUpdater(SeriesVipSubscriptionFooterAssem seriesVipSubscriptionFooterAssem) {
        super(4);
        this.$footer = seriesVipSubscriptionFooterAssem;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ButtonAction4 buttonAction4 = (ButtonAction4) obj3;
        boolean booleanValue2 = ((Boolean) obj4).booleanValue();
        SeriesVipSubscriptionFooterAssem seriesVipSubscriptionFooterAssem = this.$footer;
        SeriesVipSubscriptionPageUiState seriesVipSubscriptionPageUiState = seriesVipSubscriptionFooterAssem.state;
        // The cached model is null before any response arrives and after an empty one. Flag
        // changes in that window are dropped until FooterStateBinder sets a model again.
        if (seriesVipSubscriptionPageUiState != null) {
            seriesVipSubscriptionFooterAssem.bindState(seriesVipSubscriptionPageUiState, booleanValue, buttonAction4, booleanValue2);
        }
        return Unit.INSTANCE;
    }
}
