/*
 * Ten one-argument callbacks for the product page, address list and checkout screens share this
 * single Function1 class, and an integer id picks which one runs. Each constructor stores five
 * captured objects and a label in shared untyped slots, and invoke sends its one argument to a
 * static handler that casts those slots back to the types its variant expects. The checkout
 * handlers form a chain: id 8 screens the selected payment for prepaid and save-consent cases,
 * then passes a new id 9 instance to the view model's withState, which records an init summary and
 * starts the flow for the selected payment kind. Ids 1 and 2 validate the chosen payment, send the
 * pay-order tracking event and launch the order coroutine on the main dispatcher. The other ids
 * build share-chat tracking parameters, show product popups, forward address actions or route a
 * form result.
 */
package kotlin.jvm.internal;

import app.HostActivity;
import app.MapUtils;
import app.MapUtils2;
import app.LambdaBase;
import app.CollectionUtils;
import app.EmptyList;
import app.ListUtils2;
import app.ui.ListUtils3;
import app.ui.MainDispatcher;
import app.ui.ContextUtils;
import app.ui.FeatureFlags6;
import app.ui.ServiceLocator6;
import app.ui.ServiceLoadReporter;
import app.Triple;
import app.CoroutineLauncher2;
import app.ui.JsonUtils3;
import app.ui.StringUtils8;
import app.AgreementType;
import app.ui.GooglePayGate;
import app.PriceCalculator;
import app.ui.CreateOrderCoroutine;
import app.PaymentSubmitCoroutine;
import app.PaymentBlockHelper;
import app.ValidationResult;
import app.GooglePayParams;
import app.RecurringItem;
import app.ui.ErrorContextBuilder;
import app.ui.BillCalculator;
import app.SummaryMapper;
import app.SummaryInfo2;
import app.ui.MainOrderTrackInfo;
import app.ui.BillBuilder;
import app.ui.AddOnCartState;
import app.ui.ActionResult2;
import app.ui.ListWrapper2;
import app.ui.CheckoutContext2;
import app.ui.EventTracker18;
import app.ui.ActivateConfigProvider;
import app.ui.CashierDisplayMapper;
import app.ui.PaymentInfoCallback;
import app.ui.PaymentFormUtils;
import app.ui.BoolBoxer;
import app.ui.DeviceCheck;
import app.ui.OrderSubmitState;
import app.ui.CheckoutContext3;
import app.ui.PaymentInfoHelper;
import app.ui.MapMerger2;
import app.SummaryTracker;
import app.ui.LaneParamsReader;
import app.ui.PdpTracker;
import app.ui.PdpTracker2;
import app.PaymentFlowHelper;
import app.ui.InstallmentPlanResolver;
import app.ui.BillProductUtils;
import app.ui.PaymentInfoValidator;
import app.EventLogger;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.Button;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentValidCheck;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentSettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RecurringPaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.VenmoProcess;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addressitem.UsAddressItemVH;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import kotlin.text.v;

/**
 * Nothing ties the id to the constructor that was used. The caller must pass the id whose handler
 * reads the slots in the layout that constructor wrote, or a ClassCastException is raised inside
 * invoke.
 */
public class CheckoutActionLambda extends LambdaBase implements Function1 {
    /**
     * Selects the handler in invoke. Values 0 to 9 each map to one handler, and any other value
     * makes invoke return null without side effects.
     */
    public final int $id;
    /**
     * Untyped capture slots whose meaning depends on the variant. For example, capture1 holds the
     * MiniOspViewModel for id 1 but the Boolean save choice for id 9, so every handler casts the
     * slots it reads.
     */
    public Object capture1;
    public Object capture2;
    public Object capture3;
    public Object capture4;
    public Object capture5;
    /**
     * Shared String capture. It is the share tips title for ids 0 and 5, the popup text for ids 3
     * and 4, and otherwise is forwarded to coroutines, callbacks, the address action or the form
     * error.
     */
    public String label;

    /**
     * Layout for id 0: capture1 is the tracker, capture2 the page view model, and the three lists
     * become the chat type, recipient and conversation values in the share parameters.
     */
    public CheckoutActionLambda(PdpTracker tracker, PdpViewModel model, List chatType, List toUserId, List conversationId, String label, int id) {
        super(1);
        this.$id = id;
        this.capture1 = tracker;
        this.capture2 = model;
        this.capture3 = chatType;
        this.capture4 = toUserId;
        this.capture5 = conversationId;
        this.label = label;
    }

    /**
     * Same layout as the constructor above, but for id 5 with PdpTracker2 and SeaPdpViewModel.
     */
    public CheckoutActionLambda(PdpTracker2 tracker, SeaPdpViewModel model, List chatType, List toUserId, List conversationId, String label, int id) {
        super(1);
        this.$id = id;
        this.capture1 = tracker;
        this.capture2 = model;
        this.capture3 = chatType;
        this.capture4 = toUserId;
        this.capture5 = conversationId;
        this.label = label;
    }

    /**
     * Builds ids 8 and 9 from one argument list. For id 8, the view model goes to capture1 and the
     * agree flag to capture2, which is the layout invokeSubmitPrepaid reads. For other ids, such
     * as the 9 built by invokeSubmitPrepaid, the two swap, so invokeInitPayment finds the save
     * flag in capture1 and the view model in capture2.
     */
    public CheckoutActionLambda(Context context, OrderSubmitAssemViewModel model, Boolean agree, Boolean extra, Integer integer, String label, int id) {
        super(1);
        this.$id = id;
        // variant 8 keeps the view model in the first slot, the others the flag
        if (id != 8) {
            this.capture1 = agree;
            this.capture2 = model;
            this.capture3 = context;
            this.capture4 = extra;
            this.label = label;
            this.capture5 = integer;
        } else {
            this.capture1 = model;
            this.capture2 = agree;
            this.capture3 = context;
            this.label = label;
            this.capture4 = extra;
            this.capture5 = integer;
        }
    }

    /**
     * Layout for id 7: the payment info to fill, its form context, the Android context and view
     * used for error display, the label, and a callback in capture5. invokeFormResult calls that
     * callback through a Function1 cast, so the PaymentInfoCallback passed here must also
     * implement Function1.
     */
    public CheckoutActionLambda(PaymentInfo info, CheckoutContext3 context, Context ctx, View view, String label, PaymentInfoCallback callback, int id) {
        super(1);
        this.$id = id;
        this.capture1 = info;
        this.capture2 = context;
        this.capture3 = ctx;
        this.capture4 = view;
        this.label = label;
        this.capture5 = callback;
    }

    /**
     * Layout for id 1. When startTime is non-null, the submit duration is measured from it, so it
     * must come from the System.currentTimeMillis clock. The agree flag, integer, label and
     * context are passed unchanged to PaymentSubmitCoroutine.
     */
    public CheckoutActionLambda(MiniOspViewModel model, Long startTime, Boolean agree, Integer integer, String label, Context context, int id) {
        super(1);
        this.$id = id;
        this.capture1 = model;
        this.capture2 = startTime;
        this.capture3 = agree;
        this.capture4 = integer;
        this.label = label;
        this.capture5 = context;
    }

    /**
     * Layout for id 2, matching id 1 but for the full order-submit view model. The same fields
     * feed CreateOrderCoroutine.
     */
    public CheckoutActionLambda(OrderSubmitAssemViewModel model, Long startTime, Boolean agree, Integer integer, String label, Context context, int id) {
        super(1);
        this.$id = id;
        this.capture1 = model;
        this.capture2 = startTime;
        this.capture3 = agree;
        this.capture4 = integer;
        this.label = label;
        this.capture5 = context;
    }

    /**
     * Layout for id 3: every argument of SeaPdpViewModel.showInfo except the Boolean, which
     * arrives later as the invoke argument.
     */
    public CheckoutActionLambda(SeaPdpViewModel model, Context context, View view, String label, Object value, ExceptionUX ux, int id) {
        super(1);
        this.$id = id;
        this.capture1 = model;
        this.capture2 = context;
        this.capture3 = view;
        this.label = label;
        this.capture4 = value;
        this.capture5 = ux;
    }

    /**
     * Layout for id 4, the same as id 3 but for PdpViewModel.
     */
    public CheckoutActionLambda(PdpViewModel model, Context context, View view, String label, Object value, ExceptionUX ux, int id) {
        super(1);
        this.$id = id;
        this.capture1 = model;
        this.capture2 = context;
        this.capture3 = view;
        this.label = label;
        this.capture4 = value;
        this.capture5 = ux;
    }

    /**
     * Layout for id 6: the address row holder, its view, the address, the button whose params are
     * forwarded, the label, and an extra map passed through to sendAddressAction.
     */
    public CheckoutActionLambda(UsAddressItemVH vh, View view, Address address, Button button, String label, Map map, int id) {
        super(1);
        this.$id = id;
        this.capture1 = vh;
        this.capture2 = view;
        this.capture3 = address;
        this.capture4 = button;
        this.label = label;
        this.capture5 = map;
    }

    /**
     * Id 0 handler. It fills the LaneParams given to invoke with share-tips tracking values taken
     * from the captures and adds the current user id from the account service. It always returns
     * Unit.
     */
    public static final Object invokeSharePdpParams(CheckoutActionLambda this_withState, Object obj) {
        LaneParams withState = (LaneParams) obj;
        // The tracker's params group is attached first, so it applies to this LaneParams before
        // the map is handed over.
        withState.withParamsGroup(((PdpTracker) this_withState.capture1).paramsGroup);
        // A LinkedHashMap keeps the keys in the order they are put.
        HashMap params = new LinkedHashMap<>();
        int pageType = ((PdpViewModel) this_withState.capture2).pageType();
        // Maps the page type to a page name: 1 gives product_review, 2 gives shop_review, and any
        // other value, 0 included, gives product_detail.
        params.put("page_name", pageType != 1 ? pageType != 2 ? "product_detail" : "shop_review" : "product_review");
        params.put("previous_page", "product_detail");
        // String.valueOf renders the list through its toString, for example [a, b]. A null list
        // becomes the text null rather than being omitted.
        params.put("chat_type", String.valueOf((List) this_withState.capture3));
        IECommerceHostService service;
        // There are two ways to get the account service. With the flag on, the service is created
        // directly, and the creation time and outcome are reported. Otherwise it is looked up in
        // the registry. ensureInit runs first in both branches.
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.loader.ensureInit();
            // The start time is read from the monotonic clock just before the creation call, so
            // the report covers only that call.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
            boolean found = service != null;
            // The report receives the start time, the interface name, the implementation class
            // name or null, and whether a service was produced.
            ServiceLoadReporter.report(elapsedRealtime, 1, IAccountDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, found);
        } else {
            ServiceLocator6.loader.ensureInit();
            service = ServiceLocator6.registry.getService(IAccountDependencyService.class);
        }
        // from_user_id is the only value here that does not come from the captures or fixed text.
        params.put("from_user_id", ((IAccountDependencyService) service).getUserId());
        params.put("to_user_id", String.valueOf((List) this_withState.capture4));
        params.put("conversation_id", String.valueOf((List) this_withState.capture5));
        params.put("tips_type", "share_product_card");
        String it = this_withState.label;
        // A null label is sent as an empty tips title.
        params.put("tips_title", it == null ? "" : it);
        // The map is handed back to the same LaneParams only after every key is in place.
        withState.compareTo(withState, params);
        return Unit.INSTANCE;
    }

    /**
     * Id 1 handler, run with the current OrderSubmitState. It validates the payment held by the
     * mini view model, stores the verdict in paymentValid, and only when the payment is valid logs
     * the order, sends the pay-order event, records an order_submit action and launches
     * PaymentSubmitCoroutine. Most checks read viewModel.paymentInfo, while tracking and the
     * coroutine use the state's userPaymentInfo.
     */
    public static final Object invokeMiniOspState(CheckoutActionLambda this_withState, Object obj) {
        OrderSubmitState currentState = (OrderSubmitState) obj;
        MiniOspViewModel viewModel = (MiniOspViewModel) this_withState.capture1;
        PaymentInfo userPaymentInfo = currentState.userPaymentInfo;
        PaymentInfo paymentInfo = viewModel.paymentInfo;
        boolean isValid;
        // Labeled block. A present payment whose isValid is Boolean.TRUE leaves isValid true and
        // skips the flag update. A null payment, or an isValid of false or null, sets the flag
        // state and starts from false.
        validCheck:
        {
            if (paymentInfo != null) {
                isValid = true;
                if (Intrinsics.areEqual(paymentInfo.isValid, Boolean.TRUE)) {
                    break validCheck;
                }
            }
            viewModel.setState(new FlagState(true, 28));
            isValid = false;
        }
        PaymentInfo paymentInfo2 = viewModel.paymentInfo;
        String priceStr = null;
        // A missing payment or missing method info marks the payment invalid, whatever the step
        // above decided.
        if (paymentInfo2 == null || paymentInfo2.paymentMethodInfo == null) {
            isValid = false;
        }
        if (paymentInfo2 != null) {
            PaymentMethodInfo paymentMethodInfo = paymentInfo2.paymentMethodInfo;
            if (paymentMethodInfo != null) {
                String id = paymentMethodInfo.id;
                // The token requirement below applies only when the b0 test of the method id
                // against "ccdc" passes.
                if (id != null && b0.LJJIJIIJI(id, "ccdc", true)) {
                    PaymentInfo paymentInfo3 = viewModel.paymentInfo;
                    if (paymentInfo3 != null) {
                        PaymentMethod paymentMethod = paymentInfo3.paymentMethod;
                        if (paymentMethod != null) {
                            List<ElementDTO> elements = paymentMethod.getElements();
                            // The token is required only when ListUtils3.firstOrNull finds an
                            // element in the method's element list. A method with no elements
                            // passes this step unchanged.
                            if (elements != null && ListUtils3.firstOrNull(elements) != null) {
                                PaymentInfo paymentInfo4 = viewModel.paymentInfo;
                                if (paymentInfo4 != null) {
                                    PaymentMethodInfo paymentMethodInfo2 = paymentInfo4.paymentMethodInfo;
                                    if (paymentMethodInfo2 != null) {
                                        String token = paymentMethodInfo2.token;
                                        // A null or empty token marks the payment invalid. The
                                        // nested else branches also mark it invalid if the re-read
                                        // payment or its method info is null.
                                        if (token == null || token.length() == 0) {
                                            isValid = false;
                                        }
                                    } else {
                                        isValid = false;
                                    }
                                } else {
                                    isValid = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        PaymentInfo paymentInfo5 = viewModel.paymentInfo;
        PaymentMethodInfo methodInfo;
        String methodId;
        // Each id in the chain below is re-read from viewModel.paymentInfo, and is null when the
        // payment or its method info is absent.
        if (paymentInfo5 != null && (methodInfo = paymentInfo5.paymentMethodInfo) != null) {
            methodId = methodInfo.id;
        } else {
            methodId = null;
        }
        // Three method ids are always rejected here. Any other id, null included, is rejected only
        // if PaymentBlockHelper reports it as blocked.
        if (!Intrinsics.areEqual(methodId, "pm_pi_ib_all")) {
            PaymentInfo paymentInfo6 = viewModel.paymentInfo;
            PaymentMethodInfo methodInfo2;
            String methodId2;
            if (paymentInfo6 != null && (methodInfo2 = paymentInfo6.paymentMethodInfo) != null) {
                methodId2 = methodInfo2.id;
            } else {
                methodId2 = null;
            }
            if (!Intrinsics.areEqual(methodId2, "pm_pi_mb_all")) {
                PaymentInfo paymentInfo7 = viewModel.paymentInfo;
                PaymentMethodInfo methodInfo3;
                String methodId3;
                if (paymentInfo7 != null && (methodInfo3 = paymentInfo7.paymentMethodInfo) != null) {
                    methodId3 = methodInfo3.id;
                } else {
                    methodId3 = null;
                }
                if (!Intrinsics.areEqual(methodId3, "pm_pi_vnpay_all")) {
                    PaymentInfo paymentInfo8 = viewModel.paymentInfo;
                    PaymentMethodInfo methodInfo4;
                    String methodId4;
                    if (paymentInfo8 != null && (methodInfo4 = paymentInfo8.paymentMethodInfo) != null) {
                        methodId4 = methodInfo4.id;
                    } else {
                        methodId4 = null;
                    }
                    if (PaymentBlockHelper.isBlocked(methodId4)) {
                        isValid = false;
                    }
                } else {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        } else {
            isValid = false;
        }
        // The method id is read again for the installment check; it is null when the payment or
        // method info is missing.
        PaymentInfo paymentInfo9 = viewModel.paymentInfo;
        PaymentMethodInfo bnplInfo;
        String bnplId;
        if (paymentInfo9 != null && (bnplInfo = paymentInfo9.paymentMethodInfo) != null) {
            bnplId = bnplInfo.id;
        } else {
            bnplId = null;
        }
        // Extra check for this one installment id. It validates the state's payment, or the view
        // model's payment when the state has none, against the bill's payment methods. A
        // CLIENT_ERR result sets a payment error on the view model and marks the payment invalid.
        if (Intrinsics.areEqual(bnplId, "pm_pi_ins_pipobnpl_c_d")) {
            PaymentInfo checkedInfo = userPaymentInfo == null ? viewModel.paymentInfo : userPaymentInfo;
            BillInfoData billInfoData = viewModel.billInfoData;
            PaymentMethodsData paymentMethodsData = billInfoData != null ? billInfoData.paymentMethods : null;
            if (BillCalculator.validatePaymentInfo(checkedInfo, paymentMethodsData, "order_submit check payment info") == ValidationResult.CLIENT_ERR) {
                priceStr = null;
                MiniOspViewModel.setPaymentError$default(viewModel, null, true, null, null, 12);
                isValid = false;
            }
        }
        PaymentInfo paymentInfo10 = viewModel.paymentInfo;
        // When the payment has a total, the total recomputed from the bill is recorded on the
        // payment. This happens whether validation passed or not, and a null total records null.
        if (paymentInfo10 != null && paymentInfo10.hasTotal()) {
            PaymentInfo totalInfo = viewModel.paymentInfo;
            // The id 1 flow passes no track tag to the price calculation.
            Price total = PriceCalculator.calculate(totalInfo, viewModel.billInfoData, null).total;
            String priceVal = total != null ? total.getPriceVal() : null;
            BillCalculator.recordTotal(totalInfo, priceVal);
        }
        PaymentInfo paymentInfo11 = viewModel.paymentInfo;
        PaymentMethodInfo cashierInfo;
        String cashierId;
        if (paymentInfo11 != null && (cashierInfo = paymentInfo11.paymentMethodInfo) != null) {
            cashierId = cashierInfo.id;
        } else {
            cashierId = null;
        }
        cashierCheck:
        {
            // A cashier payment with incomplete info gets the error state and then breaks out, so
            // the generic update below cannot apply the same state a second time. Any other
            // invalid result gets that state exactly once.
            if (CashierDisplayMapper.isCashierPayment(cashierId)) {
                PaymentInfo completeInfo = viewModel.paymentInfo;
                if (!BillCalculator.isInfoComplete(completeInfo)) {
                    isValid = false;
                    viewModel.setState(PaymentStateReducers.lookupArray(834));
                    break cashierCheck;
                }
            }
            if (!isValid) {
                viewModel.setState(PaymentStateReducers.lookupArray(834));
            }
        }
        // The verdict is stored on the view model even when it is false, before any submit work
        // starts.
        viewModel.paymentValid = isValid;
        if (isValid) {
            try {
                EventLogger.logEvent("place_order", null, null, PaymentStateReducers.lookupArray(296));
            } catch (Exception e) {
                // tracking failures must not block the order
            }
            // Which state update runs depends on DeviceCheck. Either one runs before the tracking
            // data is gathered.
            if (DeviceCheck.isEnabled()) {
                ((MiniOspViewModel) this_withState.capture1).setState(PaymentStateReducers.lookupArray(297));
            } else {
                ((MiniOspViewModel) this_withState.capture1).setState(PaymentStateReducers.lookupArray(298));
            }
            // The payment attributes used for tracking come from the state's userPaymentInfo. Each
            // stays null if the payment, method, bind info or method info is missing.
            PaymentInfo selectedInfo = currentState.userPaymentInfo;
            String firstType = null;
            String secondType = null;
            String bindStatus = null;
            String tenure = null;
            if (selectedInfo != null) {
                PaymentMethod selectedMethod = selectedInfo.paymentMethod;
                if (selectedMethod != null) {
                    firstType = selectedMethod.firstType;
                    secondType = selectedMethod.secondType;
                    BindInfo bindInfo = selectedMethod.bindInfo;
                    if (bindInfo != null) {
                        bindStatus = bindInfo.bindStatus;
                    }
                }
                PaymentMethodInfo selectedMethodInfo = selectedInfo.paymentMethodInfo;
                if (selectedMethodInfo != null) {
                    tenure = selectedMethodInfo.tenure;
                }
            }
            BillInfoData orderData = ((MiniOspViewModel) this_withState.capture1).billInfoData;
            List<ShopOrderNew> newShopOrders;
            ShopOrderNew shopOrderNew;
            List<MainOrderInfo> mainOrderInfos;
            MainOrderInfo mainOrderInfo;
            // Takes the first main order of the first shop order. Any missing link yields null,
            // and the order track info is then left out.
            if (orderData != null && (newShopOrders = orderData.newShopOrders) != null
                    && (shopOrderNew = ListUtils3.firstOrNull(newShopOrders)) != null
                    && (mainOrderInfos = shopOrderNew.mainOrderInfos) != null) {
                mainOrderInfo = ListUtils3.firstOrNull(mainOrderInfos);
            } else {
                mainOrderInfo = null;
            }
            MiniOspViewModel pairModel = (MiniOspViewModel) this_withState.capture1;
            // resolvePair compares the state's payment with the defaults from
            // buildDefaults(false). Its two halves become the optional is_default_first and
            // is_default_second flags, and the whole pair is passed to the coroutine.
            Pair<Boolean, Boolean> resolvePair = pairModel.checkoutContext.resolvePair(currentState.userPaymentInfo, pairModel.buildDefaults(false));
            PaymentInfo creditInfo = currentState.userPaymentInfo;
            String paymentMethodId = null;
            int isCreditPay = 0;
            if (creditInfo != null) {
                PaymentMethod creditMethod = creditInfo.paymentMethod;
                if (creditMethod != null) {
                    paymentMethodId = creditMethod.id;
                }
                // isCreditPay is kept as 0 or 1 for the tracking map and is turned back into a
                // boolean for the coroutine.
                if (creditInfo.isCreditPay()) {
                    isCreditPay = 1;
                }
            }
            // Intrinsics.areEqual handles nulls: different first and second types give "1", while
            // equal types or two nulls give "0".
            String editedPayMethod = !Intrinsics.areEqual(firstType, secondType) ? "1" : "0";
            PaymentInfo payTypeInfo = currentState.userPaymentInfo;
            PaymentMethod payTypeMethod;
            String payType;
            if (payTypeInfo != null && (payTypeMethod = payTypeInfo.paymentMethod) != null) {
                payType = payTypeMethod.getPayType();
            } else {
                // A missing method sends an empty pay_type instead of leaving the key out.
                payType = "";
            }
            // priceStr is the display string of the summary total. Without bill data, a summary or
            // a total it stays null, and total_payment is then omitted.
            BillInfoData summaryData = ((MiniOspViewModel) this_withState.capture1).billInfoData;
            if (summaryData != null) {
                Summary summary = summaryData.summary;
                if (summary != null) {
                    Price total = summary.total;
                    if (total != null) {
                        priceStr = total.getPriceStr();
                    }
                }
            }
            // product_id is added to the base params only when the bill yields one, so no null
            // value is written under that key.
            HashMap<String, Object> baseParams = ((MiniOspViewModel) this_withState.capture1).buildBaseParams(false);
            BillInfoData productData = ((MiniOspViewModel) this_withState.capture1).billInfoData;
            if (productData != null) {
                String productId = BillProductUtils.extractProductId(productData);
                if (productId != null) {
                    baseParams.put("product_id", productId);
                }
            }
            MiniOspViewModel savedModel = (MiniOspViewModel) this_withState.capture1;
            PaymentInfo savedInfo = currentState.userPaymentInfo;
            PaymentMethod savedMethod;
            String savedKey;
            if (savedInfo != null && (savedMethod = savedInfo.paymentMethod) != null) {
                savedKey = savedMethod.getMethodKey();
            } else {
                savedKey = null;
            }
            // checkSaved may return null; is_pay_saved is then left out, and otherwise it is sent
            // as 1 or 0.
            Boolean paySaved = savedModel.checkSaved(savedKey);
            // The extras are merged into the map later than the base params, bind status and
            // tenure, so their values win on shared keys.
            HashMap<String, Object> extras = ((MiniOspViewModel) this_withState.capture1).buildExtras();
            Boolean defaultFirst = resolvePair.getFirst();
            Boolean defaultSecond = resolvePair.getSecond();
            BillInfoData summaryInfoData = ((MiniOspViewModel) this_withState.capture1).billInfoData;
            Summary orderSummary;
            SummaryInfo2 summaryInfo;
            // Summary info and order track info are written into the map by SummaryTracker helpers
            // rather than as single keys.
            if (summaryInfoData != null && (orderSummary = summaryInfoData.summary) != null) {
                summaryInfo = SummaryMapper.toSummaryInfo(orderSummary);
            } else {
                summaryInfo = null;
            }
            MainOrderTrackInfo trackInfo;
            if (mainOrderInfo != null) {
                trackInfo = SummaryMapper.toTrackInfo(mainOrderInfo, ((MiniOspViewModel) this_withState.capture1).orderInfo);
            } else {
                trackInfo = null;
            }
            PaymentInfo keyInfo = currentState.userPaymentInfo;
            PaymentMethod keyMethod;
            String methodKey;
            if (keyInfo != null && (keyMethod = keyInfo.paymentMethod) != null) {
                methodKey = keyMethod.getMethodKey();
            } else {
                methodKey = null;
            }
            // is_recommended is true when the selected method key equals the last key used. When
            // both are null, Intrinsics.areEqual also gives true.
            boolean recommended = Intrinsics.areEqual(methodKey, ((MiniOspViewModel) this_withState.capture1).lastPaymentKey);
            Map<String, Object> params = ((MiniOspViewModel) this_withState.capture1).paramsProvider.getParams();
            // Build order matters here: each later put or putAll overwrites a key of the same
            // name. The fixed keys written first therefore lose to base params, extras and the
            // provider merge.
            HashMap trackParams = new LinkedHashMap<>();
            trackParams.put("pay_type", payType);
            trackParams.put("is_credit_pay", isCreditPay);
            trackParams.put("is_recommended", BoolBoxer.box(recommended));
            if (defaultFirst != null) {
                trackParams.put("is_default_first", BoolBoxer.box(defaultFirst));
            }
            if (defaultSecond != null) {
                trackParams.put("is_default_second", BoolBoxer.box(defaultSecond));
            }
            // Quantity editing is always reported as 0 in this flow.
            trackParams.put("is_edit_quantity", 0);
            if (priceStr != null) {
                trackParams.put("total_payment", priceStr);
            }
            trackParams.put("is_edit_pay_method", editedPayMethod);
            if (paySaved != null) {
                trackParams.put("is_pay_saved", paySaved.booleanValue() ? 1 : 0);
            }
            trackParams.putAll(baseParams);
            // An empty bind status is left out, just like a null one.
            if (bindStatus != null && bindStatus.length() > 0) {
                trackParams.put("pay_bind_status", bindStatus);
            }
            if (tenure != null) {
                trackParams.put("installment_cnt", tenure);
            }
            trackParams.putAll(extras);
            if (summaryInfo != null) {
                SummaryTracker.putSummaryInfo(summaryInfo, trackParams);
            }
            if (paymentMethodId != null) {
                trackParams.put("payment_method_id", paymentMethodId);
            }
            if (trackInfo != null) {
                SummaryTracker.putTrackInfo(trackInfo, trackParams);
            }
            // The provider's params are merged in through MapMerger2 after everything else has
            // been added.
            MapMerger2.merge(trackParams, params);
            // total_tax is removed last, so it is never sent, whichever source added it.
            trackParams.remove("total_tax");
            CheckoutContext2.trackEvent("tiktokec_pay_order", trackParams);
            // The summary rebuild uses the state's payment, not the view model's payment that was
            // validated above.
            PaymentInfo tripleInfo = currentState.userPaymentInfo;
            BillInfoData tripleData = ((MiniOspViewModel) this_withState.capture1).billInfoData;
            PaymentMethodsData triplePaymentMethods = tripleData != null ? tripleData.paymentMethods : null;
            // resolveTriple yields the three inputs BillBuilder needs to rebuild the summary for
            // the selected payment. Its first value is unboxed into a boolean, so it must not be
            // null.
            Triple resolveTriple = BillCalculator.resolveTriple(tripleInfo, triplePaymentMethods, true, true);
            boolean tripleFirst = (Boolean) resolveTriple.getFirst();
            String tripleSecond = (String) resolveTriple.getSecond();
            List tripleThird = (List) resolveTriple.getThird();
            BillInfoData buildData = ((MiniOspViewModel) this_withState.capture1).billInfoData;
            Summary builtSummary = null;
            if (buildData != null) {
                builtSummary = BillBuilder.build(buildData, tripleSecond, tripleFirst, tripleThird, null, null);
            }
            MiniOspViewModel trackModel = (MiniOspViewModel) this_withState.capture1;
            PaymentInfo trackedInfo = currentState.userPaymentInfo;
            // Duration example: a start of 1000 and a current time of 1350 give 350 ms. A null
            // start sends a null duration.
            Long startTime = (Long) this_withState.capture2;
            Long duration;
            if (startTime != null) {
                long start = startTime;
                duration = System.currentTimeMillis() - start;
            } else {
                duration = null;
            }
            // The rebuilt summary, which is null when there is no bill data, is recorded with the
            // order_submit action.
            trackModel.trackAction("order_submit", trackedInfo, duration, null, builtSummary);
            MiniOspViewModel launchModel = (MiniOspViewModel) this_withState.capture1;
            // The coroutine receives the captured agree flag, integer, label and context, plus the
            // payment types, pair, credit flag, bind status and tenure gathered above. launch runs
            // it on MainDispatcher.
            PaymentSubmitCoroutine submitCoroutine = new PaymentSubmitCoroutine(launchModel, currentState, (Boolean) this_withState.capture3,
                    (Integer) this_withState.capture4, this_withState.label, (Context) this_withState.capture5, isCreditPay != 0, firstType,
                    secondType, resolvePair, bindStatus, tenure, null);
            CoroutineLauncher2.launch(launchModel, MainDispatcher.INSTANCE, submitCoroutine);
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 2 handler for the full order-submit view model. It runs the id 1 checks plus a prefix
     * check and activation rules, shows a single action result and returns on failure, and
     * otherwise sends a richer pay-order event, tracks order_submit with the consultation id and
     * launches CreateOrderCoroutine. Unlike id 1, it also tracks address and quantity edits,
     * add-on data, delivery info and combination-payment data.
     */
    public static final Object invokeOrderSubmitState(CheckoutActionLambda this_withState, Object obj) {
        OrderSubmitState state = (OrderSubmitState) obj;
        // selectedId is read before the fallback below, so action results report the state's
        // method id even when the checks use the view model's payment.
        PaymentInfo info = state.userPaymentInfo;
        String paymentMethodId = null;
        PaymentMethod selectedMethod;
        String selectedId;
        if (info != null && (selectedMethod = info.paymentMethod) != null) {
            selectedId = selectedMethod.id;
        } else {
            selectedId = null;
        }
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        if (info == null) {
            // info falls back to the view model's payment; it is used only by the installment
            // validation further down.
            info = viewModel.paymentInfo;
        }
        PaymentInfo paymentInfo = viewModel.paymentInfo;
        int bnplNoSelection = 0;
        // needsCvv is true when the view model's payment is missing or not marked valid. It picks
        // the enter-CVV result later, unless an installment failure takes priority.
        boolean needsCvv = !(paymentInfo != null ? Intrinsics.areEqual(paymentInfo.isValid, Boolean.TRUE) : false);
        PaymentInfo paymentInfo2 = viewModel.paymentInfo;
        boolean isValid;
        boolean infoValid;
        // isValid starts true only for a present payment. infoValid also needs the payment's
        // isValid to be Boolean.TRUE.
        if (paymentInfo2 == null) {
            isValid = false;
            infoValid = false;
        } else {
            isValid = true;
            infoValid = Intrinsics.areEqual(paymentInfo2.isValid, Boolean.TRUE);
        }
        if (!infoValid) {
            prefixCheck:
            {
                // With the optimization setting on, a method id that passes the v check against
                // any entry of pmIdPrefix gets a step error on payment_methods. A null or empty
                // list, or no passing entry, shows nothing.
                if (Intrinsics.areEqual(EcPaymentValidCheck.getSetting().enableOpti, Boolean.TRUE)) {
                    PaymentInfo prefixInfo = viewModel.paymentInfo;
                    if (prefixInfo != null) {
                        PaymentMethodInfo prefixMethodInfo = prefixInfo.paymentMethodInfo;
                        if (prefixMethodInfo != null) {
                            String pmid = prefixMethodInfo.id;
                            if (pmid != null) {
                                List<String> pmIdPrefix = EcPaymentValidCheck.getSetting().pmIdPrefix;
                                if (pmIdPrefix != null && !pmIdPrefix.isEmpty()) {
                                    Iterator<String> iterator = pmIdPrefix.iterator();
                                    // The loop stops at the first passing entry and falls through
                                    // to the step error. Running out of entries breaks the labeled
                                    // block and skips the error.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break prefixCheck;
                                        }
                                    } while (!v.LJJIIZI(pmid, iterator.next(), false));
                                    OrderSubmitAssemViewModel.showStepError$default(viewModel, "payment_methods", null, null, 14);
                                }
                            }
                        }
                    }
                }
            }
            // An invalid payment always sets this flag state and fails validation, whether or not
            // the step error was shown.
            viewModel.setState(new FlagState(true, 34));
            isValid = false;
        }
        // The same method-info and card token checks as in id 1 follow, followed by the same three
        // rejected ids and the block check.
        PaymentInfo paymentInfo3 = viewModel.paymentInfo;
        if (paymentInfo3 == null || paymentInfo3.paymentMethodInfo == null) {
            isValid = false;
        }
        if (paymentInfo3 != null) {
            PaymentMethodInfo paymentMethodInfo = paymentInfo3.paymentMethodInfo;
            if (paymentMethodInfo != null) {
                String id = paymentMethodInfo.id;
                if (id != null && b0.LJJIJIIJI(id, "ccdc", true)) {
                    PaymentInfo paymentInfo4 = viewModel.paymentInfo;
                    if (paymentInfo4 != null) {
                        PaymentMethod paymentMethod = paymentInfo4.paymentMethod;
                        if (paymentMethod != null) {
                            List<ElementDTO> elements = paymentMethod.getElements();
                            if (elements != null && ListUtils3.firstOrNull(elements) != null) {
                                PaymentInfo paymentInfo5 = viewModel.paymentInfo;
                                if (paymentInfo5 != null) {
                                    PaymentMethodInfo paymentMethodInfo2 = paymentInfo5.paymentMethodInfo;
                                    if (paymentMethodInfo2 != null) {
                                        String token = paymentMethodInfo2.token;
                                        if (token == null || token.length() == 0) {
                                            isValid = false;
                                        }
                                    } else {
                                        isValid = false;
                                    }
                                } else {
                                    isValid = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        PaymentInfo paymentInfo6 = viewModel.paymentInfo;
        PaymentMethodInfo methodInfo;
        String methodId;
        if (paymentInfo6 != null && (methodInfo = paymentInfo6.paymentMethodInfo) != null) {
            methodId = methodInfo.id;
        } else {
            methodId = null;
        }
        if (!Intrinsics.areEqual(methodId, "pm_pi_ib_all")) {
            PaymentInfo paymentInfo7 = viewModel.paymentInfo;
            PaymentMethodInfo methodInfo2;
            String methodId2;
            if (paymentInfo7 != null && (methodInfo2 = paymentInfo7.paymentMethodInfo) != null) {
                methodId2 = methodInfo2.id;
            } else {
                methodId2 = null;
            }
            if (!Intrinsics.areEqual(methodId2, "pm_pi_mb_all")) {
                PaymentInfo paymentInfo8 = viewModel.paymentInfo;
                PaymentMethodInfo methodInfo3;
                String methodId3;
                if (paymentInfo8 != null && (methodInfo3 = paymentInfo8.paymentMethodInfo) != null) {
                    methodId3 = methodInfo3.id;
                } else {
                    methodId3 = null;
                }
                if (!Intrinsics.areEqual(methodId3, "pm_pi_vnpay_all")) {
                    PaymentInfo paymentInfo9 = viewModel.paymentInfo;
                    PaymentMethodInfo methodInfo4;
                    String methodId4;
                    if (paymentInfo9 != null && (methodInfo4 = paymentInfo9.paymentMethodInfo) != null) {
                        methodId4 = methodInfo4.id;
                    } else {
                        methodId4 = null;
                    }
                    if (PaymentBlockHelper.isBlocked(methodId4)) {
                        isValid = false;
                    }
                } else {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        } else {
            isValid = false;
        }
        PaymentInfo paymentInfo10 = viewModel.paymentInfo;
        PaymentMethodInfo bnplInfo;
        String bnplId;
        if (paymentInfo10 != null && (bnplInfo = paymentInfo10.paymentMethodInfo) != null) {
            bnplId = bnplInfo.id;
        } else {
            bnplId = null;
        }
        if (Intrinsics.areEqual(bnplId, "pm_pi_ins_pipobnpl_c_d")) {
            BillInfoData billInfoData = viewModel.billInfoData;
            PaymentMethodsData paymentMethodsData = billInfoData != null ? billInfoData.paymentMethods : null;
            // Validates info, which is the state's payment or, when that is absent, the view
            // model's payment. CLIENT_ERR sets the error state, shows a payment_methods step error
            // and sets bnplNoSelection, so the no-selection result is chosen below.
            if (BillCalculator.validatePaymentInfo(info, paymentMethodsData, "order_submit check payment info") == ValidationResult.CLIENT_ERR) {
                OrderSubmitAssemViewModel.setErrorState$default(viewModel, null, true, false, null, null, false, false, false, 508);
                OrderSubmitAssemViewModel.showStepError$default(viewModel, "payment_methods", null, null, 14);
                isValid = false;
                bnplNoSelection = 1;
            }
            // With the pre-create check on, the nesting marks the payment invalid in three cases:
            // ActivateHelper.isDefault returns true, the method is a fake bind, or the method
            // needs binding while no notice is pending. Only a non-default, non-fake method that
            // needs no binding, or that has a pending notice, passes.
            if (ActivateConfigProvider.getConfig().enableCheckBeforeCreateOrder) {
                BillInfoData billInfoData2 = viewModel.billInfoData;
                PaymentMethodsData paymentMethodsData2 = billInfoData2 != null ? billInfoData2.paymentMethods : null;
                PaymentInfo activateInfo = viewModel.paymentInfo;
                PaymentMethod activateMethod = activateInfo != null ? activateInfo.paymentMethod : null;
                if (!ActivateHelper.isDefault(activateMethod, paymentMethodsData2)) {
                    PaymentInfo fakeBindInfo = viewModel.paymentInfo;
                    if (!ActivateHelper.isFakeBind(fakeBindInfo != null ? fakeBindInfo.paymentMethod : null)) {
                        BillInfoData billInfoData3 = viewModel.billInfoData;
                        PaymentMethodsData paymentMethodsData3 = billInfoData3 != null ? billInfoData3.paymentMethods : null;
                        PaymentInfo bindInfo = viewModel.paymentInfo;
                        if (ActivateHelper.needsBind(bindInfo != null ? bindInfo.paymentMethod : null, paymentMethodsData3) && !viewModel.hasPendingNotice) {
                            isValid = false;
                        }
                    } else {
                        isValid = false;
                    }
                } else {
                    isValid = false;
                }
            }
        } else {
            bnplNoSelection = 0;
        }
        PaymentInfo paymentInfo11 = viewModel.paymentInfo;
        if (paymentInfo11 != null && paymentInfo11.hasTotal()) {
            PaymentInfo totalInfo = viewModel.paymentInfo;
            // Unlike id 1, the price calculation here passes the view model's track tag.
            Price total = PriceCalculator.calculate(totalInfo, viewModel.billInfoData, viewModel.getTrackTag()).total;
            String priceVal = total != null ? total.getPriceVal() : null;
            BillCalculator.recordTotal(totalInfo, priceVal);
        }
        PaymentInfo paymentInfo12 = viewModel.paymentInfo;
        PaymentMethodInfo cashierInfo;
        String cashierId;
        if (paymentInfo12 != null && (cashierInfo = paymentInfo12.paymentMethodInfo) != null) {
            cashierId = cashierInfo.id;
        } else {
            cashierId = null;
        }
        // The same single-update rule as in id 1 applies, using this flow's state.
        cashierCheck:
        {
            if (CashierDisplayMapper.isCashierPayment(cashierId)) {
                PaymentInfo completeInfo = viewModel.paymentInfo;
                if (!BillCalculator.isInfoComplete(completeInfo)) {
                    isValid = false;
                    viewModel.setState(PaymentStateReducers.lookupArray(862));
                    break cashierCheck;
                }
            }
            if (!isValid) {
                viewModel.setState(PaymentStateReducers.lookupArray(862));
            }
        }
        // submitValid is written before the early return, so the verdict is kept on failure as
        // well.
        viewModel.submitValid = isValid;
        if (!isValid) {
            ActionResult2 result;
            // Result priority: installment no-selection beats enter-CVV, which beats the generic
            // failure. Example: a payment with isValid false that also failed installment
            // validation yields the no-selection result.
            if (bnplNoSelection != 0) {
                result = ActionResult2.PAYMENT_BNPL_NO_SELECTION;
            } else if (needsCvv) {
                result = ActionResult2.PAYMENT_ENTER_CVV;
            } else {
                result = ActionResult2.PAYMENT_VALIDATION_FAILED;
            }
            if (result != null) {
                ((OrderSubmitAssemViewModel) this_withState.capture1).showActionResult(result, selectedId);
                // Failure ends here, so nothing is logged, tracked or launched.
                return Unit.INSTANCE;
            }
        }
        try {
            EventLogger.logEvent("place_order", null, null, PaymentStateReducers.lookupArray(299));
        } catch (Exception e) {
            // tracking failures must not block the order
        }
        // Validation has passed at this point. The state update works as in id 1, but with this
        // flow's reducers.
        if (DeviceCheck.isEnabled()) {
            ((OrderSubmitAssemViewModel) this_withState.capture1).setState(PaymentStateReducers.lookupArray(300));
        } else {
            ((OrderSubmitAssemViewModel) this_withState.capture1).setState(PaymentStateReducers.lookupArray(301));
        }
        // The tracking values again come from the state's payment, not the one that was validated.
        PaymentInfo typeInfo = state.userPaymentInfo;
        String firstType = null;
        String secondType = null;
        String bindStatus = null;
        String tenure = null;
        if (typeInfo != null) {
            PaymentMethod typeMethod = typeInfo.paymentMethod;
            if (typeMethod != null) {
                firstType = typeMethod.firstType;
                secondType = typeMethod.secondType;
                BindInfo typeBindInfo = typeMethod.bindInfo;
                if (typeBindInfo != null) {
                    bindStatus = typeBindInfo.bindStatus;
                }
            }
            PaymentMethodInfo typeMethodInfo = typeInfo.paymentMethodInfo;
            if (typeMethodInfo != null) {
                tenure = typeMethodInfo.tenure;
            }
        }
        BillInfoData orderData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
        List<ShopOrderNew> newShopOrders;
        ShopOrderNew shopOrderNew;
        List<MainOrderInfo> mainOrderInfos;
        MainOrderInfo mainOrderInfo;
        if (orderData != null && (newShopOrders = orderData.newShopOrders) != null
                && (shopOrderNew = ListUtils3.firstOrNull(newShopOrders)) != null
                && (mainOrderInfos = shopOrderNew.mainOrderInfos) != null) {
            mainOrderInfo = ListUtils3.firstOrNull(mainOrderInfos);
        } else {
            mainOrderInfo = null;
        }
        PaymentInfo pairInfo = state.userPaymentInfo;
        List<PaymentMethod> paymentMethodList = ((OrderSubmitAssemViewModel) this_withState.capture1).getPaymentMethodList();
        // resolvePairs here uses the view model's payment method list instead of a checkout
        // context.
        Pair pair = EventTracker18.resolvePairs(pairInfo, paymentMethodList);
        AddOnCartState addOnCartState = ((OrderSubmitAssemViewModel) this_withState.capture1).addOnCartState;
        boolean hasAddOns;
        if (addOnCartState != null) {
            hasAddOns = addOnCartState.hasAddOns();
        } else {
            hasAddOns = false;
        }
        OrderSubmitAssemViewModel addOnModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        // The add-on track id and source are built before it is known whether add-ons exist. They
        // are cleared further down when there are none.
        String buildTrackId = ErrorContextBuilder.buildTrackId(addOnModel.addOnCartState, addOnModel.trackParam);
        PaymentInfo idInfo = state.userPaymentInfo;
        if (idInfo != null) {
            PaymentMethod idMethod = idInfo.paymentMethod;
            if (idMethod != null) {
                paymentMethodId = idMethod.id;
            }
        }
        // buildSource reads only the add-on cart state.
        String buildSource = ErrorContextBuilder.buildSource(((OrderSubmitAssemViewModel) this_withState.capture1).addOnCartState);
        PaymentInfo creditInfo = state.userPaymentInfo;
        int isCreditPay;
        if (creditInfo != null && creditInfo.isCreditPay()) {
            isCreditPay = 1;
        } else {
            isCreditPay = 0;
        }
        String editedPayMethod = !Intrinsics.areEqual(firstType, secondType) ? "1" : "0";
        PaymentInfo payTypeInfo = state.userPaymentInfo;
        PaymentMethod payTypeMethod;
        String payType;
        if (payTypeInfo != null && (payTypeMethod = payTypeInfo.paymentMethod) != null) {
            payType = payTypeMethod.getPayType();
        } else {
            payType = "";
        }
        OrderSubmitAssemViewModel editModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        // Address and quantity edits are sent as 1 or 0.
        int isEdited = editModel.addressEdited ? 1 : 0;
        int quantityEdited = editModel.quantityEdited ? 1 : 0;
        BillInfoData priceData = editModel.billInfoData;
        Summary priceSummary;
        Price priceTotal;
        String priceStr;
        if (priceData != null && (priceSummary = priceData.summary) != null && (priceTotal = priceSummary.total) != null) {
            priceStr = priceTotal.getPriceStr();
        } else {
            priceStr = null;
        }
        HashMap<String, Object> baseParams = ((OrderSubmitAssemViewModel) this_withState.capture1).buildBaseParams(false);
        OrderSubmitAssemViewModel collectionModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        Map selfCollection;
        // A self-collection type of 1 adds a flag with the value 1; any other type adds nothing.
        if (collectionModel.getSelfCollectionType() == 1) {
            Integer shown = 1;
            selfCollection = MapUtils.mapOf(new Pair<>("is_self_collection_button_show", shown));
        } else {
            selfCollection = MapUtils2.emptyMap();
        }
        baseParams.putAll(selfCollection);
        // The three add-on keys are added only when the cart has add-ons, so they exist only in
        // that case.
        if (hasAddOns) {
            baseParams.put("add_on_track_id", buildTrackId);
            baseParams.put("add_on_source_page_type", "add_on_order_submit_rec");
            baseParams.put("add_on_entrance_form", "append_goods_card");
        }
        BillInfoData productData = collectionModel.billInfoData;
        if (productData != null) {
            String productId = BillProductUtils.extractProductId(productData);
            if (productId != null) {
                baseParams.put("product_id", productId);
            }
        }
        OrderSubmitAssemViewModel savedModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        PaymentInfo savedInfo = state.userPaymentInfo;
        PaymentMethod savedMethod;
        String savedKey;
        if (savedInfo != null && (savedMethod = savedInfo.paymentMethod) != null) {
            savedKey = savedMethod.getMethodKey();
        } else {
            savedKey = null;
        }
        Boolean isPaymentSaved = savedModel.isPaymentSaved(savedKey);
        HashMap<String, Object> trackExtras = ((OrderSubmitAssemViewModel) this_withState.capture1).getTrackExtras();
        Boolean defaultFirst = (Boolean) pair.getFirst();
        Boolean defaultSecond = (Boolean) pair.getSecond();
        BillInfoData summaryInfoData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
        Summary orderSummary;
        SummaryInfo2 summaryInfo;
        if (summaryInfoData != null && (orderSummary = summaryInfoData.summary) != null) {
            summaryInfo = SummaryMapper.toSummaryInfo(orderSummary);
        } else {
            summaryInfo = null;
        }
        BillInfoData deliveryData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
        String deliveryInfo;
        if (deliveryData != null) {
            deliveryInfo = SummaryMapper.toDeliveryInfo(deliveryData);
        } else {
            deliveryInfo = null;
        }
        MainOrderTrackInfo trackInfo;
        if (mainOrderInfo != null) {
            trackInfo = SummaryMapper.toTrackInfo(mainOrderInfo, ((OrderSubmitAssemViewModel) this_withState.capture1).orderInfo);
        } else {
            trackInfo = null;
        }
        PaymentInfo keyInfo = state.userPaymentInfo;
        PaymentMethod keyMethod;
        String methodKey;
        if (keyInfo != null && (keyMethod = keyInfo.paymentMethod) != null) {
            methodKey = keyMethod.getMethodKey();
        } else {
            methodKey = null;
        }
        boolean recommended = Intrinsics.areEqual(methodKey, ((OrderSubmitAssemViewModel) this_withState.capture1).lastPaymentKey);
        // Without add-ons, the id and source are cleared, so the entrance_info rewrite below is
        // skipped.
        if (!hasAddOns) {
            buildTrackId = null;
            buildSource = null;
        }
        Map<String, Object> params = ((OrderSubmitAssemViewModel) this_withState.capture1).paramsProvider.getParams();
        PaymentInfo primaryInfo = state.userPaymentInfo;
        PaymentMethod primaryMethod;
        String primaryPayMethod;
        // primary_pay_type comes from the alternate payment method, not from the selected one.
        if (primaryInfo != null && (primaryMethod = primaryInfo.paymentMethodAlt) != null) {
            primaryPayMethod = primaryMethod.getPayType();
        } else {
            primaryPayMethod = null;
        }
        BillInfoData combinationData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
        // The combination code is formatted from the bill's payment methods and is omitted when
        // null.
        String combinationCode = InstallmentPlanResolver.formatCombination(combinationData != null ? combinationData.paymentMethods : null);
        PaymentInfo tagInfo = state.userPaymentInfo;
        Boolean recommendTag;
        if (tagInfo != null) {
            recommendTag = tagInfo.getRecommendTag();
        } else {
            recommendTag = null;
        }
        HashMap trackParams = new LinkedHashMap<>();
        ConcurrentHashMap commonParams = EventTracker18.params;
        // The common params are copied into a LinkedHashMap, so the entrance_info rewrite goes
        // into the copy and not into the shared concurrent map.
        HashMap mergedParams = new LinkedHashMap<>(commonParams);
        // entrance_info is rewritten only for a non-blank add-on track id. The JSON map read from
        // the copy gains the track id and, when known, the source as add_on_product_id, and is
        // then serialized back.
        if (buildTrackId != null && StringUtils8.isNotBlank(buildTrackId)) {
            HashMap entranceInfo = JsonUtils3.getJsonMap("entrance_info", mergedParams);
            if (entranceInfo != null) {
                entranceInfo.put("add_on_track_id", buildTrackId);
            }
            String entranceJson;
            // If the existing entry cannot be read as a map, or serialization returns null, the
            // entry becomes {} and the add-on ids are not included.
            if (entranceInfo == null) {
                entranceJson = "{}";
            } else {
                if (buildSource != null) {
                    entranceInfo.put("add_on_product_id", buildSource);
                }
                entranceJson = JsonUtils3.toJson(entranceInfo);
                if (entranceJson == null) {
                    entranceJson = "{}";
                }
            }
            mergedParams.put("entrance_info", entranceJson);
        }
        // Ordering: common params first, then the fixed keys, base params, bind status, tenure and
        // extras, then the provider merge. The keys written after the merge come last and
        // therefore override any earlier value.
        trackParams.putAll(mergedParams);
        trackParams.put("pay_type", payType);
        trackParams.put("is_credit_pay", isCreditPay);
        trackParams.put("is_recommended", BoolBoxer.box(recommended));
        if (defaultFirst != null) {
            trackParams.put("is_default_first", BoolBoxer.box(defaultFirst));
        }
        if (defaultSecond != null) {
            trackParams.put("is_default_second", BoolBoxer.box(defaultSecond));
        }
        trackParams.put("is_edit_address", isEdited);
        trackParams.put("is_edit_quantity", quantityEdited);
        if (priceStr != null) {
            trackParams.put("total_payment", priceStr);
        }
        trackParams.put("is_edit_pay_method", editedPayMethod);
        if (isPaymentSaved != null) {
            trackParams.put("is_pay_saved", isPaymentSaved.booleanValue() ? 1 : 0);
        }
        trackParams.putAll(baseParams);
        if (bindStatus != null && bindStatus.length() > 0) {
            trackParams.put("pay_bind_status", bindStatus);
        }
        if (tenure != null) {
            trackParams.put("installment_cnt", tenure);
        }
        trackParams.putAll(trackExtras);
        if (summaryInfo != null) {
            SummaryTracker.putSummaryInfo(summaryInfo, trackParams);
        }
        if (deliveryInfo != null) {
            trackParams.put("delivery_info", deliveryInfo);
        }
        if (paymentMethodId != null) {
            trackParams.put("payment_method_id", paymentMethodId);
        }
        if (trackInfo != null) {
            SummaryTracker.putTrackInfo(trackInfo, trackParams);
        }
        MapMerger2.merge(trackParams, params);
        // These three keys are put after the provider merge, so they replace any same-named
        // provider values, and each is omitted when null.
        if (primaryPayMethod != null) {
            trackParams.put("primary_pay_type", primaryPayMethod);
        }
        if (combinationCode != null) {
            trackParams.put("combination_payment_available", combinationCode);
        }
        if (recommendTag != null) {
            trackParams.put("is_recommended_tag", recommendTag.booleanValue() ? 1 : 0);
        }
        // total_tax is dropped after all merges, as in id 1.
        trackParams.remove("total_tax");
        EventTracker18.sendEvent("tiktokec_pay_order", trackParams);
        PaymentInfo tripleInfo = state.userPaymentInfo;
        BillInfoData tripleData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
        PaymentMethodsData triplePaymentMethods = tripleData != null ? tripleData.paymentMethods : null;
        Triple resolveTriple = BillCalculator.resolveTriple(tripleInfo, triplePaymentMethods, true, true);
        boolean tripleFirst = (Boolean) resolveTriple.getFirst();
        String tripleSecond = (String) resolveTriple.getSecond();
        List tripleThird = (List) resolveTriple.getThird();
        OrderSubmitAssemViewModel buildModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        BillInfoData buildData = buildModel.billInfoData;
        Summary summary;
        if (buildData != null) {
            // The summary is rebuilt with the track tag, then passed both to the tracking call and
            // to CreateOrderCoroutine.
            summary = BillBuilder.build(buildData, tripleSecond, tripleFirst, tripleThird, null, buildModel.getTrackTag());
        } else {
            summary = null;
        }
        OrderSubmitAssemViewModel trackModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        PaymentInfo trackedInfo = state.userPaymentInfo;
        Long startTime = (Long) this_withState.capture2;
        Long duration;
        if (startTime != null) {
            long start = startTime;
            duration = System.currentTimeMillis() - start;
        } else {
            duration = null;
        }
        // The consultation id comes from the bill's payment methods and goes with the order_submit
        // track. A missing bill or missing methods send null.
        BillInfoData consultationData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
        PaymentMethodsData consultationMethods;
        String consultationId;
        if (consultationData != null && (consultationMethods = consultationData.paymentMethods) != null) {
            consultationId = consultationMethods.consultationId;
        } else {
            consultationId = null;
        }
        OrderSubmitAssemViewModel.trackSubmit$default(trackModel, "order_submit", trackedInfo, duration, null, summary, consultationId, null, null, null,
                null, null, null, null, 32712);
        OrderSubmitAssemViewModel launchModel = (OrderSubmitAssemViewModel) this_withState.capture1;
        // The captured agree flag, integer, label and context go to the coroutine along with the
        // tracking values, the pair and the summary. isCreditPay is turned back into a boolean.
        CreateOrderCoroutine createOrder = new CreateOrderCoroutine(launchModel, state, (Boolean) this_withState.capture3, (Integer) this_withState.capture4,
                this_withState.label, (Context) this_withState.capture5, firstType, secondType, pair, isCreditPay != 0, bindStatus, tenure, summary, null);
        CoroutineLauncher2.launch(launchModel, MainDispatcher.INSTANCE, createOrder);
        return Unit.INSTANCE;
    }

    /**
     * Id 3: the invoke argument is unboxed into a boolean, so it must be a non-null Boolean. Every
     * other argument comes from the captures, and showInfo gets a trailing null.
     */
    public static final Object invokeSeaShowPopup(CheckoutActionLambda this_withState, Object obj) {
        boolean it = (Boolean) obj;
        ((SeaPdpViewModel) this_withState.capture1).showInfo((Context) this_withState.capture2, (View) this_withState.capture3, this_withState.label, this_withState.capture4, it, (ExceptionUX) this_withState.capture5, null);
        return Unit.INSTANCE;
    }

    /**
     * Id 4: the same forwarding for PdpViewModel.showInfo, which takes no trailing argument.
     */
    public static final Object invokePdpShowPopup(CheckoutActionLambda this_withState, Object obj) {
        boolean it = (Boolean) obj;
        ((PdpViewModel) this_withState.capture1).showInfo((Context) this_withState.capture2, (View) this_withState.capture3, this_withState.label, this_withState.capture4, it, (ExceptionUX) this_withState.capture5);
        return Unit.INSTANCE;
    }

    /**
     * Id 5: the same share parameters as id 0, built from PdpTracker2 and SeaPdpViewModel.
     */
    public static final Object invokeSeaShareParams(CheckoutActionLambda this_withState, Object obj) {
        LaneParams withState = (LaneParams) obj;
        withState.withParamsGroup(((PdpTracker2) this_withState.capture1).paramsGroup);
        HashMap params = new LinkedHashMap<>();
        int pageType = ((SeaPdpViewModel) this_withState.capture2).pageType();
        params.put("page_name", pageType != 1 ? pageType != 2 ? "product_detail" : "shop_review" : "product_review");
        params.put("previous_page", "product_detail");
        params.put("chat_type", String.valueOf((List) this_withState.capture3));
        IECommerceHostService service;
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.loader.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
            boolean found = service != null;
            ServiceLoadReporter.report(elapsedRealtime, 1, IAccountDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, found);
        } else {
            ServiceLocator6.loader.ensureInit();
            service = ServiceLocator6.registry.getService(IAccountDependencyService.class);
        }
        params.put("from_user_id", ((IAccountDependencyService) service).getUserId());
        params.put("to_user_id", String.valueOf((List) this_withState.capture4));
        params.put("conversation_id", String.valueOf((List) this_withState.capture5));
        params.put("tips_type", "share_product_card");
        String it = this_withState.label;
        params.put("tips_title", it == null ? "" : it);
        withState.compareTo(withState, params);
        return Unit.INSTANCE;
    }

    /**
     * Id 6: a true argument resets the address action. False sends one with the view's context,
     * the lane params read from the view, the address, the holder's address id, the button's
     * params, a fixed location string, the label and the extra map. The argument is unboxed, so it
     * must not be null.
     */
    public static final Object invokeAddressClick(CheckoutActionLambda this_sendAddressAction, Object obj) {
        if ((Boolean) obj) {
            ((UsAddressItemVH) this_sendAddressAction.capture1).getConfig().resetAddressAction(null);
        } else {
            ((UsAddressItemVH) this_sendAddressAction.capture1).getConfig()
                    .sendAddressAction(((View) this_sendAddressAction.capture2).getContext(), LaneParamsReader.read((View) this_sendAddressAction.capture2), (Address) this_sendAddressAction.capture3, null, null,
                    ((UsAddressItemVH) this_sendAddressAction.capture1).addressId, ((Button) this_sendAddressAction.capture4).params, "c95166.d33409", this_sendAddressAction.label, (Map) this_sendAddressAction.capture5);
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 7: fills the captured payment from the form result. If the fill returns null, a form
     * error tagged invalid_form_result is shown with the form id and the callback is not called.
     * Otherwise the filled payment goes to the callback.
     */
    public static final Object invokeFormResult(CheckoutActionLambda this_trackFormDone, Object obj) {
        ListWrapper2 res = (ListWrapper2) obj;
        PaymentInfo paymentInfo = (PaymentInfo) this_trackFormDone.capture1;
        CheckoutContext3 formContext = (CheckoutContext3) this_trackFormDone.capture2;
        PaymentInfo filled = PaymentFormUtils.fillPaymentInfo(paymentInfo, res, formContext);
        if (filled == null) {
            PaymentFormUtils.showFormError((Context) this_trackFormDone.capture3, (View) this_trackFormDone.capture4, this_trackFormDone.label, ((CheckoutContext3) this_trackFormDone.capture2).formId, "invalid_form_result");
        } else {
            ((Function1) this_trackFormDone.capture5).invoke(filled);
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 8: intercepts the submit for prepaid methods and for two cases where save consent is
     * missing. Each interception sets a state, tracks a step and shows an action result. Otherwise
     * the handler hands id 9 to withState with the same captures.
     */
    public static final Object invokeSubmitPrepaid(CheckoutActionLambda this_withState, Object obj) {
        PaymentInfo info = ((OrderSubmitState) obj).userPaymentInfo;
        PaymentMethod paymentMethod;
        BillInfoData billInfoData;
        PaymentMethodsData paymentMethods;
        // The prepaid interception needs all of these: a selected method marked prepaid, bill data
        // with payment methods, and prepaid enabled on those methods.
        if (info != null && (paymentMethod = info.paymentMethod) != null && paymentMethod.prepaid
                && (billInfoData = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData) != null
                && (paymentMethods = billInfoData.paymentMethods) != null && paymentMethods.isPrepaidEnabled()) {
            ((OrderSubmitAssemViewModel) this_withState.capture1).setState(new CapturedLambda2((Boolean) this_withState.capture4, (Integer) this_withState.capture5, 400));
            EventTracker18.trackStep("prepaid_card");
            OrderSubmitAssemViewModel orderSubmitAssemViewModel = (OrderSubmitAssemViewModel) this_withState.capture1;
            ActionResult2 result = ActionResult2.PAYMENT_SNS_PREPAID;
            // The action result reports the method id from the view model's current state, read
            // again through getState_2, not from the state passed to invoke.
            PaymentInfo userPaymentInfo = ((OrderSubmitState) orderSubmitAssemViewModel.getState_2()).userPaymentInfo;
            PaymentMethod userMethod;
            String id;
            if (userPaymentInfo != null && (userMethod = userPaymentInfo.paymentMethod) != null) {
                id = userMethod.id;
            } else {
                id = null;
            }
            orderSubmitAssemViewModel.showActionResult(result, id);
        } else {
            SettingsManager.LIZLLL().getClass();
            // The fake-bind check below runs only when the settings call, given this key and true,
            // returns true.
            boolean verifyChooseSave = SettingsManager.LIZ("pipo_tts_intercept_create_order_verify_choose_save", true);
            String paypalId = null;
            PaymentMethod tokenMethod;
            String token;
            // Only a selected payment without a token qualifies: no info, no method, or a null or
            // empty token.
            if (verifyChooseSave && (info == null || (tokenMethod = info.paymentMethod) == null
                    || (token = tokenMethod.token) == null || token.length() == 0)) {
                PaymentMethod idMethod;
                String methodId;
                if (info != null && (idMethod = info.paymentMethod) != null) {
                    methodId = idMethod.id;
                } else {
                    methodId = null;
                }
                if (InstallmentPlanResolver.isFakeBindId(methodId)) {
                    BillInfoData billInfoData3 = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
                    if (billInfoData3 != null) {
                        PaymentMethodsData paymentMethods1 = billInfoData3.paymentMethods;
                        // Interception requires forceSave to be exactly TRUE, the save choice
                        // exactly FALSE and the captured agree flag exactly FALSE.
                        // Intrinsics.areEqual treats null as no match, so any null among them lets
                        // the submit continue.
                        if (paymentMethods1 != null && Intrinsics.areEqual(paymentMethods1.forceSave, Boolean.TRUE)
                                && info != null) {
                            PaymentMethodInfo paymentMethodInfo = info.paymentMethodInfo;
                            if (paymentMethodInfo != null
                                    && Intrinsics.areEqual(paymentMethodInfo.isChooseSave(), Boolean.FALSE)
                                    && Intrinsics.areEqual((Boolean) this_withState.capture2, Boolean.FALSE)) {
                                ((OrderSubmitAssemViewModel) this_withState.capture1)
                                        .setState(new CapturedLambda2((Boolean) this_withState.capture4, (Integer) this_withState.capture5, 401));
                                EventTracker18.trackStep("ccdc_fake_bind_not_choose_save");
                                OrderSubmitAssemViewModel orderSubmitAssemViewModel2 = (OrderSubmitAssemViewModel) this_withState.capture1;
                                ActionResult2 result2 = ActionResult2.PAYMENT_SNS_FAKE_BIND_NOT_SAVE;
                                PaymentInfo userPaymentInfo2 = ((OrderSubmitState) orderSubmitAssemViewModel2.getState_2()).userPaymentInfo;
                                PaymentMethod userMethod2;
                                String id2;
                                if (userPaymentInfo2 != null && (userMethod2 = userPaymentInfo2.paymentMethod) != null) {
                                    id2 = userMethod2.id;
                                } else {
                                    id2 = null;
                                }
                                orderSubmitAssemViewModel2.showActionResult(result2, id2);
                                // Returns at once, so neither the second check nor the submit
                                // runs.
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
            SettingsManager.LIZLLL().getClass();
            // The second consent check is gated the same way, by its own settings key.
            if (SettingsManager.LIZ("pipo_tts_intercept_paypal_not_save_when_sns_order", true)) {
                if (info != null) {
                    PaymentMethod paypalMethod = info.paymentMethod;
                    if (paypalMethod != null) {
                        paypalId = paypalMethod.id;
                    }
                }
                // A match here means info and its method are non-null, which the next line relies
                // on.
                if (Intrinsics.areEqual(paypalId, "pm_pi_ew_paypal_c_r")) {
                    PaymentMethodInfo paymentMethodInfo = info.paymentMethodInfo;
                    String paypalToken;
                    // Only a payment with this id and no token is checked. The same three
                    // exact-value conditions as in the fake-bind case then apply.
                    if (paymentMethodInfo == null || (paypalToken = paymentMethodInfo.token) == null || paypalToken.length() == 0) {
                        PaymentMethodInfo paymentMethodInfo2 = info.paymentMethodInfo;
                        if (paymentMethodInfo2 != null
                                && Intrinsics.areEqual(paymentMethodInfo2.isChooseSave(), Boolean.FALSE)) {
                            BillInfoData billInfoData5 = ((OrderSubmitAssemViewModel) this_withState.capture1).billInfoData;
                            if (billInfoData5 != null) {
                                PaymentMethodsData paymentMethods2 = billInfoData5.paymentMethods;
                                if (paymentMethods2 != null && Intrinsics.areEqual(paymentMethods2.forceSave, Boolean.TRUE)
                                        && Intrinsics.areEqual((Boolean) this_withState.capture2, Boolean.FALSE)) {
                                    ((OrderSubmitAssemViewModel) this_withState.capture1)
                                            .setState(new CapturedLambda2((Boolean) this_withState.capture4, (Integer) this_withState.capture5, 402));
                                    EventTracker18.trackStep("paypal_not_choose_save");
                                    OrderSubmitAssemViewModel orderSubmitAssemViewModel3 = (OrderSubmitAssemViewModel) this_withState.capture1;
                                    ActionResult2 result3 = ActionResult2.PAYMENT_PAYPAL_SNS_NOT_SAVE;
                                    PaymentInfo userPaymentInfo3 = ((OrderSubmitState) orderSubmitAssemViewModel3.getState_2()).userPaymentInfo;
                                    PaymentMethod userMethod3;
                                    String id3;
                                    if (userPaymentInfo3 != null && (userMethod3 = userPaymentInfo3.paymentMethod) != null) {
                                        id3 = userMethod3.id;
                                    } else {
                                        id3 = null;
                                    }
                                    orderSubmitAssemViewModel3.showActionResult(result3, id3);
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
            }
            OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this_withState.capture1;
            Context context = (Context) this_withState.capture3;
            String label = this_withState.label;
            Boolean extra = (Boolean) this_withState.capture4;
            Integer integer = (Integer) this_withState.capture5;
            Boolean agree = (Boolean) this_withState.capture2;
            // Hands id 9 to withState with the same values. For that id, the constructor moves
            // agree into capture1 and the view model into capture2.
            viewModel.withState(new CheckoutActionLambda(context, viewModel, agree, extra, integer, label, 9));
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 9: applies the save choice, rebuilds the summary and tracks init, then starts the flow
     * for the selected payment. The checks run in a fixed order and the first match wins:
     * isPaypalMethod, isDirectPay, isRedirect, isBlik, isCashierRedirect, isBizum, the two Venmo
     * ids, needsVerify, the Google Pay gate, and otherwise a plain submit.
     */
    public static final Object invokeInitPayment(CheckoutActionLambda this_withState, Object obj) {
        PaymentInfo info = ((OrderSubmitState) obj).userPaymentInfo;
        Boolean chooseSave = (Boolean) this_withState.capture1;
        Boolean yes = Boolean.TRUE;
        // A TRUE save choice is written into the state's payment method info in place. FALSE or
        // null leaves it unchanged.
        if (Intrinsics.areEqual(chooseSave, yes) && info != null) {
            PaymentMethodInfo paymentMethodInfo = info.paymentMethodInfo;
            if (paymentMethodInfo != null) {
                paymentMethodInfo.setChooseSave(yes);
            }
        }
        // The summary is rebuilt as in the other flows, using the payment after the save choice
        // has been applied.
        BillInfoData billInfoData = ((OrderSubmitAssemViewModel) this_withState.capture2).billInfoData;
        PaymentMethodsData paymentMethodsData = billInfoData != null ? billInfoData.paymentMethods : null;
        Triple resolveTriple = BillCalculator.resolveTriple(info, paymentMethodsData, true, true);
        boolean tripleFirst = (Boolean) resolveTriple.getFirst();
        String tripleSecond = (String) resolveTriple.getSecond();
        List tripleThird = (List) resolveTriple.getThird();
        BillInfoData buildData = ((OrderSubmitAssemViewModel) this_withState.capture2).billInfoData;
        Summary summary;
        if (buildData != null) {
            summary = BillBuilder.build(buildData, tripleSecond, tripleFirst, tripleThird, null, null);
        } else {
            summary = null;
        }
        OrderSubmitAssemViewModel trackModel = (OrderSubmitAssemViewModel) this_withState.capture2;
        BillInfoData consultationData = trackModel.billInfoData;
        PaymentMethodsData consultationMethods;
        String consultationId;
        if (consultationData != null && (consultationMethods = consultationData.paymentMethods) != null) {
            consultationId = consultationMethods.consultationId;
        } else {
            consultationId = null;
        }
        // The init track carries no duration, because timing starts only after it.
        OrderSubmitAssemViewModel.trackSubmit$default(trackModel, "init", info, null, null, summary, consultationId, null, null, null, null,
                null, null, null, 32716);
        // startTime is read after the init tracking and is passed to every callback and submit
        // path below so they can measure their duration.
        long startTime = System.currentTimeMillis();
        PaymentMethod selectedMethod;
        if (info != null) {
            selectedMethod = info.paymentMethod;
        } else {
            selectedMethod = null;
        }
        boolean isPaypal = InstallmentPlanResolver.isPaypalMethod(selectedMethod != null ? selectedMethod.id : null, false, true);
        if (isPaypal) {
            Context context = (Context) this_withState.capture3;
            // Without a context, this branch does nothing and the handler still returns Unit.
            if (context != null) {
                OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this_withState.capture2;
                Boolean extra = (Boolean) this_withState.capture4;
                String label = this_withState.label;
                Integer integer = (Integer) this_withState.capture5;
                BillInfoData priceData = viewModel.billInfoData;
                String priceVal = null;
                String totalPrice;
                if (priceData != null) {
                    PaymentMethodsData pricePaymentMethods = priceData.paymentMethods;
                    if (pricePaymentMethods != null) {
                        if (summary != null) {
                            Price total = summary.total;
                            if (total != null) {
                                priceVal = total.getPriceVal();
                            }
                        }
                        // The amount is formatted from the rebuilt summary's price value. A
                        // missing bill, missing methods or a null formatted result give an empty
                        // string, and a missing currency also becomes empty.
                        totalPrice = pricePaymentMethods.formatPrice(info, priceVal);
                        if (totalPrice == null) {
                            totalPrice = "";
                        }
                    } else {
                        totalPrice = "";
                    }
                } else {
                    totalPrice = "";
                }
                String currency = "";
                if (summary != null) {
                    Price total = summary.total;
                    if (total != null) {
                        String totalCurrency = total.getCurrency();
                        if (totalCurrency != null) {
                            currency = totalCurrency;
                        }
                    }
                }
                OrderSubmitVmLambda cancelAction = new OrderSubmitVmLambda(viewModel, 1186);
                PaymentResultCallback paymentResultCallback = new PaymentResultCallback(viewModel, info, startTime, summary, context, extra, label, integer, 2);
                // launchPayment receives a cancel action plus a result callback that carries
                // startTime, the summary and the captures.
                PayPalProcess.launchPayment(context, totalPrice, currency, info, false, cancelAction, paymentResultCallback);
            }
        } else if (InstallmentPlanResolver.isDirectPay(info != null ? info.paymentMethod : null)) {
            Context context2 = (Context) this_withState.capture3;
            if (context2 != null) {
                OrderSubmitAssemViewModel viewModel2 = (OrderSubmitAssemViewModel) this_withState.capture2;
                Boolean extra2 = (Boolean) this_withState.capture4;
                String label2 = this_withState.label;
                Integer integer2 = (Integer) this_withState.capture5;
                PaymentResultCallback callback = new PaymentResultCallback(viewModel2, info, startTime, summary, context2, extra2, label2, integer2, 0);
                // The result callback and the payment are stored in static fields of PayPalProcess
                // before startDirectPay is called, instead of being passed to it. A later direct
                // pay overwrites both fields.
                PayPalProcess.callback = new CallbackWrapper(callback, 0);
                PayPalProcess.pendingInfo = info;
                PayPalProcess.startDirectPay(context2, info != null ? info.paymentMethod : null);
            }
        } else if (InstallmentPlanResolver.isRedirect(info)) {
            // The redirect flag is cleared before submitting. The submit form depends on the view
            // model's enableNewFlow flag, and only the old form receives the label, integer and
            // startTime.
            PaymentInfoHelper.redirectFlag.set(false);
            OrderSubmitAssemViewModel viewModel3 = (OrderSubmitAssemViewModel) this_withState.capture2;
            if (viewModel3.flags.enableNewFlow) {
                OrderSubmitAssemViewModel.confirmSubmit(viewModel3, (Context) this_withState.capture3, (Boolean) this_withState.capture4);
            } else {
                viewModel3.startSubmit((Context) this_withState.capture3, this_withState.label, (Boolean) this_withState.capture4, (Integer) this_withState.capture5, startTime);
            }
        } else if (InstallmentPlanResolver.isBlik(info)) {
            Context context3 = (Context) this_withState.capture3;
            if (context3 != null) {
                // The Blik and Bizum branches need the host activity for its fragment manager.
                // Without one, nothing is shown.
                HostActivity activity = ContextUtils.getHostActivity(context3);
                if (activity != null) {
                    OrderSubmitAssemViewModel viewModel4 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    Context context4 = (Context) this_withState.capture3;
                    Boolean extra4 = (Boolean) this_withState.capture4;
                    String label4 = this_withState.label;
                    Integer integer4 = (Integer) this_withState.capture5;
                    ActionResult2 result4 = ActionResult2.PAYMENT_BLIK_CODE_INPUT;
                    PaymentInfo userPaymentInfo = ((OrderSubmitState) viewModel4.getState_2()).userPaymentInfo;
                    PaymentMethod userMethod;
                    String id;
                    if (userPaymentInfo != null && (userMethod = userPaymentInfo.paymentMethod) != null) {
                        id = userMethod.id;
                    } else {
                        id = null;
                    }
                    // The action result is shown before the input sheet opens, using the method id
                    // from the current state.
                    viewModel4.showActionResult(result4, id);
                    PaymentInfoHelper.showBlikInput$default(PaymentInfoHelper.INSTANCE, activity.getSupportFragmentManager(), info,
                            new InputResultLambda(startTime, context4, viewModel4, extra4, integer4, label4, 0),
                            new IconClickAction(viewModel4, 2110), null, new IconClickAction(viewModel4, 2111), 16);
                }
            }
        } else if (InstallmentPlanResolver.isCashierRedirect(info)) {
            // Works like the redirect branch, but clears PaymentFlowHelper's flag.
            PaymentFlowHelper.redirectFlag.set(false);
            OrderSubmitAssemViewModel viewModel5 = (OrderSubmitAssemViewModel) this_withState.capture2;
            if (viewModel5.flags.enableNewFlow) {
                OrderSubmitAssemViewModel.confirmSubmit(viewModel5, (Context) this_withState.capture3, (Boolean) this_withState.capture4);
            } else {
                viewModel5.startSubmit((Context) this_withState.capture3, this_withState.label, (Boolean) this_withState.capture4, (Integer) this_withState.capture5, startTime);
            }
        } else if (InstallmentPlanResolver.isBizum(info)) {
            Context context5 = (Context) this_withState.capture3;
            if (context5 != null) {
                HostActivity activity2 = ContextUtils.getHostActivity(context5);
                if (activity2 != null) {
                    OrderSubmitAssemViewModel viewModel6 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    Context context6 = (Context) this_withState.capture3;
                    Boolean extra6 = (Boolean) this_withState.capture4;
                    String label6 = this_withState.label;
                    Integer integer6 = (Integer) this_withState.capture5;
                    ActionResult2 result5 = ActionResult2.PAYMENT_BIZUM_PHONE_INPUT;
                    PaymentInfo userPaymentInfo2 = ((OrderSubmitState) viewModel6.getState_2()).userPaymentInfo;
                    PaymentMethod userMethod2;
                    String id2;
                    if (userPaymentInfo2 != null && (userMethod2 = userPaymentInfo2.paymentMethod) != null) {
                        id2 = userMethod2.id;
                    } else {
                        id2 = null;
                    }
                    viewModel6.showActionResult(result5, id2);
                    PaymentFlowHelper.showBizumInput(activity2.getSupportFragmentManager(), info, null, new IconClickAction(viewModel6, 2112),
                            new InputResultLambda(startTime, context6, viewModel6, extra6, integer6, label6, 1),
                            new IconClickAction(viewModel6, 2113), 4);
                }
            }
        } else {
            PaymentMethod venmoMethod = null;
            if (info != null) {
                venmoMethod = info.paymentMethod;
            }
            // The two Venmo ids set a state first, then launch with pipoHost and enableVenmoNative
            // from the bill's payment settings. Either value may be null.
            if (venmoMethod != null && (Intrinsics.areEqual(venmoMethod.id, "pm_pi_ew_venmo_c_d")
                    || Intrinsics.areEqual(venmoMethod.id, "pm_pi_ew_venmoonetime_c_d"))) {
                ((OrderSubmitAssemViewModel) this_withState.capture2).setState(PaymentStateReducers.lookupArray(833));
                Context context7 = (Context) this_withState.capture3;
                OrderSubmitAssemViewModel viewModel7 = (OrderSubmitAssemViewModel) this_withState.capture2;
                BillInfoData venmoData = viewModel7.billInfoData;
                String host = null;
                if (venmoData != null) {
                    PaymentMethodsData hostMethods = venmoData.paymentMethods;
                    if (hostMethods != null) {
                        host = hostMethods.pipoHost;
                    }
                }
                PaymentMethod launchMethod = null;
                if (info != null) {
                    launchMethod = info.paymentMethod;
                }
                Boolean enableVenmoNative = null;
                if (venmoData != null) {
                    PaymentMethodsData settingsMethods = venmoData.paymentMethods;
                    if (settingsMethods != null) {
                        PaymentSettings settings = settingsMethods.settings;
                        if (settings != null) {
                            enableVenmoNative = settings.enableVenmoNative;
                        }
                    }
                }
                Boolean extra7 = (Boolean) this_withState.capture4;
                String label7 = this_withState.label;
                Integer integer7 = (Integer) this_withState.capture5;
                VenmoProcess.launch(context7, host, launchMethod, enableVenmoNative,
                        new PaymentResultCallback(viewModel7, info, startTime, summary, context7, extra7, label7, integer7, 1));
            } else {
                // Payments that need verification start it with the view model's needsVerify flag,
                // start and end hooks, and two continuation lambdas that carry startTime and the
                // captures back into the submit.
                if (PaymentInfoValidator.needsVerify(info)) {
                    Context context8 = (Context) this_withState.capture3;
                    OrderSubmitAssemViewModel viewModel8 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    boolean needsVerify = viewModel8.needsVerify;
                    VerifyLambda onVerifyStart = new VerifyLambda(viewModel8, info, 138);
                    OrderSubmitAssemViewModel viewModel9 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    VerifyLambda onVerifyEnd = new VerifyLambda(viewModel9, info, 139);
                    OrderSubmitAssemViewModel viewModel10 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    Context context9 = (Context) this_withState.capture3;
                    Boolean extra9 = (Boolean) this_withState.capture4;
                    String label9 = this_withState.label;
                    Integer integer9 = (Integer) this_withState.capture5;
                    OrderSubmitContinueLambda onSuccess = new OrderSubmitContinueLambda(startTime, context9, viewModel10, extra9, integer9, label9, 2);
                    OrderSubmitAssemViewModel viewModel11 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    Context context10 = (Context) this_withState.capture3;
                    Boolean extra10 = (Boolean) this_withState.capture4;
                    String label10 = this_withState.label;
                    Integer integer10 = (Integer) this_withState.capture5;
                    PaymentInfoValidator.startVerify(context8, info, needsVerify, "order_submit", onVerifyStart, onVerifyEnd, onSuccess,
                            new OrderSubmitContinueLambda(startTime, context10, viewModel11, extra10, integer10, label10, 3));
                } else {
                    // The Google Pay path applies only when the gate is open, the method is Google
                    // Pay and its method info has no sns info. Otherwise control falls through to
                    // the plain submit.
                    if (GooglePayGate.isAvailable()) {
                        PaymentMethod googleMethod = info != null ? info.paymentMethod : null;
                        if (GooglePayProcess.isGooglePay(googleMethod)
                                && !GooglePayProcess.hasSnsInfo(info != null ? info.paymentMethodInfo : null)) {
                            // An enter-page event is sent with a copy of the common params, the
                            // summary_info value copied under order_summary_info, and fixed page
                            // keys. The google_pay start time is then stored from the monotonic
                            // clock.
                            HashMap orderParams = new LinkedHashMap<>();
                            ConcurrentHashMap<String, Object> commonParams = EventTracker18.params;
                            orderParams.putAll(commonParams);
                            Object orderSummaryInfo = commonParams.get("summary_info");
                            if (orderSummaryInfo != null) {
                                orderParams.put("order_summary_info", orderSummaryInfo);
                            }
                            orderParams.put("page_name", "google_pay");
                            orderParams.put("previous_page", "order_submit");
                            orderParams.put("is_fullscreen", "0");
                            EventTracker18.sendEvent("tiktokec_enter_page", orderParams);
                            EventTracker18.startTimes.put("google_pay", SystemClock.elapsedRealtime());
                            OrderSubmitAssemViewModel viewModel12 = (OrderSubmitAssemViewModel) this_withState.capture2;
                            PaymentMethod recurringMethod;
                            RecurringPaymentInfo recurringPaymentInfo;
                            if (info != null && (recurringMethod = info.paymentMethod) != null) {
                                recurringPaymentInfo = recurringMethod.recurringPaymentInfo;
                            } else {
                                recurringPaymentInfo = null;
                            }
                            GooglePayParams googleParams = new GooglePayParams(null, null, null, null, 2047);
                            BillInfoData amountData = viewModel12.billInfoData;
                            PaymentMethodsData amountMethods;
                            String amount;
                            if (amountData != null && (amountMethods = amountData.paymentMethods) != null) {
                                PaymentInfo currentInfo = viewModel12.paymentInfo;
                                Price total;
                                String priceVal;
                                if (summary != null && (total = summary.total) != null) {
                                    priceVal = total.getPriceVal();
                                } else {
                                    priceVal = null;
                                }
                                amount = amountMethods.formatPrice(currentInfo, priceVal);
                            } else {
                                amount = null;
                            }
                            // The amount and currency come from the rebuilt summary. Unlike the
                            // PayPalProcess path, missing values stay null here.
                            googleParams.amount = amount;
                            String currency = null;
                            if (summary != null) {
                                Price total = summary.total;
                                if (total != null) {
                                    currency = total.getCurrency();
                                }
                            }
                            googleParams.currency = currency;
                            BillInfoData recurringData = viewModel12.billInfoData;
                            if (recurringData != null) {
                                PaymentMethodsData recurringMethods = recurringData.paymentMethods;
                                // Recurring data is added only when prepaid is enabled on the
                                // bill's methods and the selected method has recurring payment
                                // info.
                                if (recurringMethods != null && recurringMethods.isPrepaidEnabled() && recurringPaymentInfo != null) {
                                    BillInfoData skuData = viewModel12.billInfoData;
                                    List<ShopOrderNew> shopOrders;
                                    ArrayList<RecurringItem> items;
                                    // Flattens shop orders into main orders and then into packed
                                    // SKUs, treating null lists as empty, and keeps only the SKUs
                                    // that carry sns info.
                                    if (skuData != null && (shopOrders = skuData.newShopOrders) != null) {
                                        ArrayList mainOrders = new ArrayList<>();
                                        for (ShopOrderNew shopOrder : shopOrders) {
                                            List mainOrderInfos = shopOrder.mainOrderInfos;
                                            if (mainOrderInfos == null) {
                                                mainOrderInfos = EmptyList.INSTANCE;
                                            }
                                            ListUtils2.addAll(mainOrders, mainOrderInfos);
                                        }
                                        ArrayList skus = new ArrayList<>();
                                        for (MainOrderInfo mainOrder : (ArrayList<MainOrderInfo>) mainOrders) {
                                            List packedSkus = mainOrder.packedSkus;
                                            if (packedSkus == null) {
                                                packedSkus = EmptyList.INSTANCE;
                                            }
                                            ListUtils2.addAll(skus, packedSkus);
                                        }
                                        ArrayList snsSkus = new ArrayList<>();
                                        for (Object sku : skus) {
                                            if (((PackedSku) sku).snsInfo != null) {
                                                snsSkus.add(sku);
                                            }
                                        }
                                        int capacity = CollectionUtils.collectionSizeOrDefault(snsSkus, 10);
                                        items = new ArrayList<>(capacity);
                                        // Each kept SKU becomes a RecurringItem. A missing name,
                                        // price or period label becomes an empty string and a
                                        // missing period becomes 1. Example: name null, real price
                                        // 9.99, label month and period 2 give ("", "9.99",
                                        // "MONTH", 2).
                                        for (PackedSku sku : (ArrayList<PackedSku>) snsSkus) {
                                            String productName = sku.productName;
                                            if (productName == null) {
                                                productName = "";
                                            }
                                            SkuPrice price = sku.price;
                                            Price realPrice;
                                            String skuPriceVal;
                                            if (price == null || (realPrice = price.realPrice) == null
                                                    || (skuPriceVal = realPrice.getPriceVal()) == null) {
                                                skuPriceVal = "";
                                            }
                                            SnsInfo snsInfo = sku.snsInfo;
                                            SnsPeriodInfo snsPeriodInfo;
                                            String periodLabel;
                                            String periodUnit;
                                            // Locale.ROOT makes the upper-casing independent of
                                            // the device language.
                                            if (snsInfo == null || (snsPeriodInfo = snsInfo.snsPeriodInfo) == null
                                                    || (periodLabel = snsPeriodInfo.getPeriodLabel()) == null
                                                    || (periodUnit = periodLabel.toUpperCase(Locale.ROOT)) == null) {
                                                periodUnit = "";
                                            }
                                            SnsInfo snsInfo2 = sku.snsInfo;
                                            SnsPeriodInfo snsPeriodInfo2;
                                            Integer period;
                                            int periodCount;
                                            if (snsInfo2 != null && (snsPeriodInfo2 = snsInfo2.snsPeriodInfo) != null
                                                    && (period = snsPeriodInfo2.period) != null) {
                                                periodCount = period;
                                            } else {
                                                periodCount = 1;
                                            }
                                            items.add(new RecurringItem(productName, skuPriceVal, periodUnit, periodCount));
                                        }
                                    } else {
                                        items = null;
                                    }
                                    Integer agreementType = recurringPaymentInfo.agreementType;
                                    int multiSns = AgreementType.MULTI_SNS.getValue();
                                    // The agreement kind is MIXED only when the type equals
                                    // MULTI_SNS's value; a null or different type gives SINGLE.
                                    String agreementKind = agreementType != null && agreementType.intValue() == multiSns ? "MIXED"
                                            : "SINGLE";
                                    googleParams.recurring = true;
                                    googleParams.tokenUrl = recurringPaymentInfo.tokenNotificationUrl;
                                    googleParams.managementUrl = recurringPaymentInfo.managementUrl;
                                    String agreementText = null;
                                    Map<Integer, String> billingAgreement = recurringPaymentInfo.billingAgreement;
                                    if (billingAgreement != null) {
                                        Integer agreementKey = recurringPaymentInfo.agreementType;
                                        // The agreement text is looked up by the agreement type,
                                        // using -1 as the key when the type is null.
                                        agreementText = billingAgreement.get(agreementKey != null ? agreementKey.intValue() : -1);
                                    }
                                    googleParams.agreementText = agreementText;
                                    googleParams.agreementType = agreementKind;
                                    googleParams.items = items;
                                }
                            }
                            OrderSubmitAssemViewModel viewModel13 = (OrderSubmitAssemViewModel) this_withState.capture2;
                            Context context11 = (Context) this_withState.capture3;
                            Boolean extra11 = (Boolean) this_withState.capture4;
                            String label11 = this_withState.label;
                            Integer integer11 = (Integer) this_withState.capture5;
                            // The Google Pay result goes to a callback with the same captures.
                            // Returning here skips the plain submit.
                            GooglePayProcess.startPayment(googleParams,
                                    new GooglePayCallback(viewModel13, info, startTime, summary, context11, extra11, label11, integer11, 1));
                            return Unit.INSTANCE;
                        }
                    }
                    // Fallback for every other payment: a direct submit, in the new or old form
                    // according to enableNewFlow.
                    OrderSubmitAssemViewModel viewModel14 = (OrderSubmitAssemViewModel) this_withState.capture2;
                    if (viewModel14.flags.enableNewFlow) {
                        OrderSubmitAssemViewModel.confirmSubmit(viewModel14, (Context) this_withState.capture3, (Boolean) this_withState.capture4);
                    } else {
                        viewModel14.startSubmit((Context) this_withState.capture3, this_withState.label, (Boolean) this_withState.capture4, (Integer) this_withState.capture5, startTime);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on $id to the matching handler. The argument type depends on the variant:
     * LaneParams for 0 and 5, OrderSubmitState for 1, 2, 8 and 9, Boolean for 3, 4 and 6, and
     * ListWrapper2 for 7.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return invokeSharePdpParams(this, obj);
            case 1:
                return invokeMiniOspState(this, obj);
            case 2:
                return invokeOrderSubmitState(this, obj);
            case 3:
                return invokeSeaShowPopup(this, obj);
            case 4:
                return invokePdpShowPopup(this, obj);
            case 5:
                return invokeSeaShareParams(this, obj);
            case 6:
                return invokeAddressClick(this, obj);
            case 7:
                return invokeFormResult(this, obj);
            case 8:
                return invokeSubmitPrepaid(this, obj);
            case 9:
                return invokeInitPayment(this, obj);
            default:
                return null;
        }
    }
}
