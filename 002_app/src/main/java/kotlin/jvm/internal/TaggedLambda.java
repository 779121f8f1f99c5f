/*
 * Packs dozens of small one-argument callbacks into one Function1 type. Each instance holds an int
 * tag, a target object and a string; invoke(Object) switches on the tag to the matching static
 * invokeN body and passes the instance and the argument. Many bodies fill tracking parameters (a
 * LaneParams, HashMap or ParamsBuilder) from the target's fields and the text. Others return a
 * copied state object for a setState-style reducer, return a Boolean predicate result, or drive
 * view and view-model work on an order, payment or SKU screen. Some bodies build new instances
 * with another tag (19, 44, 76, 79), so each tag must stay paired with the target type its body
 * casts to.
 */
package kotlin.jvm.internal;

import app.ui.AddCardState;
import app.ui.AddressHolder;
import app.ui.BindCardStatus;
import app.ui.BindProcessor;
import app.ui.BindSession;
import app.ui.BoolBoxer;
import app.ui.CCDCParams;
import app.ui.CCIParams;
import app.ui.ChangeType;
import app.ui.CheckoutContext2;
import app.ClassRefs;
import app.CollectionUtils;
import app.ui.CombinedSkuInput;
import app.ui.DeliveryType;
import app.ui.DialogBuilder4;
import app.EmptyList;
import app.ui.EventTracker18;
import app.ui.EventTracker20;
import app.FloatParser;
import app.ui.GsonTypeToken;
import app.HostActivity;
import app.ui.IndexHolder;
import app.ItemContent;
import app.ItemHeader;
import app.ui.ItemWithTag;
import app.ui.JavaTypeConverter;
import app.ui.JsonUtils3;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.LogisticTrackParams;
import app.MainOrderInfo;
import app.ObjectRef;
import app.OrderCardItem;
import app.ui.OrderCount;
import app.ui.OrderSubmitHolder;
import app.ui.OrderSubmitSkuAdapter;
import app.ui.OrderSubmitState;
import app.ParamsBuilder;
import app.ui.ParamsHelper;
import app.ui.ParamsHolder6;
import app.ui.PaymentEntryChecker;
import app.ui.PaymentSelectionState;
import app.ui.PdpTracker;
import app.ui.PdpTracker2;
import app.ui.PeriodChecks;
import app.ui.PriceData;
import app.ui.PromotionEntranceVo;
import app.PromotionItem;
import app.ui.PromotionParams;
import app.ui.PromotionState;
import app.ui.PropertyItem2;
import app.PropertyRef;
import app.ui.ProtectorSettings;
import app.ui.PurchaseMethod;
import app.ui.QuantityCounterView;
import app.RefreshJob;
import app.ResultHolder;
import app.ReviewItem;
import app.SectionAdapter;
import app.ui.ServiceLocator6;
import app.SingleEvent;
import app.SkcHeaderState;
import app.ui.SkuInfo2;
import app.ui.SkuPanelContract;
import app.SkuPanelHost;
import app.ui.SkuPromotion;
import app.SkuSpecAction;
import app.ui.StringUtils4;
import app.ui.ToastMessage2;
import app.ui.TrackEvent2;
import app.Triple;
import app.ui.UserTrustInfo;
import app.ui.ValueHolder5;
import app.ui.ViewHider3;
import app.ViewUtils;

import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SelectionBar;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.ageconfirm.AgeConfirmCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.AddCCICardFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSubSkuExpression;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.QuantityControlInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRightPanel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SubscribePeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion.SeaPdpPromotionEntranceInfoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendVO;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectdescription.USLogisticDiscriptionVH;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * One Function1 shared by many call sites; {@code tag} selects the body that runs,
 * {@code target} and {@code text} are the captured values.
 */
public class TaggedLambda extends LambdaBase implements Function1 {
    /**
     * Chooses the body that invoke runs and cannot change after construction. Values 0 to 84 map
     * one to one onto invoke0 to invoke84; any other value makes invoke return null without
     * running anything.
     */
    public final int tag;
    /**
     * Captured object that each body casts to its own expected type, so a target of the wrong type
     * for the tag fails with ClassCastException when invoked. Constructors store it as given. Only
     * some bodies, such as those for tags 22, 45, 54, 70 and 83, check it for null; the rest
     * dereference it directly.
     */
    public Object target;
    /**
     * Captured string whose role depends on the tag: a tracking value, a JSON or parameter string
     * parsed into extra keys, a search query, a SKU id, a period to match, or a dialog action
     * label. Several bodies accept null here and skip the related step.
     */
    public String text;

    /**
     * This constructor and those that follow, up to the map-only one, store the same three values.
     * The declared parameter type only fixes which overload a caller binds to. The tag passed must
     * belong to a body that casts target to that same type, or invoke fails at the cast.
     */
    public TaggedLambda(OrderSubmitHolder holder, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = holder;
        this.text = text;
    }

    public TaggedLambda(HostActivity host, String text, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = host;
    }

    public TaggedLambda(BindProcessor processor, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = processor;
        this.text = text;
    }

    public TaggedLambda(OrderSubmitSkuAdapter adapter, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = adapter;
        this.text = text;
    }

    public TaggedLambda(QuantityCounterView counterView, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = counterView;
        this.text = text;
    }

    public TaggedLambda(CombinedSkuInput input, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = input;
        this.text = text;
    }

    public TaggedLambda(PriceData priceData, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = priceData;
        this.text = text;
    }

    public TaggedLambda(AddressHolder holder, String text, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = holder;
    }

    /**
     * Sets text itself instead of taking it from the caller. Tag 3 gets "logistics" and every
     * other tag gets "Global shipping". With tag 3 the text becomes page_name in invoke3, so new
     * TaggedLambda(tracker, 3) writes page_name=logistics before the tracker's page params are
     * appended.
     */
    public TaggedLambda(PdpTracker tracker, int tag) {
        super(1);
        this.tag = tag;
        if (tag != 3) {
            this.target = tracker;
            this.text = "Global shipping";
        } else {
            this.target = tracker;
            this.text = "logistics";
        }
    }

    public TaggedLambda(PdpTracker tracker, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = tracker;
        this.text = text;
    }

    public TaggedLambda(PdpTracker2 tracker, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = tracker;
        this.text = text;
    }

    public TaggedLambda(SectionAdapter adapter, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = adapter;
        this.text = text;
    }

    public TaggedLambda(ParamsHolder6 holder, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = holder;
        this.text = text;
    }

    public TaggedLambda(LogisticDTO logistic, String text, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = logistic;
    }

    public TaggedLambda(DeliveryPanelViewModel viewModel, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = viewModel;
        this.text = text;
    }

    public TaggedLambda(MiniOspBottomWidget widget, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = widget;
        this.text = text;
    }

    public TaggedLambda(AgeConfirmCell cell, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = cell;
        this.text = text;
    }

    public TaggedLambda(PaymentFragment fragment, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = fragment;
        this.text = text;
    }

    public TaggedLambda(CCDCAddCardHalfFragment fragment, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = fragment;
        this.text = text;
    }

    public TaggedLambda(AddCCICardFragment fragment, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = fragment;
        this.text = text;
    }

    public TaggedLambda(Announcement announcement, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = announcement;
        this.text = text;
    }

    public TaggedLambda(ComboSubSkuExpression expression, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = expression;
        this.text = text;
    }

    public TaggedLambda(OrderSubmitAssemViewModel viewModel, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = viewModel;
        this.text = text;
    }

    public TaggedLambda(SeaPdpPromotionEntranceInfoViewHolder holder, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = holder;
        this.text = text;
    }

    public TaggedLambda(ProductRecommendVO recommend, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = recommend;
        this.text = text;
    }

    public TaggedLambda(SaleProp prop, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = prop;
        this.text = text;
    }

    public TaggedLambda(SeaSkuPanelHeaderWidget widget, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = widget;
        this.text = text;
    }

    public TaggedLambda(SeaPdpSkcPanelHeaderViewModel viewModel, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = viewModel;
        this.text = text;
    }

    public TaggedLambda(SkuPanelAssemVM viewModel, String text, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = viewModel;
    }

    public TaggedLambda(USLogisticDiscriptionVH holder, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = holder;
        this.text = text;
    }

    /**
     * Same storage as the constructors above, with the text first. Only the parameter order
     * differs, and the stored fields are identical.
     */
    public TaggedLambda(String text, OrderCardItem item, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = item;
    }

    public TaggedLambda(String text, UserTrustInfo info, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = info;
    }

    public TaggedLambda(String text, SkuPromotion promotion, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = promotion;
    }

    public TaggedLambda(String text, ReviewItem review, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = review;
    }

    public TaggedLambda(String text, CombinedSkuOrderSubmitFragment fragment, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = fragment;
    }

    public TaggedLambda(String text, OrderSubmitFragment fragment, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = fragment;
    }

    public TaggedLambda(String text, SeaOneStepOrderSubmitFragment fragment, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = fragment;
    }

    public TaggedLambda(String text, SubPaymentListViewModel viewModel, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = viewModel;
    }

    public TaggedLambda(String text, OrderSubmitEnterParams params, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = params;
    }

    /**
     * The Integer target is read by tags 26, 30 and 41 as the second argument of a ToastMessage2,
     * next to text.
     */
    public TaggedLambda(String text, Integer value, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = value;
    }

    /**
     * A HashMap target is merged whole by tags 61 and 69. Neither body checks it for null.
     */
    public TaggedLambda(String text, HashMap map, int tag) {
        super(1);
        this.tag = tag;
        this.target = map;
        this.text = text;
    }

    /**
     * A List target is read by tag 62, which filters it as VoucherInfoNew entries and puts the
     * matches under the key held in text.
     */
    public TaggedLambda(String text, List list, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = list;
    }

    /**
     * A Map target is read by tags 54, 63 and 70 as a parameter group, and by tags 83 and 84 as
     * the source of coupon keys.
     */
    public TaggedLambda(String text, Map map, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.target = map;
    }

    public TaggedLambda(String text, ObjectLambda lambda, int tag) {
        super(1);
        this.tag = tag;
        this.target = lambda;
        this.text = text;
    }

    /**
     * Derives text from the tag. Tags 22 and 23 get review_entrance, tags 74 and 75 get sku, and
     * any other tag gets bottom_voucher_remind. In tags 22, 23, 74 and 75 that text becomes
     * module_zone, so new TaggedLambda(map, 74) makes module_zone=sku.
     */
    public TaggedLambda(Map map, int tag) {
        super(1);
        this.tag = tag;
        switch (tag) {
            case 22:
            case 23:
                this.target = map;
                this.text = "review_entrance";
                break;
            case 74:
            case 75:
                this.target = map;
                this.text = "sku";
                break;
            // Used for every tag not listed above. With tag 83 or 84 this text becomes module_name
            // next to the coupon keys copied from the map.
            default:
                this.text = "bottom_voucher_remind";
                this.target = map;
                break;
        }
    }

    /**
     * A Function0 target is what tag 15 runs before it logs its button click.
     */
    public TaggedLambda(Function0 function, String text, int tag) {
        super(1);
        this.tag = tag;
        this.target = function;
        this.text = text;
    }

    /**
     * Builds the event map for the age confirmation module. It puts the fixed origin, page and
     * module keys, copies two entries from the cell view model's trackParams, then merges keys
     * parsed from text as JSON. The JSON keys go in last with HashMap.putAll, so they replace any
     * fixed key of the same name.
     */
    public static final Object invoke0(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        HashMap enterParams = ((AgeConfirmCell) self.target).getCellViewModel().trackParams;
        // When trackParams is null the key is still put, with a null value, so enter_from_info and
        // entrance_info are always present in the map.
        map.put("enter_from_info", enterParams != null ? enterParams.get("enter_from_info") : null);
        HashMap entranceParams = ((AgeConfirmCell) self.target).getCellViewModel().trackParams;
        map.put("entrance_info", entranceParams != null ? entranceParams.get("entrance_info") : null);
        map.put("page_name", "order_submit");
        map.put("module_name", "age_confirm_module");
        // Text is optional here. Null text skips the merge, and a toMap result of null leaves the
        // map unchanged.
        String json = self.text;
        if (json != null) {
            HashMap<String, Object> extra = JsonUtils3.toMap(json);
            if (extra != null) {
                map.putAll(extra);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reducer callback for the sub-payment list. Empty text restores the sub-methods of the
     * selected method. Any other text is a query that filters the top-level methods by display
     * name. Either way the resulting list reaches the view model through setState, wrapped in an
     * ObjectLambda of tag 47 or 48.
     */
    public static final Object invoke1(TaggedLambda self, Object o) {
        PaymentSelectionState selection = (PaymentSelectionState) o;
        // Text must not be null for this tag, because its length is read directly. A length of
        // zero means there is no query.
        if (self.text.length() == 0) {
            PaymentMethod method = selection.selectedMethod;
            // A missing selected method gives a null list to the tag 47 lambda, not an empty one.
            List subMethods = method != null ? method.subPaymentMethods : null;
            ((SubPaymentListViewModel) self.target).setState(new ObjectLambda(subMethods, 47));
        } else {
            List<PaymentMethod> methods = selection.methods;
            List filtered;
            if (methods != null) {
                String query = self.text;
                ArrayList matches = new ArrayList<>();
                for (Object item : methods) {
                    String displayName = ((PaymentMethod) item).displayName;
                    // Methods without a display name never match. For the rest, the match is
                    // decided by b0.LJJIJIIJI, called with the name, the query and true.
                    if (displayName != null && b0.LJJIJIIJI(displayName, query, true)) {
                        matches.add(item);
                    }
                }
                // The matches are copied into a new ArrayList before being handed to the view
                // model.
                filtered = new ArrayList<>(matches);
            } else {
                // A null method list gives EmptyList.INSTANCE rather than null, unlike the
                // empty-query branch.
                filtered = EmptyList.INSTANCE;
            }
            ((SubPaymentListViewModel) self.target).setState(new ObjectLambda(filtered, 48));
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameters for the product detail more page: the tracker's shared trackParams group first,
     * then a fixed page_name, then shop_id taken from text. Tag 37 does the same through a
     * PdpTracker2.
     */
    public static final Object invoke10(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        params.plusAssign("page_name", "product_detail_more");
        params.plusAssign("shop_id", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Adds the tracker's trackParams group, then whatever ParamsHelper.putParsed derives from
     * text. Tags 8 and 9 run this same body.
     */
    public static final Object invoke11(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Sets the button name to add_address. Only when text is non-null does it add the map that the
     * address holder's tracker builds for that key; a null key leaves just the button name.
     */
    public static final Object invoke12(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("button_name", "add_address");
        String key = self.text;
        if (key != null) {
            params.putAll(((AddressHolder) self.target).getTracker().buildParams(key));
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports tiktokec_button_show for the place-order button. It first checks whether the
     * selected payment method's key equals the view model's recommended key. Then, only if the
     * widget has a buttonTracker, it builds the event in a LinkedHashMap in this order: tracker
     * base params, button fields, the recommendation flag, the order view model's params,
     * enter_from, payment name, and 0/1 flags for clickable and membership. Without a tracker,
     * nothing is reported.
     */
    public static final Object invoke13(TaggedLambda self, Object o) {
        PaymentInfo info = ((OrderSubmitState) o).paymentInfo;
        Boolean clickable = null;
        PaymentMethod paymentMethod;
        String methodKey;
        if (info != null && (paymentMethod = info.paymentMethod) != null) {
            methodKey = paymentMethod.getMethodKey();
        } else {
            methodKey = null;
        }
        // Intrinsics.areEqual treats two nulls as equal. With no payment method and no recommended
        // key, recommended is therefore true.
        Boolean recommended = Intrinsics.areEqual(methodKey,
                ((MiniOspBottomWidget) self.target).getOrderViewModel().recommendedPaymentKey);
        MiniOspBottomWidget widget = (MiniOspBottomWidget) self.target;
        CheckoutContext2 tracker = widget.buttonTracker;
        if (tracker != null) {
            String buttonName = self.text;
            // The order params are read here but merged after the button fields. Because later
            // puts replace earlier ones in the map, an order param named button_name or
            // is_recommended overrides the value set above.
            HashMap<String, Object> orderParams = widget.getOrderViewModel().getTrackParams(false);
            // enter_from defaults to an empty string when neither source below supplies one.
            Object enterFrom = "";
            PaymentMethod selectedMethod;
            String paymentName;
            if (info != null && (selectedMethod = info.paymentMethod) != null) {
                paymentName = selectedMethod.getTrackName();
            } else {
                paymentName = "";
            }
            View button = ((MiniOspBottomWidget) self.target).getSubmitButton();
            // Without a submit button, clickable stays null and is_clickable is left out of the
            // event rather than sent as 0.
            if (button != null) {
                clickable = button.isEnabled();
            }
            Boolean membershipChecked = ((MiniOspBottomWidget) self.target).getOrderViewModel().isMembershipCheckSuccess();
            LinkedHashMap eventParams = new LinkedHashMap<>();
            eventParams.putAll(tracker.baseParams);
            eventParams.put("button_name", buttonName);
            eventParams.put("button_type", "place_order");
            if (recommended != null) {
                recommended.booleanValue();
                eventParams.put("is_recommended", BoolBoxer.toFlag(recommended));
            }
            eventParams.putAll(orderParams);
            // enter_from keeps its own value if the merged params have one, else falls back to
            // enter_from_info, else becomes the empty string. For example, params holding only
            // enter_from_info=feed end with enter_from=feed.
            Object value = eventParams.get("enter_from");
            if (value != null || (value = eventParams.get("enter_from_info")) != null) {
                enterFrom = value;
            }
            eventParams.put("enter_from", enterFrom);
            eventParams.put("payment_method", paymentName);
            if (clickable != null) {
                eventParams.put("is_clickable", clickable.booleanValue() ? 1 : 0);
            }
            // A null membership result leaves is_membership_check_success out of the event, just
            // as a missing button leaves out is_clickable.
            if (membershipChecked != null) {
                eventParams.put("is_membership_check_success", membershipChecked.booleanValue() ? 1 : 0);
            }
            CheckoutContext2.reportEvent("tiktokec_button_show", eventParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Merges the order view model's getTrackParams(false), then lets ParamsHelper.putParsed add
     * values from text. Tag 65 runs the same body.
     */
    public static final Object invoke14(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.putAll(((OrderSubmitAssemViewModel) self.target).getTrackParams(false));
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Runs the captured Function0 first, then logs a change_payment_method click under the button
     * name in text. If the action throws, no click is logged.
     */
    public static final Object invoke15(TaggedLambda self, Object o) {
        ((Function0) self.target).invoke();
        EventTracker18 tracker = EventTracker18.INSTANCE;
        String buttonName = self.text;
        tracker.getClass();
        EventTracker18.logButtonClick(buttonName, "change_payment_method");
        return Unit.INSTANCE;
    }

    /**
     * Reducer for the add-card flow. It returns a copy of the state with status SYSTEM_ERROR, text
     * placed beside that status, and the holder's errorDetail wrapped in a new SingleEvent. All
     * other arguments and the trailing int go to copyWith as written.
     */
    public static final Object invoke16(TaggedLambda self, Object o) {
        AddCardState state = (AddCardState) o;
        BindCardStatus status = BindCardStatus.SYSTEM_ERROR;
        SingleEvent event = new SingleEvent<>(((OrderSubmitHolder) self.target).errorDetail);
        return AddCardState.copyWith(state, null, null, null, false, null, null, null, null, null, null, null, false,
                null, null, status, self.text, event, null, null, null, null, 3960831);
    }

    /**
     * Updates the payment page after a state change. resolvePaymentCheckState yields a flag, a
     * string and a list, from which the total price text and a benefit description are resolved. A
     * non-empty description is shown either in the bottom promotion area or in the benefit view;
     * otherwise both are hidden. Every path ends with updateServiceFeeInfo for the checked payment
     * method.
     */
    public static Object invoke17(TaggedLambda self, Object o) {
        PaymentState state = (PaymentState) o;
        PaymentFragment fragment = (PaymentFragment) self.target;
        PaymentMethodsData data = fragment.getPaymentViewModel().paymentMethodsData;
        PaymentFragment checkedFragment = (PaymentFragment) self.target;
        // The final argument is true only when the pay source is ordersubmit and
        // PaymentEntryChecker also accepts the enter params.
        Triple checkState = PaymentFragment.resolvePaymentCheckState(fragment, state, data,
                Intrinsics.areEqual(checkedFragment.enterParams.paySource, "ordersubmit")
                        && PaymentEntryChecker.isSupported(checkedFragment.enterParams));
        boolean booleanValue = (Boolean) checkState.getFirst();
        String second = (String) checkState.getSecond();
        List third = (List) checkState.getThird();
        TextView totalPriceView = ((PaymentFragment) self.target).getTotalPriceView();
        String priceText;
        // When enterParams asks for default text, price resolution is skipped and text is shown as
        // the total price as is.
        if (((PaymentFragment) self.target).enterParams.useDefaultText()) {
            priceText = self.text;
        } else {
            PaymentViewModel viewModel = ((PaymentFragment) self.target).getPaymentViewModel();
            Summary summary = ((PaymentFragment) self.target).getPaymentViewModel().defaultSummary;
            String price = ((PaymentFragment) self.target).enterParams.price;
            // A null price in enterParams is passed to resolvePrice as an empty string.
            priceText = viewModel.resolvePrice(second, summary, price == null ? "" : price, booleanValue, third);
        }
        totalPriceView.setText(priceText);
        String desc = ((PaymentFragment) self.target).getPaymentViewModel().resolveDesc(second, booleanValue, third);
        // Default text also forces the description to null, which sends control to the hiding code
        // after the labelled block.
        if (((PaymentFragment) self.target).enterParams.useDefaultText()) {
            desc = null;
        }
        shown: {
            if (StringUtils4.isNotEmpty(desc) && desc != null) {
                PaymentFragment descFragment = (PaymentFragment) self.target;
                Unit unit;
                // Chooses between two layouts. With bottom promotion, the description goes into a
                // title view cached in benefitTitleView and the promotion container is shown.
                // Otherwise it goes into the benefit view, which is then made visible (0 is
                // View.VISIBLE).
                if (descFragment.enterParams.useBottomPromotion()) {
                    View titleView = descFragment.benefitTitleView;
                    // The title view is looked up once from the fragment's root view and cached.
                    // If the fragment has no view yet it stays null, setText is skipped, and the
                    // next call searches again.
                    if (titleView == null) {
                        View root = descFragment.getView();
                        if (root != null) {
                            titleView = root.findViewById(online.lihon.tiktok.R.id.cm4);
                        } else {
                            titleView = null;
                        }
                        descFragment.benefitTitleView = (TuxTextView) titleView;
                    }
                    TextView titleText = (TextView) titleView;
                    if (titleText != null) {
                        titleText.setText(desc);
                    }
                    LinearLayout container = descFragment.getBottomPromotionContainer();
                    // A missing promotion container leaves the labelled block early. The benefit
                    // view is then set to GONE and the container step is skipped, even though the
                    // title text was already set.
                    if (container == null) {
                        break shown;
                    }
                    ViewHider3.show(container);
                    unit = Unit.INSTANCE;
                } else {
                    descFragment.getBenefitView().setText(desc);
                    ViewUtils.setVisibility(descFragment.getBenefitView(), 0);
                    unit = Unit.INSTANCE;
                }
                // Both branches above assign unit, so this path always updates the service fee and
                // returns here.
                if (unit != null) {
                    ((PaymentFragment) self.target).updateServiceFeeInfo(state.getCheckedPaymentMethod());
                    return Unit.INSTANCE;
                }
            }
        }
        PaymentFragment hiddenFragment = (PaymentFragment) self.target;
        // 8 is View.GONE. This is reached when there is no description, when default text is on,
        // or when the promotion container is missing.
        ViewUtils.setVisibility(hiddenFragment.getBenefitView(), 8);
        LinearLayout container = hiddenFragment.getBottomPromotionContainer();
        if (container != null) {
            ViewHider3.hide(container);
        }
        ((PaymentFragment) self.target).updateServiceFeeInfo(state.getCheckedPaymentMethod());
        return Unit.INSTANCE;
    }

    /**
     * Predicate that returns a boxed Boolean. It is true when BindProcessor.keyOf applied to the
     * session's cardId equals text; two nulls compare as equal.
     */
    public static final Object invoke18(TaggedLambda self, Object o) {
        BindSession session = (BindSession) o;
        BindProcessor processor = (BindProcessor) self.target;
        String cardId = session.cardId;
        processor.getClass();
        return Intrinsics.areEqual(BindProcessor.keyOf(cardId), self.text);
    }

    /**
     * Adds the combo bundle's SKU list and panel title from the captured expression, and text as
     * customize_bundle_btm_token. Tag 20 uses this body as its parameter builder.
     */
    public static final Object invoke19(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("customize_bundle_sku_list", ((ComboSubSkuExpression) self.target).comboSkuInfos);
        map.put("customize_bundle_panel_title", ((ComboSubSkuExpression) self.target).comboPanelTitle);
        map.put("customize_bundle_btm_token", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Adds the tracker's trackParams group, then every entry ParamsHelper.parse returns for text,
     * merged with putAll.
     */
    public static final Object invoke2(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        params.putAll(ParamsHelper.parse(self.text));
        return Unit.INSTANCE;
    }

    /**
     * Tracks the event on the lib_track_builtin_lane_business lane. The parameter lambda is a new
     * instance with tag 19 over the same expression and text, so invoke19 supplies the params.
     */
    public static final Object invoke20(TaggedLambda self, Object o) {
        EventTracker20.track((TrackEvent2) o, "lib_track_builtin_lane_business",
                new TaggedLambda((ComboSubSkuExpression) self.target, self.text, 19));
        return Unit.INSTANCE;
    }

    /**
     * Applies the delivery panel's result to the order submit page; nothing happens without a main
     * order. Text is parsed as JSON into a PackedDeliverySelectResult. A result is applied to the
     * view model, and a selected logistic is copied onto the seller's matching SKUs. Depending on
     * what changed, one or two refreshDefault calls follow. After the labelled block the logistics
     * click is always logged and click_logistic_panel is appended to changeReasons.
     */
    public static final Object invoke21(TaggedLambda self, Object o) {
        OrderSubmitState state = (OrderSubmitState) o;
        if (state.mainOrder != null) {
            String json = self.text;
            // Starts at 1 and drops to 0 only when the result has no selected logistic. That value
            // gates the map location refresh near the end.
            int logisticSelected = 1;
            done: {
                DeliveryPanelStarter.PackedDeliverySelectResult result;
                try {
                    Gson gson = JsonUtils3.getGson();
                    ServiceLocator6.INSTANCE.getClass();
                    ProtectorSettings settings = ServiceLocator6.getProtectorSettings();
                    // The target type comes from the Kotlin class of PackedDeliverySelectResult
                    // when the protector settings have useKotlinType, otherwise from a
                    // GsonTypeToken. Null settings take the GsonTypeToken path.
                    Object parsed = GsonProtectorUtils.fromJson(gson, json,
                            settings != null && settings.useKotlinType
                            ? JavaTypeConverter.toJavaType(ClassRefs.getKotlinClass(DeliveryPanelStarter.PackedDeliverySelectResult.class))
                            : new GsonTypeToken().getType());
                    // A parsed value of any other type is handled like a failed parse: the block
                    // is left and only the logging below runs.
                    result = (DeliveryPanelStarter.PackedDeliverySelectResult) (!(parsed instanceof DeliveryPanelStarter.PackedDeliverySelectResult)
                            ? null : parsed);
                    if (result == null) {
                        break done;
                    }
                } catch (s e) {
                    break done;
                }
                OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) self.target;
                EventTracker18.INSTANCE.getClass();
                // The selection is logged and applied to the view model before any SKU in the
                // digests is touched.
                EventTracker18.onLogisticSelected();
                viewModel.applyDeliveryResult(state.mainOrder.orderKey, result);
                LogisticDTO selectedLogistic = result.selectedLogistic;
                if (selectedLogistic != null) {
                    MainOrderInfo mainOrder = state.mainOrder;
                    List<SkuInfo2> skus = mainOrder.skus;
                    // Collects the main order's SKU ids so that only SKUs from this order are
                    // rewritten in the digests.
                    ArrayList skuIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(skus, 10));
                    for (SkuInfo2 sku : skus) {
                        skuIds.add(sku.skuId);
                    }
                    List<OrderShopDigest> digests = viewModel.shopDigests;
                    if (digests != null) {
                        ArrayList sellerDigests = new ArrayList<>();
                        for (Object item : digests) {
                            // Only digests whose sellerId equals the main order's seller are
                            // considered.
                            if (Intrinsics.areEqual(((OrderShopDigest) item).sellerId, mainOrder.sellerId)) {
                                sellerDigests.add(item);
                            }
                        }
                        int changed = 0;
                        for (OrderShopDigest digest : (ArrayList<OrderShopDigest>) sellerDigests) {
                            List<OrderSKUDTO> orderSKUs = digest.orderSKUs;
                            if (orderSKUs != null) {
                                for (OrderSKUDTO skudto : orderSKUs) {
                                    // A SKU is rewritten only when it belongs to the main order
                                    // and its service id differs from the selected one, so
                                    // re-selecting the current option changes nothing. Example:
                                    // order SKUs {A, B}, digest SKUs A(x) and C(x), selected y. A
                                    // becomes y, C is left alone, and changed becomes 1.
                                    if (skuIds.contains(skudto.skuId) && !Intrinsics.areEqual(skudto.logisticsServiceId,
                                            selectedLogistic.logisticsServiceId)) {
                                        skudto.logisticsServiceId = selectedLogistic.logisticsServiceId;
                                        changed = 1;
                                    }
                                }
                            }
                        }
                        // A change sets logisticChanged, records change_logistic and starts one
                        // logistics refresh. The break then skips the PUDO and map location checks
                        // for this result.
                        if (changed != 0) {
                            viewModel.logisticChanged = true;
                            ((ArrayList) viewModel.changeReasons).add("change_logistic");
                            OrderSubmitAssemViewModel.refreshDefault(viewModel, false, false, null, false, false, false,
                                    null, null, false, null, null,
                                    new ChangeInfo(ChangeType.LOGISTICS.getValue(), null, null, null), null, null, null,
                                    null, null, null, null, null, null, null, false, 33546237);
                            break done;
                        }
                    }
                } else {
                    // No selected logistic: the SKU pass is skipped and logisticSelected becomes
                    // 0, which allows the map location refresh.
                    logisticSelected = 0;
                }
                // Reached when no SKU changed, when there are no digests, or when no logistic was
                // selected. A PUDO change still starts a logistics refresh.
                if (Intrinsics.areEqual(result.isChangePudo, Boolean.TRUE)) {
                    OrderSubmitAssemViewModel.refreshDefault(viewModel, false, false, null, false, false, false, null,
                            null, false, null, null, new ChangeInfo(ChangeType.LOGISTICS.getValue(), null, null, null),
                            null, null, null, null, null, null, null, null, null, null, false, 33546237);
                }
                // Refreshes with UPDATE_MAP_LOCATION only when no logistic was selected. If
                // isChangePudo is also true, two refreshes are started for one result.
                if (logisticSelected == 0 && Intrinsics.areEqual(result.hasUpdateMapLocation, Boolean.TRUE)) {
                    OrderSubmitAssemViewModel.refreshDefault(viewModel, false, false, null, false, true, false, null,
                            null, false, null, null,
                            new ChangeInfo(ChangeType.UPDATE_MAP_LOCATION.getValue(), null, null, null), null, null,
                            null, null, null, null, null, null, null, null, false, 33546205);
                }
            }
            // Runs after every outcome of the parse, failure included, as long as the state has a
            // main order.
            EventTracker18.logModuleClickDefault(EventTracker18.INSTANCE, "logistics", null, 6);
            ((ArrayList) ((OrderSubmitAssemViewModel) self.target).changeReasons).add("click_logistic_panel");
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the captured map as not-checked params when it is non-null, then fixes module_name and
     * takes module_zone from text. Tags 23, 74 and 75 run the same body. With the map-only
     * constructor, text is review_entrance for 22 and 23 and sku for 74 and 75.
     */
    public static final Object invoke22(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        Map extra = (Map) self.target;
        if (extra != null) {
            params.withNotCheckParams(extra);
        }
        params.plusAssign("module_name", "aggregated_fit_insight");
        params.plusAssign("module_zone", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 22, including the null check on the captured map.
     */
    public static final Object invoke23(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        Map extra = (Map) self.target;
        if (extra != null) {
            params.withNotCheckParams(extra);
        }
        params.plusAssign("module_name", "aggregated_fit_insight");
        params.plusAssign("module_zone", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Adds the holder's params as not-checked params, then lets ParamsHelper.putParsed add values
     * from text.
     */
    public static final Object invoke24(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withNotCheckParams(((ParamsHolder6) self.target).params);
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Reducer that returns a copy of the promotion state. The one new value is a ValueHolder5
     * around new PromotionParams built from text and the captured SkuPromotion; the rest is passed
     * as written.
     */
    public static final Object invoke25(TaggedLambda self, Object o) {
        return PromotionState.copyWith((PromotionState) o, null, 0, null, 0, 0.0F, false, null,
                new ValueHolder5<>(new PromotionParams(self.text, (SkuPromotion) self.target)), null, 383);
    }

    /**
     * Reducer for the sea SKU panel state. It copies every field unchanged except the toast, which
     * becomes a ToastMessage2 of text and the captured Integer. The other arguments are the
     * state's own fields in the order copy takes them.
     */
    public static final Object invoke26(TaggedLambda self, Object o) {
        SkuState state = (SkuState) o;
        ToastMessage2 toast = new ToastMessage2(self.text, (Integer) self.target);
        return state.copy(state.checkedSkuArray, toast, state.currentImage, state.buyButton, state.buyButtonInterestId,
                state.buttonDynamicData, state.secondaryButton, state.preOrderInfo, state.currentPriceData,
                state.hidePriceTip, state.purchaseNotice, state.promotionDealVO, state.specifications,
                state.currentQuantityLimit, state.currentQuantity, state.currentImagePosition,
                state.currentInstallmentPlan, state.keyBoardVisibility, state.skuFragmentClosed, state.skuDataState,
                state.addToCartButton, state.paymentModule, state.showLoadingView, state.skuStockInfo,
                state.bmsmBenefitInfo, state.forceRefresh, state.originalProductPackStruct, state.localSizeSalePropList,
                state.isQuantityEditable, state.slideToBnpl, state.exceptionUX, state.counterDescription,
                state.topOutsideWidgetVisibleHeight, state.cutPriceSkuPanel, state.skuPanelWaistBanner,
                state.skuPanelSellingPoints, state.skuHeaderTopLabels, state.selectedPurchaseMethod,
                state.selectedPeriodText, state.campaignInfo);
    }

    /**
     * Rebinds the header title from the state's current price data and text. It changes only the
     * widget and returns Unit, not a new state.
     */
    public static final Object invoke27(TaggedLambda self, Object o) {
        SkuState state = (SkuState) o;
        ((SeaSkuPanelHeaderWidget) self.target).bindTitleText(state.getCurrentPriceData(), self.text);
        return Unit.INSTANCE;
    }

    /**
     * Reducer for the base.sku.vm SkuState, a different type from tag 26's. Only focusSpecAction
     * changes, to an IndexHolder of text and the panel's current stock count; every other field is
     * passed through from the state.
     */
    public static final Object invoke28(TaggedLambda self, Object o) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state = (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) o;
        IndexHolder focusAction = new IndexHolder(self.text, ((SkuPanelContract) self.target).getStockCount());
        return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
                state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos, state.promotionView,
                state.originalPrice, state.priceAfterCoupon, state.discountText, state.taxDescription,
                state.depositFeeDesc, state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
                state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent, state.skuDataState,
                state.addToCartButton, state.showLoadingView, state.showLoadingSpinner, state.skuStockInfo,
                state.forceRefresh, state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder, state.isPriceHidden,
                state.isQuantityEditable, state.scrollOffset, state.scrollOrientation, state.bottomAreaElem,
                state.bizEnvChange, focusAction, state.allSkuSelected, state.totalPrice, state.couponEvent,
                state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer, state.exceptionUX,
                state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix, state.extraInfoData,
                state.paymentInfo, state.summaryInfo, state.refreshFlag, state.hidePaymentMethodView,
                state.promotionWaist);
    }

    /**
     * Resolves the subscription period text for the SKU panel. When text is set and the pack is
     * subscribable, it finds the first SUBSCRIBE purchase method, then the first of its periods
     * that matches text. A match is stored as the selected period and remembered per SKU id, and
     * its periodText is used. Otherwise text itself is used. The result goes into the panel state
     * and into updateSkuState through a StringLambda of tag 25.
     */
    public static final Object invoke29(TaggedLambda self, Object o) {
        String requested = self.text;
        Object found = null;
        String periodText;
        resolved: {
            if (requested != null && PeriodChecks.isSubscribable(((SkuPanelContract) self.target).getPackStruct())) {
                ProductPackStruct struct = ((SkuPanelContract) self.target).getPackStruct();
                if (struct != null) {
                    PurchaseMethodInfo purchaseMethodInfo = struct.purchaseMethodInfo;
                    if (purchaseMethodInfo != null) {
                        List<PurchaseMethodItem> itemList = purchaseMethodInfo.itemList;
                        if (itemList != null) {
                            Iterator<PurchaseMethodItem> iterator = itemList.iterator();
                            Object candidate;
                            Integer purchaseMethodType;
                            int value;
                            // Walks the items until one has purchaseMethodType equal to SUBSCRIBE.
                            // Items with a null type are skipped, and running off the end leaves
                            // candidate null.
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                                purchaseMethodType = ((PurchaseMethodItem) candidate).purchaseMethodType;
                                value = PurchaseMethod.SUBSCRIBE.getValue();
                            } while (purchaseMethodType == null || purchaseMethodType.intValue() != value);
                            PurchaseMethodItem item = (PurchaseMethodItem) candidate;
                            if (item != null) {
                                SubscribePeriodInfo periodInfo = item.periodInfo;
                                if (periodInfo != null) {
                                    List<SnsPeriodInfo> periodInfoList = periodInfo.periodInfoList;
                                    if (periodInfoList != null) {
                                        for (Object period : periodInfoList) {
                                            // The first period for which
                                            // SnsPeriodInfo.matches(text) is true wins; later
                                            // periods are not checked.
                                            if (((SnsPeriodInfo) period).matches(requested)) {
                                                found = period;
                                                break;
                                            }
                                        }
                                        SnsPeriodInfo info = (SnsPeriodInfo) found;
                                        if (info != null) {
                                            SkuPanelContract contract = (SkuPanelContract) self.target;
                                            SkuPanelState state = contract.getPanelState();
                                            if (state != null) {
                                                // The selection and the per-SKU memory are written
                                                // even when the match turns out to have a null
                                                // periodText, in which case text is used as the
                                                // display value.
                                                state.selectedPeriod = info;
                                            }
                                            SkuPanelState memoryState = contract.getPanelState();
                                            if (memoryState != null) {
                                                Map<String, SnsPeriodInfo> snsPeriodMemory = memoryState.snsPeriodMemory;
                                                if (snsPeriodMemory != null) {
                                                    snsPeriodMemory.put(contract.getSkuId(), info);
                                                }
                                            }
                                            periodText = info.periodText;
                                            if (periodText != null) {
                                                break resolved;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Fallback for every path that does not break out with a period text. Text may itself
            // be null here, and that null is then written to the panel state.
            periodText = self.text;
        }
        SkuPanelState state = ((SkuPanelContract) self.target).getPanelState();
        if (state != null) {
            state.periodText = periodText;
        }
        ((SkuPanelContract) self.target).updateSkuState(new StringLambda(periodText, 25));
        return Unit.INSTANCE;
    }

    /**
     * Adds the tracker's trackParams group and page_name from text, then lets appendPageParams add
     * the tracker's page params after them.
     */
    public static final Object invoke3(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        params.plusAssign("page_name", self.text);
        ((PdpTracker) self.target).appendPageParams(params);
        return Unit.INSTANCE;
    }

    /**
     * Same toast reducer as tag 26, but for the base.sku.vm SkuState: only showToast is replaced,
     * by a ToastMessage2 of text and the captured Integer.
     */
    public static final Object invoke30(TaggedLambda self, Object o) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state = (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) o;
        ToastMessage2 toast = new ToastMessage2(self.text, (Integer) self.target);
        return state.copy(state.checkedSkuArray, toast, state.currentImage, state.preOrderInfo, state.currentPrice,
                state.currentPriceV2, state.quantityNoticeInfos, state.promotionView, state.originalPrice,
                state.priceAfterCoupon, state.discountText, state.taxDescription, state.depositFeeDesc,
                state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity, state.contentList,
                state.keyBoardVisibility, state.skuPanelCloseEvent, state.skuDataState, state.addToCartButton,
                state.showLoadingView, state.showLoadingSpinner, state.skuStockInfo, state.forceRefresh,
                state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder, state.isPriceHidden,
                state.isQuantityEditable, state.scrollOffset, state.scrollOrientation, state.bottomAreaElem,
                state.bizEnvChange, state.focusSpecAction, state.allSkuSelected, state.totalPrice, state.couponEvent,
                state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer, state.exceptionUX,
                state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix, state.extraInfoData,
                state.paymentInfo, state.summaryInfo, state.refreshFlag, state.hidePaymentMethodView,
                state.promotionWaist);
    }

    /**
     * Limit-hit params for a combined SKU at its maximum: method from text, quantity_limit from
     * quantityLimit.max, sku_id and product_id, then keys parsed from the SKU's hitMaxDaInfo JSON.
     * The JSON keys go in last with putAll, so they replace same-named keys put before them.
     */
    public static final Object invoke31(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("method", self.text);
        map.put("quantity_limit", ((CombinedSkuInput) self.target).quantityLimit.max);
        map.put("sku_id", ((CombinedSkuInput) self.target).skuId);
        SkuInfo2 sku = ((CombinedSkuInput) self.target).sku;
        // product_id is left out of the map, not put as null, when the SKU or its productId is
        // missing.
        if (sku != null) {
            String productId = sku.productId;
            if (productId != null) {
                map.put("product_id", productId);
            }
        }
        SkuInfo2 limitSku = ((CombinedSkuInput) self.target).sku;
        if (limitSku != null) {
            QuantityControlInfo info = limitSku.quantityControlInfo;
            if (info != null) {
                String hitMaxDaInfo = info.hitMaxDaInfo;
                if (hitMaxDaInfo != null) {
                    HashMap<String, Object> extra = JsonUtils3.toMap(hitMaxDaInfo);
                    if (extra != null) {
                        map.putAll(extra);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of tag 31 for the minimum: it reads quantityLimit.min and hitMinDaInfo. Method
     * is put after product_id here, but it ends up with the same set of keys, with the parsed JSON
     * still applied last.
     */
    public static final Object invoke32(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("quantity_limit", ((CombinedSkuInput) self.target).quantityLimit.min);
        map.put("sku_id", ((CombinedSkuInput) self.target).skuId);
        SkuInfo2 sku = ((CombinedSkuInput) self.target).sku;
        if (sku != null) {
            String productId = sku.productId;
            if (productId != null) {
                map.put("product_id", productId);
            }
        }
        map.put("method", self.text);
        SkuInfo2 limitSku = ((CombinedSkuInput) self.target).sku;
        if (limitSku != null) {
            QuantityControlInfo info = limitSku.quantityControlInfo;
            if (info != null) {
                String hitMinDaInfo = info.hitMinDaInfo;
                if (hitMinDaInfo != null) {
                    HashMap<String, Object> extra = JsonUtils3.toMap(hitMinDaInfo);
                    if (extra != null) {
                        map.putAll(extra);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as tag 31 but reads a QuantityCounterView, and also sets toast_name to select_upto_x
     * before the limit fields.
     */
    public static final Object invoke33(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        ((QuantityCounterView) self.target).getClass();
        map.put("toast_name", "select_upto_x");
        map.put("method", self.text);
        map.put("quantity_limit", ((QuantityCounterView) self.target).quantityLimit.max);
        map.put("sku_id", ((QuantityCounterView) self.target).skuId);
        SkuInfo2 sku = ((QuantityCounterView) self.target).sku;
        if (sku != null) {
            String productId = sku.productId;
            if (productId != null) {
                map.put("product_id", productId);
            }
        }
        SkuInfo2 limitSku = ((QuantityCounterView) self.target).sku;
        if (limitSku != null) {
            QuantityControlInfo info = limitSku.quantityControlInfo;
            if (info != null) {
                String hitMaxDaInfo = info.hitMaxDaInfo;
                if (hitMaxDaInfo != null) {
                    HashMap<String, Object> extra = JsonUtils3.toMap(hitMaxDaInfo);
                    if (extra != null) {
                        map.putAll(extra);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds keys parsed from the announcement's daInfo JSON (nothing when the parse gives null),
     * then button_type from text. Tag 82 runs the same body.
     */
    public static final Object invoke34(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        HashMap<String, Object> extra = JsonUtils3.toMap(((Announcement) self.target).daInfo);
        if (extra != null) {
            params.putAll(extra);
        }
        params.plusAssign("button_type", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Product video params from a PdpTracker2: trackParams group, module_name product_video,
     * product_id from the product pack, then extra keys parsed from text as JSON. Tag 36 is
     * identical; tags 6 and 7 do the same through a PdpTracker.
     */
    public static final Object invoke35(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker2) self.target).trackParams);
        params.plusAssign("module_name", "product_video");
        ProductPackStruct struct = ((PdpTracker2) self.target).productPack;
        String productId;
        // A missing pack or product id becomes an empty string, so product_id is always present.
        if (struct == null || (productId = struct.productId) == null) {
            productId = "";
        }
        params.plusAssign("product_id", productId);
        String json = self.text;
        if (json != null) {
            HashMap<String, Object> extra = JsonUtils3.toMap(json);
            if (extra != null) {
                params.putAll(extra);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 35: tracker group, product_video module, product_id or empty string, then
     * JSON extras from a non-null text.
     */
    public static final Object invoke36(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker2) self.target).trackParams);
        params.plusAssign("module_name", "product_video");
        ProductPackStruct struct = ((PdpTracker2) self.target).productPack;
        String productId;
        if (struct == null || (productId = struct.productId) == null) {
            productId = "";
        }
        params.plusAssign("product_id", productId);
        String json = self.text;
        if (json != null) {
            HashMap<String, Object> extra = JsonUtils3.toMap(json);
            if (extra != null) {
                params.putAll(extra);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as tag 10 through a PdpTracker2: fixed page_name product_detail_more and shop_id from
     * text.
     */
    public static final Object invoke37(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker2) self.target).trackParams);
        params.plusAssign("page_name", "product_detail_more");
        params.plusAssign("shop_id", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Size fitness params. has_rate is 1 when the review has a rating; rate is added only in that
     * case; review_cnt defaults to 0; fitness_info comes from text. For example, a review with
     * rating 4.5 and no count gives has_rate=1, rate=4.5, review_cnt=0.
     */
    public static final Object invoke38(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("module_name", "size_fitness");
        ProductPackStruct struct = ((PdpTracker2) self.target).productPack;
        Float rating = null;
        if (struct != null) {
            ProductDetailReview review = struct.review;
            if (review != null) {
                rating = review.rating;
            }
        }
        int reviewCnt = 0;
        params.plusAssign("has_rate", rating == null ? 0 : 1);
        ProductPackStruct rateStruct = ((PdpTracker2) self.target).productPack;
        if (rateStruct != null) {
            ProductDetailReview review = rateStruct.review;
            if (review != null && review.rating != null) {
                ProductDetailReview rateReview;
                Number rate;
                if (rateStruct == null || (rateReview = rateStruct.review) == null || (rate = rateReview.rating) == null) {
                    rate = 0;
                }
                params.plusAssign("rate", rate);
            }
        }
        ProductPackStruct countStruct = ((PdpTracker2) self.target).productPack;
        if (countStruct != null) {
            ProductDetailReview review = countStruct.review;
            if (review != null) {
                Integer reviewCount = review.reviewCount;
                if (reviewCount != null) {
                    reviewCnt = reviewCount;
                }
            }
        }
        params.plusAssign("review_cnt", reviewCnt);
        params.plusAssign("fitness_info", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Adds repoId from text, then combinedArea and from_soft_intercept from the enter params. Each
     * of the last two is added only when its getter returns non-null.
     */
    public static final Object invoke39(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("repoId", self.text);
        List<Region> combinedArea = ((OrderSubmitEnterParams) self.target).getCombinedArea();
        if (combinedArea != null) {
            params.plusAssign("combinedArea", combinedArea);
        }
        Integer softIntercept = ((OrderSubmitEnterParams) self.target).getSoftIntercept();
        if (softIntercept != null) {
            params.plusAssign("from_soft_intercept", softIntercept.intValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills a ParamsBuilder instead of LaneParams. The tracker's trackParams are copied straight
     * into the builder's params, which is cast to HashMap, and then appendAll adds the map parsed
     * from text.
     */
    public static final Object invoke4(TaggedLambda self, Object o) {
        ParamsBuilder builder = (ParamsBuilder) o;
        ConcurrentHashMap<String, Object> trackParams = ((PdpTracker) self.target).trackParams;
        builder.getClass();
        ((HashMap) builder.params).putAll(trackParams);
        builder.appendAll(ParamsHelper.parse(self.text));
        return Unit.INSTANCE;
    }

    /**
     * Copies the track params of the holder's promotion entrance item and sets module_name from
     * text. The holder's item must be a PromotionEntranceVo or the cast fails.
     */
    public static final Object invoke40(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.putAll(((PromotionEntranceVo) ((SeaPdpPromotionEntranceInfoViewHolder) self.target).item).trackParams);
        map.put("module_name", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Reducer that puts a ToastMessage2 of text and the captured Integer into a copy of the SKC
     * header state. The other arguments and the trailing int go to copyWith as written.
     */
    public static final Object invoke41(TaggedLambda self, Object o) {
        return SkcHeaderState.copyWith((SkcHeaderState) o, null, null, null, null,
                new ToastMessage2(self.text, (Integer) self.target), 95);
    }

    /**
     * Reducer for the delivery panel. It looks up the pickup logistic offered on the order submit
     * page, passes true as the second copy argument, stores text as the change address text and
     * keeps every other field. The lookup takes the first PICKUP selection bar, the first
     * expression area of its logistic area, then the first logistic whose service id equals that
     * area's extraInfo id. A miss at any step gives null.
     */
    public static final Object invoke42(TaggedLambda self, Object o) {
        DeliveryPanelState state = (DeliveryPanelState) o;
        // Only an EnterParamForOrderSubmitPage can supply the pickup logistic; any other enter
        // param, or none, gives null.
        Parcelable enterParam = ((DeliveryPanelViewModel) self.target).enterParam;
        DeliveryPanelStarter.EnterParamForOrderSubmitPage page;
        LogisticDTO pickupLogistic;
        if (enterParam instanceof DeliveryPanelStarter.EnterParamForOrderSubmitPage
                && (page = (DeliveryPanelStarter.EnterParamForOrderSubmitPage) enterParam) != null) {
            ObjectRef ref = new ObjectRef<>();
            LogisticPanelModule logisticsPanelModule = page.getLogisticsPanelModule();
            if (logisticsPanelModule != null) {
                List<SelectionBar> selectionBar = logisticsPanelModule.selectionBar;
                if (selectionBar != null) {
                    Iterator<SelectionBar> iterator = selectionBar.iterator();
                    Object candidate;
                    Integer selectionType;
                    int value;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        selectionType = ((SelectionBar) candidate).selectionType;
                        value = DeliveryType.PICKUP.getValue();
                    } while (selectionType == null || selectionType.intValue() != value);
                    SelectionBar bar = (SelectionBar) candidate;
                    if (bar != null) {
                        LogisticArea logisticArea = bar.logisticArea;
                        if (logisticArea != null) {
                            List<LogisticExpressionArea> logisticExpressionAreas = logisticArea.logisticExpressionAreas;
                            if (logisticExpressionAreas != null) {
                                LogisticExpressionArea area = ListUtils3.firstOrNull(logisticExpressionAreas);
                                if (area != null) {
                                    Iterator<LogisticDTO> logistics = page.getLogisticList().iterator();
                                    while (true) {
                                        Object match;
                                        if (logistics.hasNext()) {
                                            match = logistics.next();
                                            String logisticsServiceId = ((LogisticDTO) match).logisticsServiceId;
                                            LogisticsExpressionAreaExtraInfo extraInfo = area.extraInfo;
                                            // When the area has no extraInfo, only a logistic
                                            // whose service id is also null matches, because
                                            // areEqual treats two nulls as equal.
                                            if (!Intrinsics.areEqual(logisticsServiceId,
                                                    extraInfo != null ? extraInfo.logisticsServiceId : null)) {
                                                continue;
                                            }
                                        } else {
                                            match = null;
                                        }
                                        // The ObjectRef carries the match out of the nested loops.
                                        // It stays null when any earlier step finds nothing.
                                        ref.element = match;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            pickupLogistic = (LogisticDTO) ref.element;
        } else {
            pickupLogistic = null;
        }
        String changeAddressText = self.text;
        return state.copy(state.changePage, true, state.selectedLogistic, state.selectedShipToInfo,
                state.addressRenderData, state.status, state.logisticList, state.claimVoucherExceptionUX,
                state.exposedItems, state.exposedAddOnItems, state.dispatchInfo, state.shippingToAddressInfo,
                state.logistics, state.pdpLogisticModule, state.privacyPolicyStatement, state.shippingPolicyModule,
                state.hasMapLocationChanged, state.tab, state.pickupSelectAddress, state.pickUpList,
                state.pickupSelectIdx, state.savePickUpStatus, state.savePickUpToast, state.getPudoAddressStatus,
                pickupLogistic, state.centerAddress, changeAddressText, state.changeAddressJumpSchema);
    }

    /**
     * Does not change the state itself. It calls setState with a new instance of tag 44 carrying
     * the state's current price data and text, so invoke44 builds the next header state.
     */
    public static final Object invoke43(TaggedLambda self, Object o) {
        SeaPdpSkcPanelHeaderState state = (SeaPdpSkcPanelHeaderState) o;
        JediViewModel viewModel = (SeaPdpSkcPanelHeaderViewModel) self.target;
        PriceData seaPdpProductPriceData = state.getSeaPdpProductPriceData();
        String text = self.text;
        viewModel.getClass();
        viewModel.setState(new TaggedLambda(seaPdpProductPriceData, text, 44));
        return Unit.INSTANCE;
    }

    /**
     * Reducer that returns a header state copy with the captured PriceData and text in the second
     * and third slots. Header images, promotion deal and keyboard visibility are kept from the old
     * state.
     */
    public static final Object invoke44(TaggedLambda self, Object o) {
        SeaPdpSkcPanelHeaderState state = (SeaPdpSkcPanelHeaderState) o;
        PriceData priceData = (PriceData) self.target;
        String text = self.text;
        return state.copy(state.headerImgList, priceData, text, state.promotionDealVO, state.keyBoardVisibility);
    }

    /**
     * Passes text to the captured Function1 and ignores the argument o. A null callback makes this
     * a no-op that still returns Unit.
     */
    public static final Object invoke45(TaggedLambda self, Object o) {
        Function1 callback = (Function1) self.target;
        if (callback != null) {
            callback.invoke(self.text);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a SKU selection on the one-step order page. With a count of 0 it only records text
     * as selectedSkuId. Otherwise it rebuilds each shop digest with the new SKU id, collapses the
     * spec panel, works out the change type, marks a refresh as pending and starts refreshDefault
     * with the rebuilt digests. selectedSkuId is assigned only after the change type has been read
     * from its old value.
     */
    public static final Object invoke46(TaggedLambda self, Object o) {
        if (((OrderCount) o).count > 0) {
            // The marker sku_non_exist becomes a null SKU id inside the rebuilt digests. It stays
            // as text for the change type and for selectedSkuId.
            String skuId = Intrinsics.areEqual(self.text, "sku_non_exist") ? null : self.text;
            ArrayList digests = new ArrayList<>();
            List<OrderShopDigest> shopDigests = ((SeaOneStepOrderSubmitFragment) self.target).getOrderViewModel().shopDigests;
            if (shopDigests != null) {
                for (OrderShopDigest digest : shopDigests) {
                    ArrayList<OrderSKUDTO> updatedSkus;
                    // A digest without SKUs keeps a null list in its copy rather than an empty
                    // one.
                    if (digest.orderSKUs == null) {
                        updatedSkus = null;
                    } else {
                        updatedSkus = new ArrayList<>();
                        List<OrderSKUDTO> orderSKUs = digest.orderSKUs;
                        ArrayList keptSkus = new ArrayList<>();
                        for (Object item : orderSKUs) {
                            SkuCardStyleInfo skuCardStyleInfo = ((OrderSKUDTO) item).skuCardStyleInfo;
                            if (skuCardStyleInfo != null) {
                                Integer skuCardStyleType = skuCardStyleInfo.skuCardStyleType;
                                // SKUs whose card style type is 1 are dropped. The rest are copied
                                // with the new SKU id and the Integer 1.
                                if (skuCardStyleType != null && skuCardStyleType.intValue() == 1) {
                                    continue;
                                }
                            }
                            keptSkus.add(item);
                        }
                        for (OrderSKUDTO skudto : (ArrayList<OrderSKUDTO>) keptSkus) {
                            updatedSkus.add(OrderSKUDTO.copyWith(skudto, skuId, Integer.valueOf(1), null, null, null, null,
                                    null, null, null, null, null, 1073741817));
                        }
                    }
                    digests.add(digest.copy(digest.sellerId, updatedSkus, digest.deliveryOption));
                }
            }
            SeaSkuSpecViewModel specViewModel = ((SeaOneStepOrderSubmitFragment) self.target).getSpecViewModel();
            specViewModel.withState(new SkuSpecAction(1, specViewModel, false, true));
            // Change type from the old selection: null text gives UNSELECT_SKU, no previous
            // selection gives SELECT_SKU, anything else CHANGE_SKU; sku_non_exist then overrides
            // it. For example, an old value of null and text "123" give SELECT_SKU.
            int changeType = self.text == null ? ChangeType.UNSELECT_SKU.getValue()
                    : ((SeaOneStepOrderSubmitFragment) self.target).getOrderViewModel().selectedSkuId == null
                    ? ChangeType.SELECT_SKU.getValue()
                    : ChangeType.CHANGE_SKU.getValue();
            // Clearing the SKU also closes the attached SKU panel host, with "other" as the
            // reason.
            if (self.text == null) {
                SkuPanelHost panelHost = ((SeaOneStepOrderSubmitFragment) self.target).skuPanelHost;
                if (panelHost != null) {
                    panelHost.close("other");
                }
            }
            if (Intrinsics.areEqual(self.text, "sku_non_exist")) {
                changeType = ChangeType.SKU_NON_EXIST.getValue();
            }
            SeaOneStepOrderSubmitFragment fragment = (SeaOneStepOrderSubmitFragment) self.target;
            // refreshCount is incremented first, and the new value becomes this refresh's id; a
            // count of 4 makes this refresh id 5.
            long refreshId = fragment.refreshCount += 1L;
            BillInfoData billInfo = fragment.getOrderViewModel().billInfo;
            String requestId = billInfo != null ? billInfo.requestId : null;
            SeaOneStepOrderSubmitFragment pendingFragment = (SeaOneStepOrderSubmitFragment) self.target;
            // The pending flag, state token, refresh id and request id are saved before the
            // refresh is started, and any pending error is cleared.
            pendingFragment.refreshPending = true;
            pendingFragment.pendingStateToken = ((OrderSubmitState) pendingFragment.getOrderViewModel().getOrderState()).stateToken;
            pendingFragment.pendingRefreshId = refreshId;
            pendingFragment.pendingRequestId = requestId;
            if (pendingFragment.getSpecViewModel().expanded) {
                pendingFragment.getSpecViewModel().setExpanded(false);
            }
            pendingFragment.setPendingError(null);
            // A payment refresh runs first when the current order state says one is needed.
            if (((OrderSubmitState) pendingFragment.getOrderViewModel().getOrderState()).paymentRefreshNeeded) {
                pendingFragment.getOrderViewModel().refreshPayment();
            }
            // The bottom view model is bound to the order view model before refreshDefault runs.
            AssemVMLazy lazy = pendingFragment.bottomViewModel;
            PropertyRef<Object>[] properties = SeaOneStepOrderSubmitFragment.delegatedProperties;
            ((OspBottomViewModel) lazy.getValue()).bindOrderViewModel(pendingFragment.getOrderViewModel());
            RefreshJob job = OrderSubmitAssemViewModel.refreshDefault(
                    ((SeaOneStepOrderSubmitFragment) self.target).getOrderViewModel(), false, false, digests, false,
                    false, false, null, null, false, null, null, new ChangeInfo(changeType, null, null, null), null,
                    null, null, null, null, null, null, null, null, null, false, 33546231);
            ((SeaOneStepOrderSubmitFragment) self.target).getOrderViewModel().selectedSkuId = self.text;
            // A null job means no refresh was started. onRefreshNotStarted then runs, after
            // selectedSkuId has already been updated.
            if (job == null) {
                ((SeaOneStepOrderSubmitFragment) self.target).onRefreshNotStarted();
            }
        } else {
            ((SeaOneStepOrderSubmitFragment) self.target).getOrderViewModel().selectedSkuId = self.text;
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds a dialog action labelled with text whose handler is an ObjectLambda of tag 685 over the
     * fragment. Tags 48, 50 and 64 do the same for other hosts with their own handler tags.
     */
    public static final Object invoke47(TaggedLambda self, Object o) {
        ((DialogBuilder4) o).addAction(0, self.text, new ObjectLambda((CombinedSkuOrderSubmitFragment) self.target, 685));
        return Unit.INSTANCE;
    }

    /**
     * Dialog action for OrderSubmitFragment, labelled with text and handled by an ObjectLambda of
     * tag 702.
     */
    public static final Object invoke48(TaggedLambda self, Object o) {
        ((DialogBuilder4) o).addAction(0, self.text, new ObjectLambda((OrderSubmitFragment) self.target, 702));
        return Unit.INSTANCE;
    }

    /**
     * Combined-SKU counterpart of tag 46. With a skuCount of 0 only selectedSkuId is set.
     * Otherwise every non-gift SKU in every digest is copied with the new SKU id, the Integer 1,
     * carried-over insurance and virtual info. Gifts are kept unchanged. refreshDefault then runs
     * with the change type, and selectedSkuId is updated last.
     */
    public static final Object invoke49(TaggedLambda self, Object o) {
        if (((OrderSubmitState) o).skuCount > 0) {
            String skuId;
            if (Intrinsics.areEqual(self.text, "sku_non_exist")) {
                skuId = null;
            } else {
                skuId = self.text;
            }
            ArrayList digests = new ArrayList<>();
            List<OrderShopDigest> shopDigests = ((CombinedSkuOrderSubmitFragment) self.target).getOrderViewModel().shopDigests;
            if (shopDigests != null) {
                CombinedSkuOrderSubmitFragment fragment = (CombinedSkuOrderSubmitFragment) self.target;
                for (OrderShopDigest digest : shopDigests) {
                    ArrayList<OrderSKUDTO> updatedSkus;
                    if (digest.orderSKUs == null) {
                        updatedSkus = null;
                    } else {
                        updatedSkus = new ArrayList<>();
                        for (OrderSKUDTO skudto : digest.orderSKUs) {
                            if (skudto.isGift()) {
                                updatedSkus.add(skudto);
                                continue;
                            }
                            // Insurance choice: the remembered entry for this SKU id first, else
                            // the SKU's own selected insurance. Either is used only when
                            // secondRefreshInsurance() is true; otherwise no insurance is carried.
                            Map<String, InsuranceInfo> insuranceMemory = fragment.getOrderViewModel().insuranceMemory;
                            String currentSkuId = skudto.skuId;
                            // insuranceMemory is cast to LinkedHashMap for the lookup, so it must
                            // be that type or this cast fails.
                            InsuranceInfo info = (InsuranceInfo) ((LinkedHashMap) insuranceMemory).get(currentSkuId);
                            if (info == null || !info.secondRefreshInsurance()) {
                                info = skudto.selectedInsuranceInfo;
                                if (info == null || !info.secondRefreshInsurance()) {
                                    info = null;
                                }
                            }
                            // The chosen insurance is remembered under the new SKU id, where the
                            // lookup above will find it after the next switch. With sku_non_exist
                            // the id is null and nothing is stored.
                            if (skuId != null && info != null) {
                                fragment.getOrderViewModel().insuranceMemory.put(skuId, info);
                            }
                            // Virtual info comes from virtualInfoCache when it holds this SKU's
                            // old id, otherwise from the SKU's own userVirtualInfo.
                            updatedSkus.add(OrderSKUDTO.copyWith(skudto, skuId, Integer.valueOf(1), null, null, null, null,
                                    null, info, null,
                                    skudto.skuId != null && fragment.getOrderViewModel().virtualInfoCache.infos.containsKey(skudto.skuId)
                                    ? fragment.getOrderViewModel().virtualInfoCache.infos.get(skudto.skuId) : skudto.userVirtualInfo,
                                    null, 1038090233));
                        }
                    }
                    digests.add(digest.copy(digest.sellerId, updatedSkus, digest.deliveryOption));
                }
            }
            int changeType = self.text == null ? ChangeType.UNSELECT_SKU.getValue()
                    : ((CombinedSkuOrderSubmitFragment) self.target).getOrderViewModel().selectedSkuId == null
                    ? ChangeType.SELECT_SKU.getValue()
                    : ChangeType.CHANGE_SKU.getValue();
            // sku_non_exist overrides whatever change type was computed from the old selection.
            int finalChangeType = Intrinsics.areEqual(self.text, "sku_non_exist") ? ChangeType.SKU_NON_EXIST.getValue() : changeType;
            OrderSubmitAssemViewModel.refreshDefault(((CombinedSkuOrderSubmitFragment) self.target).getOrderViewModel(),
                    false, false, digests, false, false, false, null, null, false, null, null,
                    new ChangeInfo(finalChangeType, null, null, null), null, null, null, null, null, null, null, null,
                    null, null, false, 33546231);
            ((CombinedSkuOrderSubmitFragment) self.target).getOrderViewModel().selectedSkuId = self.text;
        } else {
            ((CombinedSkuOrderSubmitFragment) self.target).getOrderViewModel().selectedSkuId = self.text;
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the tracker's trackParams group and toast_name from text.
     */
    public static final Object invoke5(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        params.plusAssign("toast_name", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Dialog action for SeaOneStepOrderSubmitFragment, labelled with text and handled by an
     * ObjectLambda of tag 751.
     */
    public static final Object invoke50(TaggedLambda self, Object o) {
        ((DialogBuilder4) o).addAction(0, self.text, new ObjectLambda((SeaOneStepOrderSubmitFragment) self.target, 751));
        return Unit.INSTANCE;
    }

    /**
     * Logistics click params: previous_page order_submit, button_name from text, and the
     * logistic's next-day delivery flag. Tag 52 is identical.
     */
    public static final Object invoke51(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("previous_page", "order_submit");
        params.plusAssign("button_name", self.text);
        params.plusAssign("is_next_day_delivery", ((LogisticDTO) self.target).isNextDayDelivery());
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 51.
     */
    public static final Object invoke52(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("previous_page", "order_submit");
        params.plusAssign("button_name", self.text);
        params.plusAssign("is_next_day_delivery", ((LogisticDTO) self.target).isNextDayDelivery());
        return Unit.INSTANCE;
    }

    /**
     * Action sheet params. actionsheet_name comes from text. shipping_price is the fee's price
     * string passed through FloatParser.toFloatOrNull, or null when there is no fee or price
     * value. shipping_currency is null when there is no fee.
     */
    public static final Object invoke53(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("actionsheet_name", self.text);
        Price shippingFee = ((LogisticDTO) self.target).shippingFee;
        String noCurrency = null;
        String priceVal;
        Float shippingPrice;
        if (shippingFee != null && (priceVal = shippingFee.getPriceVal()) != null) {
            shippingPrice = FloatParser.toFloatOrNull(priceVal);
        } else {
            shippingPrice = null;
        }
        params.plusAssign("shipping_price", shippingPrice);
        Price currencyFee = ((LogisticDTO) self.target).shippingFee;
        params.plusAssign("shipping_currency", currencyFee != null ? currencyFee.getCurrency() : noCurrency);
        return Unit.INSTANCE;
    }

    /**
     * Adds the map parsed from text first, then the captured map as a parameter group when it is
     * non-null.
     */
    public static final Object invoke54(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.putAll(ParamsHelper.parse(self.text));
        Map group = (Map) self.target;
        if (group != null) {
            params.withParamsGroup(group);
        }
        return Unit.INSTANCE;
    }

    /**
     * Predicate over adapter positions: true when the item at position o, fetched with
     * getItem(index, false), is an ItemWithTag whose tag equals text. Other item types give a null
     * tag, which matches only a null text. Tag 68 is identical.
     */
    public static final Object invoke55(TaggedLambda self, Object o) {
        int intValue = ((Number) o).intValue();
        Object item = ((SectionAdapter) self.target).getItem(intValue, false);
        boolean tagged = item instanceof ItemWithTag;
        String itemTag = null;
        if (tagged) {
            ItemWithTag taggedItem = (ItemWithTag) item;
            if (taggedItem != null) {
                itemTag = taggedItem.tag;
            }
        }
        return Intrinsics.areEqual(itemTag, self.text);
    }

    /**
     * Predicate: true when the item at position o is a PromotionItem whose content header key
     * equals text. The item is then cast to PropertyItem2, so a PromotionItem must also be one of
     * those.
     */
    public static final Object invoke56(TaggedLambda self, Object o) {
        int intValue = ((Number) o).intValue();
        Object item = ((SectionAdapter) self.target).getItem(intValue, false);
        boolean isPromotion = item instanceof PromotionItem;
        String key = null;
        if (isPromotion) {
            PropertyItem2 propertyItem = (PropertyItem2) item;
            if (propertyItem != null) {
                ItemContent content = propertyItem.content;
                if (content != null) {
                    ItemHeader header = content.header;
                    if (header != null) {
                        key = header.key;
                    }
                }
            }
        }
        return Intrinsics.areEqual(key, self.text);
    }

    /**
     * Order card params: glide_type from text, module_name order, a one-based rank (position 0
     * becomes "1"), then the card's own trackParams when present. Tag 58 is identical.
     */
    public static final Object invoke57(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("glide_type", self.text);
        params.plusAssign("module_name", "order");
        params.plusAssign("rank", String.valueOf(((OrderCardItem) self.target).position + 1));
        Map<String, String> trackParams = ((OrderCardItem) self.target).trackParams;
        if (trackParams != null) {
            params.putAll(trackParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 57, rank included.
     */
    public static final Object invoke58(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("glide_type", self.text);
        params.plusAssign("module_name", "order");
        params.plusAssign("rank", String.valueOf(((OrderCardItem) self.target).position + 1));
        Map<String, String> trackParams = ((OrderCardItem) self.target).trackParams;
        if (trackParams != null) {
            params.putAll(trackParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the shared logistic params, then the logistics page, the choose_your_location subpage
     * and button_name from text. Tag 60 is identical.
     */
    public static final Object invoke59(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        ((USLogisticDiscriptionVH) self.target).getClass();
        params.putAll(LogisticTrackParams.commonParams);
        params.plusAssign("page_name", "logistics");
        params.plusAssign("subpage_name", "choose_your_location");
        params.plusAssign("button_name", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Same product video params as tag 35, read from a PdpTracker: empty product_id fallback, then
     * JSON extras from a non-null text.
     */
    public static final Object invoke6(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        params.plusAssign("module_name", "product_video");
        ProductPackStruct struct = ((PdpTracker) self.target).productPack;
        String productId;
        if (struct == null || (productId = struct.productId) == null) {
            productId = "";
        }
        params.plusAssign("product_id", productId);
        String json = self.text;
        if (json != null) {
            HashMap<String, Object> extra = JsonUtils3.toMap(json);
            if (extra != null) {
                params.putAll(extra);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 59.
     */
    public static final Object invoke60(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        ((USLogisticDiscriptionVH) self.target).getClass();
        params.putAll(LogisticTrackParams.commonParams);
        params.plusAssign("page_name", "logistics");
        params.plusAssign("subpage_name", "choose_your_location");
        params.plusAssign("button_name", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Failure event map: the captured map first, then is_success 0, and fail_reason only when text
     * is non-null. Because the captured map goes in first, is_success 0 replaces any is_success it
     * holds.
     */
    public static final Object invoke61(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.putAll((HashMap) self.target);
        map.put("is_success", 0);
        String failReason = self.text;
        if (failReason != null) {
            map.put("fail_reason", failReason);
        }
        return Unit.INSTANCE;
    }

    /**
     * Puts, under the key held in text, the vouchers whose costType is 1 and that have a
     * promotionId. An empty list is put when none qualify. For example, vouchers (1, p1), (2, p2)
     * and (1, no id) keep only the first.
     */
    public static final Object invoke62(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        String key = self.text;
        List vouchers = (List) self.target;
        ArrayList selected = new ArrayList<>();
        for (Object item : vouchers) {
            VoucherInfoNew voucher = (VoucherInfoNew) item;
            Integer costType = voucher.costType;
            if (costType != null && costType.intValue() == 1 && voucher.promotionId != null) {
                selected.add(item);
            }
        }
        map.put(key, selected);
        return Unit.INSTANCE;
    }

    /**
     * Uses put rather than plusAssign for page_name and click_type, then adds the captured map as
     * a parameter group after them.
     */
    public static final Object invoke63(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.put("page_name", self.text);
        params.put("click_type", "popup_click");
        params.withParamsGroup((Map) self.target);
        return Unit.INSTANCE;
    }

    /**
     * Dialog action for HostActivity, labelled with text and handled by an ObjectLambda of tag
     * 963.
     */
    public static final Object invoke64(TaggedLambda self, Object o) {
        ((DialogBuilder4) o).addAction(0, self.text, new ObjectLambda((HostActivity) self.target, 963));
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 14: the order view model's getTrackParams(false), then putParsed with text.
     */
    public static final Object invoke65(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.putAll(((OrderSubmitAssemViewModel) self.target).getTrackParams(false));
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Button name from text and review_id, with an empty string when the review has no id. Tag 67
     * is identical.
     */
    public static final Object invoke66(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("button_name", self.text);
        String reviewId = ((ReviewItem) self.target).reviewId;
        params.plusAssign("review_id", reviewId == null ? "" : reviewId);
        return Unit.INSTANCE;
    }

    public static final Object invoke67(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("button_name", self.text);
        String reviewId = ((ReviewItem) self.target).reviewId;
        params.plusAssign("review_id", reviewId == null ? "" : reviewId);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 55: true when the adapter item is an ItemWithTag whose tag equals text.
     */
    public static final Object invoke68(TaggedLambda self, Object o) {
        int intValue = ((Number) o).intValue();
        Object item = ((SectionAdapter) self.target).getItem(intValue, false);
        boolean tagged = item instanceof ItemWithTag;
        String itemTag = null;
        if (tagged) {
            ItemWithTag taggedItem = (ItemWithTag) item;
            if (taggedItem != null) {
                itemTag = taggedItem.tag;
            }
        }
        return Intrinsics.areEqual(itemTag, self.text);
    }

    /**
     * Merges the captured HashMap first, then lets ParamsHelper.putParsed add values from text.
     */
    public static final Object invoke69(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.putAll((HashMap) self.target);
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 6: product video params through a PdpTracker, with JSON extras from text.
     */
    public static final Object invoke7(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        params.plusAssign("module_name", "product_video");
        ProductPackStruct struct = ((PdpTracker) self.target).productPack;
        String productId;
        if (struct == null || (productId = struct.productId) == null) {
            productId = "";
        }
        params.plusAssign("product_id", productId);
        String json = self.text;
        if (json != null) {
            HashMap<String, Object> extra = JsonUtils3.toMap(json);
            if (extra != null) {
                params.putAll(extra);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Seller detail entrance params: shop_id from text, or an empty string when text is null, then
     * the captured map as a parameter group when non-null.
     */
    public static final Object invoke70(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("entrance_type", "sales_seller_detail");
        String shopId = self.text;
        params.plusAssign("shop_id", shopId == null ? "" : shopId);
        Map group = (Map) self.target;
        if (group != null) {
            params.withParamsGroup(group);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reaches the order view model through the SKU adapter, merges its getTrackParams(false), then
     * adds the values parsed from text.
     */
    public static final Object invoke71(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.putAll(((OrderSubmitSkuAdapter) self.target).orderViewModel.getTrackParams(false));
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Reducer returning a copy of the order submit state with a payment module rebuilt by
     * buildPaymentModuleDefault. Its inputs are the view model's bill info, the state's
     * useSelectedPayment flag, the current payment method (null without payment info), the enter
     * params and text. The remaining positional arguments and the trailing ints go to copyWith as
     * written.
     */
    public static final Object invoke72(TaggedLambda self, Object o) {
        OrderSubmitState state = (OrderSubmitState) o;
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) self.target;
        BillInfoData billInfo = viewModel.billInfo;
        boolean useSelectedPayment = state.useSelectedPayment;
        PaymentInfo info = viewModel.paymentInfo;
        return OrderSubmitState.copyWith(state, 0,
                OrderSubmitAssemViewModel.buildPaymentModuleDefault(viewModel, billInfo, useSelectedPayment,
                info != null ? info.paymentMethod : null, viewModel.enterParams, true,
                false, false, self.text, null, 864), null, false, null, false, null, null, null, null, null, null, null,
                null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null,
                null, false, null, null, false, null, null, null, null, false, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0,
                false, null, null, false, null, null, null, false, null, null, false, null, null, null, null, null,
                null, null, null, null, false, null, 0, null, null, null, null, null, null, null, null, null, null,
                null, false, null, null, false, null, null, false, null, null, null, null, null, null, null, -3, -1, -1,
                8388607);
    }

    /**
     * Merges the recommendation's daInfo, then text, both through ParamsHelper.parse.
     * HashMap.putAll lets keys from text replace same-named keys from daInfo.
     */
    public static final Object invoke73(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.putAll(ParamsHelper.parse(((ProductRecommendVO) self.target).recommendData.daInfo));
        map.putAll(ParamsHelper.parse(self.text));
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 22; with the map-only constructor its module_zone is sku.
     */
    public static final Object invoke74(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        Map extra = (Map) self.target;
        if (extra != null) {
            params.withNotCheckParams(extra);
        }
        params.plusAssign("module_name", "aggregated_fit_insight");
        params.plusAssign("module_zone", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 22; with the map-only constructor its module_zone is sku.
     */
    public static final Object invoke75(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        Map extra = (Map) self.target;
        if (extra != null) {
            params.withNotCheckParams(extra);
        }
        params.plusAssign("module_name", "aggregated_fit_insight");
        params.plusAssign("module_zone", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Factory body: stores in the ResultHolder a CCDCParams built from the fragment's request
     * params, card scene, track params and callback, with text last. Tag 77 registers this body as
     * the fragment's factory.
     */
    public static final Object invoke76(TaggedLambda self, Object o) {
        CCDCAddCardHalfFragment fragment;
        ((ResultHolder) o).value = new CCDCParams((fragment = (CCDCAddCardHalfFragment) self.target).requestParams,
                fragment.cardScene, fragment.trackParams, fragment.callback, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Wires the CCDC add-card fragment. It registers a new instance of tag 76 as the fragment's
     * factory, so invoke76 builds its params, then binds the assem array from
     * LambdaArrays.get(936).
     */
    public static final Object invoke77(TaggedLambda self, Object o) {
        Assembler assembler = (Assembler) o;
        CCDCAddCardHalfFragment fragment = (CCDCAddCardHalfFragment) self.target;
        assembler.bindFactory(fragment, new TaggedLambda(fragment, self.text, 76));
        assembler.bindAssems((CCDCAddCardHalfFragment) self.target, LambdaArrays.get(936));
        return Unit.INSTANCE;
    }

    /**
     * User trust module params with fixed module and click fields. When the right content exists,
     * rights_content and rights_cnt are added, the count being the size of the panel's right list
     * or 0. is_plus_effective is 1 only when the panel has an icon.
     */
    public static final Object invoke78(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("module_name", "user_trust");
        map.put("is_clickable", "1");
        map.put("click_area", self.text);
        String rightContent = ((UserTrustInfo) self.target).getRightContent$ecommerce_transaction_release();
        int notEffective = 0;
        if (rightContent != null) {
            UserTrustInfo trustInfo = (UserTrustInfo) self.target;
            map.put("rights_content", rightContent);
            ExposeUserRightPanel panel = trustInfo.rightsPanel;
            List<ExposeUserRight> exposeUserRights;
            int size;
            if (panel != null && (exposeUserRights = panel.exposeUserRights) != null) {
                size = exposeUserRights.size();
            } else {
                size = 0;
            }
            map.put("rights_cnt", size);
        }
        ExposeUserRightPanel panel = ((UserTrustInfo) self.target).rightsPanel;
        map.put("is_plus_effective", panel != null && panel.icon != null ? 1 : notEffective);
        map.put("module_type", "tiktok_shop_protections");
        return Unit.INSTANCE;
    }

    /**
     * CCI counterpart of tag 76: builds CCIParams from the fragment's fields and stores it in the
     * ResultHolder. Text is passed twice, in the fifth and seventh positions.
     */
    public static final Object invoke79(TaggedLambda self, Object o) {
        AddCCICardFragment fragment;
        String text;
        ((ResultHolder) o).value = new CCIParams((fragment = (AddCCICardFragment) self.target).requestParams,
                fragment.cardScene, (Function0) fragment.onBound, fragment.trackParams, text = self.text,
                fragment.callback, text);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 11: the tracker's trackParams group, then putParsed with text.
     */
    public static final Object invoke8(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * CCI counterpart of tag 77: registers a new instance of tag 79 as the factory, then binds the
     * assem array from LambdaArrays.get(975).
     */
    public static final Object invoke80(TaggedLambda self, Object o) {
        Assembler assembler = (Assembler) o;
        AddCCICardFragment fragment = (AddCCICardFragment) self.target;
        assembler.bindFactory(fragment, new TaggedLambda(fragment, self.text, 79));
        assembler.bindAssems((AddCCICardFragment) self.target, LambdaArrays.get(975));
        return Unit.INSTANCE;
    }

    /**
     * SKU module params. module_show_type is sku_image only when hasImage is exactly TRUE, so null
     * counts as sku_text. is_single_sku is 1 only for exactly one sale prop value. Version and
     * checkout fields are fixed, and sku_id comes from text.
     */
    public static final Object invoke81(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("module_name", "sku");
        params.plusAssign("module_show_type",
                Intrinsics.areEqual(((SaleProp) self.target).hasImage, Boolean.TRUE) ? "sku_image" : "sku_text");
        List<SalePropValue> salePropValueList = ((SaleProp) self.target).salePropValueList;
        params.plusAssign("is_single_sku", salePropValueList != null && salePropValueList.size() == 1 ? "1" : "0");
        params.plusAssign("rd_pdp_monitor_version", "v4190");
        params.plusAssign("checkout_type", "normal_checkout");
        params.plusAssign("sku_id", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 34: keys parsed from the announcement's daInfo, then button_type from text.
     */
    public static final Object invoke82(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        HashMap<String, Object> extra = JsonUtils3.toMap(((Announcement) self.target).daInfo);
        if (extra != null) {
            params.putAll(extra);
        }
        params.plusAssign("button_type", self.text);
        return Unit.INSTANCE;
    }

    /**
     * Sets module_name from text, then copies four coupon keys from the captured map. Each key is
     * put with null when the map is null or lacks it. Tag 84 is identical. With the map-only
     * constructor, text here is bottom_voucher_remind.
     */
    public static final Object invoke83(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("module_name", self.text);
        Map couponIdSource = (Map) self.target;
        map.put("coupon_id", couponIdSource != null ? couponIdSource.get("coupon_id") : null);
        Map couponTypeIdSource = (Map) self.target;
        map.put("coupon_type_id", couponTypeIdSource != null ? couponTypeIdSource.get("coupon_type_id") : null);
        Map instanceKeySource = (Map) self.target;
        map.put("instance_key", instanceKeySource != null ? instanceKeySource.get("instance_key") : null);
        Map couponTypeInfoSource = (Map) self.target;
        map.put("coupon_type_info", couponTypeInfoSource != null ? couponTypeInfoSource.get("coupon_type_info") : null);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tag 83, including the null handling for the captured map.
     */
    public static final Object invoke84(TaggedLambda self, Object o) {
        HashMap map = (HashMap) o;
        map.put("module_name", self.text);
        Map couponIdSource = (Map) self.target;
        map.put("coupon_id", couponIdSource != null ? couponIdSource.get("coupon_id") : null);
        Map couponTypeIdSource = (Map) self.target;
        map.put("coupon_type_id", couponTypeIdSource != null ? couponTypeIdSource.get("coupon_type_id") : null);
        Map instanceKeySource = (Map) self.target;
        map.put("instance_key", instanceKeySource != null ? instanceKeySource.get("instance_key") : null);
        Map couponTypeInfoSource = (Map) self.target;
        map.put("coupon_type_info", couponTypeInfoSource != null ? couponTypeInfoSource.get("coupon_type_info") : null);
        return Unit.INSTANCE;
    }

    /**
     * Identical to tags 8 and 11: tracker group, then putParsed with text.
     */
    public static final Object invoke9(TaggedLambda self, Object o) {
        LaneParams params = (LaneParams) o;
        params.withParamsGroup(((PdpTracker) self.target).trackParams);
        ParamsHelper.putParsed(params, self.text);
        return Unit.INSTANCE;
    }

    /**
     * Function1 entry point: passes this instance and the argument to the body chosen by tag and
     * returns that body's result, which is Unit, a Boolean or a new state object. A tag outside 0
     * to 84 returns null instead of throwing.
     */
    @Override
    public final Object invoke(Object o) {
        switch (tag) {
            case 0:
                return invoke0(this, o);
            case 1:
                return invoke1(this, o);
            case 2:
                return invoke2(this, o);
            case 3:
                return invoke3(this, o);
            case 4:
                return invoke4(this, o);
            case 5:
                return invoke5(this, o);
            case 6:
                return invoke6(this, o);
            case 7:
                return invoke7(this, o);
            case 8:
                return invoke8(this, o);
            case 9:
                return invoke9(this, o);
            case 10:
                return invoke10(this, o);
            case 11:
                return invoke11(this, o);
            case 12:
                return invoke12(this, o);
            case 13:
                return invoke13(this, o);
            case 14:
                return invoke14(this, o);
            case 15:
                return invoke15(this, o);
            case 16:
                return invoke16(this, o);
            case 17:
                return invoke17(this, o);
            case 18:
                return invoke18(this, o);
            case 19:
                return invoke19(this, o);
            case 20:
                return invoke20(this, o);
            case 21:
                return invoke21(this, o);
            case 22:
                return invoke22(this, o);
            case 23:
                return invoke23(this, o);
            case 24:
                return invoke24(this, o);
            case 25:
                return invoke25(this, o);
            case 26:
                return invoke26(this, o);
            case 27:
                return invoke27(this, o);
            case 28:
                return invoke28(this, o);
            case 29:
                return invoke29(this, o);
            case 30:
                return invoke30(this, o);
            case 31:
                return invoke31(this, o);
            case 32:
                return invoke32(this, o);
            case 33:
                return invoke33(this, o);
            case 34:
                return invoke34(this, o);
            case 35:
                return invoke35(this, o);
            case 36:
                return invoke36(this, o);
            case 37:
                return invoke37(this, o);
            case 38:
                return invoke38(this, o);
            case 39:
                return invoke39(this, o);
            case 40:
                return invoke40(this, o);
            case 41:
                return invoke41(this, o);
            case 42:
                return invoke42(this, o);
            case 43:
                return invoke43(this, o);
            case 44:
                return invoke44(this, o);
            case 45:
                return invoke45(this, o);
            case 46:
                return invoke46(this, o);
            case 47:
                return invoke47(this, o);
            case 48:
                return invoke48(this, o);
            case 49:
                return invoke49(this, o);
            case 50:
                return invoke50(this, o);
            case 51:
                return invoke51(this, o);
            case 52:
                return invoke52(this, o);
            case 53:
                return invoke53(this, o);
            case 54:
                return invoke54(this, o);
            case 55:
                return invoke55(this, o);
            case 56:
                return invoke56(this, o);
            case 57:
                return invoke57(this, o);
            case 58:
                return invoke58(this, o);
            case 59:
                return invoke59(this, o);
            case 60:
                return invoke60(this, o);
            case 61:
                return invoke61(this, o);
            case 62:
                return invoke62(this, o);
            case 63:
                return invoke63(this, o);
            case 64:
                return invoke64(this, o);
            case 65:
                return invoke65(this, o);
            case 66:
                return invoke66(this, o);
            case 67:
                return invoke67(this, o);
            case 68:
                return invoke68(this, o);
            case 69:
                return invoke69(this, o);
            case 70:
                return invoke70(this, o);
            case 71:
                return invoke71(this, o);
            case 72:
                return invoke72(this, o);
            case 73:
                return invoke73(this, o);
            case 74:
                return invoke74(this, o);
            case 75:
                return invoke75(this, o);
            case 76:
                return invoke76(this, o);
            case 77:
                return invoke77(this, o);
            case 78:
                return invoke78(this, o);
            case 79:
                return invoke79(this, o);
            case 80:
                return invoke80(this, o);
            case 81:
                return invoke81(this, o);
            case 82:
                return invoke82(this, o);
            case 83:
                return invoke83(this, o);
            case 84:
                return invoke84(this, o);
            default:
                return null;
        }
    }
}
