/*
 * Builds no-argument callbacks that measure the time since a captured start stamp, using a
 * separate body for each kind. Kind 0 reports the elapsed time to a tracking call, together with
 * the holder's current tab and the shipping fee's parsed amount and currency, and then closes the
 * holder's sheet if it has one. Kinds 1 and 2 return a text line made of a component name, the
 * holder's hash code and the elapsed milliseconds. Each constructor stores the start stamp, the
 * component or holder, and the payload for its kind.
 */
package kotlin.jvm.internal;

import app.ui.CommonParams2;
import app.ui.ComponentData2;
import app.ui.FloatParser;
import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;

import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ExtraLogisticsInfoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.spark.PdpSparkLiteCardHolder;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuLynxPowerCell;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LogisticsRenderCostLambda extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * invoke subtracts this from SystemClock.elapsedRealtime(), so it must be captured on that
     * same clock.
     */
    public long startTime;
    public Object target;
    public Object payload;

    /**
     * Used for kind 0; the start stamp comes first here and last in the other two constructors.
     */
    public LogisticsRenderCostLambda(long j, ExtraLogisticsInfoViewHolder extraLogisticsInfoViewHolder, LogisticDTO logisticDTO, int i) {
        super(0);
        this.kind = i;
        this.startTime = j;
        this.target = extraLogisticsInfoViewHolder;
        this.payload = logisticDTO;
    }

    /**
     * Used for kind 1, where the payload is a spark lite card holder.
     */
    public LogisticsRenderCostLambda(ComponentData2 componentData2, PdpSparkLiteCardHolder pdpSparkLiteCardHolder, long j, int i) {
        super(0);
        this.kind = i;
        this.target = componentData2;
        this.payload = pdpSparkLiteCardHolder;
        this.startTime = j;
    }

    /**
     * Used for kind 2, where the payload is a SKU power cell.
     */
    public LogisticsRenderCostLambda(ComponentData2 componentData2, SkuLynxPowerCell skuLynxPowerCell, long j, int i) {
        super(0);
        this.kind = i;
        this.target = componentData2;
        this.payload = skuLynxPowerCell;
        this.startTime = j;
    }

    @Override
    public final Object invoke() {
        // Each kind is a separate lambda body merged into this class.
        switch (this.kind) {
            case 0:
                // The clock is read before any other work, so the lookups below are not counted: a
                // start of 5000 and a current reading of 5230 give 230 ms.
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                Set<String> set = CommonParams2.keys;
                String str = ((DeliveryPanelViewModel) ((ExtraLogisticsInfoViewHolder) this.target).viewModelLazy.getValue()).currentTab;
                Price price = ((LogisticDTO) this.payload).shippingFee;
                String str2 = null;
                // When the fee or its price string is missing, the amount stays null and is passed
                // through as null rather than throwing.
                String priceVal = price != null ? price.getPriceVal() : null;
                Float f2 = priceVal != null ? FloatParser.toFloat(priceVal) : null;
                Price price2 = ((LogisticDTO) this.payload).shippingFee;
                // When the fee is null, the currency argument is null as well.
                CommonParams2.track$default(str, f2, price2 != null ? price2.getCurrency() : str2, elapsedRealtime, null, 48);
                DialogFragment dialogFragment = ((ExtraLogisticsInfoViewHolder) this.target).sheet;
                // The sheet is dismissed only after tracking and only if it is set.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                return Unit.INSTANCE;
            case 1:
                // Appends the component name, the holder's hashCode and the elapsed milliseconds
                // to a builder from obtain(), and returns what recycle gives back.
                return StringBuilderUtils.recycle(StringBuilderUtils.obtain().append(((ComponentData2) this.target).name).append(" hashCode ").append(((PdpSparkLiteCardHolder) this.payload).hashCode()).append(" lynx render cost ").append(SystemClock.elapsedRealtime() - this.startTime));
            case 2:
                // Same message as kind 1, with a SKU power cell as the payload.
                return StringBuilderUtils.recycle(StringBuilderUtils.obtain().append(((ComponentData2) this.target).name).append(" hashCode ").append(((SkuLynxPowerCell) this.payload).hashCode()).append(" lynx render cost ").append(SystemClock.elapsedRealtime() - this.startTime));
            default:
                return null;
        }
    }
}
