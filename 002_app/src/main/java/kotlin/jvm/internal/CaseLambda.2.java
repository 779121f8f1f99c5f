/*
 * Implements one two-argument callback whose behaviour is fixed at construction by caseIndex. Each
 * constructor stores two captured objects and the index, and invoke sends the two call arguments
 * to the static handler for that index. Each handler casts the captured objects and the arguments
 * to the types it expects, so a constructor must be paired with an index whose handler casts its
 * slots the same way; nothing checks the pairing, and a mismatch surfaces as a ClassCastException
 * when the callback runs. The handlers react to changes on order-submit, payment, logistics,
 * address, product-detail, SKU-panel and review screens. They update views, push state into view
 * models, or send tracking events. Two handlers (cases 32 and 36) return a Boolean, every other
 * handler returns Unit, and an unknown index returns null.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost2;
import app.ui.ActiveScope;
import app.ui.AddOnCartState;
import app.ui.AddonItemAdapter;
import app.ui.AddonItemState;
import app.ui.Address2;
import app.ui.AddressBarTrackConfig;
import app.ui.AddressServiceApi;
import app.ui.AssemHost;
import app.ui.AttrResolver;
import app.ui.BillGroup;
import app.ui.BillInfo;
import app.ui.BillInfoBuilder;
import app.ui.BillModel;
import app.ui.BillRow;
import app.ui.BlankList;
import app.ui.BooleanHolder;
import app.ui.BridgeCallbacks;
import app.ui.BridgeRequest;
import app.ui.BridgeResponse;
import app.ui.ButtonComponentHolder;
import app.ui.ButtonTrackConfig;
import app.ui.ButtonType;
import app.ui.CacheHelper;
import app.ui.CheckableView3;
import app.ui.CombinedSkuInput;
import app.ui.CoroutineLauncher2;
import app.ui.CoroutineScopeFactory;
import app.ui.CounterStep;
import app.ui.CouponInfo2;
import app.ui.CvvFillChecker;
import app.ui.DelegateProperty;
import app.ui.ErrorInfoView;
import app.ui.EventTracker18;
import app.ui.EventTracker19;
import app.ui.FeePromotionHost;
import app.ui.FieldChangeCallback;
import app.ui.InstallmentItem;
import app.ui.ItemView;
import app.ui.JsonUtils3;
import app.ui.LaneContext;
import app.ui.LaneEventSender;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.Logger25;
import app.ui.LogisticSelection;
import app.ui.LongHolder;
import app.ui.MainDispatcher;
import app.ui.ModelFactory;
import app.ui.ObjectHolder;
import app.ui.OcrCard;
import app.ui.OrderAddonUtils;
import app.ui.OrderStatus;
import app.ui.OrderSubmitSkuAdapter;
import app.ui.OrderSubmitState;
import kotlin.jvm.internal.PageStateHolder;
import app.ui.ParamsHelper;
import app.ui.PayloadHolder;
import app.ui.PaymentLogger2;
import app.ui.PdpBizType;
import app.ui.PdpBodyAbility;
import app.ui.PdpComponentType;
import app.ui.PdpProductCallback;
import app.ui.PdpScrollState;
import app.ui.PdpShopCallback;
import app.ui.PdpTracker;
import app.ui.PdpTracker2;
import app.ui.PhoneCreditWorker;
import app.ui.PudoAddressItem;
import app.ui.QuantityCounterView;
import app.ui.QuantityLimit;
import app.ui.ReviewTracker;
import app.ui.RichTextBinder2;
import app.ui.SchemaNavigator2;
import app.ui.ScopeChecker;
import app.ui.ScreenUtils8;
import app.ui.SeaLoadingHolder;
import app.ui.SelectorReference;
import app.ui.ServiceHolder6;
import app.ui.ServiceLocator24;
import app.ui.SettingsManager2;
import app.ui.ShopNoteUpdate;
import app.ui.SkuHolder;
import app.ui.SkuIdJoiner;
import app.ui.SkuInfo2;
import app.ui.SkuPanelBase;
import app.ui.SkuPanelContract;
import app.ui.StateSelector;
import app.ui.StringUtils4;
import app.ui.SubmitContext;
import app.ui.SummaryInfoFormatter;
import app.ui.LambdaBase;
import app.ui.ViewBinder6;
import app.ui.ViewHider;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;

import runnables.CapturedRunnable;
import runnables.CapturedRunnable2;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction;
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonActionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticTextDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo.SeaPudoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.payment.MiniOspPaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.ShopInfoCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.address.SeaOneStepAddressAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.productinfo.SeaOneStepProductInfoAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable.USHalfPageOrderUnavailableFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable.USUnreachableSkuCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.quantity.USHalfQuantityCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.OcrStatus;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfoForBillSummary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MemberShipModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PhoneCredit;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarTab;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.shopreview.PdpShopReviewHeadViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.components.button.ButtonComponentData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.components.button.ButtonComponentModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentAction;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuCounterReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspOptimizedV3;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import payment.PaymentMethodItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import font.TuxFontSource;

import ecommerce.clicklisteners.ClickHandler1;
import ecommerce.clicklisteners.ClickHandler2;
import ecommerce.clicklisteners.ViewClickDispatcher;

import online.lihon.tiktok.R;

/**
 * Two-argument callback shared by many call sites; {@link #caseIndex} selects which handler runs.
 */
public class CaseLambda extends LambdaBase implements Function2 {
    /**
     * First captured object. Which constructor argument lands here differs by constructor; several
     * constructors store their second parameter here. Handlers cast this slot to the type that the
     * matching constructor put in it.
     */
    public Object capturedFirst;
    public Object capturedSecond;
    /**
     * Chosen once per instance and read only by invoke. Values 0 to 48 each select one handler,
     * and any other value makes invoke return null without running anything.
     */
    public final int caseIndex;

    /**
     * Each constructor passes 2 to the base, matching the two parameters of invoke. This pairing
     * matches the casts in onSkuPanelSelected (case 16): a scope that is checked for activity,
     * then a contract that receives the selection.
     */
    public CaseLambda(ActiveScope scope, SkuPanelContract contract, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = scope;
        capturedSecond = contract;
    }

    /**
     * The ObjectHolder goes in the second slot, which is where onPaymentFieldChanged (case 34)
     * writes the "payment" tag.
     */
    public CaseLambda(SkuHolder holder, ObjectHolder ref, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = ref;
    }

    /**
     * The parameter order is swapped on storage: the cell goes first and the cart state second,
     * which is what onOrderStatusEvent (case 29) expects.
     */
    public CaseLambda(AddOnCartState state, USAddonOrderCell cell, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = state;
    }

    /**
     * Stores the cell first and the row view second, matching the casts in
     * onPaymentInfoMethodChanged and its Alt variant (cases 18 and 19).
     */
    public CaseLambda(ItemView view, PaymentInfoCell2 cell, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = view;
    }

    /**
     * Stores the cell first and the fee promotion host second, as onUsPaymentMethodSelected (case
     * 9) reads them.
     */
    public CaseLambda(FeePromotionHost host, USPaymentInfoCell cell, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = host;
    }

    /**
     * Pairs the submit context with a LongHolder that onPhoneCreditChanged (case 43) uses to
     * remember when the phone input gained focus.
     */
    public CaseLambda(SubmitContext context, LongHolder ref, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = context;
        capturedSecond = ref;
    }

    /**
     * Matches onQuantityChanged2 (case 42), which reads the adapter's view model and the SKU's
     * seller id.
     */
    public CaseLambda(OrderSubmitSkuAdapter adapter, SkuInfo2 sku, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = adapter;
        capturedSecond = sku;
    }

    /**
     * Matches onQuantityKeyboardChanged (case 39): the counter view is measured, and the adapter
     * supplies the activity and the view model.
     */
    public CaseLambda(QuantityCounterView counter, OrderSubmitSkuAdapter adapter, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = counter;
        capturedSecond = adapter;
    }

    /**
     * Matches onKeyboardVisibilityChanged (case 21): the input view is measured, and the cell
     * supplies the activity and the view model.
     */
    public CaseLambda(CombinedSkuInput input, USHalfQuantityCell cell, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = input;
        capturedSecond = cell;
    }

    /**
     * Matches onPdpModelReady (case 37): the request supplies the target brick id, and the
     * completion block receives the bridge response.
     */
    public CaseLambda(BridgeRequest request, CompletionBlock block, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = request;
        capturedSecond = block;
    }

    /**
     * Matches onVoucherStateChanged (case 1): the holder supplies the component and receives the
     * button update, and the data supplies the next button.
     */
    public CaseLambda(ButtonComponentHolder holder, ButtonComponentData data, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = data;
    }

    /**
     * Matches onLogisticChecked2 (case 46), where the captured view is itself the checkable
     * control.
     */
    public CaseLambda(CheckableView3 view, LogisticDTO dto, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = view;
        capturedSecond = dto;
    }

    /**
     * Matches onAssemPaymentConfirm (case 41): the view contains the error view, and the context
     * carries the submit view model.
     */
    public CaseLambda(View view, SubmitContext context, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = view;
        capturedSecond = context;
    }

    /**
     * Matches onButtonActionClicked2 (case 36): the view supplies a Context for navigation, and
     * the callback supplies the page enter parameters.
     */
    public CaseLambda(View view, PdpShopCallback callback, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = view;
        capturedSecond = callback;
    }

    /**
     * Matches onButtonActionClicked (case 32), which is the same flow as case 36 but reads
     * PdpProductCallback.
     */
    public CaseLambda(View view, PdpProductCallback callback, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = view;
        capturedSecond = callback;
    }

    /**
     * Matches onLogisticChecked (case 2), where the checkable control is looked up inside this
     * view.
     */
    public CaseLambda(View view, LogisticDTO dto, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = view;
        capturedSecond = dto;
    }

    /**
     * The fragment is stored first and the view second. onOrderStatusChanged (case 27) posts its
     * follow-up work on that view.
     */
    public CaseLambda(View view, OrderSubmitFragment fragment, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = fragment;
        capturedSecond = view;
    }

    /**
     * The fragment is stored first, matching onSeaStepVisibilityChanged (case 13).
     */
    public CaseLambda(View view, SeaOneStepOrderSubmitFragment fragment, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = fragment;
        capturedSecond = view;
    }

    /**
     * Matches onPudoChecked (case 17): the holder caches its checkable view, and the item supplies
     * the id to compare against.
     */
    public CaseLambda(SeaPudoViewHolder holder, PudoAddressItem item, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = item;
    }

    /**
     * Matches onMiniOspBottomStateChanged (case 3), which hands both objects to a nested callback.
     */
    public CaseLambda(MiniOspBottomWidget widget, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = widget;
        capturedSecond = view;
    }

    /**
     * Matches onSkuCountChanged (case 33).
     */
    public CaseLambda(USCombinedSkuMainOrderCell cell, SkuInfo2 sku, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = sku;
    }

    /**
     * Matches onMiniOspPaymentMethodChanged and its Alt variant (cases 4 and 5).
     */
    public CaseLambda(MiniOspPaymentInfoCell2 cell, ItemView view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = view;
    }

    /**
     * The parameter order is swapped on storage: the bill group goes first and the cell second, as
     * onShopNoteChanged (case 40) reads them.
     */
    public CaseLambda(ShopInfoCell cell, BillGroup group, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = group;
        capturedSecond = cell;
    }

    /**
     * Matches onSummaryChanged (case 47).
     */
    public CaseLambda(SummaryCell cell, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = view;
    }

    /**
     * Matches both onSkuSpecChanged (case 6) and onLogisticAreaChanged (case 7). Those two
     * handlers share the assem's address and logisticSelection fields.
     */
    public CaseLambda(SeaOneStepAddressAssem assem, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = assem;
        capturedSecond = view;
    }

    /**
     * Matches onLogisticServiceChanged (case 8): the assem supplies the sale props, and the text
     * view shows the joined selection.
     */
    public CaseLambda(SeaOneStepProductInfoAssem assem, TuxTextView view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = assem;
        capturedSecond = view;
    }

    /**
     * Matches both onOrderSummaryChanged (case 11) and onOrderSummaryTracked (case 12).
     */
    public CaseLambda(USOrderSummaryCell cell, BillModel model, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = model;
    }

    /**
     * Matches onUnreachableQuantityChanged (case 48), which reads the packed SKU's seller id.
     */
    public CaseLambda(USUnreachableSkuCell cell, PackedSku sku, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = sku;
    }

    /**
     * Matches onQuantityChanged (case 20).
     */
    public CaseLambda(USHalfQuantityCell cell, SkuInfo2 sku, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = cell;
        capturedSecond = sku;
    }

    /**
     * Matches onCombinedSkuLoadingChanged (case 28).
     */
    public CaseLambda(CombinedSkuOrderSubmitFragment fragment, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = fragment;
        capturedSecond = view;
    }

    /**
     * Matches onMiniOspLoadingChanged (case 25).
     */
    public CaseLambda(MiniOspFragment fragment, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = fragment;
        capturedSecond = view;
    }

    /**
     * Matches onOrderSubmitAddressChanged (case 26), which passes this Context to the address text
     * builder.
     */
    public CaseLambda(OrderSubmitFragment fragment, Context context, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = fragment;
        capturedSecond = context;
    }

    /**
     * Matches onPaymentVisibilityChanged (case 14).
     */
    public CaseLambda(PaymentFragment fragment, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = fragment;
        capturedSecond = view;
    }

    /**
     * Matches onOcrResultChanged (case 15): the view model holds the OCR cache, and the payment
     * method is passed into the state lambda.
     */
    public CaseLambda(PaymentViewModel model, PaymentMethod method, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = model;
        capturedSecond = method;
    }

    /**
     * Matches onInstallmentInfoChanged (case 0).
     */
    public CaseLambda(InstallmentInfosViewHolder holder, InstallmentItem item, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = item;
    }

    /**
     * Matches onOrderSkuSelected (case 10), where the SKU is the original item whose quantity is
     * being changed.
     */
    public CaseLambda(OrderSubmitAssemViewModel model, SkuInfo2 sku, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = model;
        capturedSecond = sku;
    }

    /**
     * Matches onReviewTagClicked (case 24).
     */
    public CaseLambda(PdpReviewHeadViewHolder holder, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = view;
    }

    /**
     * Matches both shop review handlers, onShopReviewTagClicked (case 30) and
     * onShopReviewFilterClicked (case 31).
     */
    public CaseLambda(PdpShopReviewHeadViewHolder holder, View view, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = view;
    }

    /**
     * Matches onPdpComponentClicked (case 22). Either captured value may be null there, and the
     * handler checks both.
     */
    public CaseLambda(PdpComponent component, PdpViewModel model, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = component;
        capturedSecond = model;
    }

    /**
     * Matches onPdpSectionsChanged (case 44) and onPdpScrollChanged (case 45). In both handlers
     * the BooleanHolder is a once-only flag.
     */
    public CaseLambda(PdpBodyAssem assem, BooleanHolder ref, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = assem;
        capturedSecond = ref;
    }

    /**
     * The parameter order is swapped on storage: the panel goes first and the view model second.
     * onSkuPanelQuantityChanged (case 38) casts the first slot to SkuPanelBase.
     */
    public CaseLambda(SkuPanelAssemVM vm, SkuPanelBase panel, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = panel;
        capturedSecond = vm;
    }

    /**
     * The parameter order is swapped on storage: the holder goes first and the item second,
     * matching onPaymentMethodPromotion (case 23).
     */
    public CaseLambda(PaymentMethodItem item, PaymentMethodViewHolder holder, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = holder;
        capturedSecond = item;
    }

    /**
     * The parameter order is swapped on storage: the reference goes first and the function second.
     * onFieldChangedListener (case 35) reads the first slot through StateSelector and calls the
     * second as a Function1.
     */
    public CaseLambda(Function1 function, SelectorReference reference, int index) {
        super(2);
        caseIndex = index;
        capturedFirst = reference;
        capturedSecond = function;
    }

    /**
     * Case 0. The arguments are the chosen payment method and its interest fee promotion. Both are
     * forwarded to the bank installment view model together with a follow-up callback that
     * captures this row's holder and item. The remaining arguments are passed through unchanged.
     */
    public static final Object onInstallmentInfoChanged(CaseLambda lambda, Object value, Object info) {
        PaymentMethod method = (PaymentMethod) value;
        InterestFeePromotion promotion = (InterestFeePromotion) info;
        BankInstallmentViewModel viewModel = ((InstallmentInfosViewHolder) lambda.capturedFirst).getBankInstallmentViewModel();
        InstallmentItem item = (InstallmentItem) lambda.capturedSecond;
        InstallmentInfosViewHolder viewHolder = (InstallmentInfosViewHolder) lambda.capturedFirst;
        BankInstallmentViewModel.selectInstallmentMethod(viewModel, method, promotion, null, false,
                new CapturedLambda2(viewHolder, item, 14), 12);
        return Unit.INSTANCE;
    }

    public static final Object onVoucherStateChanged(CaseLambda lambda, Object enabled, Object voucherId) {
        // Unboxing the first argument means a null value throws NullPointerException. A FALSE
        // value skips all work and still returns Unit.
        if ((Boolean) enabled) {
            PdpComponent component = ((ButtonComponentHolder) lambda.capturedFirst).component;
            PdpComponentAction action;
            PopUpButtonExtraInfo extraInfo;
            VoucherInfo voucherInfo;
            String voucherTypeId;
            // Walks component.action.extraInfo.voucherInfo.voucherTypeId. If any link is null, an
            // empty id is used for the comparison below.
            if (component == null || (action = component.action) == null || (extraInfo = action.extraInfo) == null
                    || (voucherInfo = extraInfo.voucherInfo) == null
                    || (voucherTypeId = voucherInfo.voucherTypeId) == null) {
                voucherTypeId = "";
            }
            if (voucherId != null) {
                ButtonComponentData data = (ButtonComponentData) lambda.capturedSecond;
                ButtonComponentHolder holder = (ButtonComponentHolder) lambda.capturedFirst;
                // The button changes only when the incoming voucher id equals this component's
                // voucher type id and the data object exists. If data has no nextButton, the
                // button is left as it is.
                if (Intrinsics.areEqual(voucherId, voucherTypeId) && data != null) {
                    ButtonComponentModel nextButton = data.nextButton;
                    if (nextButton != null) {
                        holder.updateButton(nextButton.text, nextButton.buttonStyle);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 2. The row's checkable control (looked up by id inside the captured view) is checked
     * exactly when the newly selected logistic has the same service id as this row's DTO. For
     * example, if the selection id is "s2" and the row id is "s2", the control is checked; a null
     * selection compares null with the row's id.
     */
    public static final Object onLogisticChecked(CaseLambda lambda, Object ignored, Object dto) {
        LogisticDTO logisticDTO = (LogisticDTO) dto;
        ((CheckableView3) ((View) lambda.capturedFirst).findViewById(R.id.tov))
                .setChecked(Intrinsics.areEqual(logisticDTO != null ? logisticDTO.logisticsServiceId : null,
                ((LogisticDTO) lambda.capturedSecond).logisticsServiceId));
        return Unit.INSTANCE;
    }

    public static final Object onMiniOspBottomStateChanged(CaseLambda lambda, Object ignored, Object state) {
        Boolean bool = (Boolean) state;
        // Only the nullness of the state is tested. TRUE and FALSE both schedule the nested
        // callback, which receives the widget and the button.
        if (bool != null) {
            MiniOspBottomWidget widget = (MiniOspBottomWidget) lambda.capturedFirst;
            View button = (View) lambda.capturedSecond;
            widget.withState(widget.getBottomViewModel(), new CapturedLambda2(widget, button, 296));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 4. Forwards the payment method and promotion to the payment info view model. The bill
     * info data is read from the order view model at call time, so the handler uses the bill as it
     * stands when the user picks the method.
     */
    public static final Object onMiniOspPaymentMethodChanged(CaseLambda lambda, Object method, Object promotion) {
        PaymentMethod paymentMethod = (PaymentMethod) method;
        InterestFeePromotion feePromotion = (InterestFeePromotion) promotion;
        MiniOspPaymentInfoViewModel viewModel = ((MiniOspPaymentInfoCell2) lambda.capturedFirst).getPaymentInfoViewModel();
        BillInfoData billInfoData = ((MiniOspPaymentInfoCell2) lambda.capturedFirst).getOrderViewModel().billInfoData;
        ItemView itemView = (ItemView) lambda.capturedSecond;
        MiniOspPaymentInfoCell2 cell = (MiniOspPaymentInfoCell2) lambda.capturedFirst;
        PaymentInfoViewModel.changePaymentMethod(viewModel, paymentMethod, billInfoData, feePromotion, null, false,
                new CapturedLambda2(cell, itemView, 58), 24);
        return Unit.INSTANCE;
    }

    /**
     * Case 5. This is the same call as case 4; only the selector of the follow-up callback differs
     * (62 instead of 58).
     */
    public static final Object onMiniOspPaymentMethodChangedAlt(CaseLambda lambda, Object method, Object promotion) {
        PaymentMethod paymentMethod = (PaymentMethod) method;
        InterestFeePromotion feePromotion = (InterestFeePromotion) promotion;
        MiniOspPaymentInfoViewModel viewModel = ((MiniOspPaymentInfoCell2) lambda.capturedFirst).getPaymentInfoViewModel();
        BillInfoData billInfoData = ((MiniOspPaymentInfoCell2) lambda.capturedFirst).getOrderViewModel().billInfoData;
        ItemView itemView = (ItemView) lambda.capturedSecond;
        MiniOspPaymentInfoCell2 cell = (MiniOspPaymentInfoCell2) lambda.capturedFirst;
        PaymentInfoViewModel.changePaymentMethod(viewModel, paymentMethod, billInfoData, feePromotion, null, false,
                new CapturedLambda2(cell, itemView, 62), 24);
        return Unit.INSTANCE;
    }

    public static final Object onSkuSpecChanged(CaseLambda lambda, Object ignored, Object addressObj) {
        Address2 address = (Address2) addressObj;
        // Case 6 handles a new address; a null address leaves the whole view untouched. The
        // address is stored on the assem before any view work, because later steps here and
        // onLogisticAreaChanged (case 7) read it back from that field.
        if (address != null) {
            // When the ECOspOptimizedV3 switch is on, a copy of the address is also published to
            // the static ServiceHolder6.instance. Other code reading that field sees the latest
            // address.
            if (ECOspOptimizedV3.isEnabled()) {
                ServiceHolder6.instance = Address2.copy(address, Boolean.TRUE, null, null, -131073, 63);
            }
            ((SeaOneStepAddressAssem) lambda.capturedFirst).address = address;
            // Swaps the two sibling views: the first is hidden and the second is shown before the
            // address content is bound.
            View view = (View) lambda.capturedSecond;
            ViewUtils.setVisibilityInt(8, view.findViewById(R.id.v7r));
            ViewUtils.setVisibilityInt(0, view.findViewById(R.id.v7n));
            AssemHost host = (SeaOneStepAddressAssem) lambda.capturedFirst;
            View itemView = (View) lambda.capturedSecond;
            View addressContainer = itemView.findViewById(R.id.v7o);
            TuxIconView iconView = (TuxIconView) itemView.findViewById(R.id.v7p);
            TuxTextView richTextView = (TuxTextView) itemView.findViewById(R.id.v7s);
            // Picks the first rich info entry whose showType is 0. Entries with a null showType
            // are skipped, and if no entry matches, info stays null.
            List<ShippingAddressRichInfo> richInfoList = address.richInfoList;
            ShippingAddressRichInfo info = null;
            if (richInfoList != null) {
                for (ShippingAddressRichInfo candidate : richInfoList) {
                    Integer showType = candidate.showType;
                    if (showType != null && showType.intValue() == 0) {
                        info = candidate;
                        break;
                    }
                }
            }
            // With an address, the icon is always shown. Its image is bound only when the chosen
            // rich info carries one. Missing info, or a null or empty description list, selects
            // the plain fallback text.
            if (address.hasAddress) {
                ViewUtils.setVisibilityInt(0, iconView);
                boolean useFallbackText;
                if (info != null) {
                    IconAttribute icon = info.icon;
                    if (icon != null) {
                        RichTextBinder2.bindIcon(iconView, icon);
                    }
                    List<ECRichText> descriptionList = info.descriptionList;
                    useFallbackText = descriptionList == null || descriptionList.isEmpty();
                } else {
                    useFallbackText = true;
                }
                // result starts empty, so a null fallback text clears the text view instead of
                // leaving old content.
                CharSequence result = "";
                CharSequence builtText;
                if (useFallbackText) {
                    builtText = address.fallbackText;
                    if (builtText != null) {
                        result = builtText;
                    }
                } else {
                    // Builds one spannable from every description, joining the parts with single
                    // spaces. For example, bound parts "12 Main St " and "Springfield" give "12
                    // Main St Springfield": the trailing space of the first part is dropped, then
                    // one separator is added.
                    List descriptionList = info != null ? info.descriptionList : null;
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builtText = builder;
                    if (descriptionList == null) {
                        descriptionList = BlankList.INSTANCE;
                    }
                    int index = 0;
                    for (Object element : descriptionList) {
                        int nextIndex = index + 1;
                        // The index goes negative only after int overflow. This branch always ends
                        // in a throw, so the loop never continues with a negative index.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        ECRichText richText = (ECRichText) element;
                        SpannableStringBuilder part = RichTextBinder2.bindRichText(richTextView, richText,
                                "RichAddressCardView", null, null, false, 28);
                        if (part != null) {
                            // Drop a trailing space so parts are joined by exactly one space.
                            if (part.length() > 0 && part.charAt(part.length() - 1) == ' ') {
                                part.delete(part.length() - 1, part.length());
                            }
                            builder.append(part);
                        } else {
                            // When binding yields nothing, the raw template text is appended
                            // instead, with a null template treated as empty. Template text is not
                            // trimmed, unlike bound parts.
                            String template = richText.template;
                            if (template == null) {
                                template = "";
                            }
                            builder.append(template);
                        }
                        // No separator follows the last element. For three descriptions, spaces
                        // are appended after items 0 and 1 only.
                        if (index != descriptionList.size() - 1) {
                            builder.append(" ");
                        }
                        index = nextIndex;
                    }
                    result = builtText;
                }
                richTextView.setText(result);
                // builtText is the fallback string or the builder. An empty or absent text passes
                // 4 instead of 0, so the view stops showing while keeping its layout slot.
                ViewUtils.setVisibilityChecked(richTextView, builtText != null && builtText.length() != 0 ? 0 : 4);
                // The same container gets a dispatcher with mode 0 when an address exists and mode
                // 1 when it does not. Each call replaces the listener set by the previous state.
                ViewUtils.bindClickListener(new ViewClickDispatcher(host, 0), addressContainer);
            } else {
                ViewUtils.setVisibilityInt(0, iconView);
                ViewUtils.setVisibilityInt(0, richTextView);
                Context hostContext = host.getHostContext();
                richTextView.setText(hostContext != null ? hostContext.getString(2131833776) : null);
                // Without an address, the placeholder string is shown. If the host context is
                // null, the text is set to null.
                ViewUtils.bindClickListener(new ViewClickDispatcher(host, 1), addressContainer);
            }
            // Binds the logistics area only when both pieces have arrived: an address that has
            // one, and a logistic selection stored by case 7. Whichever handler runs second
            // performs the binding.
            SeaOneStepAddressAssem assem = (SeaOneStepAddressAssem) lambda.capturedFirst;
            Address2 currentAddress = assem.address;
            if (currentAddress != null && currentAddress.hasAddress) {
                LogisticSelection selection = assem.logisticSelection;
                if (selection != null) {
                    assem.bindArea((View) lambda.capturedSecond, SeaOneStepAddressAssem.toArea(selection));
                }
            }
            // Pushes identity info into the identity view model immediately. When the address has
            // no identity info, the previous state there is left unchanged.
            IdentityInfo identityInfo = address.identityInfo;
            if (identityInfo != null) {
                AssemVMLazy identityLazy = ((SeaOneStepAddressAssem) lambda.capturedFirst).identityLazy;
                DelegateProperty<Object>[] properties = SeaOneStepAddressAssem.PROPERTIES;
                identityLazy.getValue().setStateImmediate(new ActionLambda8(identityInfo, 828));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 7 stores the new logistic selection on the assem, null included, so case 6 later sees
     * the same value.
     */
    public static final Object onLogisticAreaChanged(CaseLambda lambda, Object ignored, Object selectionObj) {
        LogisticSelection selection = (LogisticSelection) selectionObj;
        ((SeaOneStepAddressAssem) lambda.capturedFirst).logisticSelection = selection;
        // Remains null unless the selection's logistic DTO has a logisticText.
        String thresholdText = null;
        LogisticExpressionArea area;
        if (selection != null) {
            area = SeaOneStepAddressAssem.toArea(selection);
        } else {
            area = null;
        }
        SeaOneStepAddressAssem assem = (SeaOneStepAddressAssem) lambda.capturedFirst;
        Address2 address = assem.address;
        // The area is bound only when the address exists and has one. Otherwise the area view is
        // hidden, its text is cleared, and its click listener is replaced with a ClickHandler1, so
        // no stale area stays tappable.
        if (address != null && address.hasAddress && area != null) {
            assem.bindArea((View) lambda.capturedSecond, area);
        } else {
            TextView areaView = (TextView) ((View) lambda.capturedSecond).findViewById(R.id.v7q);
            ViewUtils.setVisibilityInt(8, areaView);
            areaView.setText("");
            ViewUtils.bindClickListener(new ClickHandler1(0), areaView);
        }
        // Tracking runs only for a non-null selection. Clearing the selection updates the views
        // but sends no event.
        if (selection != null) {
            SeaOneStepAddressAssem trackedAssem = (SeaOneStepAddressAssem) lambda.capturedFirst;
            EventTracker18 tracker = EventTracker18.INSTANCE;
            HashMap<String, Object> trackParams = trackedAssem.buildTrackParams(selection);
            Address2 currentAddress = trackedAssem.address;
            Integer countryId;
            Integer invalidReason;
            if (currentAddress != null) {
                countryId = currentAddress.countryId;
                invalidReason = currentAddress.invalidReason;
            } else {
                countryId = null;
                invalidReason = null;
            }
            // String.valueOf on a null Integer yields the text "null", not a null reference. That
            // text is what gets tracked when the address or its reason is missing.
            String invalidReasonText = String.valueOf(invalidReason);
            Address2 reasonAddress = trackedAssem.address;
            Map<String, Object> extraParams;
            Object reasonCode;
            String invalidReasonCode;
            // The reason code comes from the address's extra params and is stringified with
            // toString. If the address, the map or the key is missing, it stays null.
            if (reasonAddress != null && (extraParams = reasonAddress.extraParams) != null
                    && (reasonCode = extraParams.get("invalid_reason_code")) != null) {
                invalidReasonCode = reasonCode.toString();
            } else {
                invalidReasonCode = null;
            }
            LogisticDTO dto = selection.logisticDto;
            if (dto != null) {
                LogisticTextDTO logisticText = dto.logisticText;
                if (logisticText != null) {
                    thresholdText = logisticText.thresholdTextEn;
                }
            }
            // Bill parameters are rebuilt from the view model on each event, and they are sent
            // along with a page parameter looked up by key.
            Map<String, Object> billParams = BillInfoBuilder.build(trackedAssem.getViewModel());
            EventTracker18.trackEvent(tracker, "logistics_edit_shipping", trackParams, thresholdText, null, null,
                    countryId, invalidReasonText, invalidReasonCode, null,
                    trackedAssem.getViewModel().pageParams.getParam("c50980.d0"), billParams, null, null, 870364);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 8. The second argument lists selected value ids by position: entry i belongs to sale
     * prop i. For each prop, the matching value's display text is collected. For example, props
     * Color and Size with ids ["c2","s1"] collect the propValue of c2 and of s1, then join them.
     */
    public static final Object onLogisticServiceChanged(CaseLambda lambda, Object ignored, Object selectedIds) {
        List selectedIdList = (List) selectedIds;
        SeaOneStepProductInfoAssem assem = (SeaOneStepProductInfoAssem) lambda.capturedFirst;
        TextView textView = (TuxTextView) lambda.capturedSecond;
        List<SaleProp> saleProps = assem.getSkuSpecViewModel2().saleProps;
        // Missing or empty sale props, or an empty selection, hide the text view at once. A null
        // selection list is only dereferenced once the props are known to be non-empty.
        if (saleProps != null && !saleProps.isEmpty() && !selectedIdList.isEmpty()) {
            ArrayList<String> selectedValues = new ArrayList<>();
            int index = 0;
            for (SaleProp prop : saleProps) {
                int nextIndex = index + 1;
                SalePropValue matchedValue = null;
                // The index goes negative only after int overflow, and this branch always ends in
                // a throw.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // Positions beyond the selection list read as null through getOrNull, so props
                // without a selection are skipped.
                String selectedId = (String) ListUtils3.getOrNull(index, selectedIdList);
                // Ids for which b0.LJJJJIZL returns true are skipped along with null ids. Ids that
                // match no value in the prop are also ignored.
                if (selectedId != null && !b0.LJJJJIZL(selectedId)) {
                    List<SalePropValue> salePropValueList = prop.salePropValueList;
                    if (salePropValueList != null) {
                        for (SalePropValue candidate : salePropValueList) {
                            if (Intrinsics.areEqual(candidate.propValueId, selectedId)) {
                                matchedValue = candidate;
                                break;
                            }
                        }
                        if (matchedValue != null) {
                            String propValue = matchedValue.propValue;
                            if (propValue != null) {
                                selectedValues.add(propValue);
                            }
                        }
                    }
                }
                index = nextIndex;
            }
            // A joined result for which b0.LJJJJIZL returns true hides the view. Otherwise the
            // view is shown with the joined text.
            String joined = SkuIdJoiner.join(selectedValues);
            if (b0.LJJJJIZL(joined)) {
                ViewHider.hide(textView);
            } else {
                ViewVisibility.setVisibility(0, textView);
                textView.setText(joined);
            }
        } else {
            ViewHider.hide(textView);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 9. Like the other payment-method handlers, it reads the bill info data live from the
     * order view model. Its follow-up callback captures the fee promotion host and the cell.
     */
    public static final Object onUsPaymentMethodSelected(CaseLambda lambda, Object method, Object promotion) {
        PaymentMethod paymentMethod = (PaymentMethod) method;
        InterestFeePromotion feePromotion = (InterestFeePromotion) promotion;
        PaymentInfoViewModel.changePaymentMethod(((USPaymentInfoCell) lambda.capturedFirst).getPaymentInfoViewModel(),
                paymentMethod, ((USPaymentInfoCell) lambda.capturedFirst).getOrderViewModel().billInfoData,
                feePromotion, null, false,
                new CapturedLambda2((FeePromotionHost) lambda.capturedSecond, (USPaymentInfoCell) lambda.capturedFirst, 71),
                24);
        return Unit.INSTANCE;
    }

    /**
     * Case 10. Changes the quantity of a selected SKU. For an add-on cart SKU, it rebuilds the
     * cart's items and selection map and hands both the old and the new state to updateAddonState.
     * For any other SKU, it calls updateSkuSelection directly with the seller id of the original
     * item.
     */
    public static final Object onOrderSkuSelected(CaseLambda lambda, Object quantityObj, Object skuIdObj) {
        int quantity = ((Number) quantityObj).intValue();
        String skuId = (String) skuIdObj;
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) lambda.capturedFirst;
        SkuInfo2 originalSkuInfo = (SkuInfo2) lambda.capturedSecond;
        AddOnCartState addonCart = viewModel.addonCart;
        List<String> skuIds;
        // The add-on path is taken only when the cart exists and its SKU id list contains the
        // incoming id. A null cart or null id list falls through to updateSkuSelection.
        if (addonCart != null && (skuIds = addonCart.getSkuIds()) != null && skuIds.contains(skuId)) {
            // Records the cart before the change as (name, sku ids) pairs. A null name becomes "",
            // and a null SKU id gives an empty id list.
            ArrayList<AddonProductInfo> oldAddonItems = new ArrayList<>();
            AddOnCartState oldCart = viewModel.addonCart;
            if (oldCart != null) {
                List<SkuInfo2> items = oldCart.items;
                if (items != null) {
                    for (SkuInfo2 item : items) {
                        String name = item.name;
                        if (name == null) {
                            name = "";
                        }
                        ArrayList<String> itemSkuIds = new ArrayList<>();
                        String itemSkuId = item.skuId;
                        if (itemSkuId != null) {
                            itemSkuIds.add(itemSkuId);
                        }
                        oldAddonItems.add(new AddonProductInfo(name, itemSkuIds));
                    }
                }
            }
            // The items list is rebuilt only inside the entry for this SKU. That entry must be
            // selected (TRUE), and the new quantity must differ from the original item's quantity.
            ArrayList<SkuInfo2> updatedItems = new ArrayList<>();
            AddOnCartState selectedCart = viewModel.addonCart;
            if (selectedCart != null) {
                Map<String, Boolean> selectedMap = selectedCart.selectedMap;
                if (selectedMap != null) {
                    for (Map.Entry<String, Boolean> entry : selectedMap.entrySet()) {
                        // Unboxes each selection value, so the map is expected to hold no null
                        // values.
                        if (entry.getValue().booleanValue() && Intrinsics.areEqual(skuId, entry.getKey())
                                && originalSkuInfo.quantity != quantity) {
                            AddOnCartState itemsCart = viewModel.addonCart;
                            if (itemsCart != null) {
                                List<SkuInfo2> cartItems = itemsCart.items;
                                if (cartItems != null) {
                                    for (SkuInfo2 item : cartItems) {
                                        if (Intrinsics.areEqual(item.skuId, skuId)) {
                                            OrderShopDigest shopDigest = item.shopDigest;
                                            if (shopDigest != null) {
                                                // Copies the shop digest's order SKU list and gives
                                                // the entry for this SKU the new quantity. For
                                                // example, if SKU "A" had quantity 1 and the user
                                                // picks 3, only A's entry becomes 3 and the other
                                                // entries are copied unchanged.
                                                ArrayList<OrderSKUDTO> orderSKUs = new ArrayList<>();
                                                List<OrderSKUDTO> originalSKUs = shopDigest.orderSKUs;
                                                if (originalSKUs != null) {
                                                    for (OrderSKUDTO orderSKU : originalSKUs) {
                                                        if (Intrinsics.areEqual(orderSKU.skuId, skuId)) {
                                                            // The copy takes the item's own skuId and the new
                                                            // quantity. The remaining nulls and the final int
                                                            // are passed to OrderSKUDTO.copy as they stand.
                                                            orderSKUs.add(OrderSKUDTO.copy(orderSKU, item.skuId,
                                                                    Integer.valueOf(quantity), null, null, null, null,
                                                                    null, null, null, null, null, 1073741817));
                                                            continue;
                                                        }
                                                        orderSKUs.add(orderSKU);
                                                    }
                                                }
                                                item.shopDigest = shopDigest.copy(shopDigest.sellerId, orderSKUs,
                                                        shopDigest.deliveryOption);
                                            }
                                            // Name and shopDigest are assigned on the copy
                                            // explicitly. This carries over the digest updated
                                            // just above, which was written onto the original
                                            // item.
                                            SkuInfo2 updatedSku = SkuInfo2.copy(item, quantity, null, -3);
                                            updatedSku.name = item.name;
                                            updatedSku.shopDigest = item.shopDigest;
                                            updatedItems.add(updatedSku);
                                            continue;
                                        }
                                        updatedItems.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rebuilds the selection map in its original key order with this SKU forced to TRUE.
            // Other keys keep their values, and keys whose value is null are dropped.
            HashMap<String, Boolean> updatedSelectedMap = new LinkedHashMap<>();
            AddOnCartState mapCart = viewModel.addonCart;
            if (mapCart != null) {
                Map<String, Boolean> selectedMap = mapCart.selectedMap;
                if (selectedMap != null) {
                    for (String key : selectedMap.keySet()) {
                        if (Intrinsics.areEqual(key, skuId)) {
                            updatedSelectedMap.put(key, Boolean.TRUE);
                            continue;
                        }
                        Boolean selected = selectedMap.get(key);
                        if (selected != null) {
                            updatedSelectedMap.put(key, selected.booleanValue());
                        }
                    }
                }
            }
            // With no current cart, the new cart is null. That null is then stored and passed on
            // to updateAddonState.
            AddOnCartState currentCart = viewModel.addonCart;
            AddOnCartState newAddonCart;
            if (currentCart != null) {
                newAddonCart = AddOnCartState.copy(currentCart, updatedItems, updatedSelectedMap, null, 32764);
            } else {
                newAddonCart = null;
            }
            // The view model field is assigned before updateAddonState runs, so that call sees the
            // new cart.
            viewModel.addonCart = newAddonCart;
            OrderSubmitAssemViewModel.updateAddonState(viewModel, newAddonCart, true, oldAddonItems,
                    SkuInfo2.copy(originalSkuInfo, quantity, null, -3), null, Boolean.TRUE, null, 80);
        } else {
            // For a non-add-on SKU, the quantity, the seller id of the captured original item, and
            // the incoming SKU id go to updateSkuSelection.
            viewModel.updateSkuSelection(quantity, originalSkuInfo.sellerId, skuId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 11. Re-binds the summary section on the cell's item view whenever a non-null bill info
     * arrives. A null bill info is ignored.
     */
    public static final Object onOrderSummaryChanged(CaseLambda lambda, Object ignored, Object summary) {
        BillInfo info = (BillInfo) summary;
        if (info != null) {
            USOrderSummaryCell cell = (USOrderSummaryCell) lambda.capturedFirst;
            BillModel billModel = (BillModel) lambda.capturedSecond;
            cell.bindSummaryInfo(cell.itemView, billModel, info);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 12 sends the order summary event at most once per cell, and the earn bonus event
     * alongside it when a bonus summary exists. The guard flag lives on the cell.
     */
    public static final Object onOrderSummaryTracked(CaseLambda lambda, Object ignored, Object summary) {
        BillInfo info = (BillInfo) summary;
        if (info != null) {
            USOrderSummaryCell cell = (USOrderSummaryCell) lambda.capturedFirst;
            BillModel billModel = (BillModel) lambda.capturedSecond;
            // Finds the first bill row whose rowType is 10. Its value is sent as small_order_fee,
            // and the key is omitted when there is no such row.
            BillRow smallOrderRow = null;
            for (BillRow row : info.rows) {
                Integer rowType = row.rowType;
                if (rowType != null && rowType.intValue() == 10) {
                    smallOrderRow = row;
                    break;
                }
            }
            // Tracking is skipped while the summary view model's command lock is set or the bill
            // model is null. In those cases the flag stays false, so a later call can still track.
            if (!cell.orderSummaryTracked && !cell.getSummaryViewModel().commandLocked && billModel != null) {
                // The flag is set before the event is built, so repeated summary updates never
                // re-send it.
                cell.orderSummaryTracked = true;
                EventTracker18 tracker = EventTracker18.INSTANCE;
                HashMap trackMap = cell.getSummaryViewModel().getTrackingMap(false);
                if (smallOrderRow != null) {
                    trackMap.put("small_order_fee", smallOrderRow.value);
                }
                String summaryJson = SummaryInfoFormatter.toSummaryJson(info);
                if (summaryJson != null) {
                    trackMap.put("summary_info", summaryJson);
                }
                MemberShipModule membership = billModel.billInfo.membership;
                if (membership != null) {
                    String buttonText = membership.buttonText;
                    // Sends 0 when the membership button text is non-empty and 1 when it is null
                    // or empty. The key is absent when there is no membership module.
                    trackMap.put("is_plus_effective", buttonText != null && buttonText.length() != 0 ? 0 : 1);
                }
                CouponInfo2 couponInfo = billModel.couponInfo;
                if (couponInfo != null) {
                    String extraJson = couponInfo.extraJson;
                    if (extraJson != null) {
                        HashMap<String, Object> extraMap = JsonUtils3.parseJsonMap(extraJson);
                        if (extraMap != null) {
                            trackMap.putAll(extraMap);
                        }
                    }
                }
                // Written after the coupon extras are merged, so this value wins over any
                // is_clickable key from the coupon JSON.
                trackMap.put("is_clickable", "1");
                EventTracker18.trackEvent(tracker, "order_summary", trackMap, null, null, null, null, null, null, null,
                        null, null, null, null, 1048572);
                // The bonus event uses a fresh tracking map, so the summary-specific keys added
                // above do not leak into it.
                BonusInfoForBillSummary bonusSummary = billModel.billInfo.bonusSummary;
                if (bonusSummary != null) {
                    HashMap bonusTrackMap = cell.getSummaryViewModel().getTrackingMap(false);
                    String daInfo = bonusSummary.daInfo;
                    if (daInfo != null) {
                        HashMap<String, Object> bonusExtraMap = JsonUtils3.parseJsonMap(daInfo);
                        if (bonusExtraMap != null) {
                            bonusTrackMap.putAll(bonusExtraMap);
                        }
                    }
                    EventTracker18.trackEvent(tracker, "earn_bonus", bonusTrackMap, null, null, null, null, null, null,
                            null, null, null, null, null, 1048572);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static Object onSeaStepVisibilityChanged(CaseLambda lambda, Object immediate, Object delayed) {
        boolean isLoading = (Boolean) immediate;
        SeaOneStepOrderSubmitFragment fragment = (SeaOneStepOrderSubmitFragment) lambda.capturedFirst;
        // Case 13. The first argument is the loading flag, and the second is ignored. Loading
        // marks the view model and hides the content container.
        if (isLoading) {
            fragment.getViewModel().loading = true;
            FrameLayout content = fragment.contentContainer;
            if (content != null) {
                ViewUtils.setVisibility(8, content);
            }
        } else {
            // When loading ends, both the loading and pending states are cleared and the loading
            // holder is flagged pending. The remaining work is posted on the captured view rather
            // than run inline.
            fragment.getViewModel().loading = false;
            fragment.getViewModel().setPending(false);
            SeaLoadingHolder loadingHolder = fragment.loadingHolder;
            if (loadingHolder != null) {
                loadingHolder.pending = true;
            }
            // The posted runnable captures the fragment. It runs through HandlerHook.viewPost with
            // the captured view as the target.
            HandlerHook.viewPost((View) lambda.capturedSecond, new CapturedRunnable(fragment, 12));
        }
        return Unit.INSTANCE;
    }

    public static Object onPaymentVisibilityChanged(CaseLambda lambda, Object immediate, Object delayed) {
        boolean isLoading = (Boolean) immediate;
        if (isLoading) {
            ViewUtils.setViewVisibility(8, ((PaymentFragment) lambda.capturedFirst).getRootLayout());
        } else {
            JediViewModel paymentViewModel = ((PaymentFragment) lambda.capturedFirst).getPaymentViewModel();
            // Case 14. When loading ends, a FlagState update is set on the payment view model
            // before the fragment's follow-up work is posted on the captured view. While loading,
            // the root layout is hidden instead.
            paymentViewModel.setState(new FlagState(false, 7));
            HandlerHook.viewPost((View) lambda.capturedSecond,
                    new CapturedRunnable((PaymentFragment) lambda.capturedFirst, 13));
        }
        return Unit.INSTANCE;
    }

    public static final Object onOcrResultChanged(CaseLambda lambda, Object cardObj, Object countObj) {
        OcrCard card = (OcrCard) cardObj;
        int scanCount = ((Number) countObj).intValue();
        PaymentViewModel viewModel = (PaymentViewModel) lambda.capturedFirst;
        viewModel.getCacheHelper();
        // Case 15. The first argument is the OCR card result and the second is the scan count. Two
        // statuses are derived from the card: the card's own status and the status resolved
        // through the cache helper.
        OcrStatus cardStatus = CacheHelper.statusOf(card);
        OcrStatus resolvedStatus = viewModel.getCacheHelper().resolveStatus(card);
        viewModel.withState(new PaymentStateLambda(viewModel, card, (PaymentMethod) lambda.capturedSecond, cardStatus,
                resolvedStatus, 1));
        // The last card is replaced only after both statuses are computed and withState is called.
        // Those calculations therefore use the helper's state before this card.
        viewModel.getCacheHelper().lastCard = card;
        PaymentLogger2 logger = viewModel.pageLogger;
        if (logger != null) {
            // Logging happens only when a page logger exists. It records the elapsed time of the
            // ocr_scanning timer together with both statuses and the scan count.
            long elapsedTime = EventTracker19.getElapsedTime("ocr_scanning");
            String cardStatusText = cardStatus.toString();
            String resolvedStatusText = resolvedStatus.toString();
            logger.logEvent("card_result", cardStatusText, elapsedTime, scanCount, resolvedStatusText);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 16. The selection is forwarded to the contract only while the captured scope is still
     * active, so results arriving after that scope ends are dropped.
     */
    public static final Object onSkuPanelSelected(CaseLambda lambda, Object payload, Object skuItem) {
        PayloadHolder payloadHolder = (PayloadHolder) payload;
        SkuItem selectedSku = (SkuItem) skuItem;
        if (CoroutineScopeFactory.isActive((ActiveScope) lambda.capturedFirst)) {
            ((SkuPanelContract) lambda.capturedSecond).selectSku(payloadHolder, selectedSku);
        }
        return Unit.INSTANCE;
    }

    public static final Object onPudoChecked(CaseLambda lambda, Object ignored, Object selectedPudoId) {
        Integer selectedId = (Integer) selectedPudoId;
        SeaPudoViewHolder pudoViewHolder = (SeaPudoViewHolder) lambda.capturedFirst;
        // Case 17. The checkable view is looked up once and cached on the holder; if the item view
        // is null, the cache stays null and the next call retries.
        View actionView = pudoViewHolder.actionView;
        if (actionView == null) {
            View itemView = pudoViewHolder.getItemView();
            if (itemView != null) {
                actionView = itemView.findViewById(R.id.tov);
            } else {
                actionView = null;
            }
            pudoViewHolder.actionView = (CheckableView3) actionView;
        }
        CheckableView3 checkableView = (CheckableView3) actionView;
        if (checkableView != null) {
            int pudoItemId = ((PudoAddressItem) lambda.capturedSecond).id;
            // Checked only when the selected id equals this item's id. For example, with selection
            // 5, the row with id 5 is checked and all other rows are unchecked; a null selection
            // unchecks every row.
            checkableView.setChecked(selectedId != null && selectedId.intValue() == pudoItemId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 18. The follow-up callback captures the row view and the cell. The bill info data is
     * read live from the order submit view model.
     */
    public static final Object onPaymentInfoMethodChanged(CaseLambda lambda, Object method, Object promotion) {
        PaymentMethod paymentMethod = (PaymentMethod) method;
        InterestFeePromotion feePromotion = (InterestFeePromotion) promotion;
        PaymentInfoViewModel.changePaymentMethod(((PaymentInfoCell2) lambda.capturedFirst).getPaymentInfoViewModel(),
                paymentMethod, ((PaymentInfoCell2) lambda.capturedFirst).getOrderSubmitViewModel().billInfoData,
                feePromotion, null, false,
                new CapturedLambda2((ItemView) lambda.capturedSecond, (PaymentInfoCell2) lambda.capturedFirst, 185), 24);
        return Unit.INSTANCE;
    }

    /**
     * Case 19. This is the same call as case 18 with a different callback selector.
     */
    public static final Object onPaymentInfoMethodChangedAlt(CaseLambda lambda, Object method, Object promotion) {
        PaymentMethod paymentMethod = (PaymentMethod) method;
        InterestFeePromotion feePromotion = (InterestFeePromotion) promotion;
        PaymentInfoViewModel.changePaymentMethod(((PaymentInfoCell2) lambda.capturedFirst).getPaymentInfoViewModel(),
                paymentMethod, ((PaymentInfoCell2) lambda.capturedFirst).getOrderSubmitViewModel().billInfoData,
                feePromotion, null, false,
                new CapturedLambda2((ItemView) lambda.capturedSecond, (PaymentInfoCell2) lambda.capturedFirst, 194), 24);
        return Unit.INSTANCE;
    }

    /**
     * Case 20. Passes the new quantity, the captured SKU's seller id and the incoming SKU id to
     * the cell's view model.
     */
    public static final Object onQuantityChanged(CaseLambda lambda, Object quantityObj, Object skuId) {
        int quantity = ((Number) quantityObj).intValue();
        String selectedSkuId = (String) skuId;
        ((USHalfQuantityCell) lambda.capturedFirst).getViewModel36()
                .updateSkuSelection(quantity, ((SkuInfo2) lambda.capturedSecond).sellerId, selectedSkuId);
        return Unit.INSTANCE;
    }

    /**
     * Case 21. When the keyboard appears and would cover the focused quantity input, the view
     * model's scroll offset is set to the overlap. Otherwise the offset is reset to 0.
     */
    public static final Object onKeyboardVisibilityChanged(CaseLambda lambda, Object visible, Object height) {
        boolean isVisible = (Boolean) visible;
        int keyboardHeight = ((Number) height).intValue();
        CombinedSkuInput skuInput = (CombinedSkuInput) lambda.capturedFirst;
        USHalfQuantityCell quantityCell = (USHalfQuantityCell) lambda.capturedSecond;
        EditText inputView = skuInput.getInput();
        Activity activity = quantityCell.getActivity();
        Window window;
        View currentFocus;
        // A missing activity or window means there is no focused view. In that case the offset is
        // left unchanged, and only the keyboard flag is updated.
        if (activity != null && (window = activity.getWindow()) != null) {
            currentFocus = window.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        // Only acts when the captured input currently holds focus, so keyboards opened for other
        // fields do not scroll this cell.
        if (Intrinsics.areEqual(inputView, currentFocus)) {
            int[] viewPosition = new int[2];
            skuInput.getLocationInWindow(viewPosition);
            // For example, a view top at 1500 with height 120 and a keyboardHeight of 1400 gives
            // 1500 + 120 - 1400 = 220. When keyboardHeight is 1620 or more, the offset is 0.
            if (isVisible && keyboardHeight < viewPosition[1] + skuInput.getMeasuredHeight()) {
                quantityCell.getViewModel36()
                        .setScrollOffset(viewPosition[1] + skuInput.getMeasuredHeight() - keyboardHeight);
            } else {
                quantityCell.getViewModel36().setScrollOffset(0);
            }
        }
        // Recorded on every call, focused or not, so the view model always reflects the latest
        // keyboard visibility.
        quantityCell.getViewModel36().keyboardShown = isVisible;
        return Unit.INSTANCE;
    }

    public static final Object onPdpComponentClicked(CaseLambda lambda, Object viewObj, Object textObj) {
        View view = (View) viewObj;
        String text = (String) textObj;
        PdpComponent pdpComponent = (PdpComponent) lambda.capturedFirst;
        if (pdpComponent != null) {
            PdpViewModel viewModel = (PdpViewModel) lambda.capturedSecond;
            Integer bizType = pdpComponent.bizType;
            // Case 22. For an add-on entrance component, sends a lane event built from the
            // component's parsed da info. This needs the view model, its tracker and a lane
            // context; if any is missing, nothing is sent.
            int addOnEntrance = PdpBizType.BIZ_TYPE_ADD_ON_ENTRANCE.getValue();
            if (bizType != null && bizType.intValue() == addOnEntrance && viewModel != null) {
                PdpTracker tracker = viewModel.tracker;
                if (tracker != null) {
                    Map<String, Object> params = ParamsHelper.parseDaInfo(pdpComponent.daInfo);
                    LaneContext laneContext = tracker.getLaneContext();
                    if (laneContext != null) {
                        new LaneEventSender().send(laneContext, new TrackerParamsLambda(tracker, params, 8));
                    }
                }
            }
            // Button components also get track config bound to the clicked view, with the label
            // text. A null view skips this step.
            Integer componentType = pdpComponent.componentType;
            int buttonType = PdpComponentType.COMPONENT_BUTTON.getValue();
            if (componentType != null && componentType.intValue() == buttonType && view != null) {
                ViewBinder6.bindWithLambda(view, new ButtonTrackConfig(), new TextArgLambda(text, 33));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 23. Selects the method on the holder's payment view model. The follow-up callback
     * captures the item and the holder.
     */
    public static final Object onPaymentMethodPromotion(CaseLambda lambda, Object method, Object promotion) {
        PaymentMethod paymentMethod = (PaymentMethod) method;
        InterestFeePromotion feePromotion = (InterestFeePromotion) promotion;
        PaymentViewModel.selectPaymentMethod(((PaymentMethodViewHolder) lambda.capturedFirst).getPaymentViewModel(),
                paymentMethod, feePromotion, null, false,
                new CapturedLambda2((PaymentMethodItem) lambda.capturedSecond,
                        (PaymentMethodViewHolder) lambda.capturedFirst, 231), 12);
        return Unit.INSTANCE;
    }

    /**
     * Case 24. Records an impression for the tapped review tag and then a click with a 1-based
     * position. A null filter sends nulls for all the filter fields.
     */
    public static final Object onReviewTagClicked(CaseLambda lambda, Object indexObj, Object filterObj) {
        int index = ((Number) indexObj).intValue();
        ReviewFilterStruct filter = (ReviewFilterStruct) filterObj;
        PdpReviewHeadViewHolder holder = (PdpReviewHeadViewHolder) lambda.capturedFirst;
        ReviewTracker tracker = holder.getReviewViewModel().reviewTracker;
        View categoryView = ((View) lambda.capturedSecond).findViewById(R.id.uj_);
        String filterId = null;
        String nameEng = null;
        String typeText = null;
        Integer count = null;
        if (filter != null) {
            filterId = filter.filterId;
            nameEng = filter.nameEng;
            Integer type = filter.type;
            if (type != null) {
                typeText = type.toString();
            }
            count = filter.count;
        }
        String sortKey = holder.getReviewViewModel().filterHelper.getSortKey();
        ProductPackStruct packStruct = holder.getReviewViewModel().packStruct;
        ReviewTracker.trackImpression(tracker, categoryView, "review_entrance", "impression_tag", null, filterId,
                nameEng, typeText, count, 1, sortKey, null, 5120);
        PdpTracker2 pdpTracker = holder.getReviewViewModel().pdpTracker;
        if (pdpTracker != null) {
            // The click position is index + 1, so the first tag is reported as 1. The click is
            // skipped when there is no product tracker.
            pdpTracker.trackReviewTagClick(index + 1, filter, "review_entrance");
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 25. Loading hides the bottom container. Otherwise the fragment's follow-up work is
     * posted on the captured view.
     */
    public static Object onMiniOspLoadingChanged(CaseLambda lambda, Object immediate, Object delayed) {
        boolean isLoading = (Boolean) immediate;
        MiniOspFragment fragment = (MiniOspFragment) lambda.capturedFirst;
        fragment.getViewModel39();
        if (isLoading) {
            FrameLayout bottomContainer = fragment.bottomContainer;
            if (bottomContainer != null) {
                ViewUtils.setVisibility(8, bottomContainer);
            }
        } else {
            HandlerHook.viewPost((View) lambda.capturedSecond, new CapturedRunnable(fragment, 72));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 26. Shows a present address in the fragment's address bar and wires its click and
     * tracking. An absent address, or one with hasAddress false, clears the text and hides the
     * container.
     */
    public static Object onOrderSubmitAddressChanged(CaseLambda lambda, Object ignored, Object addressObj) {
        Address2 address = (Address2) addressObj;
        OrderSubmitFragment fragment = (OrderSubmitFragment) lambda.capturedFirst;
        if (address != null && address.hasAddress) {
            // Both icon views are looked up once from the fragment root and cached on the
            // fragment. If the root view is null, null is cached and the lookup is retried on the
            // next call.
            View iconView1 = fragment.iconView1;
            if (iconView1 == null) {
                View rootView = fragment.getView();
                if (rootView != null) {
                    iconView1 = rootView.findViewById(R.id.q0e);
                } else {
                    iconView1 = null;
                }
                fragment.iconView1 = (TuxIconView) iconView1;
            }
            ViewUtils.setVisibilityTux((TuxIconView) iconView1, 8);
            View iconView2 = fragment.iconView2;
            if (iconView2 == null) {
                View rootView = fragment.getView();
                if (rootView != null) {
                    iconView2 = rootView.findViewById(R.id.q0d);
                } else {
                    iconView2 = null;
                }
                fragment.iconView2 = (TuxIconView) iconView2;
            }
            ViewUtils.setVisibilityTux((TuxIconView) iconView2, 8);
            List<ShippingAddressRichInfo> richInfoList = address.richInfoList;
            SpannableStringBuilder addressText;
            // The labelled block lets a bound brief description skip the fallback below. Text
            // comes from the first description of the first rich info whose showType is 1, when
            // present.
            resolveText: {
                if (richInfoList != null) {
                    ShippingAddressRichInfo briefInfo = null;
                    for (ShippingAddressRichInfo candidate : richInfoList) {
                        Integer showType = candidate.showType;
                        if (showType != null && showType.intValue() == 1) {
                            briefInfo = candidate;
                            break;
                        }
                    }
                    if (briefInfo != null) {
                        List<ECRichText> descriptionList = briefInfo.descriptionList;
                        if (descriptionList != null) {
                            ECRichText richText = ListUtils3.firstOrNull(descriptionList);
                            if (richText != null) {
                                // If binding returns null, that null is still used as the text,
                                // because the break happens regardless of the result.
                                addressText = RichTextBinder2.bindRichText(fragment.getTextView(), richText,
                                        "brief_address_bar_text", null, null, false, 28);
                                break resolveText;
                            }
                        }
                    }
                }
                // The fallback path applies the provided font first and then builds the text
                // through the address service for the fragment's scene. If no service is
                // registered, the text is null.
                TuxFontSource fontSource = fragment.fontProvider;
                if (fontSource != null) {
                    fragment.getTextView().setTuxFont(fontSource.getFont());
                }
                AddressServiceApi addressApi = (AddressServiceApi) ServiceLocator24.get(AddressServiceApi.class,
                        fragment.getSubmitViewModel().scene);
                addressText = addressApi != null ? addressApi.buildAddressText((Context) lambda.capturedSecond, address)
                        : null;
            }
            // The container's click handler captures this address, so each update replaces the
            // previous target.
            fragment.getTextView().setText(addressText);
            FrameLayout container = fragment.getContainer();
            ViewUtils.bindClickListener(new ClickHandler2(fragment, address, 46), container);
            ViewBinder6.bindWithStates(fragment.getContainer(), new AddressBarTrackConfig(), ArrayProvider.getArray(417),
                    PaymentStateReducers.lookupArray(558));
            // A pending payload means one event check should follow this address change. Depending
            // on a setting, the check is either the tax code state or CvvFillChecker.
            if (fragment.getSkuPanel().pendingPayload != null) {
                if (SettingsManager2.getInstance().getBoolean(31744, "enable_osp_scroll_to_payment_check_tax_code",
                        true, false)) {
                    if (fragment.getSubmitViewModel().taxInfo == null || !fragment.getSubmitViewModel().isTaxCodeValid()) {
                        ServiceManager.get().getService(IEventCenter.class)
                                .sendEvent("ec_no_pay_after_save_address", "{}");
                    }
                } else if (CvvFillChecker.check()) {
                    ServiceManager.get().getService(IEventCenter.class).sendEvent("ec_no_pay_after_save_address", "{}");
                }
                // The payload is cleared after the check, so the event is considered once per
                // pending payload and not on every later address update.
                fragment.getSkuPanel().pendingPayload = null;
            }
        } else {
            // The bar text is cleared as well as hidden, so no stale address remains if the
            // container becomes visible again.
            fragment.getTextView().setText("");
            ViewUtils.setVisibilityInt(8, fragment.getContainer());
        }
        return Unit.INSTANCE;
    }

    public static Object onOrderStatusChanged(CaseLambda lambda, Object immediate, Object delayed) {
        boolean isLoading = (Boolean) immediate;
        OrderSubmitFragment fragment = (OrderSubmitFragment) lambda.capturedFirst;
        // Case 27. loadingFlag is set on every call, in both branches. While loading, the layout
        // view is hidden; otherwise the fragment's follow-up work is posted on the captured view.
        fragment.getSubmitViewModel().loadingFlag = true;
        if (isLoading) {
            FrameLayout layoutView = fragment.getLayoutView();
            if (layoutView != null) {
                ViewUtils.setVisibility(8, layoutView);
            }
        } else {
            HandlerHook.viewPost((View) lambda.capturedSecond, new CapturedRunnable(fragment, 82));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 28. The same flow as case 27, using the combined SKU fragment's loading view.
     */
    public static Object onCombinedSkuLoadingChanged(CaseLambda lambda, Object immediate, Object delayed) {
        boolean isLoading = (Boolean) immediate;
        CombinedSkuOrderSubmitFragment fragment = (CombinedSkuOrderSubmitFragment) lambda.capturedFirst;
        fragment.getViewModel().loadingFlag = true;
        if (isLoading) {
            FrameLayout loadingView = fragment.loadingView;
            if (loadingView != null) {
                ViewUtils.setVisibility(8, loadingView);
            }
        } else {
            HandlerHook.viewPost((View) lambda.capturedSecond, new CapturedRunnable(fragment, 83));
        }
        return Unit.INSTANCE;
    }

    public static final Object onOrderStatusEvent(CaseLambda lambda, Object ignored, Object orderStatus) {
        OrderStatus status = (OrderStatus) orderStatus;
        // Case 29. Switching on a null status throws NullPointerException. Only ORDER_HAVE_CREATED
        // changes anything.
        switch (status) {
            case ORDER_HAVE_CREATED: {
                USAddonOrderCell addonCell = (USAddonOrderCell) lambda.capturedFirst;
                AddOnCartState cartState = (AddOnCartState) lambda.capturedSecond;
                TuxTextView titleView = (TuxTextView) addonCell.itemView.findViewById(R.id.aif);
                if (titleView != null) {
                    // Resetting the title with its own text as a String drops any spans, leaving
                    // plain text, before the color is changed.
                    CharSequence text = titleView.getText();
                    titleView.setText(text != null ? text.toString() : null);
                    titleView.setTextColorRes(R.attr.a2i);
                }
                OrderAddonUtils.hide(addonCell.itemView.findViewById(R.id.aih));
                OrderAddonUtils.hide(addonCell.itemView.findViewById(R.id.ai3));
                OrderAddonUtils.hide(addonCell.itemView.findViewById(R.id.aia));
                OrderAddonUtils.hide(addonCell.itemView.findViewById(R.id.f16));
                // The cart's maxCount limits the item states. When it is null, 8 is used, and that
                // value is also stored as the adapter's position.
                Integer configuredMax = cartState.maxCount;
                int maxCount;
                if (configuredMax != null) {
                    maxCount = configuredMax;
                } else {
                    maxCount = 8;
                }
                List<AddonItemState> itemStates = addonCell.buildItemStates(cartState, maxCount);
                AddonItemAdapter adapter = addonCell.adapter;
                // The adapter's fields are all replaced before notifyDataSetChanged, so the list
                // redraws from the new cart in a single pass.
                if (adapter != null) {
                    adapter.order = cartState;
                    adapter.items = itemStates;
                    adapter.position = maxCount;
                    adapter.flag = false;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 30. This is the shop-review version of case 24: it uses the shop entrance name, a
     * different source value, and a different final int. The click position is again index + 1.
     */
    public static final Object onShopReviewTagClicked(CaseLambda lambda, Object indexObj, Object filterObj) {
        int index = ((Number) indexObj).intValue();
        ReviewFilterStruct filter = (ReviewFilterStruct) filterObj;
        PdpShopReviewHeadViewHolder holder = (PdpShopReviewHeadViewHolder) lambda.capturedFirst;
        ReviewTracker tracker = holder.getReviewViewModel().reviewTracker;
        View categoryView = ((View) lambda.capturedSecond).findViewById(R.id.uj_);
        String filterId = null;
        String nameEng = null;
        String typeText = null;
        Integer count = null;
        if (filter != null) {
            filterId = filter.filterId;
            nameEng = filter.nameEng;
            Integer type = filter.type;
            if (type != null) {
                typeText = type.toString();
            }
            count = filter.count;
        }
        ReviewTracker.trackImpression(tracker, categoryView, "shop_review_entrance", "impression_tag", null, filterId,
                nameEng, typeText, count, 2, holder.getReviewViewModel().filterHelper.getSortKey(), null, 7168);
        PdpTracker2 pdpTracker = holder.getReviewViewModel().pdpTracker;
        if (pdpTracker != null) {
            pdpTracker.trackReviewTagClick(index + 1, filter, "shop_review_entrance");
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 31. Tracks an impression on the filter view, labelled keyword or rate, then a click
     * with a 1-based position.
     */
    public static final Object onShopReviewFilterClicked(CaseLambda lambda, Object indexObj, Object filterObj) {
        int index = ((Number) indexObj).intValue();
        ReviewFilterStruct filter = (ReviewFilterStruct) filterObj;
        PdpShopReviewHeadViewHolder holder = (PdpShopReviewHeadViewHolder) lambda.capturedFirst;
        ReviewTracker tracker = holder.getReviewViewModel().reviewTracker;
        View filterView = ((View) lambda.capturedSecond).findViewById(R.id.x2q);
        // Filters "101" and "102" are keyword filters; all others are rating filters.
        String filterKind = !Intrinsics.areEqual(filter != null ? filter.filterId : null, "102")
                && !Intrinsics.areEqual(filter != null ? filter.filterId : null, "101") ? "rate" : "keyword";
        String filterId = null;
        String nameEng = null;
        String typeText = null;
        Integer count = null;
        if (filter != null) {
            filterId = filter.filterId;
            nameEng = filter.nameEng;
            Integer type = filter.type;
            if (type != null) {
                typeText = type.toString();
            }
            count = filter.count;
        }
        ReviewTracker.trackImpression(tracker, filterView, "shop_review_entrance", filterKind, null, filterId,
                nameEng, typeText, count, 2, holder.getReviewViewModel().filterHelper.getSortKey(), null, 7168);
        PdpTracker2 pdpTracker = holder.getReviewViewModel().pdpTracker;
        if (pdpTracker != null) {
            pdpTracker.trackReviewTagClick(index + 1, filter, "shop_review_entrance");
        }
        return Unit.INSTANCE;
    }

    public static final Object onButtonActionClicked(CaseLambda lambda, Object ignored, Object actionObj) {
        ButtonAction buttonAction = (ButtonAction) actionObj;
        if (buttonAction != null) {
            Integer buttonActionType = buttonAction.buttonActionType;
            // Case 32. Only button action type 3 with a non-empty schema navigates, using the
            // captured page's enter parameters. A null captured view passes a null Context.
            if (buttonActionType != null && buttonActionType.intValue() == 3) {
                ButtonActionInfo buttonActionInfo = buttonAction.buttonActionInfo;
                if (StringUtils4.isNotEmpty(buttonActionInfo != null ? buttonActionInfo.schema : null)) {
                    View view = (View) lambda.capturedFirst;
                    Context context = view != null ? view.getContext() : null;
                    IPdpStarter.PdpEnterParam param = ((PdpProductCallback) lambda.capturedSecond).pageState.enterParam;
                    ButtonActionInfo actionInfo = buttonAction.buttonActionInfo;
                    String schema = actionInfo != null ? actionInfo.schema : null;
                    SchemaNavigator2.open(context, param, "product_detail", schema, false, null);
                    // TRUE reports that this handler took the action. Every other path returns
                    // FALSE.
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    public static final Object onSkuCountChanged(CaseLambda lambda, Object value, Object skuIdObj) {
        int count = ((Number) value).intValue();
        String skuId = (String) skuIdObj;
        OrderSubmitState state = (OrderSubmitState) ((USCombinedSkuMainOrderCell) lambda.capturedFirst)
                .getViewModel19().getState();
        // Case 33. Without a state or order data, the quantity change is dropped.
        if (state != null && state.orderData != null) {
            ((USCombinedSkuMainOrderCell) lambda.capturedFirst).getViewModel19()
                    .updateSkuSelection(count, ((SkuInfo2) lambda.capturedSecond).sellerId, skuId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 34. Always forwards both arguments to the captured callback under the "payment" tag.
     */
    public static final Object onPaymentFieldChanged(CaseLambda lambda, Object valueObj, Object typeObj) {
        ((FieldChangeCallback) lambda.capturedFirst).invoke("payment", valueObj, typeObj);
        // This is a reference comparison against ButtonType.SINGLE. Any other value, null
        // included, stores "payment" in the holder.
        if (valueObj != ButtonType.SINGLE) {
            ((ObjectHolder) lambda.capturedSecond).element = "payment";
        }
        return Unit.INSTANCE;
    }

    public static final Object onFieldChangedListener(CaseLambda lambda, Object oldValue, Object newValue) {
        // Case 35. The function is called only when the selector picks different values from the
        // old and new states, and it receives the new value. For example, old value 3 and new
        // value 3 make no call; 3 then 4 calls it with 4. Comparison through areEqual treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(((StateSelector) lambda.capturedFirst).get(oldValue),
                ((StateSelector) lambda.capturedFirst).get(newValue))) {
            ((Function1) lambda.capturedSecond).invoke(((StateSelector) lambda.capturedFirst).get(newValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 36. This is the same navigation rule as case 32, reading the enter parameters from the
     * shop callback.
     */
    public static final Object onButtonActionClicked2(CaseLambda lambda, Object ignored, Object actionObj) {
        ButtonAction buttonAction = (ButtonAction) actionObj;
        if (buttonAction != null) {
            Integer buttonActionType = buttonAction.buttonActionType;
            if (buttonActionType != null && buttonActionType.intValue() == 3) {
                ButtonActionInfo buttonActionInfo = buttonAction.buttonActionInfo;
                if (StringUtils4.isNotEmpty(buttonActionInfo != null ? buttonActionInfo.schema : null)) {
                    View view = (View) lambda.capturedFirst;
                    Context context = view != null ? view.getContext() : null;
                    IPdpStarter.PdpEnterParam param = ((PdpShopCallback) lambda.capturedSecond).pageState.enterParam;
                    ButtonActionInfo actionInfo = buttonAction.buttonActionInfo;
                    String schema = actionInfo != null ? actionInfo.schema : null;
                    SchemaNavigator2.open(context, param, "product_detail", schema, false, null);
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    public static final Object onPdpModelReady(CaseLambda lambda, Object unused, Object model) {
        AssemViewModel assemModel = ((PdpViewModel) model).assemModel;
        if (assemModel != null) {
            int brickId = ((BridgeRequest) lambda.capturedFirst).getToBrick().intValue();
            assemModel.setState(new ModelStateLambda(brickId, 33));
        }
        // Completes the bridge call on every path, including when there is no assem model to
        // update.
        BridgeCallbacks.complete((CompletionBlock) lambda.capturedSecond,
                (XBaseResultModel) ModelFactory.getModel(BridgeResponse.class, null));
        return Unit.INSTANCE;
    }

    public static final Object onSkuPanelQuantityChanged(CaseLambda lambda, Object pairObj, Object limitObj) {
        Pair pair = (Pair) pairObj;
        QuantityLimit limit = (QuantityLimit) limitObj;
        SkuPanelBase panel = (SkuPanelBase) lambda.capturedFirst;
        // Case 38. The first element of the pair is the quantity and the second is the counter
        // step. The text is rewritten only when the step asks for it. A quantity of 0 shows an
        // empty field; any other quantity is clamped to the limit. For example, 12 with a range of
        // 1 to 10 shows "10".
        if (((CounterStep) pair.getSecond()).shouldUpdateText) {
            ((SkuCounterReusedAssem) panel).getQuantityInput()
                    .setText(((Number) pair.getFirst()).intValue() == 0 ? ""
                    : String.valueOf(Math.max(Math.min(((Number) pair.getFirst()).intValue(), limit.maxQuantity),
                            limit.minQuantity)));
        }
        Integer limitColor = AttrResolver.resolveColor(R.attr.a2i, ((SkuPanelBaseReusedAssem) panel).requireContext());
        Integer normalColor = AttrResolver.resolveColor(R.attr.a2a, ((SkuPanelBaseReusedAssem) panel).requireContext());
        // Both colors must resolve before either icon is tinted. The plus icon uses the limit
        // color at or above the maximum, and the minus icon uses it at or below the minimum.
        if (normalColor != null && limitColor != null) {
            ((SkuCounterReusedAssem) panel).getRightIcon()
                    .setTintColor(((Number) pair.getFirst()).intValue() >= limit.maxQuantity ? limitColor.intValue()
                    : normalColor.intValue());
            ((SkuCounterReusedAssem) panel).getLeftIcon()
                    .setTintColor(((Number) pair.getFirst()).intValue() <= limit.minQuantity ? limitColor.intValue()
                    : normalColor.intValue());
        }
        // Notices are rebuilt from the panel content view on every change and pushed to the
        // contract.
        Map<Integer, QuantityNoticeInfo> quantityNotices = ((SkuPanelBaseReusedAssem) panel).getViewModel()
                .buildQuantityNotices(((ReusedUISlotAssem) panel).getContentView());
        ((SkuPanelContract) lambda.capturedSecond).setQuantityNotices(quantityNotices);
        return Unit.INSTANCE;
    }

    public static final Object onQuantityKeyboardChanged(CaseLambda lambda, Object visible, Object height) {
        boolean isVisible = (Boolean) visible;
        int keyboardHeight = ((Number) height).intValue();
        QuantityCounterView counterView = (QuantityCounterView) lambda.capturedFirst;
        OrderSubmitSkuAdapter skuAdapter = (OrderSubmitSkuAdapter) lambda.capturedSecond;
        EditText inputView = counterView.getInput();
        Activity activity = skuAdapter.host;
        Window window;
        View currentFocus;
        if (activity != null && (window = activity.getWindow()) != null) {
            currentFocus = window.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        if (Intrinsics.areEqual(inputView, currentFocus)) {
            int[] viewPosition = new int[2];
            counterView.getLocationInWindow(viewPosition);
            // Case 39. This is the same overlap rule as case 21, using the adapter's host activity
            // and view model. For example, 900 + 100 - 700 gives an offset of 300.
            if (isVisible && keyboardHeight < viewPosition[1] + counterView.getMeasuredHeight()) {
                skuAdapter.viewModel.setScrollOffset(viewPosition[1] + counterView.getMeasuredHeight() - keyboardHeight);
            } else {
                skuAdapter.viewModel.setScrollOffset(0);
            }
        }
        // Updated even when the captured input is not focused.
        skuAdapter.viewModel.keyboardShown = isVisible;
        return Unit.INSTANCE;
    }

    public static final Object onShopNoteChanged(CaseLambda lambda, Object ignored, Object updateObj) {
        ShopNoteUpdate update = (ShopNoteUpdate) updateObj;
        if (update != null) {
            List<String> skuIds = update.skuIds;
            // Case 40. Applies only when this group's items contain every SKU id of the update. A
            // null note shows as an empty string, and the order note line is recomputed from the
            // new note.
            if (ListUtils3.containsAll(((BillGroup) lambda.capturedFirst).items, skuIds)) {
                ShopInfoCell cell = (ShopInfoCell) lambda.capturedSecond;
                TextView shopNoteView = (TextView) cell.itemView.findViewById(R.id.ozm);
                String noteText = update.noteText;
                shopNoteView.setText(noteText == null ? "" : noteText);
                ((TextView) cell.itemView.findViewById(R.id.fvm))
                        .setText(ShopInfoCell.resolveOrderNote(cell, (BillGroup) lambda.capturedFirst, null,
                                update.noteText, 2));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object onAssemPaymentConfirm(CaseLambda lambda, Object ignored, Object status) {
        // Case 41. Unboxes the status, so a null value throws. On TRUE, the error view is
        // re-rendered with FALSE and a FlagState is set on the submit view model.
        if ((Boolean) status) {
            ErrorInfoView errorInfoView = (ErrorInfoView) ((View) lambda.capturedFirst).findViewById(R.id.r4a);
            if (errorInfoView != null) {
                Function2 renderCallback = errorInfoView.renderCallback;
                if (renderCallback != null) {
                    renderCallback.invoke(errorInfoView.errorInfo, Boolean.FALSE);
                }
            }
            // The state update runs even if the error view or its render callback is missing.
            AssemViewModel viewModel = ((SubmitContext) lambda.capturedSecond).submitViewModel;
            viewModel.setState(new FlagState(false, 36));
        }
        return Unit.INSTANCE;
    }

    public static final Object onQuantityChanged2(CaseLambda lambda, Object value, Object skuIdObj) {
        int count = ((Number) value).intValue();
        String skuId = (String) skuIdObj;
        ((OrderSubmitSkuAdapter) lambda.capturedFirst).viewModel
                .updateSkuSelection(count, ((SkuInfo2) lambda.capturedSecond).sellerId, skuId);
        return Unit.INSTANCE;
    }

    public static final Object onPhoneCreditChanged(CaseLambda lambda, Object creditObj, Object focusedObj) {
        PhoneCredit phoneCredit = (PhoneCredit) creditObj;
        boolean focused = (Boolean) focusedObj;
        SubmitContext submitContext = (SubmitContext) lambda.capturedFirst;
        OrderSubmitAssemViewModel viewModel = submitContext.submitViewModel;
        // Case 43. The credit and a creditState of 1 are stored on every call, before the focus
        // branch.
        viewModel.creditInfo = phoneCredit;
        viewModel.creditState = 1;
        LongHolder focusStart = (LongHolder) lambda.capturedSecond;
        // Gaining focus records the start time in the LongHolder. Focus loss reads that time back
        // to compute the stay time.
        if (focused) {
            AssemViewModel stateModel = submitContext.submitViewModel;
            stateModel.setState(PaymentStateReducers.lookupArray(870));
            focusStart.element = System.currentTimeMillis();
            HashMap params = new LinkedHashMap<>();
            params.putAll(EventTracker18.commonParams);
            params.put("input_box_name", "phone");
            EventTracker18.trackEventSimple("tiktokec_input_click", params);
        } else {
            OrderSubmitAssemViewModel creditModel = submitContext.submitViewModel;
            // Losing focus launches the credit worker on the main dispatcher for the entered
            // value.
            PhoneCreditWorker phoneCreditWorker = new PhoneCreditWorker(phoneCredit, creditModel, null);
            CoroutineLauncher2.launch(creditModel, MainDispatcher.INSTANCE, phoneCreditWorker);
            // -1 means the input box never gained focus.
            if (focusStart.element != -1L) {
                long currentTimeMillis = System.currentTimeMillis();
                // For example, a start time of 1000 and a current time of 4500 report a stay_time
                // of 3500 ms.
                long stayTime = currentTimeMillis - focusStart.element;
                HashMap extras = new HashMap<>();
                HashMap params = new LinkedHashMap<>();
                params.putAll(EventTracker18.commonParams);
                params.put("stay_time", stayTime);
                params.put("input_box_name", "phone");
                params.put("input_method", "normal");
                params.putAll(extras);
                EventTracker18.trackEventSimple("tiktokec_input_staytime", params);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object onPdpSectionsChanged(CaseLambda lambda, Object ignored, Object sections) {
        List pdpSections = (List) sections;
        PdpBodyAssem bodyAssem = (PdpBodyAssem) lambda.capturedFirst;
        ObserverLambda observerLambda = new ObserverLambda(pdpSections, 225);
        Logger25.log(observerLambda);
        // Case 44. An empty section list is only logged and leaves the list and the started flag
        // untouched.
        if (!pdpSections.isEmpty()) {
            bodyAssem.getRecyclerView().getState().submitList(pdpSections,
                    new CapturedRunnable2(bodyAssem, pdpSections, 57));
            bodyAssem.started = true;
            Logger25.log(new ObserverLambda(pdpSections, 226));
        }
        BooleanHolder refreshFlag = (BooleanHolder) lambda.capturedSecond;
        // The holder makes the ability refresh and lifecycle start happen once, on the first
        // non-empty list.
        if (!refreshFlag.element && !pdpSections.isEmpty()) {
            refreshFlag.element = true;
            PdpBodyAssem abilityOwner = (PdpBodyAssem) lambda.capturedFirst;
            PdpBodyAbility bodyAbility = abilityOwner.bodyAbility;
            // Double-checked lookup: the ability is resolved under the assem's lock and cached on
            // it, so concurrent first calls fetch it only once.
            if (bodyAbility == null) {
                synchronized (abilityOwner) {
                    bodyAbility = abilityOwner.bodyAbility;
                    if (bodyAbility == null) {
                        AbilityHost2 scope = abilityOwner.getScope();
                        if (scope != null) {
                            bodyAbility = (PdpBodyAbility) scope.getAbility(PdpBodyAbility.class);
                            ScopeChecker.check(bodyAbility, PdpBodyAbility.class);
                        } else {
                            bodyAbility = null;
                        }
                        abilityOwner.bodyAbility = bodyAbility;
                    }
                }
            }
            bodyAbility.refresh();
            ((PdpBodyAssem) lambda.capturedFirst).getLifecycleAbility().start();
        }
        return Unit.INSTANCE;
    }

    public static Object onPdpScrollChanged(CaseLambda lambda, Object immediate, Object delayed) {
        PdpBodyAssem bodyAssem = (PdpBodyAssem) lambda.capturedFirst;
        // Case 45. The second argument is compared with the screen's scroll threshold. Below the
        // threshold, the floating view is hidden.
        if (((Number) delayed).intValue() >= ScreenUtils8.getScrollThreshold()) {
            PageStateHolder stateAbility = bodyAssem.getStateAbility();
            PdpScrollState currentState;
            TabBarItemVO tabBarInfo;
            List<TabBarTab> tabBarTabList;
            // When the current page state has a non-empty tab bar, the floating view stays hidden
            // even past the threshold.
            if (stateAbility != null && (currentState = stateAbility.getCurrentState()) != null
                    && (tabBarInfo = currentState.tabBarInfo) != null
                    && (tabBarTabList = tabBarInfo.tabBarTabList) != null && !tabBarTabList.isEmpty()) {
                ViewUtils.setVisibilityInt(8, (View) bodyAssem.floatingViewLazy.getValue());
            } else {
                BooleanHolder tracked = (BooleanHolder) lambda.capturedSecond;
                // The "to_top" scroll event is sent only the first time the view is shown under
                // this holder.
                if (!tracked.element) {
                    tracked.element = true;
                    PdpViewModel viewModel = bodyAssem.getPdpViewModel();
                    if (viewModel != null) {
                        PdpTracker tracker = viewModel.tracker;
                        if (tracker != null) {
                            PdpTracker.trackScroll(tracker, "to_top", null, null, null, null, 30);
                        }
                    }
                }
                ViewUtils.setVisibilityInt(0, (View) bodyAssem.floatingViewLazy.getValue());
            }
        } else {
            ViewUtils.setVisibilityInt(8, (View) bodyAssem.floatingViewLazy.getValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 46. The same rule as case 2, except that the captured object is the checkable control
     * itself, so no view lookup is needed.
     */
    public static final Object onLogisticChecked2(CaseLambda lambda, Object it, Object dto) {
        LogisticDTO logisticDTO = (LogisticDTO) dto;
        ((CheckableView3) lambda.capturedFirst)
                .setChecked(Intrinsics.areEqual(logisticDTO != null ? logisticDTO.logisticsServiceId : null,
                ((LogisticDTO) lambda.capturedSecond).logisticsServiceId));
        return Unit.INSTANCE;
    }

    /**
     * Case 47. Binds the title, rows and total, then reports the summary as shown. A null bill
     * info does nothing.
     */
    public static final Object onSummaryChanged(CaseLambda lambda, Object ignored, Object billInfoObj) {
        BillInfo billInfo = (BillInfo) billInfoObj;
        if (billInfo != null) {
            SummaryCell summaryCell = (SummaryCell) lambda.capturedFirst;
            View summaryItemView = (View) lambda.capturedSecond;
            summaryCell.bindSummaryTitle(summaryItemView, billInfo);
            SummaryCell.bindSummaryRows(summaryItemView, billInfo);
            summaryCell.bindSummaryTotal(summaryItemView, billInfo);
            summaryCell.reportSummaryShown(billInfo);
        }
        return Unit.INSTANCE;
    }

    public static final Object onUnreachableQuantityChanged(CaseLambda lambda, Object quantityObj, Object skuIdObj) {
        int quantity = ((Number) quantityObj).intValue();
        String skuId = (String) skuIdObj;
        USUnreachableSkuCell cell = (USUnreachableSkuCell) lambda.capturedFirst;
        // Case 48. When the cell sits in USHalfPageOrderUnavailableFragment, that fragment's
        // dismiss callback runs first. The selection is updated either way.
        if (cell.getFragment() instanceof USHalfPageOrderUnavailableFragment) {
            Fragment fragmentRef = cell.getFragment();
            if (fragmentRef instanceof USHalfPageOrderUnavailableFragment) {
                ECBaseFragment fragment = (ECBaseFragment) fragmentRef;
                if (fragment != null) {
                    Function0<Unit> dismissCallback = fragment.dismissCallback;
                    if (dismissCallback != null) {
                        dismissCallback.invoke();
                    }
                }
            }
        }
        // Runs after any dismissal, using the packed SKU's seller id.
        cell.getOrderSubmitViewModel().updateSkuSelection(quantity, ((PackedSku) lambda.capturedSecond).sellerId, skuId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Dispatches on the fixed index. Each case passes this instance, so the handler can read
        // the captured slots.
        switch (this.caseIndex) {
            case 0:
                return onInstallmentInfoChanged(this, obj, obj2);
            case 1:
                return onVoucherStateChanged(this, obj, obj2);
            case 2:
                return onLogisticChecked(this, obj, obj2);
            case 3:
                return onMiniOspBottomStateChanged(this, obj, obj2);
            case 4:
                return onMiniOspPaymentMethodChanged(this, obj, obj2);
            case 5:
                return onMiniOspPaymentMethodChangedAlt(this, obj, obj2);
            case 6:
                return onSkuSpecChanged(this, obj, obj2);
            case 7:
                return onLogisticAreaChanged(this, obj, obj2);
            case 8:
                return onLogisticServiceChanged(this, obj, obj2);
            case 9:
                return onUsPaymentMethodSelected(this, obj, obj2);
            case 10:
                return onOrderSkuSelected(this, obj, obj2);
            case 11:
                return onOrderSummaryChanged(this, obj, obj2);
            case 12:
                return onOrderSummaryTracked(this, obj, obj2);
            case 13:
                return onSeaStepVisibilityChanged(this, obj, obj2);
            case 14:
                return onPaymentVisibilityChanged(this, obj, obj2);
            case 15:
                return onOcrResultChanged(this, obj, obj2);
            case 16:
                return onSkuPanelSelected(this, obj, obj2);
            case 17:
                return onPudoChecked(this, obj, obj2);
            case 18:
                return onPaymentInfoMethodChanged(this, obj, obj2);
            case 19:
                return onPaymentInfoMethodChangedAlt(this, obj, obj2);
            case 20:
                return onQuantityChanged(this, obj, obj2);
            case 21:
                return onKeyboardVisibilityChanged(this, obj, obj2);
            case 22:
                return onPdpComponentClicked(this, obj, obj2);
            case 23:
                return onPaymentMethodPromotion(this, obj, obj2);
            case 24:
                return onReviewTagClicked(this, obj, obj2);
            case 25:
                return onMiniOspLoadingChanged(this, obj, obj2);
            case 26:
                return onOrderSubmitAddressChanged(this, obj, obj2);
            case 27:
                return onOrderStatusChanged(this, obj, obj2);
            case 28:
                return onCombinedSkuLoadingChanged(this, obj, obj2);
            case 29:
                return onOrderStatusEvent(this, obj, obj2);
            case 30:
                return onShopReviewTagClicked(this, obj, obj2);
            case 31:
                return onShopReviewFilterClicked(this, obj, obj2);
            case 32:
                return onButtonActionClicked(this, obj, obj2);
            case 33:
                return onSkuCountChanged(this, obj, obj2);
            case 34:
                return onPaymentFieldChanged(this, obj, obj2);
            case 35:
                return onFieldChangedListener(this, obj, obj2);
            case 36:
                return onButtonActionClicked2(this, obj, obj2);
            case 37:
                return onPdpModelReady(this, obj, obj2);
            case 38:
                return onSkuPanelQuantityChanged(this, obj, obj2);
            case 39:
                return onQuantityKeyboardChanged(this, obj, obj2);
            case 40:
                return onShopNoteChanged(this, obj, obj2);
            case 41:
                return onAssemPaymentConfirm(this, obj, obj2);
            case 42:
                return onQuantityChanged2(this, obj, obj2);
            case 43:
                return onPhoneCreditChanged(this, obj, obj2);
            case 44:
                return onPdpSectionsChanged(this, obj, obj2);
            case 45:
                return onPdpScrollChanged(this, obj, obj2);
            case 46:
                return onLogisticChecked2(this, obj, obj2);
            case 47:
                return onSummaryChanged(this, obj, obj2);
            case 48:
                return onUnreachableQuantityChanged(this, obj, obj2);
            // Unknown indices return null rather than Unit, and no handler runs.
            default:
                return null;
        }
    }
}
