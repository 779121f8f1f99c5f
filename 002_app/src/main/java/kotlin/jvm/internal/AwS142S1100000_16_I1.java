/*
 * Wraps a key string and one payload object as a zero-argument function whose invoke() runs one of
 * twenty bodies, chosen by typeIndex. Most bodies build log text or tracking-parameter maps from
 * the key and payload. Others write a Boolean or a filtered payment-element list into static maps
 * keyed by the key, update an order-submit view model's state, or log a page event. Each body
 * casts payload to one fixed type, so the caller must pair each typeIndex with a payload of that
 * type. Instances share nothing except the static maps that cases 2 to 4 write.
 */
package kotlin.jvm.internal;

import app.ui.ActionContext2;
import app.ui.ActionData;
import app.ui.CounterController;
import app.ui.ECStringUtils;
import app.ui.FlagStore2;
import app.ui.InstallmentPlanResolver;
import app.ui.JsonUtils3;
import app.LambdaBase;
import app.ui.MapMerger2;
import app.ui.PdpTracker2;
import app.StringBuilderUtils;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.sellingpoints.model.SeaPdpSellingPointsItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.counter.SeaSkuCounterCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.SeaSkuBaseCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text.SeaSkuTextViewMoreCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS142S1100000_16_I1 extends LambdaBase implements Function0 {
   /**
    * Chooses the body that invoke() runs; it is final, so one instance always runs the same case,
    * while key and payload stay public and mutable.
    */
   public final int typeIndex;
   public String key;
   public Object payload;

   /**
    * The constructors differ only in payload type and argument order; none checks that typeIndex
    * suits the payload, so a mismatch fails only later, as a ClassCastException inside invoke().
    */
   public AwS142S1100000_16_I1(CommuteType commuteType, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = commuteType;
   }

   public AwS142S1100000_16_I1(PaymentInfo info, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.payload = info;
      this.key = key;
   }

   public AwS142S1100000_16_I1(OrderSubmitAssemViewModel viewModel, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = viewModel;
   }

   public AwS142S1100000_16_I1(SeaPdpHeadNavBarWidget widget, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.payload = widget;
      this.key = key;
   }

   public AwS142S1100000_16_I1(SeaSkuCounterCell cell, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.payload = cell;
      this.key = key;
   }

   public AwS142S1100000_16_I1(SeaSkuBaseCell cell, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.payload = cell;
      this.key = key;
   }

   public AwS142S1100000_16_I1(SeaSkuTextViewMoreCell cell, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.payload = cell;
      this.key = key;
   }

   public AwS142S1100000_16_I1(String key, ActionData data, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = data;
   }

   public AwS142S1100000_16_I1(String key, ActionContext2 context, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = context;
   }

   public AwS142S1100000_16_I1(String key, OrderSubmitRequestParam param, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = param;
   }

   public AwS142S1100000_16_I1(String key, SellingPointLabel label, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = label;
   }

   public AwS142S1100000_16_I1(String key, SeaPdpSellingPointsItem item, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = item;
   }

   /**
    * Cases 3 and 4 take this form; for example (key, TRUE, 3) stores TRUE under key in the payment
    * flag cache.
    */
   public AwS142S1100000_16_I1(String key, Boolean flag, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.key = key;
      this.payload = flag;
   }

   /**
    * Case 2 expects a list of PaymentElement objects here; the list is iterated twice and stored
    * only in filtered form.
    */
   public AwS142S1100000_16_I1(List list, String key, int typeIndex) {
      super(0);
      this.typeIndex = typeIndex;
      this.payload = list;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      // Only indices 0 to 19 have a body; any other value returns null without reading key or
      // payload.
      switch (typeIndex) {
         case 19:
            return invoke$19(this);
         case 18:
            return invoke$18(this);
         case 17:
            return invoke$17(this);
         case 16:
            return invoke$16(this);
         case 15:
            return invoke$15(this);
         case 14:
            return invoke$14(this);
         case 13:
            return invoke$13(this);
         case 12:
            return invoke$12(this);
         case 11:
            return invoke$11(this);
         case 10:
            return invoke$10(this);
         case 9:
            return invoke$9(this);
         case 8:
            return invoke$8(this);
         case 7:
            return invoke$7(this);
         case 6:
            return invoke$6(this);
         case 5:
            return invoke$5(this);
         case 4:
            return invoke$4(this);
         case 3:
            return invoke$3(this);
         case 2:
            return invoke$2(this);
         case 1:
            return invoke$1(this);
         case 0:
            return invoke$0(this);
         default:
            return null;
      }
   }

   public static final Object invoke$0(AwS142S1100000_16_I1 function) {
      // The chained appends all write into the builder from obtain(), so release(builder) returns
      // the whole message, e.g. "onAppBackground for cart binding with commute_type: " followed by
      // the commute type's string form.
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append("onAppBackground for ");
      message = message.append(function.key).append(" binding with commute_type: ");
      CommuteType commuteType = (CommuteType)function.payload;
      message.append(commuteType);
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$1(AwS142S1100000_16_I1 function) {
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append("onAppForeground for ");
      message = message.append(function.key).append(" binding with commute_type: ");
      CommuteType commuteType = (CommuteType)function.payload;
      message.append(commuteType);
      return StringBuilderUtils.release(builder);
   }

   /**
    * An empty list passes the check at once and caches an empty filtered list; a list holding any
    * element whose paramValue is null or "" exits the loop and writes nothing.
    */
   public static final Object invoke$2(AwS142S1100000_16_I1 function) {
      Iterator elements = ((List)function.payload).iterator();
      String paramValue;

      // The elements are cached only when every one of them carries a non-empty param value.
      do {
         if (!elements.hasNext()) {
            HashMap cache = PaymentCacheHelper.paymentElementsCache;
            String cacheKey = function.key;
            List allElements = (List)function.payload;
            List filtered = new ArrayList();
            Iterator candidates = allElements.iterator();

            // Filtering runs only after the whole list has passed the param check, and it keeps
            // just the elements whose element field isSupportedElement accepts, in their original
            // order.
            while(candidates.hasNext()) {
               Object element = candidates.next();
               if (InstallmentPlanResolver.isSupportedElement(((PaymentElement)element).element)) {
                  filtered.add(element);
               }
            }

            // Replaces any list already cached under the same key, so the latest call for a scene
            // wins.
            cache.put(cacheKey, filtered);
            break;
         }

         paramValue = ((PaymentElement)elements.next()).paramValue;
      } while(paramValue != null && paramValue.length() != 0);

      return Unit.INSTANCE;
   }

   public static final Object invoke$3(AwS142S1100000_16_I1 function) {
      // The Boolean is stored as given, and a later call with the same key overwrites the earlier
      // value.
      PaymentCacheHelper.flagCache.put(function.key, (Boolean)function.payload);
      return Unit.INSTANCE;
   }

   public static final Object invoke$4(AwS142S1100000_16_I1 function) {
      // Same pattern as case 3 but writes to FlagStore2.flags rather than the payment cache.
      FlagStore2.flags.put(function.key, (Boolean)function.payload);
      return Unit.INSTANCE;
   }

   /**
    * Each field is read through a null check on payload and then on the nested object, so a null
    * payment info or method yields "null" in the text instead of throwing.
    */
   public static final Object invoke$5(AwS142S1100000_16_I1 function) {
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append("set user payment info at assem vm, ");
      PaymentInfo info = (PaymentInfo)function.payload;
      PaymentInstallmentPlan installmentPlan = null;
      String paymentMethodId;
      if (info != null) {
         PaymentMethod paymentMethod = info.paymentMethod;
         if (paymentMethod != null) {
            paymentMethodId = paymentMethod.getPaymentMethodId();
         } else {
            paymentMethodId = null;
         }
      } else {
         paymentMethodId = null;
      }

      message = message.append(paymentMethodId).append(", pm_info is null: ");
      // Reports whether the payment info is present: true when payload is non-null.
      boolean hasInfo;
      if ((PaymentInfo)function.payload != null) {
         hasInfo = true;
      } else {
         hasInfo = false;
      }

      message = message.append(hasInfo).append(", pm is null: ");
      PaymentInfo methodInfoHolder = (PaymentInfo)function.payload;
      // True only when both the info and its payment method are non-null.
      boolean hasPaymentMethod;
      if (methodInfoHolder != null && methodInfoHolder.paymentMethod != null) {
         hasPaymentMethod = true;
      } else {
         hasPaymentMethod = false;
      }

      message = message.append(hasPaymentMethod).append(", at scene ");
      String scene = function.key;
      StringBuilder details = message.append(scene).append(", tenure: ");
      PaymentInfo tenureHolder = (PaymentInfo)function.payload;
      String tenure;
      if (tenureHolder != null) {
         PaymentMethodInfo methodInfo = tenureHolder.paymentMethodInfo;
         if (methodInfo != null) {
            tenure = methodInfo.tenure;
         } else {
            tenure = null;
         }
      } else {
         tenure = null;
      }

      details = details.append(tenure).append(", installment_plan: ");
      // Like tenure, the installment plan is appended as "null" when the info or its method info
      // is missing.
      PaymentInfo planHolder = (PaymentInfo)function.payload;
      if (planHolder != null) {
         PaymentMethodInfo planInfo = planHolder.paymentMethodInfo;
         if (planInfo != null) {
            installmentPlan = planInfo.installmentPlan;
         }
      }

      details.append(installmentPlan);
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$6(AwS142S1100000_16_I1 function) {
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append(function.key).append('_');
      // Uses the item's identity hash, not its contents, so two equal items usually give different
      // strings; key "sp" with hash 12345 gives "sp_12345", and a null payload gives hash 0.
      int identity = System.identityHashCode((SeaPdpSellingPointsItem)function.payload);
      message.append(identity);
      return StringBuilderUtils.release(builder);
   }

   /**
    * In the result map, later writes win: controller base params go in first, then the fixed page,
    * module, select type and product id, then the controller's parameters for its id are merged in
    * last through MapMerger2.
    */
   public static final Object invoke$7(AwS142S1100000_16_I1 function) {
      Map params = new LinkedHashMap();
      SeaSkuBaseCell cell = (SeaSkuBaseCell)function.payload;
      String selectType = function.key;
      // The counter controller may be absent, so both the base params and the final merge are
      // skipped or given null instead of throwing.
      CounterController controller = cell.getSkuSpecViewModel4().counterController;
      if (controller != null) {
         Map baseParams = controller.getBaseParams();
         if (baseParams != null) {
            params.putAll(baseParams);
         }
      }

      params.put("page_name", "order_submit");
      params.put("module_name", "sku");
      params.put("select_type", selectType);
      params.put("product_id", cell.getSkuSpecViewModel4().getProductId());
      controller = cell.getSkuSpecViewModel4().counterController;
      // The controller is read again from the view model instead of reusing the earlier local, so
      // the merge sees its current value.
      MapMerger2.merge(params, controller != null ? controller.getParams("c14181.d0") : null);
      return params;
   }

   /**
    * Cases 8 and 9 run the same code: the key is passed as the scene, with the request param and a
    * null third argument.
    */
   public static final Object invoke$8(AwS142S1100000_16_I1 function) {
      ECStringUtils utils = ECStringUtils.INSTANCE;
      String scene = function.key;
      OrderSubmitRequestParam param = (OrderSubmitRequestParam)function.payload;
      return utils.build(scene, param, null);
   }

   public static final Object invoke$9(AwS142S1100000_16_I1 function) {
      ECStringUtils utils = ECStringUtils.INSTANCE;
      String scene = function.key;
      OrderSubmitRequestParam param = (OrderSubmitRequestParam)function.payload;
      return utils.build(scene, param, null);
   }

   /**
    * Like case 7, but the key is parsed by JsonUtils3.toHashMap and its entries are added last, so
    * they can override page_name, module_name or product_id.
    */
   public static final Object invoke$10(AwS142S1100000_16_I1 function) {
      Map params = new LinkedHashMap();
      SeaSkuCounterCell cell = (SeaSkuCounterCell)function.payload;
      String extra = function.key;
      CounterController controller = cell.getSkuSpecViewModel3().counterController;
      if (controller != null) {
         Map baseParams = controller.getBaseParams();
         if (baseParams != null) {
            params.putAll(baseParams);
         }
      }

      params.put("page_name", "order_submit");
      params.put("module_name", "notice_banner");
      params.put("product_id", cell.getSkuSpecViewModel3().getProductId());
      // A null key skips parsing, and a null parse result is ignored, so the map then holds only
      // the controller base params and the fixed entries.
      if (extra != null) {
         HashMap extraParams = JsonUtils3.toHashMap(extra);
         if (extraParams != null) {
            params.putAll(extraParams);
         }
      }

      return params;
   }

   /**
    * Returns the key when it is non-null; only a null key falls back to the payload's
    * featureEnabledCache field, and that fallback needs a non-null ActionData payload.
    */
   public static final Object invoke$11(AwS142S1100000_16_I1 function) {
      String key = function.key;
      String name = key;
      if (key == null) {
         name = ((ActionData)function.payload).featureEnabledCache;
      }

      return name;
   }

   /**
    * Cases 12 and 13 are identical: base params first, then page_name, button_name and product_id,
    * then the controller's params merged last.
    */
   public static final Object invoke$12(AwS142S1100000_16_I1 function) {
      Map params = new LinkedHashMap();
      SeaSkuTextViewMoreCell cell = (SeaSkuTextViewMoreCell)function.payload;
      String buttonName = function.key;
      CounterController controller = cell.getSpecViewModel4().counterController;
      if (controller != null) {
         Map baseParams = controller.getBaseParams();
         if (baseParams != null) {
            params.putAll(baseParams);
         }
      }

      params.put("page_name", "order_submit");
      params.put("button_name", buttonName);
      params.put("product_id", cell.getSpecViewModel4().getProductId());
      controller = cell.getSpecViewModel4().counterController;
      MapMerger2.merge(params, controller != null ? controller.getParams("c14181.d25116") : null);
      return params;
   }

   public static final Object invoke$13(AwS142S1100000_16_I1 function) {
      Map params = new LinkedHashMap();
      SeaSkuTextViewMoreCell cell = (SeaSkuTextViewMoreCell)function.payload;
      String buttonName = function.key;
      CounterController controller = cell.getSpecViewModel4().counterController;
      if (controller != null) {
         Map baseParams = controller.getBaseParams();
         if (baseParams != null) {
            params.putAll(baseParams);
         }
      }

      params.put("page_name", "order_submit");
      params.put("button_name", buttonName);
      params.put("product_id", cell.getSpecViewModel4().getProductId());
      controller = cell.getSpecViewModel4().counterController;
      MapMerger2.merge(params, controller != null ? controller.getParams("c14181.d25116") : null);
      return params;
   }

   public static final Object invoke$14(AwS142S1100000_16_I1 function) {
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append(function.key).append('_');
      // Reads daInfo directly, so a null label payload throws; key "sp" with daInfo "x" gives
      // "sp_x".
      message.append(((SellingPointLabel)function.payload).daInfo);
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$15(AwS142S1100000_16_I1 function) {
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append("sea_pdp_action_manager, action not found, name=");
      String name = function.key;
      message = message.append(name).append(", lifecycle.currentState=");
      ActionContext2 context = (ActionContext2)function.payload;
      // Reports the current lifecycle state of the context's lifecycle; the payload context must
      // be non-null.
      message.append(context.lifecycle.getCurrentState());
      return StringBuilderUtils.release(builder);
   }

   /**
    * A shorter form of case 5 that stops after the scene and leaves out tenure and installment
    * plan.
    */
   public static final Object invoke$16(AwS142S1100000_16_I1 function) {
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder message = builder.append("set user payment info at assem vm, ");
      PaymentInfo info = (PaymentInfo)function.payload;
      String noMethodId = null;
      String paymentMethodId = noMethodId;
      if (info != null) {
         PaymentMethod paymentMethod = info.paymentMethod;
         paymentMethodId = noMethodId;
         if (paymentMethod != null) {
            paymentMethodId = paymentMethod.getPaymentMethodId();
         }
      }

      message = message.append(paymentMethodId).append(", pm_info is null: ");
      boolean present;
      // The one boolean is reused: it first records whether the info is present, then whether both
      // info and payment method are present.
      if ((PaymentInfo)function.payload != null) {
         present = true;
      } else {
         present = false;
      }

      message = message.append(present).append(", pm is null: ");
      PaymentInfo methodHolder = (PaymentInfo)function.payload;
      if (methodHolder != null && methodHolder.paymentMethod != null) {
         present = true;
      } else {
         present = false;
      }

      message = message.append(present).append(", at scene ");
      message.append(function.key);
      return StringBuilderUtils.release(builder);
   }

   /**
    * Intrinsics.areEqual is null-safe, so a null key just skips the extra step instead of
    * throwing.
    */
   public static final Object invoke$17(AwS142S1100000_16_I1 function) {
      if (Intrinsics.areEqual(function.key, "place_order")) {
         OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel)function.payload;
         // For "place_order" only, this withState call runs before the setState below, which runs
         // for every key.
         viewModel.withState(new AwS550S0100000_16_I1(viewModel, 1179));
      }

      ((OrderSubmitAssemViewModel)function.payload).setState(AFwS179S0000000_16_I1.get$arr$(864));
      // The payload is read again and cast, so it must be a non-null view model even when the key
      // is not "place_order".
      return Unit.INSTANCE;
   }

   /**
    * Same steps as case 17, using a different function index for withState and a different array
    * entry for setState.
    */
   public static final Object invoke$18(AwS142S1100000_16_I1 function) {
      if (Intrinsics.areEqual(function.key, "place_order")) {
         OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel)function.payload;
         viewModel.withState(new AwS550S0100000_16_I1(viewModel, 1191));
      }

      ((OrderSubmitAssemViewModel)function.payload).setState(AFwS179S0000000_16_I1.get$arr$(885));
      return Unit.INSTANCE;
   }

   public static final Object invoke$19(AwS142S1100000_16_I1 function) {
      // The tracker comes from the widget's PDP view model and may be null; when it is, nothing is
      // logged, and the function still returns Unit.
      PdpTracker2 tracker = ((SeaPdpHeadNavBarWidget)function.payload).getPdpViewModel().viewPager;
      if (tracker != null) {
         // Only the key is passed as real data; the three nulls and the final 30 go to
         // PdpTracker2.logEvent unchanged.
         PdpTracker2.logEvent(tracker, function.key, null, null, null, 30);
      }

      return Unit.INSTANCE;
   }
}
