/*
 * State-update function for the body view model. Given the current loader state, it returns a copy
 * whose params are rebuilt from the stored request's selected package, the view model's item
 * mapper, the token and the vouchers. Its request becomes a copy of the stored request with one
 * boolean set to the negation of refresh.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import webcast.api.profit.IapListResult;

public final class RechargeStateReducer extends Lambda implements Function1 {
    public final ProductRequest params;
    public final boolean refresh;
    public final RechargePanelBodyViewModel rechargePanelBodyViewModel;
    public final List<IapListResult.VoucherItem> vouchers;
    public final String token;

    public RechargeStateReducer(ProductRequest productRequest, boolean z, RechargePanelBodyViewModel rechargePanelBodyViewModel, List<IapListResult.VoucherItem> list, String str) {
        super(1);
        params = productRequest;
        refresh = z;
        this.rechargePanelBodyViewModel = rechargePanelBodyViewModel;
        vouchers = list;
        token = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductLoader rechargeState = (ProductLoader) obj;
        // With refresh true, both this copy and buildParams below receive false for that flag;
        // with refresh false, both receive true.
        ProductRequest request = ProductRequest.copy(params, null, false, false, null, null, null, false, false, null, false, null, null, null, null, false, null, null, null, !refresh, false, 786431);
        return ProductLoader.copy(rechargeState, rechargeState.params.buildParams(params.selectedPackage, rechargePanelBodyViewModel.itemMapper, token, null, vouchers, !refresh), request, null, null, 12);
    }
}
