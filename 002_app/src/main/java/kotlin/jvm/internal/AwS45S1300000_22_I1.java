/*
 * Holds two one-argument callbacks, and invoke picks one by $t. Case 0 turns a subscription detail
 * response into a new SeriesVipSubscriptionState copy with freshly built product options. Case 1
 * reports an ignore failure when it is given true and the algorithm package config's
 * triggerIgnoreFailure flag passes isTrue. The two constructors fill l1, l2, l3 and s0 with
 * different types, so $t must match the constructor used.
 */
package kotlin.jvm.internal;

import app.ui.IgnoreReporter;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.PageState6;
import app.ui.ProductListBuilder;
import app.ui.SeriesVipSubscriptionState;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import com.bytedance.android.livesdk.livesetting.clientai.AlgoPkgConfig;
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse;
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public class AwS45S1300000_22_I1 extends LambdaBase implements Function1 {
    public final int $t;
    /**
     * Holds the view model for invoke$0 and the possibly null config for invoke$1.
     */
    public Object l1;
    public Object l2;
    public String s0;
    public Object l3;

    public AwS45S1300000_22_I1(AlgoPkgConfig algoPkgConfig, Map map, String str, JSONArray jSONArray, int i) {
        super(1);
        this.$t = i;
        this.l1 = algoPkgConfig;
        this.l2 = map;
        this.s0 = str;
        this.l3 = jSONArray;
    }

    public AwS45S1300000_22_I1(SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel, VipSubscriptionDetailResponse vipSubscriptionDetailResponse, PageState6 pageState6, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = seriesVipSubscriptionViewModel;
        this.l2 = vipSubscriptionDetailResponse;
        this.l3 = pageState6;
        this.s0 = str;
    }

    public static final Object invoke$0(AwS45S1300000_22_I1 vipSubscriptionUpdater, Object obj) {
        SeriesVipSubscriptionState seriesVipSubscriptionState = (SeriesVipSubscriptionState) obj;
        // These four fresh maps are passed into the copy, so the new state starts with empty maps
        // in those positions and does not keep the old ones.
        Map newMap = MapUtils2.newMap();
        Map newMap2 = MapUtils2.newMap();
        Map newMap3 = MapUtils2.newMap();
        Map newMap4 = MapUtils2.newMap();
        SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel = (SeriesVipSubscriptionViewModel) vipSubscriptionUpdater.l1;
        VipSubscriptionDetailResponse vipSubscriptionDetailResponse = (VipSubscriptionDetailResponse) vipSubscriptionUpdater.l2;
        Map newMap5 = MapUtils2.newMap();
        Map newMap6 = MapUtils2.newMap();
        Map newMap7 = MapUtils2.newMap();
        // The options list is built from the response's subsOptions, and the builder gets three
        // more fresh maps of its own.
        List list = ProductListBuilder.buildSubscriptionOptions(vipSubscriptionDetailResponse.subsOptions, newMap5, newMap6, newMap7);
        // Besides the options and maps, the copy takes the response, the page state and the s0
        // string from the captured fields.
        return SeriesVipSubscriptionState.copy(seriesVipSubscriptionState, null, (VipSubscriptionDetailResponse) vipSubscriptionUpdater.l2, (PageState6) vipSubscriptionUpdater.l3, vipSubscriptionUpdater.s0, false, null, false, false, newMap, newMap3, newMap2, newMap4, null, list, null, false, null, null, 512113);
    }

    public static Object invoke$1(AwS45S1300000_22_I1 vipSubscriptionUpdater, Object obj) {
        // A false argument does nothing. A null config passes null to isTrue instead of reading
        // triggerIgnoreFailure.
        if (((Boolean) obj).booleanValue()) {
            AlgoPkgConfig algoPkgConfig = (AlgoPkgConfig) vipSubscriptionUpdater.l1;
            if (ViewUtils4.isTrue(algoPkgConfig != null ? Boolean.valueOf(algoPkgConfig.triggerIgnoreFailure) : null)) {
                AtomicBoolean atomicBoolean = IgnoreReporter.enabled;
                // Reports with the captured map, string and JSONArray, plus the result of copyOf
                // on a new empty JSONObject.
                IgnoreReporter.report((Map) vipSubscriptionUpdater.l2, vipSubscriptionUpdater.s0, ViewUtils.copyOf(new JSONObject()), (JSONArray) vipSubscriptionUpdater.l3);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unknown $t values return null.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }
}
