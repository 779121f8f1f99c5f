/*
 * Implements three one-argument callbacks, chosen by kind, for a product detail page: kind 0
 * writes rank fields into LaneParams, kind 1 builds a request from a PdpScrollState, and kind 2
 * reacts to a PdpMainState. captured holds a HashMap, a List or a PdpHeadNavBarWidget depending on
 * the constructor. In kind 2, firstValue is compared against offsets and secondValue against -1
 * and 1 to decide shop entrance state and nav bar visibility, and then the widget's cart and
 * header exposure tracking runs. Any other kind returns null.
 */
package kotlin.jvm.internal;

import app.DimenUtils;
import app.ui.DpConverter;
import app.LambdaBase;
import app.ui.ListUtils3;
import kotlin.jvm.internal.NavBarVisibilityController;
import app.ui.PdpScrollState;
import app.ui.PdpTracker;
import app.SettingsManager2;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpSearchBarBehaviorAB;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * invoke casts captured to the type its kind expects, so the kind must match the constructor used.
 */
public class PdpNavBarUpdater extends LambdaBase implements Function1<Object, Object> {
    // Selects which lambda body invoke runs
    public final int kind;
    /**
     * Rank in kind 0; in kind 2 it is compared only with -1 and 1.
     */
    public int secondValue;
    /**
     * Rank in kind 0; in kind 2 it is compared against the scroll thresholds.
     */
    public int firstValue;
    public Object captured;

    /**
     * Serves kind 0; the map may be null.
     */
    public PdpNavBarUpdater(HashMap hashMap, int i, int i2, int i3) {
        super(1);
        this.kind = i3;
        this.firstValue = i;
        this.secondValue = i2;
        this.captured = hashMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            LaneParams laneParams = (LaneParams) obj;
            laneParams.plusAssign("rank", this.firstValue);
            laneParams.plusAssign("group_rank", this.secondValue);
            // is_default is always "1" for this callback.
            laneParams.plusAssign("is_default", "1");
            HashMap hashMap = (HashMap) this.captured;
            // A null map leaves out the params group but keeps the three fields above.
            if (hashMap != null) {
                laneParams.withParamsGroup(hashMap);
            }
            return Unit.INSTANCE;
        }
        // Kind 1 skips this block and builds its request at the end of the method.
        if (i != 1) {
            if (i != 2) {
                return null;
            }
            PdpMainState pdpMainState = (PdpMainState) obj;
            // The entrance and follow logic runs only at loading status -1; the cart and exposure
            // tracking after this block runs for every state.
            if (pdpMainState.getLoadingStatus() == -1) {
                ProductPackStruct productPackStruct = ((PdpHeadNavBarWidget) this.captured).getViewModel().productPack;
                SellerInfo sellerInfo = productPackStruct != null ? productPackStruct.sellerInfo : null;
                // The entrance is shown when the widget allows it outside full screen; otherwise
                // strategy 1 shows it, strategy 2 needs firstValue above the derived offset, and
                // any other or missing strategy needs firstValue above 0.
                boolean z = false;
                if (((PdpHeadNavBarWidget) this.captured).shouldShowShopEntrance() && !pdpMainState.isFullScreen()) {
                    z = true;
                } else {
                    Integer num = sellerInfo != null ? sellerInfo.navBarShopEntranceDisplayStrategy : null;
                    if (num != null && num.intValue() == 1) {
                        z = true;
                    } else if (num != null && num.intValue() == 2) {
                        Integer num2 = sellerInfo.navBarShopEntranceScrollOffset;
                        // The seller offset goes from dp to px and back to dp; a null or
                        // non-positive offset gives 0, so strategy 2 then behaves like the default
                        // rule.
                        int pxToDp = (num2 == null || num2.intValue() <= 0) ? 0 : DimenUtils.pxToDp(DpConverter.dpToPx(sellerInfo.navBarShopEntranceScrollOffset.intValue()));
                        if (this.firstValue > pxToDp) {
                            z = true;
                        }
                    } else if (this.firstValue > 0) {
                        z = true;
                    }
                }
                // With the experiment on, the state is always updated and the second flag is
                // whether firstValue passes the experiment threshold; with it off, an update
                // happens only for sellers with the new entrance enabled.
                if (EcPdpSearchBarBehaviorAB.isEnabled()) {
                    PdpHeadNavBarWidget.updateShopEntranceState$default((PdpHeadNavBarWidget) this.captured, z, this.firstValue > EcPdpSearchBarBehaviorAB.threshold, false, null, 8);
                } else {
                    ProductPackStruct productPackStruct2 = ((PdpHeadNavBarWidget) this.captured).getViewModel().productPack;
                    if (productPackStruct2 != null) {
                        SellerInfo sellerInfo2 = productPackStruct2.sellerInfo;
                        // The setting defaults to true, so by default the widget's
                        // shouldShowShopEntrance must also hold.
                        if (sellerInfo2 != null && Intrinsics.areEqual(sellerInfo2.enableNewShopEntrance, Boolean.TRUE) && (!SettingsManager2.getInstance().getBoolean(31744, "enable_fix_shop_entrance", true, false) || ((PdpHeadNavBarWidget) this.captured).shouldShowShopEntrance())) {
                            PdpHeadNavBarWidget.updateShopEntranceState$default((PdpHeadNavBarWidget) this.captured, z, false, true, null, 10);
                        }
                    }
                }
                // Nav bar visibility changes only for sellers with shop follow enabled whose user
                // has follow status 0.
                ProductPackStruct productPackStruct3 = ((PdpHeadNavBarWidget) this.captured).getViewModel().productPack;
                if (productPackStruct3 != null) {
                    SellerInfo sellerInfo3 = productPackStruct3.sellerInfo;
                    if (sellerInfo3 != null && sellerInfo3.enableShopFollow) {
                        ProductPackStruct productPackStruct4 = ((PdpHeadNavBarWidget) this.captured).getViewModel().productPack;
                        if (productPackStruct4 != null) {
                            SellerInfo sellerInfo4 = productPackStruct4.sellerInfo;
                            if (sellerInfo4 != null) {
                                User user = sellerInfo4.user;
                                if (user != null && user.getFollowStatus() == 0) {
                                    // With followState -1, the bar is shown when secondValue is -1
                                    // and firstValue exceeds 844, and hidden when secondValue is 1
                                    // and firstValue is below 5.
                                    if (((PdpHeadNavBarWidget) this.captured).followState == -1) {
                                        if (this.secondValue == -1 && this.firstValue > 844) {
                                            NavBarVisibilityController navBarVisibilityController = ((PdpHeadNavBarWidget) this.captured).navBarVisibilityController;
                                            if (navBarVisibilityController != null) {
                                                navBarVisibilityController.updateVisibility(Boolean.TRUE, true);
                                            }
                                        }
                                        if (this.secondValue == 1 && this.firstValue < 5) {
                                            NavBarVisibilityController navBarVisibilityController2 = ((PdpHeadNavBarWidget) this.captured).navBarVisibilityController;
                                            if (navBarVisibilityController2 != null) {
                                                navBarVisibilityController2.updateVisibility(null, false);
                                            }
                                        }
                                    } else {
                                        // For other follow states the same rule holds, but showing
                                        // also needs followState to differ from 1.
                                        if (this.secondValue == -1 && this.firstValue > 844 && ((PdpHeadNavBarWidget) this.captured).followState != 1) {
                                            NavBarVisibilityController navBarVisibilityController3 = ((PdpHeadNavBarWidget) this.captured).navBarVisibilityController;
                                            if (navBarVisibilityController3 != null) {
                                                navBarVisibilityController3.updateVisibility(Boolean.TRUE, true);
                                            }
                                        }
                                        if (this.secondValue == 1 && this.firstValue < 5) {
                                            NavBarVisibilityController navBarVisibilityController4 = ((PdpHeadNavBarWidget) this.captured).navBarVisibilityController;
                                            if (navBarVisibilityController4 != null) {
                                                navBarVisibilityController4.updateVisibility(null, false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ((PdpHeadNavBarWidget) this.captured).trackCartExposure();
            // Header exposure is tracked at most once per view model: both views must be visible
            // and the exposed flag still false.
            final PdpHeadNavBarWidget pdpHeadNavBarWidget = (PdpHeadNavBarWidget) this.captured;
            if (!pdpHeadNavBarWidget.getViewModel().exposed) {
                View view = pdpHeadNavBarWidget.rootView;
                if (view != null) {
                    View findViewById = view.findViewById(R.id.w3a);
                    if (findViewById != null && findViewById.getVisibility() == 0) {
                        View view2 = pdpHeadNavBarWidget.rootView;
                        if (view2 != null) {
                            View findViewById2 = view2.findViewById(R.id.qzj);
                            if (findViewById2 != null && findViewById2.getVisibility() == 0) {
                                // The flag is set even when currentTag is null, so a missing tag
                                // means this exposure is never tracked.
                                pdpHeadNavBarWidget.getViewModel().exposed = true;
                                if (pdpHeadNavBarWidget.getViewModel().currentTag != null) {
                                    PdpTracker.trackExposure(true, new PdpWidgetTask(pdpHeadNavBarWidget, 1987));
                                }
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Kind 1 passes the list's first string, or null for a null list, together with both ints;
        // the other arguments are fixed by this call.
        PdpScrollState pdpScrollState = (PdpScrollState) obj;
        List list = (List) this.captured;
        return PdpScrollState.buildRequest(pdpScrollState, list != null ? (String) ListUtils3.firstItem(list) : null, null, this.firstValue, 0, this.secondValue, false, 42);
    }

    /**
     * Serves kind 1; the list may be null.
     */
    public PdpNavBarUpdater(List list, int i, int i2, int i3) {
        super(1);
        this.kind = i3;
        this.captured = list;
        this.firstValue = i;
        this.secondValue = i2;
    }

    /**
     * Serves kind 2; the widget supplies the view model, views and visibility controller.
     */
    public PdpNavBarUpdater(PdpHeadNavBarWidget pdpHeadNavBarWidget, int i, int i2, int i3) {
        super(1);
        this.kind = i3;
        this.captured = pdpHeadNavBarWidget;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
