/*
 * Bundles many zero-argument lambdas into one Function0 class that captures one object in l0 and
 * one int in i1, with $t choosing the body. Tags 0–6 apply the int to the object as a side effect
 * and return Unit. Those effects cover a scroll position, anchor button visibility or panel
 * height, a network type for the quality strategy, and the remembered selection of a SKU cell. Tag
 * 7 returns a view found by id. Tags 8–11 return log text built from the dispatcher or task and
 * the int.
 */
package kotlin.jvm.internal;

import X.CollectionAnchor;
import X.CreationViewModel;
import X.DispatchTask;
import X.LambdaBase;
import X.ScrollController2;
import X.SequenceDispatchShell;
import X.StreamNetworkType;
import X.StringBuilderUtils;
import X.ViewPoster;

import Y.ARunnableS41S0101000_40_I1;
import Y.ARunnableS91S0200000_40_I1;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageSpecPowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageWithTextCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuTextSpecCell;
import com.ss.solution.gear_center.LyraxProbeNetworkType;
import com.ss.ttlivestreamer.livestreamv2.videoquality.controler.VideoQualityStrategyManagerV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS152S0101000_40_I1 extends LambdaBase implements Function0 {
    /**
     * Chooses the body. Tags outside 0–11 make invoke return null.
     */
    public final int $t;

    /**
     * Holds the int argument. Depending on the tag it is a position, visibility, height, network
     * type code, index, view id, bucket number or execution number.
     */
    public int i1;
    public Object l0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($t) {
            case 0: return invoke$0(this);
            case 1: return invoke$1(this);
            case 2: return invoke$2(this);
            case 3: return invoke$3(this);
            case 4: return invoke$4(this);
            case 5: return invoke$5(this);
            case 6: return invoke$6(this);
            case 7: return invoke$7(this);
            case 8: return invoke$8(this);
            case 9: return invoke$9(this);
            case 10: return invoke$10(this);
            case 11: return invoke$11(this);
            default: return null;
        }
    }

    /**
     * Tag 0 skips the view model update when creationVmLazy is null. It still posts the runnable,
     * which receives both the container and the controller.
     */
    public static final Object invoke$0(AwS152S0101000_40_I1 this$0) {
        CreationViewModel creationViewModel = ((ScrollController2) this$0.l0).creationVmLazy;
        if (creationViewModel != null) {
            creationViewModel.updatePosition(this$0.i1);
        }
        ScrollController2 scrollController2 = (ScrollController2) this$0.l0;
        FrameLayout frameLayout = scrollController2.binding.container;
        if (frameLayout == null) {
            frameLayout = null;
        }
        ViewPoster.post(frameLayout,
                new ARunnableS91S0200000_40_I1(frameLayout, scrollController2, 31));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS152S0101000_40_I1 this$0) {
        ((CollectionAnchor) this$0.l0).setButtonVisibility(this$0.i1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS152S0101000_40_I1 this$0) {
        ((CollectionAnchor) this$0.l0).setPanelItemHeight(this$0.i1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS152S0101000_40_I1 this$0) {
        // Tag 3 maps only StreamNetworkType.MOBILE to Mobile; every other decoded type is stored
        // as Wifi.
        StreamNetworkType streamNetworkType = StreamNetworkType.fromNetworkTypeInt(this$0.i1);
        ((VideoQualityStrategyManagerV2) this$0.l0).networkType =
                streamNetworkType == StreamNetworkType.MOBILE
                        ? LyraxProbeNetworkType.Mobile
                        : LyraxProbeNetworkType.Wifi;
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS152S0101000_40_I1 this$0) {
        // Tag 4: when i1 differs from lastSelectedIndex, the cell records its current
        // selectedIndex as the last one. When they are equal nothing changes.
        SkuImageSpecPowerCell skuImageSpecPowerCell = (SkuImageSpecPowerCell) this$0.l0;
        if (skuImageSpecPowerCell.lastSelectedIndex != this$0.i1) {
            skuImageSpecPowerCell.lastSelectedIndex = skuImageSpecPowerCell.selectedIndex;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS152S0101000_40_I1 this$0) {
        // Tag 5 follows the same rule as tag 4, for the image-with-text cell.
        SkuImageWithTextCell skuImageWithTextCell = (SkuImageWithTextCell) this$0.l0;
        if (skuImageWithTextCell.lastSelectedIndex != this$0.i1) {
            skuImageWithTextCell.lastSelectedIndex = skuImageWithTextCell.selectedIndex;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS152S0101000_40_I1 this$0) {
        // Tag 6 follows the same rule. When the indices differ, it first queues a runnable
        // carrying the cell and i1 on the cell view, and only then updates lastSelectedIndex.
        SkuTextSpecCell skuTextSpecCell = (SkuTextSpecCell) this$0.l0;
        if (skuTextSpecCell.lastSelectedIndex != this$0.i1) {
            HandlerHook.viewPost(skuTextSpecCell.getCellView(),
                    new ARunnableS41S0101000_40_I1((SkuTextSpecCell) this$0.l0, this$0.i1, 8));
            ((SkuTextSpecCell) this$0.l0).lastSelectedIndex =
                    ((SkuTextSpecCell) this$0.l0).selectedIndex;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS152S0101000_40_I1 this$0) {
        // Tag 7 looks up i1 as a view id under the captured view. The result is null when no view
        // in that hierarchy has the id.
        return ((View) this$0.l0).findViewById(this$0.i1);
    }

    public static final Object invoke$8(AwS152S0101000_40_I1 this$0) {
        // Tags 8–11 only build text and change no state. For example, tag 8 with i1 = 3, when
        // featureEnabledCache appends as false, gives "Bucket 3 is not running and receive a head
        // task, execute false".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Bucket ").append(this$0.i1)
                .append(" is not running and receive a head task, execute ").append(
                        ((SequenceDispatchShell) this$0.l0).featureEnabledCache));
    }

    public static final Object invoke$9(AwS152S0101000_40_I1 this$0) {
        // The task is appended through its string form. Tag 11 builds exactly the same message as
        // tag 9.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Skip non-head task ").append(
                        (DispatchTask) this$0.l0).append(
                        ", last execution one is ").append(this$0.i1));
    }

    public static final Object invoke$10(AwS152S0101000_40_I1 this$0) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Find head task ").append(
                        (DispatchTask) this$0.l0).append(" next to ").append(this$0.i1));
    }

    public static final Object invoke$11(AwS152S0101000_40_I1 this$0) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Skip non-head task ").append(
                        (DispatchTask) this$0.l0).append(
                        ", last execution one is ").append(this$0.i1));
    }


    /**
     * The constructors differ only in the captured object's type and argument order. Each stores
     * the tag in $t, the object in l0 and the int in i1.
     */
    public AwS152S0101000_40_I1(DispatchTask dispatchTask, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = dispatchTask;
        this.i1 = i;
    }

    public AwS152S0101000_40_I1(int i, View view, int i2) {
        super(0);
        this.$t = i2;
        this.i1 = i;
        this.l0 = view;
    }

    public AwS152S0101000_40_I1(int i, SequenceDispatchShell sequenceDispatchShell, int i2) {
        super(0);
        this.$t = i2;
        this.i1 = i;
        this.l0 = sequenceDispatchShell;
    }

    public AwS152S0101000_40_I1(CollectionAnchor collectionAnchor, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = collectionAnchor;
        this.i1 = i;
    }

    public AwS152S0101000_40_I1(ScrollController2 scrollController2, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = scrollController2;
        this.i1 = i;
    }

    public AwS152S0101000_40_I1(SkuImageSpecPowerCell skuImageSpecPowerCell, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = skuImageSpecPowerCell;
        this.i1 = i;
    }

    public AwS152S0101000_40_I1(SkuImageWithTextCell skuImageWithTextCell, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = skuImageWithTextCell;
        this.i1 = i;
    }

    public AwS152S0101000_40_I1(SkuTextSpecCell skuTextSpecCell, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = skuTextSpecCell;
        this.i1 = i;
    }

    public AwS152S0101000_40_I1(VideoQualityStrategyManagerV2 videoQualityStrategyManagerV2, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = videoQualityStrategyManagerV2;
        this.i1 = i;
    }
}
