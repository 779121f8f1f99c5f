/*
 * Collects many unrelated three-argument callbacks in one class and picks the behavior by an
 * integer case index fixed at construction. The behaviors show, hide and bind views, post
 * analytics events, open pages and dialogs, and push state into the view models of shopping,
 * checkout and payment screens. Each constructor stores one receiver next to that index, and
 * invoke switches on the index to hand the receiver and the three raw arguments to the matching
 * static invoke$N. Each invoke$N casts the receiver and its arguments to the types it expects, so
 * a receiver must be paired with an index whose method reads that receiver type, or the cast
 * throws ClassCastException. An instance keeps no state beyond those two fields; the methods read
 * and write fields of the receiver and its view models instead. Most cases return Unit.INSTANCE,
 * cases 11 and 12 return what SkuWidget.bindPropImage returns, and an index outside 0 to 56
 * returns null.
 */
package kotlin.jvm.internal;

import app.ui.PositionSmoothScroller;
import app.ui.ViewUtils;
import app.ui.ViewPoster;
import app.ui.LottieView;
import app.ui.HostActivity;
import app.ui.LongParser;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.PropertyRef;
import app.ui.ThreeArgFunction;
import app.ui.ListUtils;
import app.ui.MathUtils2;
import app.ui.ValueRef;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.StringUtils4;
import app.ui.ListUtils2;
import app.ui.ListUtils3;
import app.ui.Logger5;
import app.ui.Dispatchers2;
import app.ui.AppDispatcher;
import app.ui.AssemHost;
import app.ui.DpConverter;
import app.ui.TuxIconParams;
import app.ui.RtlUtils;
import app.ui.StringResolver2;
import app.ui.DimenUtils;
import app.ui.FragmentUtils3;
import app.ui.IoDispatcher;
import app.ui.CoroutineLauncher2;
import app.ui.ViewVisibility;
import app.ui.StateHolder2;
import app.ui.StatusView;
import app.ui.SubscribeHelper;
import app.ui.ImageUrlList;
import app.ui.ImageRequest2;
import app.ui.KeyboardUtils2;
import app.ui.ViewHider;
import app.ui.JsonUtils3;
import app.ui.ActionButton2;
import app.ui.CircleOptions;
import app.ui.ChartTabLayout;
import app.ui.LaneContext;
import app.ui.StringUtils8;
import app.ui.DrawableBuilder;
import app.ui.DialogUtils;
import app.ui.DialogMonitor;
import app.ui.ImageDisplayOptions;
import app.ui.ViewHider3;
import app.ui.ContextProvider2;
import app.ui.StatusModel;
import app.ui.LynxPreloadSettings;
import app.ui.AddressLauncher;
import app.ui.PromotionRowView;
import app.ui.SwipeGuideLoadedListener;
import app.ui.PaymentCallbackHolder;
import app.ui.OneClickPayController;
import app.ui.SkuSelectionAction;
import app.ui.EventTracker18;
import app.ui.ShippingAddressRequired;
import app.ui.BillBuilder;
import app.ui.BillInfoBuilder;
import app.ui.BackupPaymentUtils;
import app.ui.BackupPaymentRequest;
import app.ui.BackupPaymentConfig;
import app.ui.BackupPaymentOption;
import app.ui.BackupPaymentHost;
import app.ui.EventTracker19;
import app.ui.BillModel;
import app.ui.SmoothScrollerImpl;
import app.ui.ColorFontResolver;
import app.ui.CounterController;
import app.ui.QuantityLimit;
import app.ui.ValueHolder9;
import app.ui.Address2;
import app.ui.FeatureFlagOpt;
import app.ui.BannerInfo2;
import app.ui.BannerFactory;
import app.ui.SellingPointView;
import app.ui.AddressEventLauncher;
import app.ui.PriceData;
import app.ui.BlockPageEvent;
import app.ui.ScreenUtils8;
import app.ui.DeliveryPanelViewModel2;
import app.ui.ClickLogType;
import app.ui.ViewBinder6;
import app.ui.PanelHelper;
import app.ui.CpfSelectEvent;
import app.ui.CpfSelectDialog;
import app.ui.SellingPointClickListener;
import app.ui.AddressUpdateLauncher;
import app.ui.ProductPackHelper;
import app.ui.LoadResult2;
import app.ui.ButtonClickEvent;
import app.ui.ProductShowEvent;
import app.ui.WaistBannerHolderCallback;
import app.ui.AnimationConfig6;
import app.ui.BannerExposureReporter;
import app.ui.ReminderClickAction;
import app.ui.PdpTracker;
import app.ui.PdpTracker2;
import app.ui.SkuPropListView;
import app.ui.PostTarget;
import app.ui.SchemaNavigator3;
import app.ui.PdpShopCallback;
import app.ui.ResponseCode;
import app.ui.BrickNameType;
import app.ui.CardCallback4;
import app.ui.ScrollStateUpdate;
import app.ui.PdpNavBarState;
import app.ui.NavBarScrollListener;
import app.ui.HeaderBannerVO;
import app.ui.LabelStyleHolder;
import app.ui.WaistBannerView;
import app.ui.HeadPicShowEvent;
import app.ui.PriceLayout;
import app.ui.SellerSwipeListener;
import app.ui.SwipeGuideShowEvent;
import app.ui.SwipeGuidePrefs;
import app.ui.RequestResultCallback;
import app.ui.ResultCallbackImpl;
import app.ui.CheckableView3;
import app.ui.LiveDataBinder;
import app.ui.LoadingView8;
import app.ui.ToastBuilder4;
import app.ui.BannerConfig3;
import app.ui.BannerBuilder;
import app.ui.ImageLoader18;

import app.callbacks.AnimatorPairListener;
import app.callbacks.AssemAnimatorListener;
import app.callbacks.PairRunnable;
import app.callbacks.AssemUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress;
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM;
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionInfoPageData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.PreAuthInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.StarlingKeyValue;
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.UserAuctionInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.body.OspPageListAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.base.BaseOspBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.cpf.CpfCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.DirectCheckoutBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.InstallmentPlanBriefElementViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.InstallmentPlanListElementViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.TopUserTrustInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BlockPageInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.StaticSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpInflaterOptExperiment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.SeaPdpWaistBannerViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpNavBarAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpNavBarVM;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.model.PdpNavBarItemDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.tabbar.PdpTabBarAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.bottom.UsPdpBottomNavBarWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaSkuPanelSkcHeaderWidget;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.counter.SeaSkuCounterCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt;
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpLynxPreloadItem;
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil;
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectdescription.USLogisticDiscriptionVH;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ecommerce.clicklisteners.ClickHandler2;

/**
 * Dispatches one of 57 behaviors, numbered 0 to 56, through the single invoke entry point that
 * ThreeArgFunction requires. Many cases ignore some of the three arguments or only unbox them; an
 * unboxing cast still throws if that argument is null or of another type, so callers must pass
 * correctly typed values even where the value is unused.
 */
public class SwitchLambda32 extends LambdaBase implements ThreeArgFunction {
    /**
     * Selects which invoke$N runs. It is final, so it is set once in the constructor and never
     * changes. One receiver type can serve several indexes; for example a SkuWidget receiver is
     * read by cases 10, 11 and 12.
     */
    public final int caseIndex;
    /**
     * Target object the chosen case acts on, typed as Object so one field serves every receiver
     * type; each invoke$N casts it back to the type it needs. The field is public and not final,
     * so other code can replace it after construction, and the next invoke then casts whatever
     * value it holds at that moment.
     */
    public Object receiver;

    /**
     * Every constructor passes 3 to LambdaBase, matching the three parameters of invoke, and
     * differs from the others only in the static type of the receiver it accepts. A LaneContext
     * receiver is read by case 33, which posts a product-show event on it.
     */
    public SwitchLambda32(final LaneContext laneContext, int i) {
        super(3);
        caseIndex = i;
        receiver = laneContext;
    }

    /**
     * Receiver for case 31, which opens a route from the row's context when a tapped link URL is
     * not blank.
     */
    public SwitchLambda32(final PromotionRowView promotionRowView, int i) {
        super(3);
        caseIndex = i;
        receiver = promotionRowView;
    }

    /**
     * Receiver for cases 37 and 38; both read its context, config and host fields and pass them on
     * to the backup payment check.
     */
    public SwitchLambda32(final BackupPaymentRequest backupPaymentRequest, int i) {
        super(3);
        caseIndex = i;
        receiver = backupPaymentRequest;
    }

    /**
     * Receiver for case 56, which reads its initialized flag and passes its viewModel field to
     * withState.
     */
    public SwitchLambda32(final DeliveryPanelViewModel2 basePage, int i) {
        super(3);
        caseIndex = i;
        receiver = basePage;
    }

    /**
     * Receiver for case 41, which casts it to RequestResultCallback; a null receiver is accepted
     * there and makes the call do nothing.
     */
    public SwitchLambda32(final ResultCallbackImpl resultCallback, int i) {
        super(3);
        caseIndex = i;
        receiver = resultCallback;
    }

    /**
     * Receiver for case 6, which logs a product-show event bound to this view.
     */
    public SwitchLambda32(final View view, int i) {
        super(3);
        caseIndex = i;
        receiver = view;
    }

    /**
     * Receiver for cases 7, 17 and 44; the three differ only in the last integer passed to
     * IconClickLambda, which is 0, 1 and 2 respectively.
     */
    public SwitchLambda32(final TuxIconView tuxIconView, int i) {
        super(3);
        caseIndex = i;
        receiver = tuxIconView;
    }

    /**
     * Receiver for case 30, where its id is compared with the address of each bound row to decide
     * which radio item is checked.
     */
    public SwitchLambda32(final Address address, int i) {
        super(3);
        caseIndex = i;
        receiver = address;
    }

    /**
     * Receiver for case 48, which finds, caches and drives the fragment's status view.
     */
    public SwitchLambda32(final LogisticSelectFragment logisticSelectFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = logisticSelectFragment;
    }

    /**
     * Receiver for case 15, which drives the bottom bar, the action button text and the
     * button-show event.
     */
    public SwitchLambda32(final AuctionAddressPayFragment auctionAddressPayFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = auctionAddressPayFragment;
    }

    /**
     * Receiver for case 16; its containerId decides how the activity used for the toast is found.
     */
    public SwitchLambda32(final OspPageListAssem ospPageListAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = ospPageListAssem;
    }

    /**
     * Receiver for case 5, which refreshes the bottom view model unless it reports a refresh
     * already running.
     */
    public SwitchLambda32(final BaseOspBottomWidget baseOspBottomWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = baseOspBottomWidget;
    }

    /**
     * Receiver for case 49, run when an entry is picked in the CpfSelectDialog.
     */
    public SwitchLambda32(final CpfCell cpfCell, int i) {
        super(3);
        caseIndex = i;
        receiver = cpfCell;
    }

    /**
     * Receiver for case 0, which logs a rich-text click and opens the address page.
     */
    public SwitchLambda32(final USHalfAddressCell uSHalfAddressCell, int i) {
        super(3);
        caseIndex = i;
        receiver = uSHalfAddressCell;
    }

    /**
     * Receiver for cases 23 and 26: the reminder dialog and the top trust bar.
     */
    public SwitchLambda32(final CombinedSkuOrderSubmitFragment combinedSkuOrderSubmitFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = combinedSkuOrderSubmitFragment;
    }

    /**
     * Receiver for case 20, the reminder dialog shown through getCashierHelper.
     */
    public SwitchLambda32(final MiniOspFragment miniOspFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = miniOspFragment;
    }

    /**
     * Receiver for cases 24 and 25: the reusable reminder banner and the one-time add-address
     * prompt.
     */
    public SwitchLambda32(final OrderSubmitFragment orderSubmitFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = orderSubmitFragment;
    }

    /**
     * Receiver for cases 21, 22 and 27: list scrolling, keyboard hiding and order submission
     * results.
     */
    public SwitchLambda32(final SeaOneStepOrderSubmitFragment seaOneStepOrderSubmitFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = seaOneStepOrderSubmitFragment;
    }

    /**
     * Receiver for case 8, which either forwards a payment to payCallback or starts activation
     * first.
     */
    public SwitchLambda32(final PaymentFragment paymentFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = paymentFragment;
    }

    /**
     * Receiver for cases 50 and 51: price summary recalculation and card state changes.
     */
    public SwitchLambda32(final CCDCAddCardAssem cCDCAddCardAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = cCDCAddCardAssem;
    }

    /**
     * Receiver for case 4, which runs withState on its sub view model.
     */
    public SwitchLambda32(final SubPaymentListAssem subPaymentListAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = subPaymentListAssem;
    }

    /**
     * Receiver for case 19, which gets the payment view model through paymentViewModelLazy.
     */
    public SwitchLambda32(final InstallmentPlanBriefElementViewHolder installmentPlanBriefElementViewHolder, int i) {
        super(3);
        caseIndex = i;
        receiver = installmentPlanBriefElementViewHolder;
    }

    /**
     * Receiver for case 18, which gets the payment view model through getPaymentViewModel.
     */
    public SwitchLambda32(final InstallmentPlanListElementViewHolder installmentPlanListElementViewHolder, int i) {
        super(3);
        caseIndex = i;
        receiver = installmentPlanListElementViewHolder;
    }

    /**
     * Receiver for case 1, whose reportedMedia collection keeps each media value from being
     * reported twice.
     */
    public SwitchLambda32(final SeaPdpHeadViewHolder seaPdpHeadViewHolder, int i) {
        super(3);
        caseIndex = i;
        receiver = seaPdpHeadViewHolder;
    }

    /**
     * Receiver for case 2; its bindTime is the start point of the reported duration.
     */
    public SwitchLambda32(final SeaPdpInfoViewHolder seaPdpInfoViewHolder, int i) {
        super(3);
        caseIndex = i;
        receiver = seaPdpInfoViewHolder;
    }

    /**
     * Receiver for case 9, which reports its waist banner label when the label status is 2.
     */
    public SwitchLambda32(final SeaPdpWaistBannerViewHolder seaPdpWaistBannerViewHolder, int i) {
        super(3);
        caseIndex = i;
        receiver = seaPdpWaistBannerViewHolder;
    }

    /**
     * Receiver for case 53, which renders page status codes on the widget's status view.
     */
    public SwitchLambda32(final SeaPdpBodyWidget seaPdpBodyWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = seaPdpBodyWidget;
    }

    /**
     * Receiver for cases 52, 54 and 55: scroll state forwarding and tab binding.
     */
    public SwitchLambda32(final SeaPdpHeadNavBarWidget seaPdpHeadNavBarWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = seaPdpHeadNavBarWidget;
    }

    /**
     * Receiver for case 40, which hands scroll state changes to PdpNavBarUpdater.
     */
    public SwitchLambda32(final PdpHeadNavBarWidget pdpHeadNavBarWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = pdpHeadNavBarWidget;
    }

    /**
     * Receiver for case 39, which updates the navigation bar title and header alpha on scroll.
     */
    public SwitchLambda32(final PdpNavBarAssem pdpNavBarAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = pdpNavBarAssem;
    }

    /**
     * Receiver for cases 28 and 29, which forward tab scrolls and push tab data into the tab bar
     * view model.
     */
    public SwitchLambda32(final PdpTabBarAssem pdpTabBarAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = pdpTabBarAssem;
    }

    /**
     * Receiver for cases 42 and 43, which both push state changes into the fragment's
     * PdpViewModel.
     */
    public SwitchLambda32(final PdpFragment pdpFragment, int i) {
        super(3);
        caseIndex = i;
        receiver = pdpFragment;
    }

    /**
     * Receiver for cases 45, 46 and 47: seller info and swipe guide, page status, and
     * recommendation preloading.
     */
    public SwitchLambda32(final PdpBodyAssem pdpBodyAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = pdpBodyAssem;
    }

    /**
     * Receiver for case 3, which binds the bottom bar buttons, notices, selling points and link
     * text.
     */
    public SwitchLambda32(final UsPdpBottomNavBarWidget usPdpBottomNavBarWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = usPdpBottomNavBarWidget;
    }

    /**
     * Receiver for cases 10, 11 and 12; case 10 creates a case-12 instance around the same widget
     * and hands it to the property list.
     */
    public SwitchLambda32(final SkuWidget skuWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = skuWidget;
    }

    /**
     * Receiver for case 13, which chooses between a price string and a structured price layout.
     */
    public SwitchLambda32(final SeaSkuPanelSkcHeaderWidget seaSkuPanelSkcHeaderWidget, int i) {
        super(3);
        caseIndex = i;
        receiver = seaSkuPanelSkcHeaderWidget;
    }

    /**
     * Receiver for case 14, which commits the typed quantity when the input loses focus.
     */
    public SwitchLambda32(final SeaSkuCounterCell seaSkuCounterCell, int i) {
        super(3);
        caseIndex = i;
        receiver = seaSkuCounterCell;
    }

    /**
     * Receiver for cases 34, 35 and 36: one-click selection, card visibility on scroll, and
     * loading versus content.
     */
    public SwitchLambda32(final SkuPanelAssem skuPanelAssem, int i) {
        super(3);
        caseIndex = i;
        receiver = skuPanelAssem;
    }

    /**
     * Receiver for case 32, which logs a link tap and can switch the address view model's state.
     */
    public SwitchLambda32(final USLogisticDiscriptionVH uSLogisticDiscriptionVH, int i) {
        super(3);
        caseIndex = i;
        receiver = uSLogisticDiscriptionVH;
    }

    /**
     * Handles a link tap inside a rich-text span of a USHalfAddressCell: arg1 is the link URL,
     * arg2 the span's extra info, and arg0 is never read. Logging and navigation are decided
     * independently, so a tap can be logged without navigating or navigate without being logged.
     */
    public static final Object invoke$0(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        String url = (String) arg1;
        ECRichTextExtraInfo extraInfo = (ECRichTextExtraInfo) arg2;
        // daInfo is converted to a map only when extraInfo exists; a missing extraInfo hands null
        // to toHashMap and the null check below then skips logging entirely.
        HashMap<String, Object> daInfoMap = JsonUtils3.toHashMap(extraInfo != null ? extraInfo.daInfo : null);
        if (daInfoMap != null) {
            Object buttonName = daInfoMap.get("button_name");
            // Only a non-empty String under button_name triggers the click log; a number or any
            // other object stored there is turned into null and treated like a missing name. The
            // whole map, not just the name, is passed to ActionLambda8.
            if (StringUtils8.isNotNullOrEmpty(buttonName instanceof String ? (String) buttonName : null)) {
                ViewBinder6.logEvent(((USHalfAddressCell) lambda.receiver).itemView, new ButtonClickEvent(), new ActionLambda8(daInfoMap, 0));
            }
        }
        // A null or zero-length URL skips navigation; a URL made only of spaces has a length above
        // zero and still opens the page.
        if (!(url == null || url.length() == 0)) {
            AssemVMLazy assemVMLazy = ((USHalfAddressCell) lambda.receiver).addressViewModelLazy;
            PropertyRef<Object>[] propertyRefs = USHalfAddressCell.propertyRefs;
            // Reading the lazy value forces the cell's address view model to exist before the
            // static openAddressPage call; the returned instance itself is not used here.
            assemVMLazy.getValue();
            // The page opens from the item view's context together with the cell's page
            // parameters.
            OspAddressViewModel.openAddressPage(((USHalfAddressCell) lambda.receiver).itemView.getContext(), url, ((USHalfAddressCell) lambda.receiver).getPageParams());
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports that a header media item was shown on a SeaPdpHeadViewHolder. arg0 names the media,
     * arg1 is the index being shown and arg2 the source. A report is posted at most once per media
     * value for this holder, only for the selected index, and never for media equal to the literal
     * video.
     */
    public static final Object invoke$1(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        String media = (String) arg0;
        int index = ((Number) arg1).intValue();
        String source = (String) arg2;
        // The wall-clock time is taken before the checks so the reported duration ends at the
        // moment this call began.
        long currentTimeMillis = System.currentTimeMillis();
        SeaPdpHeadViewHolder holder = (SeaPdpHeadViewHolder) lambda.receiver;
        Integer selectedIndex = ((HeaderBannerVO) holder.item).selectedIndex;
        // A null selectedIndex counts as 0. Example: selectedIndex null with index 0 gives
        // isSelected 1; index 2 gives 0 and nothing is reported.
        int isSelected = index == (selectedIndex == null ? Integer.valueOf(0) : selectedIndex).intValue() ? 1 : 0;
        // A report needs all three: the media not yet in reportedMedia, the index matching the
        // selection, and a media value other than video.
        if (!holder.reportedMedia.contains(media) && isSelected != 0 && !Intrinsics.areEqual(media, "video")) {
            // The media is recorded before the tracker and lane context are checked, so if either
            // is missing this media is still marked and a later call with it will not report it.
            holder.reportedMedia.add(media);
            // Duration since the view model's pageStartTime on the same wall clock. Example:
            // pageStartTime 10,000 and currentTimeMillis 10,750 give 750.
            long origionStartTime = currentTimeMillis - holder.getViewModel().pageStartTime;
            PdpTracker2 pdpViewTracker = holder.getViewModel().tracker;
            if (pdpViewTracker != null) {
                // A null source becomes an empty string before it is captured by the event lambda.
                if (source == null) {
                    source = "";
                }
                LaneContext pdpViewContainer = pdpViewTracker.getLaneContext();
                if (pdpViewContainer != null) {
                    // The event is only posted when the tracker has a lane context;
                    // HeadPicShowLambda receives the tracker, source, duration and media.
                    new HeadPicShowEvent().post(pdpViewContainer, new HeadPicShowLambda(pdpViewTracker, source, origionStartTime, media, 0));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs after a SKU load on a SkuWidget; arg1 is the load result, and arg0 and arg2 are never
     * read. Any result other than LoadResult2.SUCCESS leaves the widget untouched.
     */
    public static final Object invoke$10(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        if (arg1 == LoadResult2.SUCCESS) {
            // Sale properties from the loaded SkuInfo are cached through ProductPackHelper only
            // when both the info and its list exist; a missing list does not stop the bind below.
            SkuInfo skuInfo = ((SkuWidget) lambda.receiver).getViewModel().skuInfo;
            if (skuInfo != null) {
                List<SaleProp> skuSelectPropList = skuInfo.salePropList;
                if (skuSelectPropList != null) {
                    ProductPackHelper.INSTANCE.getClass();
                    ProductPackHelper.cacheSaleProps(skuSelectPropList);
                }
            }
            SkuWidget skuWidget = (SkuWidget) lambda.receiver;
            SkuPropListView propListView = skuWidget.propListView;
            SkuInfo skuInfo1 = skuWidget.getViewModel().skuInfo;
            ProductPackStruct productPack = ((SkuWidget) lambda.receiver).getViewModel().productPack;
            // skcInfo and the checked SKU ids fall back to null when the product pack or the panel
            // state is missing, so the bind still runs with partial data.
            SkcInfo skcInfo = productPack != null ? productPack.skcInfo : null;
            SkuPanelState panelState = ((SkuWidget) lambda.receiver).getViewModel().panelState;
            // The property list is bound with a new case-12 SwitchLambda32 on the same widget,
            // which turns each property image request into a bindPropImage call, together with the
            // widget's extraParams.
            propListView.bind(skuInfo1, skcInfo, panelState != null ? panelState.checkedSkuIds : null, ((SkuWidget) lambda.receiver).getViewModel(),
                    new SwitchLambda32((SkuWidget) lambda.receiver, 12), ((SkuWidget) lambda.receiver).extraParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts a property image request to SkuWidget.bindPropImage: arg0 is an index that is only
     * unboxed, arg1 the container and arg2 the image URL. The arguments reach bindPropImage in the
     * opposite order, URL first, and its return value is passed back unchanged instead of Unit.
     */
    public static final Object invoke$11(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Number) arg0).intValue();
        ViewGroup container = (ViewGroup) arg1;
        String url = (String) arg2;
        return ((SkuWidget) lambda.receiver).bindPropImage(url, container);
    }

    /**
     * Same adapter as case 11; case 10 builds instances with this index to pass into
     * SkuPropListView.bind. The index in arg0 must still be a Number because it is unboxed, even
     * though its value is not used.
     */
    public static final Object invoke$12(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Number) arg0).intValue();
        ViewGroup container = (ViewGroup) arg1;
        String url = (String) arg2;
        return ((SkuWidget) lambda.receiver).bindPropImage(url, container);
    }

    /**
     * Chooses between two price displays in a SeaSkuPanelSkcHeaderWidget: arg1 is structured price
     * data, arg2 an optional ready-made price string, and arg0 is not read. One of headerBanner
     * and headerPriceText is shown and the other hidden, and each is null-checked because either
     * may be absent.
     */
    public static final Object invoke$13(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        PriceData price = (PriceData) arg1;
        String priceText = (String) arg2;
        SeaSkuPanelSkcHeaderWidget seaSkuPanelSkcHeaderWidget = (SeaSkuPanelSkcHeaderWidget) lambda.receiver;
        // A string that is null, empty or blank selects the structured layout. Example: a string
        // of two spaces is blank, so the banner is shown with the price data and the text view is
        // hidden.
        if (!(priceText == null || StringsKt.isBlank(priceText))) {
            PriceLayout lynxCompatPriceLayout = seaSkuPanelSkcHeaderWidget.headerBanner;
            if (lynxCompatPriceLayout != null) {
                ViewHider.hide(lynxCompatPriceLayout);
            }
            TuxTextView textView = seaSkuPanelSkcHeaderWidget.headerPriceText;
            if (textView != null) {
                ViewVisibility.setVisibility(0, textView);
            }
            TextView textView2 = seaSkuPanelSkcHeaderWidget.headerPriceText;
            if (textView2 != null) {
                textView2.setText(priceText);
            }
        } else {
            PriceLayout lynxCompatPriceLayout2 = seaSkuPanelSkcHeaderWidget.headerBanner;
            if (lynxCompatPriceLayout2 != null) {
                ViewVisibility.setVisibility(0, lynxCompatPriceLayout2);
            }
            TuxTextView textView3 = seaSkuPanelSkcHeaderWidget.headerPriceText;
            if (textView3 != null) {
                ViewHider.hide(textView3);
            }
            PriceLayout lynxCompatPriceLayout3 = seaSkuPanelSkcHeaderWidget.headerBanner;
            if (lynxCompatPriceLayout3 != null) {
                // setPrice runs only on this branch, so a usable price string wins over structured
                // data whenever both are given, and the banner keeps whatever price it had before.
                lynxCompatPriceLayout3.setPrice(price);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Commits the typed quantity of a SeaSkuCounterCell when focus changes; only a Boolean FALSE
     * in arg1 acts, and arg0 and arg2 are not read. The input must also still report focus, and no
     * update may be in progress, so a call arriving while isUpdatingText is set does nothing.
     */
    public static final Object invoke$14(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        if (Intrinsics.areEqual(arg1, Boolean.FALSE)) {
            SeaSkuCounterCell counterCell = (SeaSkuCounterCell) lambda.receiver;
            if (!counterCell.isUpdatingText) {
                EditText editText = counterCell.quantityInput;
                if (editText != null && editText.hasFocus()) {
                    // The flag is raised before the text is rewritten below; while it stays true,
                    // further calls of this case return at once.
                    counterCell.isUpdatingText = true;
                    SeaSkuSpecViewModel skuSpecViewModel = counterCell.getSkuSpecViewModel3();
                    int quantity = 0;
                    // SKU selection is switched off on the spec view model before the new quantity
                    // is applied.
                    skuSpecViewModel.selectionEnabled = false;
                    QuantityLimit quantityLimit = counterCell.getQuantityRange();
                    // Without a quantity range nothing can be validated, so the flag is lowered
                    // again and the method ends with the input text unchanged.
                    if (quantityLimit == null) {
                        counterCell.isUpdatingText = false;
                    } else {
                        String inputText = null;
                        // getProtectedText reads the field through an EncodedText argument; a null
                        // result leaves inputText null, which is then parsed as an empty string.
                        Editable text = EditTextUtils.getProtectedText(editText,
                                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LATlr0v2KgsoZVe3BNsdmL048/41rHcPJpfvFAuDOqfhKm6iwGAIe1TaGpmE8iiVIseTuNu/qy3lzEv1BhFXQC5SddjoaCI",
                                        null));
                        if (text != null) {
                            inputText = text.toString();
                        }
                        String emptyText = "";
                        // Text that is not a whole number, including empty text, parses to null
                        // and quantity stays 0.
                        Integer quantityText = LongParser.toIntOrNull(inputText == null ? "" : inputText);
                        if (quantityText != null) {
                            quantity = quantityText;
                        }
                        // Out-of-range values are clamped and the matching tip is shown. Example
                        // with min 1 and max 5: "9" shows the max tip and becomes 5; empty text
                        // parses to 0, shows the min tip and becomes 1; "3" is kept as is.
                        if (quantity > quantityLimit.max) {
                            counterCell.showMaxQuantityTip(quantityLimit);
                            quantity = quantityLimit.max;
                        } else if (quantity < quantityLimit.min) {
                            counterCell.showMinQuantityTip(quantityLimit);
                            quantity = quantityLimit.min;
                        }
                        counterCell.quantity = quantity;
                        // A quantity of 0, which remains only when the lower bound is 0 or below,
                        // is written back as empty text rather than "0".
                        counterCell.setQuantityText(quantity != 0 ? String.valueOf(quantity) : emptyText);
                        // Icon tints receive the stored quantity clamped once more into the range,
                        // together with the limit itself.
                        counterCell.updateIconTints(MathUtils2.coerceIn(counterCell.quantity, quantityLimit.min, quantityLimit.max), quantityLimit);
                        // The selected SKU on the spec view model is updated with the committed
                        // quantity.
                        SeaSkuSpecViewModel.updateSelectedSku(counterCell.getSkuSpecViewModel3(), quantity, 6);
                        // The keyboard is hidden before a runnable holding the field and the cell
                        // is posted through HandlerHook.viewPost to run later.
                        KeyboardUtils.hideKeyboard(editText);
                        HandlerHook.viewPost(editText, new PairRunnable(editText, counterCell, 32));
                        CounterController counterController = counterCell.getSkuSpecViewModel3().selectionHolder;
                        if (counterController != null) {
                            // Input stay time is tracked only when a CounterController is attached
                            // to the spec view model's selectionHolder.
                            counterController.trackDuration("tiktokec_input_staytime", new AddressEventLauncher(), new ActivateCallbackAdapter(counterCell, 1885),
                                    ClickLogType.LOG_VIEW, counterCell.itemView, null);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates the bottom bar of an AuctionAddressPayFragment from arg1, the address state, and
     * arg2, which only has to be non-null. With a ready address and a non-null arg2 the bar, its
     * shadow and the action button are shown and a button-show event is logged; otherwise only the
     * bar is hidden.
     */
    public static final Object invoke$15(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        Address2 address2 = (Address2) arg1;
        if (address2 != null && address2.isReady && arg2 != null) {
            ConstraintLayout layout = ((AuctionAddressPayFragment) lambda.receiver).bottomBar;
            if (layout != null) {
                ViewVisibility.setVisibility(0, layout);
            }
            View view = ((AuctionAddressPayFragment) lambda.receiver).bottomShadow;
            if (view != null) {
                ViewVisibility.setVisibility(0, view);
            }
            AuctionAddressPayFragment fragment = (AuctionAddressPayFragment) lambda.receiver;
            ActionButton2 actionButton = fragment.actionButton;
            if (actionButton != null) {
                AuctionAddressPayVM vm = fragment.getViewModel();
                String value;
                // The button text comes from a different source depending on pre-authorization:
                // the pre-auth button when satisfied, otherwise the page's done button. Any
                // missing link in either chain gives null, which is handed to setButtonText as is.
                if (vm.isPreAuthSatisfied()) {
                    UserAuctionInfoData data = vm.auctionInfo;
                    PreAuthInfo preAuthInfo;
                    StarlingKeyValue button;
                    if (data != null && (preAuthInfo = data.preAuthInfo) != null
                            && (button = preAuthInfo.button) != null) {
                        value = button.value;
                    } else {
                        value = null;
                    }
                } else {
                    UserAuctionInfoData data = vm.auctionInfo;
                    AuctionInfoPageData pageData;
                    StarlingKeyValue doneButton;
                    if (data != null && (pageData = data.pageData) != null && (doneButton = pageData.doneButton) != null) {
                        value = doneButton.value;
                    } else {
                        value = null;
                    }
                }
                ViewHider.setButtonText(actionButton, value, true);
            }
            AuctionAddressPayVM vm2 = ((AuctionAddressPayFragment) lambda.receiver).getViewModel();
            // The button name logged is decided by the same pre-auth check plus the prefill flags.
            // Example: not satisfied, addressPrefill true and paymentPrefill false gives confirm;
            // not satisfied with both flags false gives done; satisfied gives continue whatever
            // the flags.
            String str2 = vm2.isPreAuthSatisfied() ? "continue" : !vm2.addressPrefill && !vm2.paymentPrefill ? "done" : "confirm";
            EventTracker18 tracker = EventTracker18.INSTANCE;
            HashMap paramsMap = new HashMap<>();
            AuctionAddressPayFragment fragment2 = (AuctionAddressPayFragment) lambda.receiver;
            // The fixed page name and button name go in before the fragment's reportParams, so a
            // report parameter with the same key replaces them in the map.
            paramsMap.put("page_name", "live_auction_info_needed");
            paramsMap.put("button_name", str2);
            HashMap<String, Object> auctionReportParams = fragment2.reportParams;
            if (auctionReportParams != null) {
                paramsMap.putAll(auctionReportParams);
            }
            tracker.getClass();
            EventTracker18.logEvent("livesdk_tiktokec_button_show", paramsMap);
        } else {
            ConstraintLayout layout2 = ((AuctionAddressPayFragment) lambda.receiver).bottomBar;
            if (layout2 != null) {
                ViewHider.hide(layout2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Scrolls the list of an OspPageListAssem to a position and can show a toast. arg0 is the
     * assem whose container holds the RecyclerView, arg1 a ValueHolder9 whose first value is the
     * target position, and arg2 the toast message; a null arg1 skips everything.
     */
    public static final Object invoke$16(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        UIAssem assem = (UIAssem) arg0;
        ValueHolder9 pair = (ValueHolder9) arg1;
        String message = (String) arg2;
        if (pair != null) {
            View view = assem.getContainerView();
            // The smooth scroller is built from the context of the RecyclerView with id sn9 found
            // under the assem's container view.
            PositionSmoothScroller smoothScroller = new SmoothScrollerImpl((view != null ? view.findViewById(online.lihon.tiktok.R.id.sn9)
                    : null).getContext(), false, false, null, 14);
            // Example: a ValueHolder9 whose first value is 4 sets adapter position 4 as the scroll
            // target.
            smoothScroller.targetPosition = ((Number) pair.first).intValue();
            View view2 = assem.getContainerView();
            RecyclerView.LayoutManager layoutManager = (view2 != null
                    ? (RecyclerView) view2.findViewById(online.lihon.tiktok.R.id.sn9) : null).getLayoutManager();
            // Only a LinearLayoutManager starts the scroll; any other layout manager leaves the
            // list where it is, and the toast below can still show.
            if (layoutManager instanceof LinearLayoutManager && layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
            // The toast is attempted only for a non-empty message.
            if (StringUtils4.isNotEmpty(message)) {
                OspPageListAssem ospPageListAssem = (OspPageListAssem) lambda.receiver;
                Activity activity;
                // A negative containerId takes the activity from activityLazy; otherwise the
                // activity found from the assem is cached in cachedActivity, so the lookup runs
                // only while that field is null.
                if (ospPageListAssem.containerId < 0) {
                    activity = (Activity) ospPageListAssem.activityLazy.getValue();
                } else {
                    activity = ospPageListAssem.cachedActivity;
                    if (activity == null) {
                        HostActivity hostActivity = FragmentUtils3.findActivity(ospPageListAssem);
                        activity = hostActivity;
                        ospPageListAssem.cachedActivity = hostActivity;
                    }
                }
                // If no activity can be found, the message is dropped without a toast.
                if (activity != null) {
                    ToastBuilder4 toast = new ToastBuilder4(activity);
                    toast.setText(message);
                    toast.show();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs an icon click on a TuxIconView receiver: arg0 is only unboxed as a Boolean, arg1 is the
     * start time of the page swipe and arg2 the container id. Cases 7 and 44 do the same with 0
     * and 2 as the last IconClickLambda argument instead of 1.
     */
    public static final Object invoke$17(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg0).booleanValue();
        long startTimeOnPageSwipe = ((Number) arg1).longValue();
        String containerId = (String) arg2;
        ViewBinder6.logEvent((TuxIconView) lambda.receiver, new AddressUpdateLauncher(), new IconClickLambda(containerId, startTimeOnPageSwipe, 1));
        return Unit.INSTANCE;
    }

    /**
     * Opens the promotion dialog for a payment method and installment plan from an
     * InstallmentPlanListElementViewHolder. arg2 must be a non-null Boolean, since it is unboxed
     * into isExpand; null goes in the third position and an ActionLambda8 around the holder is
     * attached.
     */
    public static final Object invoke$18(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        PaymentMethod paymentMethod = (PaymentMethod) arg0;
        InstallmentPlan plan = (InstallmentPlan) arg1;
        boolean isExpand = (Boolean) arg2;
        PaymentViewModel.showPromotionDialog(((InstallmentPlanListElementViewHolder) lambda.receiver).getPaymentViewModel(), paymentMethod, null, plan, isExpand,
                new ActionLambda8((InstallmentPlanListElementViewHolder) lambda.receiver, 632), 2);
        return Unit.INSTANCE;
    }

    /**
     * Same dialog as case 18, for an InstallmentPlanBriefElementViewHolder; the view model is
     * taken from its lazy field, and an ActionLambda8 with a different index is attached.
     */
    public static final Object invoke$19(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        PaymentMethod paymentMethod = (PaymentMethod) arg0;
        InstallmentPlan plan = (InstallmentPlan) arg1;
        boolean isExpand = (Boolean) arg2;
        PaymentViewModel.showPromotionDialog((PaymentViewModel) ((InstallmentPlanBriefElementViewHolder) lambda.receiver).paymentViewModelLazy.getValue(),
                paymentMethod, null, plan, isExpand,
                new ActionLambda8((InstallmentPlanBriefElementViewHolder) lambda.receiver, 635), 2);
        return Unit.INSTANCE;
    }

    /**
     * Posts a product-show event for a SeaPdpInfoViewHolder. arg0 and arg1 are only unboxed, so
     * they must be a Boolean and a Number even though their values are unused; arg2 is not read.
     */
    public static final Object invoke$2(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg0).booleanValue();
        ((Number) arg1).longValue();
        PdpTracker2 pdpViewTracker = ((SeaPdpInfoViewHolder) lambda.receiver).getViewModel().tracker;
        if (pdpViewTracker != null) {
            // Elapsed time since the holder's bindTime on the SystemClock.elapsedRealtime clock;
            // the difference is a duration only if bindTime came from that same clock. Example:
            // bindTime 5,000 and elapsedRealtime 5,320 give 320.
            long origionStartTime = SystemClock.elapsedRealtime() - ((SeaPdpInfoViewHolder) lambda.receiver).bindTime;
            LaneContext pdpViewContainer = pdpViewTracker.getLaneContext();
            if (pdpViewContainer != null) {
                // Nothing is posted when the tracker or its lane context is missing.
                new ProductShowEvent().post(pdpViewContainer, new LaneDurationLambda(origionStartTime, 6));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows or hides the reminder banner dialog of a MiniOspFragment: arg1 selects show or hide
     * and arg2 is an optional title, while arg0 is not read. arg1 is unboxed before the try block,
     * so a null there throws to the caller; any Exception inside the block is caught and dropped,
     * and the method still returns Unit.
     */
    public static Object invoke$20(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        boolean show = (Boolean) arg1;
        String bottomContent = (String) arg2;
        try {
            if (show) {
                // getCashierHelper may return null; then no dialog is shown, but the reminder
                // click action below is still posted.
                PanelHelper dialog = ((MiniOspFragment) lambda.receiver).getCashierHelper();
                if (dialog != null) {
                    Fragment owner = (MiniOspFragment) lambda.receiver;
                    BannerBuilder bannerBuilder = new BannerBuilder(dialog);
                    // A caller-supplied title wins; only a null title falls back to the string
                    // resource read from the fragment's context.
                    String title = bottomContent == null ? owner.requireContext().getString(2131833700) : bottomContent;
                    bannerBuilder.config.title = title;
                    TuxIconParams liveIconParams = new TuxIconParams();
                    liveIconParams.iconRes = online.lihon.tiktok.R.raw.icon_bell;
                    liveIconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2a;
                    bannerBuilder.setIcon(liveIconParams);
                    // The icon size is 140 dp converted to pixels by DpConverter and rounded to an
                    // int.
                    int liveIconSize = DimenUtils.roundToInt(DpConverter.dpToPx(140));
                    BannerConfig3 config = bannerBuilder.config;
                    config.iconSize = liveIconSize;
                    // The whole config, title, icon, size and closable flag, is filled in before
                    // showDialog is called, so that call sees the finished settings.
                    config.closable = false;
                    bannerBuilder.showDialog();
                    // After showDialog, the dialog is shown and the same dialog is then passed to
                    // DialogUtils, the popup monitor and DialogMonitor in that order.
                    dialog.show();
                    DialogUtils.onShow(dialog);
                    PopupMonitorServiceImpl.INSTANCE.getClass();
                    PopupMonitorServiceImpl.onDialogShow(dialog);
                    DialogMonitor.report(dialog);
                }
                MiniOspFragment owner = (MiniOspFragment) lambda.receiver;
                // The reminder click action is posted on the fragment on every show call, whether
                // or not a dialog existed.
                new ReminderClickAction().post(owner, new ActionLambda8((MiniOspFragment) lambda.receiver, 680));
            } else {
                // The hide path dismisses the same helper returned by getCashierHelper, typed here
                // as a Dialog, and reports the dismissal to DialogUtils.
                Dialog cashier = ((MiniOspFragment) lambda.receiver).getCashierHelper();
                if (cashier != null) {
                    cashier.dismiss();
                    DialogUtils.onDismiss(cashier);
                }
            }
        } catch (Exception exception) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Scrolls the page list of a SeaOneStepOrderSubmitFragment to a position and then shows a
     * toast, as case 16 does for OspPageListAssem, but only when the page list exists. arg1
     * carries the position in its first value, arg2 the message, and a null arg1 skips everything.
     */
    public static final Object invoke$21(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ValueHolder9 pair = (ValueHolder9) arg1;
        String message = (String) arg2;
        if (pair != null) {
            SeaOneStepOrderSubmitFragment ospPageList = (SeaOneStepOrderSubmitFragment) lambda.receiver;
            PostTarget recyclerView = ospPageList.pageList;
            if (recyclerView != null) {
                PositionSmoothScroller smoothScroller = new SmoothScrollerImpl(recyclerView.getContext(), false, false, null, 14);
                smoothScroller.targetPosition = ((Number) pair.first).intValue();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Non-linear layout managers get no scroll; the toast still depends only on the
                // message.
                if (layoutManager instanceof LinearLayoutManager && layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                if (StringUtils4.isNotEmpty(message)) {
                    // The toast goes through the fragment's own showToast rather than building one
                    // from an activity as case 16 does.
                    ospPageList.showToast(message);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hides the keyboard of a SeaOneStepOrderSubmitFragment when arg1 is FALSE, unless the view
     * with id wlo inside the page list currently holds focus. A null page list or a missing wlo
     * view counts as not focused, so the keyboard is hidden in those cases.
     */
    public static final Object invoke$22(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        if (Intrinsics.areEqual(arg1, Boolean.FALSE)) {
            View view = ((SeaOneStepOrderSubmitFragment) lambda.receiver).pageList;
            View findViewById;
            if (view == null || (findViewById = view.findViewById(online.lihon.tiktok.R.id.wlo)) == null || !findViewById.hasFocus()) {
                SeaOneStepOrderSubmitFragment owner = (SeaOneStepOrderSubmitFragment) lambda.receiver;
                KeyBoardVisibilityUtil keyBoardVisibilityUtil = owner.keyboardVisibilityUtil;
                // keyboardVisibilityUtil may be absent, in which case nothing is hidden.
                if (keyBoardVisibilityUtil != null) {
                    keyBoardVisibilityUtil.hideKeyboard(owner.pageList);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same show and hide flow as case 20, for a CombinedSkuOrderSubmitFragment whose helper comes
     * from getPanelHelper; arg1 is unboxed outside the try, and any Exception inside it is caught
     * and dropped.
     */
    public static Object invoke$23(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        boolean show = (Boolean) arg1;
        String bottomContent = (String) arg2;
        try {
            if (show) {
                PanelHelper dialog = ((CombinedSkuOrderSubmitFragment) lambda.receiver).getPanelHelper();
                if (dialog != null) {
                    Fragment owner = (CombinedSkuOrderSubmitFragment) lambda.receiver;
                    BannerBuilder bannerBuilder = new BannerBuilder(dialog);
                    String title = bottomContent == null ? owner.requireContext().getString(2131833700) : bottomContent;
                    bannerBuilder.config.title = title;
                    TuxIconParams liveIconParams = new TuxIconParams();
                    liveIconParams.iconRes = online.lihon.tiktok.R.raw.icon_bell;
                    liveIconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2a;
                    bannerBuilder.setIcon(liveIconParams);
                    int liveIconSize = DimenUtils.roundToInt(DpConverter.dpToPx(140));
                    BannerConfig3 config = bannerBuilder.config;
                    config.iconSize = liveIconSize;
                    config.closable = false;
                    bannerBuilder.showDialog();
                    dialog.show();
                    DialogUtils.onShow(dialog);
                    PopupMonitorServiceImpl.INSTANCE.getClass();
                    PopupMonitorServiceImpl.onDialogShow(dialog);
                    DialogMonitor.report(dialog);
                }
                CombinedSkuOrderSubmitFragment owner = (CombinedSkuOrderSubmitFragment) lambda.receiver;
                // As in case 20, the reminder click action is posted even when getPanelHelper
                // returned null.
                new ReminderClickAction().post(owner, new ActionLambda8((CombinedSkuOrderSubmitFragment) lambda.receiver, 703));
            } else {
                Dialog cashier = ((CombinedSkuOrderSubmitFragment) lambda.receiver).getPanelHelper();
                if (cashier != null) {
                    cashier.dismiss();
                    DialogUtils.onDismiss(cashier);
                }
            }
        } catch (Exception exception) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows or hides the reminder banner of an OrderSubmitFragment. Unlike cases 20 and 23 it
     * keeps one BannerBuilder in the fragment's reminderBanner field, creating it on the first
     * show and reusing it afterwards, and calls show on the builder instead of showing a separate
     * dialog.
     */
    public static Object invoke$24(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        boolean show = (Boolean) arg1;
        String bottomContent = (String) arg2;
        try {
            if (show) {
                OrderSubmitFragment owner = (OrderSubmitFragment) lambda.receiver;
                if (owner.reminderBanner == null) {
                    // The builder is created with the fragment as owner only when the field is
                    // empty, so repeated shows reconfigure one builder.
                    owner.reminderBanner = new BannerBuilder(owner);
                }
                BannerBuilder bannerBuilder = owner.reminderBanner;
                if (bannerBuilder != null) {
                    String title = bottomContent == null ? ((OrderSubmitFragment) lambda.receiver).requireContext().getString(2131833700) : bottomContent;
                    bannerBuilder.config.title = title;
                    TuxIconParams liveIconParams = new TuxIconParams();
                    liveIconParams.iconRes = online.lihon.tiktok.R.raw.icon_bell;
                    liveIconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2a;
                    bannerBuilder.setIcon(liveIconParams);
                    int liveIconSize = DimenUtils.roundToInt(DpConverter.dpToPx(140));
                    BannerConfig3 config = bannerBuilder.config;
                    config.iconSize = liveIconSize;
                    config.closable = false;
                    // The config is filled in before show, in the same order as cases 20 and 23.
                    bannerBuilder.show();
                }
                OrderSubmitFragment owner2 = (OrderSubmitFragment) lambda.receiver;
                new ReminderClickAction().post(owner2, new ActionLambda8((OrderSubmitFragment) lambda.receiver, 710));
            } else {
                // Dismiss only acts on a builder created by an earlier show; before any show the
                // field is null and nothing happens.
                BannerBuilder bannerBuilder2 = ((OrderSubmitFragment) lambda.receiver).reminderBanner;
                if (bannerBuilder2 != null) {
                    bannerBuilder2.dismiss();
                }
            }
        } catch (Exception exception) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the add-address flow of an OrderSubmitFragment once both arg1 and arg2 are true; arg0
     * is not read, and both flags must be non-null Booleans because they are unboxed.
     */
    public static final Object invoke$25(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        boolean live_sdk_show = (Boolean) arg1;
        boolean mini_sdk_show = (Boolean) arg2;
        if (live_sdk_show && mini_sdk_show) {
            OrderSubmitFragment owner = (OrderSubmitFragment) lambda.receiver;
            // All of these must hold: the ShippingAddressRequired switch is on, the fragment still
            // wants a prompt, and the order submit view model has no address.
            if (ShippingAddressRequired.isEnabled() && owner.shouldPromptAddress && !owner.getOrderSubmitViewModel().hasAddress()) {
                BillInfoData billResponse = owner.getOrderSubmitViewModel().billInfo;
                // The bill must also carry no shipping address among its new shop orders, and the
                // FeatureFlagOpt and ECLatamOspFlowOpt switches must both be off.
                if (!BillInfoBuilder.hasShippingAddress(billResponse != null ? billResponse.newShopOrders : null) && !FeatureFlagOpt.isEnabled() && !ECLatamOspFlowOpt.isEnabled()) {
                    // Clearing shouldPromptAddress before launching makes this a one-time prompt:
                    // later calls stop at the check above even if the user comes back without an
                    // address.
                    owner.shouldPromptAddress = false;
                    EventTracker18.logButtonClick(EventTracker18.INSTANCE, "add_a_new_address", null, null, null, "shipping_address", true,
                            14);
                    AddressLauncher launcher = AddressLauncher.INSTANCE;
                    HostActivity activity = owner.getActivity();
                    owner.getView();
                    ActivateCallbackAdapter callback = new ActivateCallbackAdapter(owner, 1834);
                    launcher.getClass();
                    // The address screen opens from the fragment's activity, with an
                    // ActivateCallbackAdapter around the fragment as its callback.
                    AddressLauncher.openAddAddress(activity, callback);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Switches the top trust bar of a CombinedSkuOrderSubmitFragment between three states. arg2
     * TRUE wins and shows the placeholder instead of the bar; otherwise arg1 TRUE shows and fills
     * the bar; any other combination hides the bar. Example: arg1 TRUE with arg2 TRUE gives the
     * placeholder, arg1 TRUE with arg2 FALSE or null gives the filled bar.
     */
    public static final Object invoke$26(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        Boolean set_cache = Boolean.TRUE;
        if (Intrinsics.areEqual(arg2, set_cache)) {
            ConstraintLayout layout = ((CombinedSkuOrderSubmitFragment) lambda.receiver).trustBar;
            if (layout != null) {
                ViewHider.hide(layout);
            }
            View view = ((CombinedSkuOrderSubmitFragment) lambda.receiver).trustPlaceholder;
            if (view != null) {
                ViewHider3.makeVisible(view);
            }
        } else if (Intrinsics.areEqual(arg1, set_cache)) {
            ConstraintLayout layout2 = ((CombinedSkuOrderSubmitFragment) lambda.receiver).trustBar;
            if (layout2 != null) {
                ViewHider3.makeVisible(layout2);
            }
            View view2 = ((CombinedSkuOrderSubmitFragment) lambda.receiver).trustPlaceholder;
            if (view2 != null) {
                ViewHider.hide(view2);
            }
            CombinedSkuOrderSubmitFragment owner = (CombinedSkuOrderSubmitFragment) lambda.receiver;
            BillInfoData billResponse = owner.getOrderSubmitViewModel().billInfo;
            List<TopUserTrustInfo> topUserTrustInfos;
            TopUserTrustInfo text;
            if (billResponse != null && (topUserTrustInfos = billResponse.topUserTrustInfos) != null) {
                // Only the first TopUserTrustInfo of the bill is shown; an absent bill or list
                // gives null, and the text, color and font are then bound with null values.
                text = ListUtils3.firstOrNull(topUserTrustInfos);
            } else {
                text = null;
            }
            TextView ctaGroup2 = owner.trustText;
            if (ctaGroup2 != null) {
                ctaGroup2.setText(text != null ? text.text : null);
            }
            TuxTextView textId_shadow = owner.trustText;
            if (textId_shadow != null) {
                // Color and font are resolved from the info's own fields, with null as the
                // fallback argument.
                textId_shadow.setTextColorRes(ColorFontResolver.resolveColor(text != null ? text.textColor : null, null));
            }
            TuxTextView textId_shadow2 = owner.trustText;
            if (textId_shadow2 != null) {
                textId_shadow2.setTuxFont(ColorFontResolver.resolveFont(text != null ? text.textFont : null, null));
            }
            if (text != null) {
                Icon icon = text.icon;
                if (icon != null) {
                    Context context = owner.getContext();
                    // Without a context the method returns here, after text and style were bound
                    // but before the icon load and the exposure log below.
                    if (context == null) {
                        return Unit.INSTANCE;
                    }
                    // requireImage picks the image for the given context; a null result skips the
                    // icon load but not the exposure log.
                    Image image = icon.requireImage(context);
                    if (image != null) {
                        ImageLoader18.INSTANCE.getClass();
                        ImageRequest2 trustIcon = ImageLoader18.load(image);
                        // The request is pointed at the trustIcon view before it is submitted.
                        trustIcon.into(owner.trustIcon);
                        ViewUtils.submitImageRequest(trustIcon);
                    }
                }
            }
            TuxTextView ctaIcon2 = owner.trustText;
            if (ctaIcon2 != null) {
                // The exposure log runs whenever the trust text view exists, with the first info
                // wrapped for the event even when that info is null.
                ViewBinder6.logEventWithParams(ctaIcon2, new AnimationConfig6(), new ActivateCallbackAdapter(text, 1832), StaticLambdas.get(548));
            }
        } else {
            ConstraintLayout layout3 = ((CombinedSkuOrderSubmitFragment) lambda.receiver).trustBar;
            if (layout3 != null) {
                ViewHider.hide(layout3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the result of an order submission in a SeaOneStepOrderSubmitFragment. arg1 tells
     * success, arg2 is a timestamp of the result, and arg0 is not read. Both callbacks kept in the
     * order submit view model's callbackHolder are one-shot: each path takes its callback and
     * clears the field before using it.
     */
    public static final Object invoke$27(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        boolean success = (Boolean) arg1;
        long timestamp = ((Number) arg2).longValue();
        if (success) {
            SeaOneStepOrderSubmitFragment ospPageList = (SeaOneStepOrderSubmitFragment) lambda.receiver;
            // While blockOrderSubmitSuccess is set, a success only shows the dialog state with no
            // callback.
            if (ospPageList.blockOrderSubmitSuccess) {
                ospPageList.showDialogState(null);
            } else {
                PaymentCallbackHolder paymentCallbackHolder = ospPageList.getOrderSubmitViewModel().callbackHolder;
                // The success callback is taken and the holder field cleared, so a second success
                // event cannot run it again.
                ActivateCallbackAdapter orderSubmitSuccessCallback = paymentCallbackHolder.successCallback;
                paymentCallbackHolder.successCallback = null;
                View paymentStatusView = ospPageList.paymentStatusView;
                if (paymentStatusView != null) {
                    ViewUtils.setVisibility(0, paymentStatusView);
                }
                LoadingView8 paymentLoading = ospPageList.paymentLoading;
                if (paymentLoading != null) {
                    // The loading view shows a message from a string resource while the status
                    // view is visible.
                    paymentLoading.setMessage(2131836523);
                    ViewUtils.setLoadingVisibility(paymentLoading, 0);
                }
                View orderPendingView = ospPageList.paymentStatusView;
                if (orderPendingView != null) {
                    // The callback runs from a runnable posted to the status view, after the
                    // visibility changes above.
                    ViewPoster.post(orderPendingView, new PairRunnable(orderPendingView, orderSubmitSuccessCallback, 28));
                }
            }
        } else {
            SeaOneStepOrderSubmitFragment ospPageList = (SeaOneStepOrderSubmitFragment) lambda.receiver;
            if (ospPageList.blockOrderSubmitSuccess) {
                // A failure whose timestamp is newer than lastSuccessTime only records it and
                // returns, skipping the error dialog. Example: lastSuccessTime 100 and timestamp
                // 120 store 120 and stop; timestamp 90 continues to the checks below.
                if (timestamp > ospPageList.lastSuccessTime) {
                    ospPageList.lastSuccessTime = timestamp;
                    return Unit.INSTANCE;
                }
                Long blockedTimestamp = ospPageList.blockedTimestamp;
                if (blockedTimestamp != null) {
                    long blockOrderSubmitSuccessTimeStamp = blockedTimestamp;
                    String blockedRequestId = ospPageList.blockedRequestId;
                    // The rest of the block logic runs only when the blocked timestamp equals
                    // successTimestamp; otherwise the failure falls through to the error dialog.
                    if (blockOrderSubmitSuccessTimeStamp == ospPageList.successTimestamp) {
                        BillInfoData billResponse = ospPageList.getOrderSubmitViewModel().billInfo;
                        if (billResponse != null) {
                            String requestId = billResponse.requestId;
                            // A non-empty request id that differs from the blocked one lifts the
                            // block: payment state is read, the block fields are cleared and the
                            // bottom view model refreshes. Otherwise, including a null bill,
                            // onOrderSubmitSuccess runs instead.
                            if (requestId != null && requestId.length() != 0 && !Intrinsics.areEqual(requestId, blockedRequestId)) {
                                SubscribeHelper.withState(ospPageList.getPaymentViewModel(), new ActionLambda8(ospPageList, 672));
                                // Clearing the three block fields ends the blocked state, so later
                                // success events take the normal path that runs the success
                                // callback.
                                ospPageList.blockOrderSubmitSuccess = false;
                                ospPageList.blockedTimestamp = null;
                                ospPageList.blockedRequestId = null;
                                AssemVMLazy assemVMLazy = ospPageList.bottomViewModelLazy;
                                PropertyRef<Object>[] propertyRefs = SeaOneStepOrderSubmitFragment.propertyRefs;
                                ((OspBottomViewModel) assemVMLazy.getValue()).refresh();
                            } else {
                                ospPageList.onOrderSubmitSuccess();
                            }
                        } else {
                            ospPageList.onOrderSubmitSuccess();
                        }
                    }
                }
            }
            // Unless a newer timestamp returned early above, every failure ends with the error
            // dialog, carrying the error callback taken from the holder.
            try {
                SeaOneStepOrderSubmitFragment ospPageList2 = (SeaOneStepOrderSubmitFragment) lambda.receiver;
                PaymentCallbackHolder paymentCallbackHolder2 = ospPageList2.getOrderSubmitViewModel().callbackHolder;
                ActivateCallbackAdapter orderSubmitErrorCallback = paymentCallbackHolder2.errorCallback;
                paymentCallbackHolder2.errorCallback = null;
                ospPageList2.showDialogState(orderSubmitErrorCallback);
            } catch (Exception e) {
                // A failure while showing the dialog is logged with the exception text instead of
                // reaching the caller.
                Logger5.error(StringBuilderUtils.release(StringBuilderUtils.obtain().append("SeaOneStepOrderSubmitFragment showDialogState exception: ")
                        .append(e)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards a tab-bar scroll from a PdpTabBarAssem; arg0 is not read. The arguments swap
     * places: arg1 is the position and arg2 the offset, while onTabScroll takes the offset first.
     */
    public static final Object invoke$28(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        int position = ((Number) arg1).intValue();
        int offset = ((Number) arg2).intValue();
        ((PdpTabBarAssem) lambda.receiver).onTabScroll(offset, position);
        return Unit.INSTANCE;
    }

    /**
     * Pushes the tab data list, selected index and scroll offset into the tab bar view model as
     * one setState update built by PdpNavBarUpdater.
     */
    public static final Object invoke$29(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        List dataList = (List) arg0;
        int index = ((Number) arg1).intValue();
        int scrollY = ((Number) arg2).intValue();
        ((PdpTabBarAssem) lambda.receiver).getTabBarViewModel().setState(new PdpNavBarUpdater(dataList, index, scrollY, 1));
        return Unit.INSTANCE;
    }

    /**
     * Binds the bottom area of a UsPdpBottomNavBarWidget. arg0 is the bottom element, arg1 an
     * optional link rich text, and arg2 is not read. The element decides the placeholder, the
     * buttons, the notices and the selling points; the link line is handled afterwards for every
     * element, and refreshLayout always runs last.
     */
    public static final Object invoke$3(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        PdpBottomAreaElem bottomElement = (PdpBottomAreaElem) arg0;
        LinkRichText h5_url = (LinkRichText) arg1;
        UsPdpBottomNavBarWidget widget = (UsPdpBottomNavBarWidget) lambda.receiver;
        // Visibility ints match View's constants as read back through getVisibility: 0 is VISIBLE,
        // 4 INVISIBLE and 8 GONE.
        int gone = 8;
        // No element: the placeholder stands in for the button group.
        if (bottomElement == null) {
            ViewUtils.setVisibility(0, widget.getPlaceholderView());
            ViewUtils.setVisibility(8, widget.getButtonGroup());
        } else {
            // An element without buttons hides both the placeholder and the button group, and
            // nothing else of the element is bound.
            if (bottomElement.buttons == null) {
                ViewUtils.setVisibility(8, widget.getPlaceholderView());
                ViewUtils.setVisibility(8, widget.getButtonGroup());
            } else {
                ViewUtils.setVisibility(8, widget.getPlaceholderView());
                ViewUtils.setVisibility(0, widget.getButtonGroup());
                List<PdpButton> buttons = bottomElement.buttons;
                // Vibration is enabled on the group before the buttons are bound.
                widget.getButtonGroup().setEnableButtonVibration(true);
                widget.getButtonGroup().bindButtons(null, buttons);
                // The notice container is shown when either notice exists; each notice view is
                // then bound even if its own notice is null.
                if (bottomElement.statusNotice == null && bottomElement.statusSubNotice == null) {
                    ViewUtils.setVisibility(8, widget.getNoticeContainer());
                } else {
                    ViewUtils.setVisibility(0, widget.getNoticeContainer());
                    // Notice views are found under rootView once and cached in the widget's
                    // fields; without a root view the lookup gives null and is tried again on the
                    // next call.
                    View noticeView = widget.noticeView;
                    if (noticeView == null) {
                        View rootView = widget.rootView;
                        if (rootView != null) {
                            noticeView = rootView.findViewById(online.lihon.tiktok.R.id.tv_tips);
                        } else {
                            noticeView = null;
                        }
                        widget.noticeView = (TuxTextView) noticeView;
                    }
                    widget.bindNotice((TuxTextView) noticeView, bottomElement.statusNotice);
                    View subNoticeView = widget.subNoticeView;
                    if (subNoticeView == null) {
                        View rootView = widget.rootView;
                        if (rootView != null) {
                            subNoticeView = rootView.findViewById(online.lihon.tiktok.R.id.tv_sub_tips);
                        } else {
                            subNoticeView = null;
                        }
                        widget.subNoticeView = (TuxTextView) subNoticeView;
                    }
                    widget.bindNotice((TuxTextView) subNoticeView, bottomElement.statusSubNotice);
                }
                // Selling points are rebuilt only when the view model has a product pack with a
                // selling point list; otherwise the container keeps its earlier children and
                // visibility.
                ProductPackStruct productPackModel = widget.getPdpViewModel().productPack;
                if (productPackModel != null) {
                    List<StaticSellingPoint> staticPoint = productPackModel.staticSellingPoints;
                    if (staticPoint != null) {
                        // cardViews counts the whole list, including points the loop below stops
                        // at, and it drives placement. Example: two points where the second has
                        // position 0 gives cardViews 2, so the single drawn point is placed left
                        // of the gaw view instead of centered.
                        int cardViews = staticPoint.size();
                        // The container starts hidden and only becomes visible once a point passes
                        // the position check.
                        ViewUtils.setVisibility(8, widget.getSellingPointContainer());
                        // Old SellingPointView children move into recycledPointViews for reuse.
                        // The walk runs from the last child down to 0 so removing a child never
                        // shifts the children still to be visited; children of other types stay in
                        // place.
                        for (int j = widget.getSellingPointContainer().getChildCount() - 1; -1 < j; j--) {
                            View childView = widget.getSellingPointContainer().getChildAt(j);
                            if (childView instanceof SellingPointView) {
                                ViewUtils.removeChildView(widget.getSellingPointContainer(), childView);
                                ((LinkedList) widget.recycledPointViews).add(childView);
                            }
                        }
                        int i3 = 0;
                        for (Object obj : staticPoint) {
                            int index3 = i3 + 1;
                            // The index can only become negative after an int overflow, so this
                            // guard stops the loop instead of passing a wrong index on.
                            if (i3 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            StaticSellingPoint pointData = (StaticSellingPoint) obj;
                            Integer num = pointData.position;
                            // The first point whose position is null or 0 ends the loop, and
                            // points after it are never drawn. Example: positions 1, 0, 1 draw
                            // only the first point.
                            if (num != null && num.intValue() == 0 || pointData.position == null) {
                                break;
                            }
                            ViewUtils.setVisibility(0, widget.getSellingPointContainer());
                            String title = pointData.title;
                            // A point without a title is skipped but still advances the index, so
                            // the next point takes the layout slot of its own list position.
                            if (title != null) {
                                // A recycled view is reused while one is left; otherwise a new
                                // view is created from the widget's context.
                                SellingPointView pointView = ListUtils2.removeFirstOrNull(widget.recycledPointViews);
                                if (pointView == null) {
                                    pointView = new SellingPointView(ContextProvider2.requireContext(widget));
                                }
                                Icon icon = pointData.icon;
                                Image iconImage = icon != null ? icon.getIcon() : null;
                                ImageUrlList iconModel = iconImage != null ? iconImage.toImageUrlModel() : null;
                                int iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(16));
                                // The light icon is set first at 16 dp; the dark variant below
                                // replaces it only in dark mode and only when a dark icon exists.
                                SellingPointView.setIcon(pointView, iconModel, DimenUtils.roundToInt(DpConverter.dpToPx(16)), iconSize, null, 50);
                                // The text is bound through SellingPointTextLambda with the title,
                                // the card count and the point data.
                                new SellingPointTextLambda(title, cardViews, pointData, 0).invoke(pointView.getComTextFromXml());
                                Icon icon2 = pointData.icon;
                                if (icon2 != null) {
                                    Image iconDark = icon2.getIconDark();
                                    if (iconDark != null && KeyboardUtils2.isDarkMode(pointView.getContext(), null)) {
                                        ImageUrlList darkIconModel = iconDark.toImageUrlModel();
                                        int darkIconSize = DimenUtils.roundToInt(DpConverter.dpToPx(16));
                                        SellingPointView.setIcon(pointView, darkIconModel, DimenUtils.roundToInt(DpConverter.dpToPx(16)), darkIconSize, null, 50);
                                    }
                                }
                                CommonColor backgroundColor = pointData.backgroundColor;
                                if (backgroundColor != null) {
                                    try {
                                        // The dark or light color string is parsed by
                                        // Color.parseColor; an unparseable string throws, is
                                        // caught, and leaves the view's background as it was.
                                        pointView.setBackgroundColor(Color.parseColor(KeyboardUtils2.isDarkMode(ContextProvider2.requireContext(widget), null)
                                                ? backgroundColor.getDarkColor() : backgroundColor.getColor()));
                                    } catch (Throwable th) {
                                    }
                                }
                                // -2 is WRAP_CONTENT for both width and height.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                                if (cardViews == 1) {
                                    // 13 is RelativeLayout.CENTER_IN_PARENT, so a single point is
                                    // centered.
                                    params.addRule(13);
                                } else {
                                    ViewUtils.setVisibility(0, widget.getSellingPointContainer().findViewById(online.lihon.tiktok.R.id.gaw));
                                    // With several points, index 0 is placed LEFT_OF (rule 0) and
                                    // index 1 RIGHT_OF (rule 1) the gaw view; index 2 and later
                                    // end the loop, so at most two points show.
                                    if (i3 != 0) {
                                        if (i3 != 1) {
                                            break;
                                        }
                                        params.addRule(1, widget.getSellingPointContainer().findViewById(online.lihon.tiktok.R.id.gaw).getId());
                                    } else {
                                        params.addRule(0, widget.getSellingPointContainer().findViewById(online.lihon.tiktok.R.id.gaw).getId());
                                    }
                                }
                                String buttonType = pointData.buttonType;
                                if (buttonType != null) {
                                    // The button type is recorded on the view model as shown
                                    // before the show event is tracked.
                                    widget.getPdpViewModel().shownButtonTypes.add(buttonType);
                                }
                                // The view is added with the rules built above; recycled views
                                // were removed from the container earlier, so none is added while
                                // still attached from the previous bind.
                                widget.getSellingPointContainer().addView(pointView, params);
                                PdpTracker tracker = widget.getPdpViewModel().tracker;
                                if (tracker != null) {
                                    HashMap map = new HashMap<>();
                                    String buttonType1 = pointData.buttonType;
                                    if (buttonType1 != null) {
                                        map.put("button_type", buttonType1);
                                    }
                                    map.put("button_area", "bottom_bar");
                                    // Each drawn point logs one selling_point show event with its
                                    // button type, if any, and the area bottom_bar.
                                    PdpTracker.trackButtonShow(tracker, "selling_point", map, null, null, null, 28);
                                }
                                String description = pointData.description;
                                if (description != null && description.length() != 0) {
                                    // Only points with a non-empty description get a click
                                    // listener.
                                    ViewUtils.bindClickListener(new SellingPointClickListener(widget, pointView, pointData.description, pointData.buttonType), pointView);
                                }
                            }
                            i3 = index3;
                        }
                    }
                }
                ConstraintLayout container = widget.getTopContainer();
                // The top container stays visible if either the notice container or the selling
                // point container is visible, and is gone when neither is.
                ViewUtils.setVisibility((widget.getNoticeContainer().getVisibility() != 0 && widget.getSellingPointContainer().getVisibility() != 0) ? 8 : 0, container);
            }
        }
        UsPdpBottomNavBarWidget widget2 = (UsPdpBottomNavBarWidget) lambda.receiver;
        // The link line is visible exactly when a link exists.
        ViewUtils.setVisibility(h5_url != null ? 0 : gone, widget2.getLinkTextView());
        if (h5_url != null) {
            // linkShown makes the AnimationConfig6 event post only for the first link shown on
            // this widget.
            if (!widget2.linkShown) {
                widget2.linkShown = true;
                PdpFragment share = widget2.fragment;
                new AnimationConfig6().post(share, StaticLambdas.get(27));
            }
            // The link text is built as a spannable from the rich text, then colored from the rich
            // text's own color for this context.
            widget2.getLinkTextView()
                    .setText(RichTextUtil.buildSpannable(RichTextUtil.INSTANCE, ContextProvider2.requireContext(widget2), h5_url, null, 0, false, null, null, null,
                            null, false, false, null, null, null, 16380));
            widget2.getLinkTextView().setTextColor(h5_url.getTextColor(ContextProvider2.requireContext(widget2)));
            TuxTextView linkTextView = widget2.getLinkTextView();
            // Clicks on the link go to ClickHandler2 with the link and the widget.
            ViewUtils.bindClickListener(new ClickHandler2(h5_url, widget2, 6), linkTextView);
        }
        ((UsPdpBottomNavBarWidget) lambda.receiver).refreshLayout();
        return Unit.INSTANCE;
    }

    /**
     * Sets the radio state of one address row against the Address receiver. arg0 is the row
     * holder, arg1 its ReachableAddress and arg2 the row type; only type 3 with data can be
     * checked, and every other row is unchecked.
     */
    public static final Object invoke$30(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg0;
        ReachableAddress data = (ReachableAddress) arg1;
        int type = ((Number) arg2).intValue();
        boolean isUsedFormModule = false;
        if (data != null && type == 3) {
            CheckableView3 tuxRadioItem = (CheckableView3) holder.itemView.findViewById(online.lihon.tiktok.R.id.tov);
            Address address = data.address;
            // The row is checked only when its address id equals the receiver's id and reachable
            // is exactly TRUE. Example: matching ids with reachable null or FALSE stay unchecked.
            // areEqual treats two nulls as equal, so a null receiver id matches a row whose
            // address or id is null.
            if (Intrinsics.areEqual(address != null ? address.id : null, ((Address) lambda.receiver).id) && Intrinsics.areEqual(data.reachable, Boolean.TRUE)) {
                isUsedFormModule = true;
            }
            tuxRadioItem.setChecked(isUsedFormModule);
        } else {
            ((CheckableView3) holder.itemView.findViewById(online.lihon.tiktok.R.id.tov)).setChecked(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a link tap in a PromotionRowView's rich text: arg0 is the tapped view, arg1 the URL
     * and arg2 the extra info. A null or blank URL does nothing; otherwise the tap is logged on
     * the tapped view and the URL is opened through SmartRouter from the row's context.
     */
    public static final Object invoke$31(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        View ccliveTextViewWidget = (View) arg0;
        String url = (String) arg1;
        ECRichTextExtraInfo de = (ECRichTextExtraInfo) arg2;
        if (!(url == null || StringsKt.isBlank(url))) {
            ViewBinder6.logEvent(ccliveTextViewWidget, new BannerExposureReporter(), new ActionLambda8(de, 861));
            SmartRouter.buildRoute(((PromotionRowView) lambda.receiver).getContext(), url).open();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a link tap in a USLogisticDiscriptionVH: arg1 is the action URL and arg2 the extra
     * info, while arg0 is not read. Logging and the location action are decided independently of
     * each other.
     */
    public static final Object invoke$32(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ECRichTextExtraInfo extraInfo = (ECRichTextExtraInfo) arg2;
        Object buttonName = null;
        HashMap<String, Object> daInfoMap = JsonUtils3.toHashMap(extraInfo != null ? extraInfo.daInfo : null);
        if (daInfoMap != null) {
            buttonName = daInfoMap.get("button_name");
        }
        // Only a String button_name is logged; null or any other type skips the log.
        if (buttonName instanceof String) {
            String s = (String) buttonName;
            if (s != null) {
                USLogisticDiscriptionVH holder = (USLogisticDiscriptionVH) lambda.receiver;
                ViewBinder6.logEvent(holder.itemView, new ButtonClickEvent(), new TaggedLambda(holder, s, 60));
            }
        }
        // Exactly this action string switches the address view model's state; other URLs are not
        // opened here.
        if (Intrinsics.areEqual(arg1, "ec_action://logistics/change_location")) {
            JediViewModel jediViewModel = (JediViewModel) ((USLogisticDiscriptionVH) lambda.receiver).addressViewModel.getValue();
            jediViewModel.setState(StaticLambdas.get(899));
        }
        return Unit.INSTANCE;
    }

    /**
     * Posts a product-show event on the LaneContext receiver. arg0 and arg1 are only unboxed, so
     * they must be a Boolean and a Number; arg2 is not read.
     */
    public static final Object invoke$33(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg0).booleanValue();
        ((Number) arg1).longValue();
        LaneContext laneContext = (LaneContext) lambda.receiver;
        new ProductShowEvent().post(laneContext, StaticLambdas.get(651));
        return Unit.INSTANCE;
    }

    /**
     * Reacts to a state change in a SkuPanelAssem. arg0 is the assem whose container view is used,
     * arg1 a Boolean switch and arg2 a Pair whose first value is a count; arg2 is read only when
     * arg1 is TRUE, so it may be null otherwise. A null arg1 matches neither branch.
     */
    public static final Object invoke$34(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        UIAssem assem = (UIAssem) arg0;
        Pair total_has_new_qualification = (Pair) arg2;
        // Example: arg1 TRUE with a Pair whose first value is 2 proceeds; a first value of 0 does
        // nothing.
        if (Intrinsics.areEqual(arg1, Boolean.TRUE) && ((Number) total_has_new_qualification.getFirst()).intValue() > 0) {
            SkuPanelAssemVM vm = ((SkuPanelAssem) lambda.receiver).getPanelViewModel();
            View containerView = assem.getContainerView();
            OneClickPayController oneClickPayContext = vm.oneClickPayController;
            // A launch only happens with a controller that is not running, so this case does not
            // start a second selection job while one runs. Loading is switched on before the
            // launch.
            if (oneClickPayContext != null && !oneClickPayContext.running) {
                vm.setLoading(true);
                AppDispatcher dispatcher = Dispatchers2.DEFAULT;
                // The selection action runs on the IO dispatcher with the controller, view model
                // and container view.
                CoroutineLauncher2.launch(vm, IoDispatcher.INSTANCE, new SkuSelectionAction(oneClickPayContext, vm, containerView, null));
            }
        } else if (Intrinsics.areEqual(arg1, Boolean.FALSE)) {
            // On FALSE a pending selection is dropped and the panel refreshed; with none pending
            // the panel is left alone.
            if (((SkuPanelAssem) lambda.receiver).getPanelViewModel().pendingSelection != null) {
                ((SkuPanelAssem) lambda.receiver).getPanelViewModel().pendingSelection = null;
                ((SkuPanelAssem) lambda.receiver).getPanelViewModel().refreshPanel();
            }
            OneClickPayController oneClickPayContext2 = ((SkuPanelAssem) lambda.receiver).getPanelViewModel().oneClickPayController;
            // An active controller additionally gets an immediate state update.
            if (oneClickPayContext2 != null && oneClickPayContext2.isActive()) {
                ((SkuPanelAssem) lambda.receiver).getPanelViewModel().setStateImmediate(StaticLambdas.get(381));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows or hides the SKU panel's card from a scroll value in arg1; arg2 is only unboxed and
     * arg0 not read. The card switches between INVISIBLE (4) and VISIBLE (0) around
     * getCardThreshold, and a GONE card is never touched.
     */
    public static Object invoke$35(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        int intValue = ((Number) arg1).intValue();
        ((Number) arg2).intValue();
        View cardView = ((SkuPanelAssem) lambda.receiver).getCardView();
        // Example with threshold 200: an invisible card appears at 250; a visible card hides at
        // 150; at exactly 200 neither branch fires and the card keeps its state.
        if (cardView != null && cardView.getVisibility() == 4 && intValue > ((SkuPanelAssem) lambda.receiver).getCardThreshold()) {
            CardView cardView2 = ((SkuPanelAssem) lambda.receiver).getCardView();
            if (cardView2 != null) {
                ViewUtils.setCardVisibility(cardView2, 0);
            }
        } else {
            View cardView3 = ((SkuPanelAssem) lambda.receiver).getCardView();
            if (cardView3 != null && cardView3.getVisibility() == 0 && intValue < ((SkuPanelAssem) lambda.receiver).getCardThreshold()) {
                CardView cardView4 = ((SkuPanelAssem) lambda.receiver).getCardView();
                if (cardView4 != null) {
                    ViewUtils.setCardVisibility(cardView4, 4);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggles the loading and content views of a SkuPanelAssem. Content shows only when arg1 is
     * false and arg2 is LoadResult2.SUCCESS; arg1 true or any other result shows the loading view
     * and hides the content. arg1 is unboxed, so null throws.
     */
    public static final Object invoke$36(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        if (!(Boolean) arg1 && arg2 == LoadResult2.SUCCESS) {
            View loadingView = (View) ((SkuPanelAssem) lambda.receiver).loadingViewLazy.getValue();
            if (loadingView != null) {
                ViewHider.hide(loadingView);
            }
            View contentView = (View) ((SkuPanelAssem) lambda.receiver).contentViewLazy.getValue();
            if (contentView != null) {
                ViewVisibility.setVisibility(0, contentView);
            }
        } else {
            View loadingView = (View) ((SkuPanelAssem) lambda.receiver).loadingViewLazy.getValue();
            if (loadingView != null) {
                ViewVisibility.setVisibility(0, loadingView);
            }
            View contentView = (View) ((SkuPanelAssem) lambda.receiver).contentViewLazy.getValue();
            if (contentView != null) {
                ViewHider.hide(contentView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the backup payment check with the request's context, config and host, plus the option
     * in arg0, the click flag in arg1 and the function in arg2, which runBackupCheck receives
     * unchanged. arg1 is unboxed, so it must be a non-null Boolean.
     */
    public static final Object invoke$37(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        BackupPaymentOption paymentInfo = (BackupPaymentOption) arg0;
        boolean isClick = (Boolean) arg1;
        Function0 function = (Function0) arg2;
        BackupPaymentUtils backupPaymentUtils = BackupPaymentUtils.instance;
        BackupPaymentRequest request = (BackupPaymentRequest) lambda.receiver;
        Context context = request.context;
        BackupPaymentConfig config = request.config;
        BackupPaymentHost host = request.host;
        backupPaymentUtils.getClass();
        BackupPaymentUtils.runBackupCheck(context, paymentInfo, config, host, isClick, function);
        return Unit.INSTANCE;
    }

    /**
     * Same body as case 37, reading the same three fields of the BackupPaymentRequest.
     */
    public static final Object invoke$38(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        BackupPaymentOption paymentInfo = (BackupPaymentOption) arg0;
        boolean isClick = (Boolean) arg1;
        Function0 function = (Function0) arg2;
        BackupPaymentUtils backupPaymentUtils = BackupPaymentUtils.instance;
        BackupPaymentRequest request = (BackupPaymentRequest) lambda.receiver;
        Context context = request.context;
        BackupPaymentConfig config = request.config;
        BackupPaymentHost host = request.host;
        backupPaymentUtils.getClass();
        BackupPaymentUtils.runBackupCheck(context, paymentInfo, config, host, isClick, function);
        return Unit.INSTANCE;
    }

    /**
     * Updates the navigation bar of a PdpNavBarAssem on scroll: arg0 is the scroll state, arg1 the
     * header alpha and arg2 the vertical scroll offset.
     */
    public static final Object invoke$39(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        int scrollState = ((Number) arg0).intValue();
        float alpha = ((Number) arg1).floatValue();
        int scrollY = ((Number) arg2).intValue();
        PdpNavBarVM pdpNavBarVM = ((PdpNavBarAssem) lambda.receiver).getPdpNavBarViewModel();
        NavBarScrollListener scrollListener = pdpNavBarVM.scrollListener;
        if (scrollListener != null) {
            // An attached scroll listener hears about the scroll state before the title is
            // computed.
            scrollListener.onScroll(scrollState);
        }
        PdpNavBarState state = (PdpNavBarState) pdpNavBarVM.getNavBarState();
        CardCallback4 card = state.card;
        PdpNavBarItemDataModel data = null;
        Object payload;
        if (card != null) {
            payload = card.payload;
        } else {
            payload = null;
        }
        // The card payload is used for the title only when it is a PdpNavBarItemDataModel;
        // otherwise buildTitle receives null data.
        if (payload instanceof PdpNavBarItemDataModel) {
            data = (PdpNavBarItemDataModel) payload;
        }
        String title = PdpNavBarVM.buildTitle(scrollState, alpha, scrollY, data);
        // The state is replaced only when the title changed, so scroll events that keep the same
        // title cause no state update; the header alpha is still updated on every call.
        if (!Intrinsics.areEqual(title, state.title)) {
            pdpNavBarVM.setStateImmediate(new BillItemLambda(title, pdpNavBarVM, data, 48));
        }
        ((PdpNavBarAssem) lambda.receiver).updateHeaderAlpha(alpha);
        return Unit.INSTANCE;
    }

    /**
     * Runs the assem's withState on the SubPaymentListAssem's sub view model with an ActionLambda8
     * around the list assem; arg1 and arg2 are not read.
     */
    public static final Object invoke$4(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((UIAssem) arg0)
                .withState(((SubPaymentListAssem) lambda.receiver).getSubViewModel(),
                        new ActionLambda8((SubPaymentListAssem) lambda.receiver, 49));
        return Unit.INSTANCE;
    }

    /**
     * Hands a scroll state change on a PdpHeadNavBarWidget to PdpNavBarUpdater through withState
     * on the PDP view model: arg0 supplies withState, arg1 is the new state and arg2 the old.
     */
    public static final Object invoke$40(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        StateHolder2 state = (StateHolder2) arg0;
        int newState = ((Number) arg1).intValue();
        int oldState = ((Number) arg2).intValue();
        state.withState(((PdpHeadNavBarWidget) lambda.receiver).getPdpViewModel(),
                new PdpNavBarUpdater((PdpHeadNavBarWidget) lambda.receiver, newState, oldState, 2));
        return Unit.INSTANCE;
    }

    /**
     * Reports a request result to the receiver cast as RequestResultCallback, passing the code,
     * message and data map on and adding a success flag.
     */
    public static final Object invoke$41(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        Integer code = (Integer) arg0;
        String message = (String) arg1;
        Map data = (Map) arg2;
        RequestResultCallback callback = (RequestResultCallback) lambda.receiver;
        if (callback != null) {
            int successCode = ResponseCode.SUCCESS.getValue();
            // Success means the code equals the value of ResponseCode.SUCCESS. Example: a code
            // equal to that value gives true; any other code, or a null code, gives false.
            callback.onResult(code, message, code != null && code.intValue() == successCode, data);
        }
        return Unit.INSTANCE;
    }

    /**
     * Pushes an index from arg1 and the BlockPageInfo from arg2 into the PDP view model as one
     * setState update; arg0 is not read.
     */
    public static final Object invoke$42(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        int j = ((Number) arg1).intValue();
        BlockPageInfo data = (BlockPageInfo) arg2;
        ((PdpFragment) lambda.receiver).getPdpViewModel().setState(new IndexedStateLambda(j, data, 13));
        return Unit.INSTANCE;
    }

    /**
     * Pushes the scroll state from arg2 and the alpha from arg1 into the PDP view model;
     * ScrollStateUpdate takes them in the reverse order of the arguments.
     */
    public static final Object invoke$43(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        float alpha = ((Number) arg1).floatValue();
        int scrollState = ((Number) arg2).intValue();
        ((PdpFragment) lambda.receiver).getPdpViewModel().setState(new ScrollStateUpdate(scrollState, alpha));
        return Unit.INSTANCE;
    }

    /**
     * Icon click log as in cases 7 and 17, with 2 as the last IconClickLambda argument.
     */
    public static final Object invoke$44(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg0).booleanValue();
        long startTimeOnPageSwipe = ((Number) arg1).longValue();
        String containerId = (String) arg2;
        ViewBinder6.logEvent((TuxIconView) lambda.receiver, new AddressUpdateLauncher(), new IconClickLambda(containerId, startTimeOnPageSwipe, 2));
        return Unit.INSTANCE;
    }

    /**
     * Binds the seller info of a PdpBodyAssem and, when arg2 asks for it, the swipe guide. arg1 is
     * the SellerInfo and arg0 is not read; a null SellerInfo skips everything, including the
     * guide.
     */
    public static Object invoke$45(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        SellerInfo info = (SellerInfo) arg1;
        boolean showSwipeGuide = (Boolean) arg2;
        if (info != null) {
            ((PdpBodyAssem) lambda.receiver).getContentView();
            PdpBodyAssem bodyAssem = (PdpBodyAssem) lambda.receiver;
            Image avatar = info.avatar;
            // The avatar loads as a circle into the view from sellerAvatarLazy; with no avatar
            // that view is left as it was.
            if (avatar != null) {
                ImageLoader18.INSTANCE.getClass();
                ImageRequest2 request = ImageLoader18.load(avatar);
                ImageDisplayOptions options = new ImageDisplayOptions();
                options.circle = true;
                request.circleOptions = new CircleOptions(options);
                request.display((SmartImageView) bodyAssem.sellerAvatarLazy.getValue());
                ViewUtils.submitImageRequest(request);
            }
            if (showSwipeGuide) {
                PdpBodyAssem bodyAssem1 = (PdpBodyAssem) lambda.receiver;
                // The swipe listener is set on the seller card each time the guide is requested,
                // even after the guide has already been shown.
                bodyAssem1.getSellerCard().setSwipeListener(new SellerSwipeListener(bodyAssem1));
                PdpBodyAssem bodyAssem2 = (PdpBodyAssem) lambda.receiver;
                // The guide plays at most once per assem through swipeGuideShown, and not at all
                // when the preference stored under the device id is true.
                if (!bodyAssem2.swipeGuideShown
                        && !SwipeGuidePrefs.PREFS.getBoolean(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId(),
                        false)) {
                    PdpViewModel model = bodyAssem2.getPdpViewModel();
                    // The show event is posted only when the view model has a tracker.
                    if (model != null && model.tracker != null) {
                        ECBaseFragment fragment = (ECBaseFragment) FragmentUtils3.findFragment(bodyAssem2);
                        new SwipeGuideShowEvent().post(fragment, StaticLambdas.get(45));
                    }
                    LottieView lottieView = (LottieView) bodyAssem2.getContentView().findViewById(online.lihon.tiktok.R.id.jav);
                    lottieView.addLottieOnCompositionLoadedListener(new SwipeGuideLoadedListener(bodyAssem2, lottieView));
                    ViewUtils.setLottieVisibility(0, lottieView);
                    // The composition-loaded listener is added before setAnimation is called on
                    // the Lottie view.
                    lottieView.setAnimation("tt_swipe_right_tux_lottie.json");
                    View guideContainer = bodyAssem2.getContentView().findViewById(online.lihon.tiktok.R.id.xy5);
                    View guideContent = bodyAssem2.getContentView().findViewById(online.lihon.tiktok.R.id.xy4);
                    // Slides the content left by the container's full width over 600 ms. The width
                    // is read now, so a container not yet measured gives 0 and the slide has no
                    // distance.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(guideContent, "translationX",
                            new float[]{0.0F, -(float) guideContainer.getWidth()});
                    animator.setDuration(600L);
                    animator.setInterpolator(new LinearInterpolator());
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideContent, "translationX",
                            new float[]{-(float) guideContainer.getWidth(), 0.0F});
                    animator2.setDuration(300L);
                    animator2.setInterpolator(new LinearInterpolator());
                    // A value animator from 0 to 0 changes nothing and only waits 500 ms between
                    // the two slides.
                    ValueAnimator pauseAnimator = ValueAnimator.ofInt(0, 0);
                    pauseAnimator.setDuration(500L);
                    AnimatorSet set = new AnimatorSet();
                    // One pass lasts 600 + 500 + 300 = 1,400 ms.
                    set.playSequentially(animator, pauseAnimator, animator2);
                    set.addListener(new AnimatorPairListener(animator, animator2, 2));
                    // The set is kept in swipeAnimatorSet and is not started in this method.
                    bodyAssem2.swipeAnimatorSet = set;
                    ValueAnimator repeatAnimator = ValueAnimator.ofInt(0, 3);
                    // 4,200 ms equals three passes of the 1,400 ms set, and the animated value
                    // runs from 0 to 3 over that time.
                    repeatAnimator.setDuration(4200L);
                    repeatAnimator.setInterpolator(new LinearInterpolator());
                    repeatAnimator.addUpdateListener(new AssemUpdateListener(bodyAssem2, 6));
                    repeatAnimator.addListener(new AssemAnimatorListener(bodyAssem2, 0));
                    repeatAnimator.start();
                    bodyAssem2.swipeGuideAnimator = repeatAnimator;
                    // Marked shown once the animators exist, so a later call with showSwipeGuide
                    // true skips the whole block.
                    bodyAssem2.swipeGuideShown = true;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders a page status on the PdpBodyAssem's status view: arg0 is the host, arg1 the status
     * code and arg2 optional BlockPageInfo. The status view's top padding is reset to
     * statusTopPadding first on every call; everything after that needs a host context and a PDP
     * view model.
     */
    public static Object invoke$46(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        AssemHost host = (AssemHost) arg0;
        int status = ((Number) arg1).intValue();
        BlockPageInfo info = (BlockPageInfo) arg2;
        RtlUtils.updatePadding(((PdpBodyAssem) lambda.receiver).getStatusView(), null, ((PdpBodyAssem) lambda.receiver).statusTopPadding, null, null, 29);
        Context context = host.getHostContext();
        if (context != null) {
            PdpViewModel model = ((PdpBodyAssem) lambda.receiver).getPdpViewModel();
            if (model != null) {
                String empty = "";
                // Codes: -1 hides the status view; 0 shows loading; 2 and 3 show an error or
                // network error state with a retry wrapper around the view model; 4 and 5 show
                // fixed messages with icons; 6 shows the BlockPageInfo titles; 7 shows an image
                // state and marks the page blocked. Code 1 and any other code leave only the
                // padding reset.
                switch (status) {
                    case -1:
                        ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 8);
                        break;
                    case 0:
                        // Loading drops the top padding to 0, overriding the reset above.
                        RtlUtils.updatePadding(((PdpBodyAssem) lambda.receiver).getStatusView(), null, 0, null, null, 29);
                        ((PdpBodyAssem) lambda.receiver).getStatusView().showLoading();
                        break;
                    case 2:
                        // For codes 2 and 3 the content view is made visible together with the
                        // status view; codes 4 to 7 leave the content as it was.
                        ViewUtils.setVisibility(0, ((PdpBodyAssem) lambda.receiver).getContentView());
                        ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 0);
                        ((PdpBodyAssem) lambda.receiver).getStatusView().setStatus(LiveDataBinder.errorStatus(true, new ActivateCallbackAdapter(model, 2147)));
                        break;
                    case 3:
                        ViewUtils.setVisibility(0, ((PdpBodyAssem) lambda.receiver).getContentView());
                        ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 0);
                        ((PdpBodyAssem) lambda.receiver).getStatusView().setStatus(LiveDataBinder.networkErrorStatus(true, new ActivateCallbackAdapter(model, 2148)));
                        break;
                    case 4: {
                        ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 0);
                        StatusView statusView = ((PdpBodyAssem) lambda.receiver).getStatusView();
                        StatusModel statusModel = new StatusModel();
                        // Titles and messages come from string resources through StringResolver2,
                        // with the bag icon.
                        statusModel.title = StringResolver2.getString(2131833403);
                        statusModel.message = StringResolver2.getString(2131833402);
                        TuxIconParams iconParams = new TuxIconParams();
                        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_bag;
                        iconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2i;
                        statusModel.style = 0;
                        statusModel.icon = iconParams;
                        statusView.setStatus(statusModel);
                        break;
                    }
                    case 5: {
                        ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 0);
                        StatusView statusView = ((PdpBodyAssem) lambda.receiver).getStatusView();
                        StatusModel statusModel = new StatusModel();
                        statusModel.title = StringResolver2.getString(2131833405);
                        statusModel.message = StringResolver2.getString(2131833404);
                        TuxIconParams iconParams = new TuxIconParams();
                        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_unavailable_region;
                        iconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2i;
                        statusModel.style = 0;
                        statusModel.icon = iconParams;
                        statusView.setStatus(statusModel);
                        break;
                    }
                    case 6:
                        // Code 6 without BlockPageInfo does nothing; missing titles become empty
                        // strings.
                        if (info != null) {
                            ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 0);
                            StatusView statusView = ((PdpBodyAssem) lambda.receiver).getStatusView();
                            StatusModel statusModel = new StatusModel();
                            String firstTitle = info.firstTitle;
                            statusModel.title = firstTitle == null ? "" : firstTitle;
                            String secondTitle = info.secondTitle;
                            statusModel.message = secondTitle != null ? secondTitle : empty;
                            TuxIconParams iconParams = new TuxIconParams();
                            iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_bag;
                            iconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2i;
                            statusModel.style = 0;
                            statusModel.icon = iconParams;
                            statusView.setStatus(statusModel);
                        }
                        break;
                    case 7: {
                        // Code 7 draws its image from a drawable resource built with the host
                        // context, in style 1 instead of the icon style 0.
                        DrawableBuilder drawableBuilder = new DrawableBuilder();
                        drawableBuilder.drawableRes = online.lihon.tiktok.R.drawable.tk;
                        Drawable drawable = drawableBuilder.build(context);
                        ViewUtils.setStatusViewVisibility(((PdpBodyAssem) lambda.receiver).getStatusView(), 0);
                        StatusView statusView = ((PdpBodyAssem) lambda.receiver).getStatusView();
                        StatusModel statusModel = new StatusModel();
                        statusModel.message = StringResolver2.getString(2131822957);
                        statusModel.style = 1;
                        statusModel.image = drawable;
                        statusView.setStatus(statusModel);
                        // blocked is set to true after this, whether or not tracking happened.
                        PdpTracker tracker = model.tracker;
                        if (tracker != null) {
                            // A ValueRef holding an empty string is captured by TrackEventLambda
                            // with the tracker and model; the block-page event is posted only when
                            // a lane context exists.
                            ValueRef valueRef = new ValueRef<>();
                            valueRef.element = "";
                            LaneContext laneContext = tracker.getLaneContext();
                            if (laneContext != null) {
                                new BlockPageEvent().post(laneContext, new TrackEventLambda(tracker, valueRef, model, 13));
                            }
                        }
                        ((PdpBodyAssem) lambda.receiver).blocked = true;
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts recommendation preloading for a PdpBodyAssem once the page scrolls far enough: arg0
     * is the host, arg1 the scroll state and arg2 the vertical offset. Only scroll state -1 with
     * an offset of at least a tenth of getScreenHeight qualifies.
     */
    public static final Object invoke$47(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        AssemHost host = (AssemHost) arg0;
        int scrollState = ((Number) arg1).intValue();
        int scrollY = ((Number) arg2).intValue();
        // Example: on a 2,000 px screen the bound is 200; scrollY 199 is skipped and 200 proceeds.
        if (scrollState == -1 && !(scrollY < ScreenUtils8.getScreenHeight() * 0.1F)) {
            PdpViewModel model = ((PdpBodyAssem) lambda.receiver).getPdpViewModel();
            Fragment fragment = FragmentUtils3.findFragment(host);
            // The one-time preload needs the hosting fragment to be a PdpFragment; otherwise it is
            // skipped, but the steps after this block still run.
            if (fragment instanceof PdpFragment) {
                PdpFragment pdpFragment = (PdpFragment) fragment;
                PdpShopCallback preloader = model.recommendPreloader;
                // preloadStarted lets the view model start this preload only once.
                if (!preloader.viewModel.preloadStarted) {
                    Map map = LynxPreloadSettings.getPreloadItems();
                    PdpLynxPreloadItem item = null;
                    if (map != null) {
                        // The recommendation brick's preload item is looked up by the string form
                        // of its type value in the preload settings map.
                        String key = String.valueOf(BrickNameType.RECOMMENDATION.getValue());
                        item = (PdpLynxPreloadItem) ((LinkedHashMap) map).get(key);
                    }
                    // Skipped when the recommendation brick is already preloaded through Lynx
                    if (item == null || !item.enablePreload) {
                        PdpViewModel preloadModel = preloader.viewModel;
                        // The flag is set before withState is called, so a later qualifying scroll
                        // finds it set and skips this block.
                        preloadModel.preloadStarted = true;
                        preloadModel.withState(new PairCaptureLambda(preloader, pdpFragment, 281));
                    }
                }
            }
            // Attaching, preloading and starting the schema navigator happen on every qualifying
            // call, not only the first one.
            model.recommendPreloader.attach(((PdpBodyAssem) lambda.receiver).getContentView());
            PdpShopCallback preloader = model.recommendPreloader;
            ((PdpBodyAssem) lambda.receiver).getContentView().getContext();
            preloader.preload();
            SchemaNavigator3 navigator = model.getSchemaNavigator();
            ((PdpBodyAssem) lambda.receiver).getContentView();
            navigator.start();
        }
        return Unit.INSTANCE;
    }

    /**
     * Drives the status view of a LogisticSelectFragment: arg1 is the status code, arg2 a mode,
     * and arg0 is not read. Mode 2 hides the status view; every other mode binds the status with
     * an optional empty-state model and a retry callback.
     */
    public static Object invoke$48(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        int status = ((Number) arg1).intValue();
        int mode = ((Number) arg2).intValue();
        View foundView = null;
        StatusModel statusModel = null;
        if (mode == 2) {
            LogisticSelectFragment fragment = (LogisticSelectFragment) lambda.receiver;
            View statusView = fragment.statusView;
            // The status view is found under the fragment's view once and cached in statusView;
            // before the view exists the lookup returns null and is repeated on the next call.
            if (statusView == null) {
                View rootView = fragment.getView();
                if (rootView != null) {
                    foundView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                }
                fragment.statusView = (StatusView) foundView;
                statusView = foundView;
                if (foundView != null) {
                    ViewUtils.setVisibility(8, statusView);
                }
            } else {
                ViewUtils.setVisibility(8, statusView);
            }
        } else {
            LogisticSelectFragment fragment = (LogisticSelectFragment) lambda.receiver;
            View statusView = fragment.statusView;
            if (statusView == null) {
                View rootView = fragment.getView();
                if (rootView != null) {
                    statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                } else {
                    statusView = null;
                }
                fragment.statusView = (StatusView) statusView;
            }
            StatusView statusView1 = (StatusView) statusView;
            Context context = ((LogisticSelectFragment) lambda.receiver).getContext();
            // The empty-state model is built only with a context; without one, null goes to
            // bindStatus in its place.
            if (context != null) {
                statusModel = new StatusModel();
                DrawableBuilder drawableBuilder = new DrawableBuilder();
                drawableBuilder.drawableRes = online.lihon.tiktok.R.drawable.nd;
                Drawable drawable = drawableBuilder.build(context);
                statusModel.style = 0;
                statusModel.image = drawable;
                // The image is sized to 120 by 80 dp, each converted to pixels and rounded.
                int width = DimenUtils.roundToInt(DpConverter.dpToPx(120));
                int height = DimenUtils.roundToInt(DpConverter.dpToPx(80));
                statusModel.imageWidth = width;
                statusModel.imageHeight = height;
                statusModel.titleRes = 2131833782;
                statusModel.messageRes = 2131833783;
            }
            // bindStatus receives the cached view, the status code, the model and an
            // ActivateCallbackAdapter around the fragment.
            LiveDataBinder.bindStatus(statusView1, status, statusModel, new ActivateCallbackAdapter((LogisticSelectFragment) lambda.receiver, 2155));
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a CPF entry chosen in the selection dialog: arg0 is the dialog, arg1 the chosen
     * index and arg2 the entry. The cell is marked user-selected, its state updated, the masked
     * code written to the hs4 text view, the dialog dismissed and the entry handed to the view
     * model, in that order; the selection event logs the index.
     */
    public static final Object invoke$49(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        CpfSelectDialog dialog = (CpfSelectDialog) arg0;
        int index = ((Number) arg1).intValue();
        CpfElem elem = (CpfElem) arg2;
        CpfCell cell = (CpfCell) lambda.receiver;
        cell.userSelected = true;
        cell.updateState(false, true);
        ((TextView) ((CpfCell) lambda.receiver).itemView.findViewById(online.lihon.tiktok.R.id.hs4)).setText(elem.maskCode);
        dialog.dismiss();
        ((CpfCell) lambda.receiver).getViewModel().selectCpf(elem);
        ViewBinder6.logEvent(((CpfCell) lambda.receiver).itemView, new CpfSelectEvent(), new IndexedStateLambda((CpfCell) lambda.receiver, index, 17));
        return Unit.INSTANCE;
    }

    /**
     * Refreshes the bottom view model of a BaseOspBottomWidget unless isRefreshing is true, in
     * which case the call does nothing; all three arguments are ignored.
     */
    public static final Object invoke$5(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        if (!((BaseOspBottomWidget) lambda.receiver).getBottomViewModel().isRefreshing) {
            ((BaseOspBottomWidget) lambda.receiver).getBottomViewModel().refresh();
        }
        return Unit.INSTANCE;
    }

    /**
     * Recomputes the price summary of a CCDCAddCardAssem for a payment choice: arg1 is the
     * PaymentInfo, arg2 a keepPromotion flag and arg0 is not read. The summary updates the bottom
     * widget price and is stored in the add-card view model's enterParams with a fresh BillModel.
     */
    public static final Object invoke$50(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        PaymentInfo info = (PaymentInfo) arg1;
        boolean keepPromotion = (Boolean) arg2;
        PaymentMethod paymentMethod;
        List<PaymentPromotion> promotionInfo;
        PaymentPromotion promotion;
        boolean isCardBindPromotion;
        // The check looks only at the head of the method's promotion list; any missing link gives
        // false.
        if (info != null && (paymentMethod = info.paymentMethod) != null
                && (promotionInfo = paymentMethod.promotionInfo) != null
                && (promotion = ListUtils3.headOrNull(promotionInfo)) != null) {
            isCardBindPromotion = Intrinsics.areEqual(promotion.isCardBindPromotion(), Boolean.TRUE);
        } else {
            isCardBindPromotion = false;
        }
        BannerInfo2 bannerInfo = null;
        // When that head promotion is a card-bind one and keepPromotion is false, the method is
        // copied with false in one argument position and the info rebuilt around the copy; info is
        // non-null here because a true isCardBindPromotion required it.
        if (isCardBindPromotion && !keepPromotion) {
            PaymentMethod currentMethod = info.paymentMethod;
            PaymentMethod method = currentMethod != null
                    ? PaymentMethod.copyWith(currentMethod, null, null, null, null, null, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, -8193, -1, -1, 131071) : null;
            info = PaymentInfo.copyWith(info, null, method, null, null, null, null, null, 2045);
        }
        // A null info falls back to the paymentInfo saved in enterParams.
        if (info == null) {
            EnterParams params = ((CCDCAddCardAssem) lambda.receiver).getAddCardViewModel().enterParams;
            if (params != null) {
                info = params.paymentInfo;
            } else {
                info = null;
            }
        }
        EnterParams params = ((CCDCAddCardAssem) lambda.receiver).getAddCardViewModel().enterParams;
        BillInfoData data;
        Summary summary;
        // The summary is built from the saved bill and the chosen info; if enterParams, the bill
        // or the result is missing, defaultSummary is used, and without either the method ends
        // with no UI change.
        if (params == null || (data = params.billInfo) == null || (summary = BillBuilder.buildSummary(data, info)) == null) {
            EnterParams params1 = ((CCDCAddCardAssem) lambda.receiver).getAddCardViewModel().enterParams;
            if (params1 == null) {
                return Unit.INSTANCE;
            }
            summary = params1.defaultSummary;
            if (summary == null) {
                return Unit.INSTANCE;
            }
        }
        DirectCheckoutBottomWidget widget = ((CCDCAddCardAssem) lambda.receiver).getBottomWidget();
        if (widget != null) {
            Price total = summary.total;
            // The bottom price shows the total's price string, or null when the summary has no
            // total, alongside the discount text.
            widget.updatePrice(total != null ? total.getPriceStr() : null, summary.totalDiscountBenefitText);
        }
        EnterParams params1 = ((CCDCAddCardAssem) lambda.receiver).getAddCardViewModel().enterParams;
        if (params1 != null) {
            params1.summary = summary;
            BillInfoData data1;
            // The bill model is built from the summary's price items and a banner created from the
            // bill, or a null banner without a bill.
            params1.billModel = new BillModel(BillBuilder.buildPriceItems(summary, 0, null, null),
                    (data1 = params1.billInfo) != null ? BannerFactory.create(data1, 0, false, false, null, 15) : bannerInfo, null,
                    null, false, 60);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to a card state change in a CCDCAddCardAssem. arg1 FALSE clears the pending card,
     * records the page name, shows the action button and hides the bottom widget; arg1 TRUE with
     * arg2 FALSE submits the card; other combinations, including nulls, do nothing. arg0 is not
     * read.
     */
    public static final Object invoke$51(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        Boolean no = Boolean.FALSE;
        if (Intrinsics.areEqual(arg1, no)) {
            ((CCDCAddCardAssem) lambda.receiver).getAddCardViewModel().pendingCard = null;
            EventTracker19 tracker = EventTracker19.INSTANCE;
            String pageName = ((CCDCAddCardAssem) lambda.receiver).getPageName();
            tracker.getClass();
            // The page name is kept in a static field on EventTracker19, shared by every user of
            // that tracker.
            EventTracker19.lastPageName = pageName;
            ActionButton2 actionButton = ((CCDCAddCardAssem) lambda.receiver).getActionButton();
            if (actionButton != null) {
                ViewVisibility.setVisibility(0, actionButton);
            }
            DirectCheckoutBottomWidget widget = ((CCDCAddCardAssem) lambda.receiver).getBottomWidget();
            if (widget != null) {
                ViewHider3.hideWidget(widget);
            }
        } else if (Intrinsics.areEqual(arg1, Boolean.TRUE) && Intrinsics.areEqual(arg2, no)) {
            CCDCAddCardViewModel model = ((CCDCAddCardAssem) lambda.receiver).getAddCardViewModel();
            CardAssemLambda onSubmitted = new CardAssemLambda((CCDCAddCardAssem) lambda.receiver, 393);
            // The card is submitted with an empty string and false, and completion goes through
            // PairCaptureLambda, which holds the view model and a CardAssemLambda around the
            // assem.
            model.submitCard("", false, new PairCaptureLambda(model, onSubmitted, 87));
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes a new scroll state from arg1 to the SeaPdpHeadNavBarWidget through withState on its
     * PDP view model; the old state in arg2 is only unboxed.
     */
    public static final Object invoke$52(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        StateHolder2 state = (StateHolder2) arg0;
        int newState = ((Number) arg1).intValue();
        ((Number) arg2).intValue();
        state.withState(((SeaPdpHeadNavBarWidget) lambda.receiver).getPdpViewModel(),
                new IndexedStateLambda(newState, (SeaPdpHeadNavBarWidget) lambda.receiver, 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders a page status on a SeaPdpBodyWidget with the same codes as case 46, in two ways
     * chosen per call by EcSeaPdpInflaterOptExperiment.ENABLED. When enabled it uses the widget's
     * status view directly; otherwise it looks up the view with id x5n under rootView again for
     * each step, skipping a step when rootView or that view is missing. arg0 is not read.
     */
    public static Object invoke$53(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        int status = ((Number) arg1).intValue();
        BlockPageInfo info = (BlockPageInfo) arg2;
        // Shared values for the cases below: the icon tint attribute, a zero top padding and an
        // empty fallback string.
        Integer tintAttr = online.lihon.tiktok.R.attr.a2i;
        Integer zeroPadding = 0;
        String empty = "";
        switch (status) {
            case -1: {
                // Code -1 restores the top padding and hides the status view; the enabled path
                // reads the statusView field here rather than calling getStatusView.
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                    StatusView statusView = widget.statusView;
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, (int) widget.statusTopPadding, null, null, 29);
                    }
                    StatusView statusView2 = ((SeaPdpBodyWidget) lambda.receiver).statusView;
                    if (statusView2 != null) {
                        ViewUtils.setStatusViewVisibility(statusView2, 8);
                    }
                    break;
                }
                View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView != null) {
                    View statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                    }
                }
                View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView1 != null) {
                    StatusView statusView = (StatusView) rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 8);
                    }
                }
                break;
            }
            case 0: {
                // Code 0 drops the top padding to 0 and shows loading; only the enabled path also
                // sets the status view visible.
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                        RtlUtils.updatePadding(statusView, null, zeroPadding, null, null, 29);
                        statusView.showLoading();
                    }
                    break;
                }
                View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView != null) {
                    View statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, zeroPadding, null, null, 29);
                    }
                }
                View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView1 != null) {
                    StatusView statusView = (StatusView) rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        statusView.showLoading();
                    }
                }
                break;
            }
            case 2: {
                // Codes 2 and 3 first make rootView visible, then show the status view with the
                // normal top padding and an error or network error state whose retry is wrapped in
                // an ActivateCallbackAdapter around the widget.
                View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView != null) {
                    ViewUtils.setVisibility(0, rootView);
                }
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                    if (statusView != null) {
                        SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                        RtlUtils.updatePadding(statusView, null, (int) widget.statusTopPadding, null, null, 29);
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                        statusView.setStatus(LiveDataBinder.errorStatus(true, new ActivateCallbackAdapter(widget, 2190)));
                    }
                    break;
                }
                View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView1 != null) {
                    View statusView = rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                    }
                }
                View rootView2 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView2 != null) {
                    StatusView statusView = (StatusView) rootView2.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                    }
                }
                View rootView3 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView3 != null) {
                    StatusView statusView = (StatusView) rootView3.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        statusView.setStatus(LiveDataBinder.errorStatus(true, new ActivateCallbackAdapter((SeaPdpBodyWidget) lambda.receiver, 2191)));
                    }
                }
                break;
            }
            case 3: {
                View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView != null) {
                    ViewUtils.setVisibility(0, rootView);
                }
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                    if (statusView != null) {
                        SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                        RtlUtils.updatePadding(statusView, null, (int) widget.statusTopPadding, null, null, 29);
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                        statusView.setStatus(LiveDataBinder.networkErrorStatus(true, new ActivateCallbackAdapter(widget, 2192)));
                    }
                    break;
                }
                View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView1 != null) {
                    View statusView = rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                    }
                }
                View rootView2 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView2 != null) {
                    StatusView statusView = (StatusView) rootView2.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                    }
                }
                View rootView3 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView3 != null) {
                    StatusView statusView = (StatusView) rootView3.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        statusView.setStatus(LiveDataBinder.networkErrorStatus(true,
                                new ActivateCallbackAdapter((SeaPdpBodyWidget) lambda.receiver, 2193)));
                    }
                }
                break;
            }
            case 4: {
                // Code 4 shows fixed title and message strings from the widget's context with the
                // bag icon; code 5 below differs only in its strings and the region icon.
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                    if (statusView != null) {
                        SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                        RtlUtils.updatePadding(statusView, null, (int) widget.statusTopPadding, null, null, 29);
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                        StatusModel statusModel = new StatusModel();
                        statusModel.title = ContextProvider2.requireContext(widget).getString(2131833403);
                        statusModel.message = ContextProvider2.requireContext(widget).getString(2131833402);
                        TuxIconParams iconParams = new TuxIconParams();
                        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_bag;
                        iconParams.tintColorAttr = tintAttr;
                        statusModel.style = 0;
                        statusModel.icon = iconParams;
                        statusView.setStatus(statusModel);
                    }
                    break;
                }
                View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView != null) {
                    View statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                    }
                }
                View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView1 != null) {
                    StatusView statusView = (StatusView) rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                    }
                }
                View rootView2 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView2 != null) {
                    StatusView statusView = (StatusView) rootView2.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        StatusModel statusModel = new StatusModel();
                        SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                        statusModel.title = ContextProvider2.requireContext(widget).getString(2131833403);
                        SeaPdpBodyWidget widget1 = (SeaPdpBodyWidget) lambda.receiver;
                        statusModel.message = ContextProvider2.requireContext(widget1).getString(2131833402);
                        TuxIconParams iconParams = new TuxIconParams();
                        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_bag;
                        iconParams.tintColorAttr = tintAttr;
                        statusModel.style = 0;
                        statusModel.icon = iconParams;
                        statusView.setStatus(statusModel);
                    }
                }
                break;
            }
            case 5: {
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                    if (statusView != null) {
                        SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                        RtlUtils.updatePadding(statusView, null, (int) widget.statusTopPadding, null, null, 29);
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                        StatusModel statusModel = new StatusModel();
                        statusModel.title = ContextProvider2.requireContext(widget).getString(2131833405);
                        statusModel.message = ContextProvider2.requireContext(widget).getString(2131833404);
                        TuxIconParams iconParams = new TuxIconParams();
                        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_unavailable_region;
                        iconParams.tintColorAttr = tintAttr;
                        statusModel.style = 0;
                        statusModel.icon = iconParams;
                        statusView.setStatus(statusModel);
                    }
                    break;
                }
                View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView != null) {
                    View statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                    }
                }
                View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView1 != null) {
                    StatusView statusView = (StatusView) rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                    }
                }
                View rootView2 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                if (rootView2 != null) {
                    StatusView statusView = (StatusView) rootView2.findViewById(online.lihon.tiktok.R.id.x5n);
                    if (statusView != null) {
                        StatusModel statusModel = new StatusModel();
                        SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                        statusModel.title = ContextProvider2.requireContext(widget).getString(2131833405);
                        SeaPdpBodyWidget widget1 = (SeaPdpBodyWidget) lambda.receiver;
                        statusModel.message = ContextProvider2.requireContext(widget1).getString(2131833404);
                        TuxIconParams iconParams = new TuxIconParams();
                        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_unavailable_region;
                        iconParams.tintColorAttr = tintAttr;
                        statusModel.style = 0;
                        statusModel.icon = iconParams;
                        statusView.setStatus(statusModel);
                    }
                }
                break;
            }
            case 6:
                // Code 6 needs BlockPageInfo; missing titles become empty strings, and without the
                // info nothing changes.
                if (info != null) {
                    if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                        StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                        if (statusView != null) {
                            RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                            ViewUtils.setStatusViewVisibility(statusView, 0);
                            StatusModel statusModel = new StatusModel();
                            String firstTitle = info.firstTitle;
                            statusModel.title = firstTitle == null ? "" : firstTitle;
                            String secondTitle = info.secondTitle;
                            statusModel.message = secondTitle != null ? secondTitle : empty;
                            TuxIconParams iconParams = new TuxIconParams();
                            iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_bag;
                            iconParams.tintColorAttr = tintAttr;
                            statusModel.style = 0;
                            statusModel.icon = iconParams;
                            statusView.setStatus(statusModel);
                        }
                        break;
                    }
                    View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                    if (rootView != null) {
                        View statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                        if (statusView != null) {
                            RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                        }
                    }
                    View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                    if (rootView1 != null) {
                        StatusView statusView = (StatusView) rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                        if (statusView != null) {
                            ViewUtils.setStatusViewVisibility(statusView, 0);
                        }
                    }
                    View rootView2 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                    if (rootView2 != null) {
                        StatusView statusView = (StatusView) rootView2.findViewById(online.lihon.tiktok.R.id.x5n);
                        if (statusView != null) {
                            StatusModel statusModel = new StatusModel();
                            String firstTitle = info.firstTitle;
                            statusModel.title = firstTitle == null ? "" : firstTitle;
                            String secondTitle = info.secondTitle;
                            statusModel.message = secondTitle != null ? secondTitle : empty;
                            TuxIconParams iconParams = new TuxIconParams();
                            iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_bag;
                            iconParams.tintColorAttr = tintAttr;
                            statusModel.style = 0;
                            statusModel.icon = iconParams;
                            statusView.setStatus(statusModel);
                        }
                    }
                }
                break;
            case 7: {
                // The code 7 drawable is built once before the branch, from the widget's context,
                // and shared by both paths.
                DrawableBuilder drawableBuilder = new DrawableBuilder();
                drawableBuilder.drawableRes = online.lihon.tiktok.R.drawable.tk;
                SeaPdpBodyWidget widget = (SeaPdpBodyWidget) lambda.receiver;
                Drawable drawable = drawableBuilder.build(ContextProvider2.requireContext(widget));
                if (EcSeaPdpInflaterOptExperiment.ENABLED) {
                    StatusView statusView = ((SeaPdpBodyWidget) lambda.receiver).getStatusView();
                    if (statusView != null) {
                        SeaPdpBodyWidget widget1 = (SeaPdpBodyWidget) lambda.receiver;
                        RtlUtils.updatePadding(statusView, null, (int) widget1.statusTopPadding, null, null, 29);
                        ViewUtils.setStatusViewVisibility(statusView, 0);
                        StatusModel statusModel = new StatusModel();
                        statusModel.message = ContextProvider2.requireContext(widget1).getString(2131822957);
                        statusModel.style = 1;
                        statusModel.image = drawable;
                        statusView.setStatus(statusModel);
                    }
                } else {
                    View rootView = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                    if (rootView != null) {
                        View statusView = rootView.findViewById(online.lihon.tiktok.R.id.x5n);
                        if (statusView != null) {
                            RtlUtils.updatePadding(statusView, null, (int) ((SeaPdpBodyWidget) lambda.receiver).statusTopPadding, null, null, 29);
                        }
                    }
                    View rootView1 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                    if (rootView1 != null) {
                        StatusView statusView = (StatusView) rootView1.findViewById(online.lihon.tiktok.R.id.x5n);
                        if (statusView != null) {
                            ViewUtils.setStatusViewVisibility(statusView, 0);
                        }
                    }
                    View rootView2 = ((SeaPdpBodyWidget) lambda.receiver).rootView;
                    if (rootView2 != null) {
                        StatusView statusView = (StatusView) rootView2.findViewById(online.lihon.tiktok.R.id.x5n);
                        if (statusView != null) {
                            StatusModel statusModel = new StatusModel();
                            SeaPdpBodyWidget widget1 = (SeaPdpBodyWidget) lambda.receiver;
                            statusModel.message = ContextProvider2.requireContext(widget1).getString(2131822957);
                            statusModel.style = 1;
                            statusModel.image = drawable;
                            statusView.setStatus(statusModel);
                        }
                    }
                }
                // Block tracking and the blocked flag happen after either path, even when no
                // status view was found.
                PdpTracker2 tracker = ((SeaPdpBodyWidget) lambda.receiver).getViewModel().tracker;
                if (tracker != null) {
                    SeaPdpViewModel model = ((SeaPdpBodyWidget) lambda.receiver).getViewModel();
                    ValueRef valueRef = new ValueRef<>();
                    valueRef.element = "";
                    LaneContext laneContext = tracker.getLaneContext();
                    if (laneContext != null) {
                        new BlockPageEvent().post(laneContext, new TrackEventLambda(tracker, valueRef, model, 63));
                    }
                }
                ((SeaPdpBodyWidget) lambda.receiver).blocked = true;
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the tabs of a SeaPdpHeadNavBarWidget from the list in arg1 and a mode in arg2; arg0 is
     * not read. skipNextEmpty makes the first null list after it is set only clear the flag,
     * leaving the tabs as they are.
     */
    public static final Object invoke$54(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        List list = (List) arg1;
        int intValue = ((Number) arg2).intValue();
        SeaPdpHeadNavBarWidget widget = (SeaPdpHeadNavBarWidget) lambda.receiver;
        if (widget.skipNextEmpty && list == null) {
            widget.skipNextEmpty = false;
        } else if (list != null && !list.isEmpty() && intValue != 1 && intValue != 2) {
            ((SeaPdpHeadNavBarWidget) lambda.receiver).tabCount = list.size();
            ((SeaPdpHeadNavBarWidget) lambda.receiver).bindTabs(list, null);
        } else {
            // Tabs show only for a non-empty list with a mode other than 1 and 2. Example: three
            // entries with mode 0 set tabCount 3 and bind them; the same list with mode 1, or an
            // empty list, sets tabCount 0 and hides the tab layout. An empty list does not clear
            // skipNextEmpty.
            SeaPdpHeadNavBarWidget widget1 = (SeaPdpHeadNavBarWidget) lambda.receiver;
            widget1.tabCount = 0;
            ViewHider.hide(widget1.getTabLayout());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same tab logic as case 54, with the list in arg0 and a second list in arg1 that bindTabs
     * receives as its second argument; here the tab layout is null-checked before hiding.
     */
    public static final Object invoke$55(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        List list = (List) arg0;
        List list1 = (List) arg1;
        int intValue = ((Number) arg2).intValue();
        SeaPdpHeadNavBarWidget widget = (SeaPdpHeadNavBarWidget) lambda.receiver;
        if (widget.skipNextEmpty && list == null) {
            widget.skipNextEmpty = false;
        } else if (list != null && !list.isEmpty() && intValue != 1 && intValue != 2) {
            ((SeaPdpHeadNavBarWidget) lambda.receiver).tabCount = list.size();
            ((SeaPdpHeadNavBarWidget) lambda.receiver).bindTabs(list, list1);
        } else {
            SeaPdpHeadNavBarWidget widget1 = (SeaPdpHeadNavBarWidget) lambda.receiver;
            widget1.tabCount = 0;
            ChartTabLayout tabLayout = widget1.getTabLayout();
            if (tabLayout != null) {
                ViewHider.hide(tabLayout);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Initializes the DeliveryPanelViewModel2 receiver once either index is -1: when arg1 or arg2
     * equals -1 and the receiver is not yet initialized, withState runs on its viewModel with an
     * ActionLambda8 around it. Example: (3, -1) qualifies, (3, 4) does not.
     */
    public static final Object invoke$56(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        StateHolder2 state = (StateHolder2) arg0;
        int intValue = ((Number) arg1).intValue();
        int intValue1 = ((Number) arg2).intValue();
        if (intValue == -1 || intValue1 == -1) {
            DeliveryPanelViewModel2 basePage = (DeliveryPanelViewModel2) lambda.receiver;
            // The initialized flag is only read here, so each qualifying call made before it turns
            // true runs withState again.
            if (!basePage.initialized) {
                state.withState(basePage.viewModel, new ActionLambda8(basePage, 1360));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs a product-show event bound to the View receiver; arg0 and arg1 are only unboxed and
     * arg2 is not read.
     */
    public static final Object invoke$6(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg0).booleanValue();
        ((Number) arg1).longValue();
        ViewBinder6.logEvent((View) lambda.receiver, new ProductShowEvent(), StaticLambdas.get(74));
        return Unit.INSTANCE;
    }

    /**
     * Icon click log on a TuxIconView with 0 as the last IconClickLambda argument; arg1 is the
     * swipe start time and arg2 the container id.
     */
    public static final Object invoke$7(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg0).booleanValue();
        long startTimeOnPageSwipe = ((Number) arg1).longValue();
        String containerId = (String) arg2;
        ViewBinder6.logEvent((TuxIconView) lambda.receiver, new AddressUpdateLauncher(), new IconClickLambda(containerId, startTimeOnPageSwipe, 0));
        return Unit.INSTANCE;
    }

    /**
     * Confirms a payment choice in a PaymentFragment. arg0 is the PaymentInfo, which must be
     * non-null since its paymentMethod is read at once; arg1 and arg2 are passed through
     * untouched.
     */
    public static final Object invoke$8(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        PaymentInfo info = (PaymentInfo) arg0;
        ActivateHelper helper = ActivateHelper.INSTANCE;
        PaymentMethodsData data = ((PaymentFragment) lambda.receiver).getPaymentViewModel().methodsData;
        PaymentMethod paymentMethod = info.paymentMethod;
        helper.getClass();
        // A method that needs no activation and is not BNPL goes straight to payCallback with the
        // same three arguments; anything else goes through activation, and payCallback is not
        // called on that path.
        if (!ActivateHelper.needsActivation(paymentMethod, data) && !((PaymentFragment) lambda.receiver).isBnplMethod(info.paymentMethod)) {
            ((ThreeArgFunction) ((PaymentFragment) lambda.receiver).payCallback).invoke(info, arg1, arg2);
        } else {
            Context context = ((PaymentFragment) lambda.receiver).getContext();
            // Without a context the activation path does nothing at all.
            if (context != null) {
                PaymentFragment fragment = (PaymentFragment) lambda.receiver;
                InstallmentPlan plan = fragment.getPaymentViewModel().findInstallmentPlan(info.paymentMethod, "activate bnpl from payment fragment second pay");
                PaymentMethod paymentMethod1 = info.paymentMethod;
                String paymentToken = fragment.getPaymentViewModel().paymentToken;
                EnterParams params = fragment.getPaymentViewModel().enterParams;
                String tenure = null;
                HashMap map = params != null ? params.trackParams : null;
                String displayPrice;
                String displayRate;
                // Tenure, display price and display rate come from the matching installment plan;
                // without a plan all three are null.
                if (plan != null) {
                    tenure = plan.tenure;
                    displayPrice = plan.getDisplayPrice(true);
                    displayRate = plan.getDisplayRate();
                } else {
                    displayPrice = null;
                    displayRate = null;
                }
                // activate receives the context, method, payment token, track parameters, plan
                // values and enterParams.
                ActivateHelper.activate(helper, context, paymentMethod1, paymentToken, map, null, tenure, displayPrice, displayRate, null, fragment.getPaymentViewModel().enterParams,
                        false, 1296);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports a waist banner label for a SeaPdpWaistBannerViewHolder: arg1 is a duration and arg2
     * a position, both passed on boxed, and arg0 is not read. The report happens only when the
     * item view is a WaistBannerView and its label holder's status is exactly 2; a null status
     * does nothing.
     */
    public static final Object invoke$9(SwitchLambda32 lambda, Object arg0, Object arg1, Object arg2) {
        Long duration = (Long) arg1;
        Integer position = (Integer) arg2;
        SeaPdpWaistBannerViewHolder holder = (SeaPdpWaistBannerViewHolder) lambda.receiver;
        View itemView = holder.itemView;
        if (itemView instanceof WaistBannerView) {
            WaistBannerView bannerView = (WaistBannerView) itemView;
            String bannerId = ((WaistBannerHolderCallback) holder.item).bannerId;
            LabelStyleHolder labelHolder = bannerView.labelHolder;
            Integer labelStatus = labelHolder.status;
            if (labelStatus != null && labelStatus.intValue() == 2) {
                LabelStyleHolder.report(labelHolder, bannerId, duration, position, false, 8);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point of ThreeArgFunction: picks the static invoke$N for caseIndex and passes this
     * instance so the method can read receiver. Indexes outside 0 to 56 return null without
     * touching the arguments.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0:
                return invoke$0(this, arg0, arg1, arg2);
            case 1:
                return invoke$1(this, arg0, arg1, arg2);
            case 2:
                return invoke$2(this, arg0, arg1, arg2);
            case 3:
                return invoke$3(this, arg0, arg1, arg2);
            case 4:
                return invoke$4(this, arg0, arg1, arg2);
            case 5:
                return invoke$5(this, arg0, arg1, arg2);
            case 6:
                return invoke$6(this, arg0, arg1, arg2);
            case 7:
                return invoke$7(this, arg0, arg1, arg2);
            case 8:
                return invoke$8(this, arg0, arg1, arg2);
            case 9:
                return invoke$9(this, arg0, arg1, arg2);
            case 10:
                return invoke$10(this, arg0, arg1, arg2);
            case 11:
                return invoke$11(this, arg0, arg1, arg2);
            case 12:
                return invoke$12(this, arg0, arg1, arg2);
            case 13:
                return invoke$13(this, arg0, arg1, arg2);
            case 14:
                return invoke$14(this, arg0, arg1, arg2);
            case 15:
                return invoke$15(this, arg0, arg1, arg2);
            case 16:
                return invoke$16(this, arg0, arg1, arg2);
            case 17:
                return invoke$17(this, arg0, arg1, arg2);
            case 18:
                return invoke$18(this, arg0, arg1, arg2);
            case 19:
                return invoke$19(this, arg0, arg1, arg2);
            case 20:
                return invoke$20(this, arg0, arg1, arg2);
            case 21:
                return invoke$21(this, arg0, arg1, arg2);
            case 22:
                return invoke$22(this, arg0, arg1, arg2);
            case 23:
                return invoke$23(this, arg0, arg1, arg2);
            case 24:
                return invoke$24(this, arg0, arg1, arg2);
            case 25:
                return invoke$25(this, arg0, arg1, arg2);
            case 26:
                return invoke$26(this, arg0, arg1, arg2);
            case 27:
                return invoke$27(this, arg0, arg1, arg2);
            case 28:
                return invoke$28(this, arg0, arg1, arg2);
            case 29:
                return invoke$29(this, arg0, arg1, arg2);
            case 30:
                return invoke$30(this, arg0, arg1, arg2);
            case 31:
                return invoke$31(this, arg0, arg1, arg2);
            case 32:
                return invoke$32(this, arg0, arg1, arg2);
            case 33:
                return invoke$33(this, arg0, arg1, arg2);
            case 34:
                return invoke$34(this, arg0, arg1, arg2);
            case 35:
                return invoke$35(this, arg0, arg1, arg2);
            case 36:
                return invoke$36(this, arg0, arg1, arg2);
            case 37:
                return invoke$37(this, arg0, arg1, arg2);
            case 38:
                return invoke$38(this, arg0, arg1, arg2);
            case 39:
                return invoke$39(this, arg0, arg1, arg2);
            case 40:
                return invoke$40(this, arg0, arg1, arg2);
            case 41:
                return invoke$41(this, arg0, arg1, arg2);
            case 42:
                return invoke$42(this, arg0, arg1, arg2);
            case 43:
                return invoke$43(this, arg0, arg1, arg2);
            case 44:
                return invoke$44(this, arg0, arg1, arg2);
            case 45:
                return invoke$45(this, arg0, arg1, arg2);
            case 46:
                return invoke$46(this, arg0, arg1, arg2);
            case 47:
                return invoke$47(this, arg0, arg1, arg2);
            case 48:
                return invoke$48(this, arg0, arg1, arg2);
            case 49:
                return invoke$49(this, arg0, arg1, arg2);
            case 50:
                return invoke$50(this, arg0, arg1, arg2);
            case 51:
                return invoke$51(this, arg0, arg1, arg2);
            case 52:
                return invoke$52(this, arg0, arg1, arg2);
            case 53:
                return invoke$53(this, arg0, arg1, arg2);
            case 54:
                return invoke$54(this, arg0, arg1, arg2);
            case 55:
                return invoke$55(this, arg0, arg1, arg2);
            case 56:
                return invoke$56(this, arg0, arg1, arg2);
            default:
                return null;
        }
    }
}
