/*
 * Bundles five unrelated one-argument lambda bodies into one Function1 class, and invoke picks the
 * body by caseIndex on every call. Each constructor stores five captured objects in the untyped
 * capture fields. Each case casts those fields back to the types that one constructor accepts, so
 * a case index must be paired with its matching constructor or a ClassCastException follows. Cases
 * 1 to 3 register child lambdas on an Assembler, case 0 fills a ResultHolder with publish data,
 * and case 4 configures a PopupBuilder. Every case returns Unit.INSTANCE, while an index outside 0
 * to 4 makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.ActivityContextProvider;
import app.ui.AssemClass;
import app.BottomBarConfig;
import app.ui.DetailResponseCallback;
import app.ui.KClassRef;
import app.LambdaBase;
import app.MobParamConverter;
import app.ui.PopupBuilder;
import app.PoiRecommendState;
import app.PublishExtensionData;
import app.ResultHolder;

import android.widget.FrameLayout;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll.PoiScrollBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.PoiActionButtonGroupAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarAssem;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarModule;
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.services.publish.PublishOutput;

import delegate.BaseDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS44S0500000_25_I1 extends LambdaBase
        implements Function1 {
    /**
     * Fixed at construction and valid from 0 to 4; it decides which invokeCaseN body runs.
     */
    public final int caseIndex;
    /**
     * Captured values shared by all cases, whose meaning depends on the constructor used. They are
     * public and non-final, so code holding this object can replace them between calls and the
     * next invoke reads the new values.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    public Object capture3;
    public Object capture4;


    // Runs the lambda body chosen by the case index given at construction.
    @Override
    public final Object invoke(final Object p1) {
        switch (this.caseIndex) {
            case 0:
                return invokeCase0(this, p1);
            case 1:
                return invokeCase1(this, p1);
            case 2:
                return invokeCase2(this, p1);
            case 3:
                return invokeCase3(this, p1);
            case 4:
                return invokeCase4(this, p1);
            // Any other index does no work and yields null instead of Unit.
            default:
                return null;
        }
    }

    /**
     * Pairs with case 4: the context provider, food header assem, two detail responses and detail
     * tag land in capture0 to capture4 in that order.
     */
    public AwS44S0500000_25_I1(final ActivityContextProvider capture0, final PoiDetailFoodHeaderAssem capture1, final PoiListApi.PoiDetailResponse capture2, final PoiListApi.PoiDetailResponse capture3, final PoiDetailTag capture4, final int caseIndex) {
        this.caseIndex = caseIndex;
        super(1);
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Pairs with case 1; the booking info and callback feed its first child lambda, and the class
     * reference and frame layout feed the second.
     */
    public AwS44S0500000_25_I1(final PoiScrollBottomBarComponent capture0, final PoiShopBookingInfo capture1, final DetailResponseCallback capture2, final KClassRef capture3, final FrameLayout capture4, final int caseIndex) {
        this.caseIndex = caseIndex;
        super(1);
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Pairs with case 2, with the same capture layout as the case 1 constructor but with the
     * action button group assem as capture0.
     */
    public AwS44S0500000_25_I1(final PoiActionButtonGroupAssem capture0, final PoiShopBookingInfo capture1, final DetailResponseCallback capture2, final KClassRef capture3, final FrameLayout capture4, final int caseIndex) {
        this.caseIndex = caseIndex;
        super(1);
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Pairs with case 3: bottom bar assem, its module, recommend state, button and bar config.
     */
    public AwS44S0500000_25_I1(final PoiRecommendFeatureBottomBarAssem capture0, final PoiRecommendFeatureBottomBarModule capture1, final PoiRecommendState capture2, final PoiButton capture3, final BottomBarConfig capture4, final int caseIndex) {
        this.caseIndex = caseIndex;
        super(1);
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Pairs with case 0: publish misc, POI data, publish output, delegate and callback.
     */
    public AwS44S0500000_25_I1(final ExtensionMisc capture0, final PoiData capture1, final PublishOutput capture2, final BaseDelegate capture3, final IAVPublishExtension.Callback capture4, final int caseIndex) {
        this.caseIndex = caseIndex;
        super(1);
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Expects a ResultHolder and overwrites both its data and its tag. The data bundles six
     * arguments in this order: the converted mobParam of the misc object, the misc object itself,
     * the POI data, the publish output's media location metadata list, the delegate and the
     * callback. capture0 is read twice, once for mobParam and once whole.
     */
    public static final Object invokeCase0(final AwS44S0500000_25_I1 poiPublishAssemblerAction, final Object o) {
        final ResultHolder resultHolder = (ResultHolder) o;
        resultHolder.data = new PublishExtensionData(MobParamConverter.convert(((ExtensionMisc) poiPublishAssemblerAction.capture0).mobParam), (ExtensionMisc) poiPublishAssemblerAction.capture0, (PoiData) poiPublishAssemblerAction.capture1, ((PublishOutput) poiPublishAssemblerAction.capture2).mediaLocationMetaDataList, (BaseDelegate) poiPublishAssemblerAction.capture3, (IAVPublishExtension.Callback) poiPublishAssemblerAction.capture4);
        // The tag is always this literal, whatever the captured values are.
        resultHolder.tag = "PoiPublishExtensionDataV2";
        return Unit.INSTANCE;
    }

    /**
     * Expects an Assembler and calls x53 and then K53 on it, both times with the scroll bottom bar
     * component as first argument and a fresh AwS390S0200000_25_I1 as second. Each child's last
     * argument is its own case index: 158 for the booking info and callback pair, and 159 for the
     * class reference and frame layout pair.
     */
    public static final Object invokeCase1(final AwS44S0500000_25_I1 poiPublishAssemblerAction, final Object o) {
        final Assembler assembler = (Assembler) o;
        assembler.x53((PoiScrollBottomBarComponent) poiPublishAssemblerAction.capture0, new AwS390S0200000_25_I1((PoiShopBookingInfo) poiPublishAssemblerAction.capture1, (DetailResponseCallback) poiPublishAssemblerAction.capture2, 158));
        // capture3 is declared KClassRef in the constructor but is cast to AssemClass here, so the
        // object passed in must be both.
        assembler.K53((PoiScrollBottomBarComponent) poiPublishAssemblerAction.capture0, new AwS390S0200000_25_I1((AssemClass) poiPublishAssemblerAction.capture3, (FrameLayout) poiPublishAssemblerAction.capture4, 159));
        return Unit.INSTANCE;
    }

    /**
     * Same two steps as case 1, but with the action button group assem as first argument and child
     * indexes 178 and 179.
     */
    public static final Object invokeCase2(final AwS44S0500000_25_I1 poiPublishAssemblerAction, final Object o) {
        final Assembler assembler = (Assembler) o;
        assembler.x53((PoiActionButtonGroupAssem) poiPublishAssemblerAction.capture0, new AwS390S0200000_25_I1((PoiShopBookingInfo) poiPublishAssemblerAction.capture1, (DetailResponseCallback) poiPublishAssemblerAction.capture2, 178));
        assembler.K53((PoiActionButtonGroupAssem) poiPublishAssemblerAction.capture0, new AwS390S0200000_25_I1((AssemClass) poiPublishAssemblerAction.capture3, (FrameLayout) poiPublishAssemblerAction.capture4, 179));
        return Unit.INSTANCE;
    }

    /**
     * Makes two x53 calls and one K53 call on the Assembler, all with the recommend bottom bar
     * assem as first argument. The first child captures module, state and button with index 64.
     * The second captures the assem itself with state and config with index 65, so capture0 serves
     * both as first argument and as a captured value.
     */
    public static final Object invokeCase3(final AwS44S0500000_25_I1 poiPublishAssemblerAction, final Object o) {
        final Assembler assembler = (Assembler) o;
        assembler.x53((PoiRecommendFeatureBottomBarAssem) poiPublishAssemblerAction.capture0, new AwS216S0300000_25_I1((PoiRecommendFeatureBottomBarModule) poiPublishAssemblerAction.capture1, (PoiRecommendState) poiPublishAssemblerAction.capture2, (PoiButton) poiPublishAssemblerAction.capture3, 64));
        assembler.x53((PoiRecommendFeatureBottomBarAssem) poiPublishAssemblerAction.capture0, new AwS216S0300000_25_I1((PoiRecommendFeatureBottomBarAssem) poiPublishAssemblerAction.capture0, (PoiRecommendState) poiPublishAssemblerAction.capture2, (BottomBarConfig) poiPublishAssemblerAction.capture4, 65));
        // Unlike the two calls above, this call builds no new child here; its second argument
        // comes from AFwS194S0000000_25_I1.get$arr$ with 898.
        assembler.K53((PoiRecommendFeatureBottomBarAssem) poiPublishAssemblerAction.capture0, AFwS194S0000000_25_I1.get$arr$(898));
        return Unit.INSTANCE;
    }

    /**
     * Expects a PopupBuilder and sets its content to a lambda over the context provider with child
     * index 1533. It then registers a click handler that captures the other four values with child
     * index 1; capture0 is not passed to that handler.
     */
    public static final Object invokeCase4(final AwS44S0500000_25_I1 poiPublishAssemblerAction, final Object o) {
        final PopupBuilder popupBuilder = (PopupBuilder) o;
        popupBuilder.content = new AwS518S0100000_15_I1((ActivityContextProvider) poiPublishAssemblerAction.capture0, 1533);
        popupBuilder.onClick(new AwS160S0400000_25_I1((PoiDetailFoodHeaderAssem) poiPublishAssemblerAction.capture1, (PoiListApi.PoiDetailResponse) poiPublishAssemblerAction.capture2, (PoiListApi.PoiDetailResponse) poiPublishAssemblerAction.capture3, (PoiDetailTag) poiPublishAssemblerAction.capture4, 1));
        return Unit.INSTANCE;
    }
}
