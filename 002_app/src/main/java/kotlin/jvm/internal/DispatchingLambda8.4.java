/*
 * Static handlers for a one-argument Kotlin function object that captures a single `target`. Each
 * handler receives the lambda and the value passed to `invoke`, casts `target` to the type that
 * handler expects, and then does one of three things: stores the argument into a field of the
 * target, forwards a call to the target, or computes a value from it. Most handlers return
 * `Unit.INSTANCE`; the item predicates return a boxed Boolean, the holder factories return a new
 * view holder, and `fillRecallStatus` returns a state. Some handlers build further
 * `DispatchingLambda8` instances over the same target, as in the dialog and recharge setup, so one
 * captured object can drive several callbacks.
 */
package kotlin.jvm.internal;
import X.AnoleContainerView;
import X.AnoleModuleListener;
import X.ArgumentEntry;
import X.CardFormTracker;
import X.DialogBuilder;
import X.EmptyList;
import X.ExtraSpecItem;
import X.FocusViewHolder;
import X.ImageSpecItem;
import X.ImageWithTextSpecItem;
import X.LambdaBase;
import X.MatchKey;
import X.MatchToken;
import X.PipoEuCommonStyleDefaults;
import X.PlayCallback;
import X.PrimarySlots;
import X.QuaternarySlots;
import X.RecallPanel;
import X.RecallState;
import X.RecallStatus;
import X.RechargeArg;
import X.ResultBox;
import X.ResultFailure;
import X.RewardAdBridge;
import X.RewardAdProvider;
import X.RewardAnoleModule;
import X.RewardContainerSizer;
import X.RewardLog;
import X.RewardPlaySession;
import X.RewardVideoPlayer;
import X.SecondarySlots;
import X.Slot;
import X.SpecAdapter;
import X.SpecGroupItem;
import X.TertiarySlots;
import X.TextSpecItem;
import X.ToggleState;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.android.livesdk.broadcast.interaction.widget.netspeed.NetSpeedMonitorWidget;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.largetransaction.FixLargeTransactionFragment;
import com.bytedance.pipo.ttpay.recharge.RechargeFragment;
import com.bytedance.router.monitor.page.ActivityOp;
import com.bytedance.router.monitor.page.ActivityRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEuCommonStyleModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH;
import com.ss.android.ugc.aweme.ecommerce.core.view.speclayout.ImageSpecVH2;
import com.ss.android.ugc.aweme.ecommerce.core.view.speclayout.ImageWithTextSpecVH;
import com.ss.android.ugc.aweme.ecommerce.core.view.speclayout.TextSpecVH;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;
import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;
import com.ss.android.ugc.aweme.rich.reward.video.GmtVideoPlayTaskManager;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.AccountGroupVM;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import spec.SpecItemListener;

// Static handlers of a lambda that captures one target: they store values into the target
// or forward calls to it.
public class DispatchingLambda8 extends LambdaBase implements Function1 {
   /**
    * The only shared state. Every handler reads it through a cast, so a handler invoked on a
    * lambda whose target is of another type fails with ClassCastException at call time, not at
    * construction.
    */
   public Object target;

   /**
    * The slot setters all follow this pattern: cast the argument to Slot and overwrite one field
    * of the holder. A null argument passes the cast and clears the field.
    */
   public static final Object setPrimaryThird(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((PrimarySlots) lambda.target).third = slot;
      return Unit.INSTANCE;
   }

   public static final Object setSecondaryFirst(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((SecondarySlots) lambda.target).first = slot;
      return Unit.INSTANCE;
   }

   public static final Object setSecondarySecond(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((SecondarySlots) lambda.target).second = slot;
      return Unit.INSTANCE;
   }

   public static final Object setSecondaryThird(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((SecondarySlots) lambda.target).third = slot;
      return Unit.INSTANCE;
   }

   public static final Object setTertiaryFirst(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((TertiarySlots) lambda.target).first = slot;
      return Unit.INSTANCE;
   }

   public static final Object setTertiarySecond(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((TertiarySlots) lambda.target).second = slot;
      return Unit.INSTANCE;
   }

   /**
    * Unboxes through Number, so any boxed numeric type is accepted. A null argument throws
    * NullPointerException, and a wider or fractional value is truncated by `intValue`.
    */
   public static final Object updateNetSpeed(DispatchingLambda8 lambda, Object arg) {
      int intValue = ((Number) arg).intValue();
      ((NetSpeedMonitorWidget) lambda.target).updateNetSpeed(intValue);
      return Unit.INSTANCE;
   }

   public static final Object setQuaternaryFirst(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((QuaternarySlots) lambda.target).first = slot;
      return Unit.INSTANCE;
   }

   public static final Object setQuaternarySecond(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((QuaternarySlots) lambda.target).second = slot;
      return Unit.INSTANCE;
   }

   public static final Object setQuaternaryThird(DispatchingLambda8 lambda, Object arg) {
      Slot slot = (Slot) arg;
      ((QuaternarySlots) lambda.target).third = slot;
      return Unit.INSTANCE;
   }

   /**
    * The argument is unboxed and then discarded, so any Number resets the view. The cast still
    * throws if something else is passed.
    */
   public static final Object resetRewardView(DispatchingLambda8 lambda, Object arg) {
      ((Number) arg).intValue();
      ((GmtRewardAdContainer) lambda.target).resetRewardView();
      return Unit.INSTANCE;
   }

   /**
    * Wires the anole module into the reward container in a fixed order. First the container view
    * is resolved, then the module is created from it, then its listener is attached, and last the
    * bridge is built around the module just stored. Building the bridge earlier would wrap the
    * previous module or null.
    */
   public static final Object bindRewardAnoleModule(DispatchingLambda8 lambda, Object arg) {
      RewardAdProvider provider = (RewardAdProvider) arg;
      GmtRewardAdContainer container = (GmtRewardAdContainer) lambda.target;
      Context context = container.getContext();
      GmtRewardAdContainer viewOwner = (GmtRewardAdContainer) lambda.target;
      View view = viewOwner.anoleContainer;
      // Look the anole container up lazily and cache it
      if (view == null) {
         View rootView = viewOwner.getView();
         if (rootView != null) {
            view = rootView.findViewById(online.lihon.tiktok.R.id.uks);
         } else {
            view = null;
         }
         viewOwner.anoleContainer = (AnoleContainerView) view;
      }
      // The provider is passed both as receiver and as argument. The video task manager is a lazy
      // holder, so `getValue()` may create it on first use.
      container.anoleModule = provider.getRewardAnoleModule(context, provider, (ViewGroup) view, ((GmtRewardAdContainer) lambda.target).getAnoleParams(),
            (GmtVideoPlayTaskManager) ((GmtRewardAdContainer) lambda.target).videoTaskManager.getValue());
      GmtRewardAdContainer listenerOwner = (GmtRewardAdContainer) lambda.target;
      RewardAnoleModule module = listenerOwner.anoleModule;
      // The provider may return null. In that case no listener is set, but the bridge below is
      // still created with the null module.
      if (module != null) {
         module.setListener(new AnoleModuleListener(listenerOwner));
      }
      GmtRewardAdContainer bridgeOwner = (GmtRewardAdContainer) lambda.target;
      bridgeOwner.adBridge = new RewardAdBridge(bridgeOwner.anoleModule, provider);
      return Unit.INSTANCE;
   }

   public static final Object resizeRewardContainer(DispatchingLambda8 lambda, Object arg) {
      // Unboxing the Boolean throws NullPointerException on a null argument. The value becomes the
      // third argument of `updateSize`, and the second is fixed to false.
      boolean booleanValue = (Boolean) arg;
      RewardContainerSizer.updateSize((GmtRewardAdContainer) lambda.target, false, booleanValue);
      return Unit.INSTANCE;
   }

   public static final Object forwardJsonToModule(DispatchingLambda8 lambda, Object arg) {
      JSONObject object = (JSONObject) arg;
      // The module is null until `bindRewardAnoleModule` has produced one. Until then, JSON sent
      // here is dropped without error.
      RewardAnoleModule module = ((GmtRewardAdContainer) lambda.target).anoleModule;
      if (module != null) {
         module.sendData(object);
      }
      return Unit.INSTANCE;
   }

   public static final Object addV2ShopBadgeParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      // The module name is written before the shop-badge group is merged. The three shop-badge and
      // three seller-service handlers differ only in this name and in which seller holder type
      // supplies the extra parameters.
      params.plusAssign("module_name", "shop_badge");
      params.withParamsGroup(((USSESSellerModuleV2VH) lambda.target).getShopBadgeParams());
      return Unit.INSTANCE;
   }

   public static final Object addV2SellerServiceParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      params.plusAssign("module_name", "seller_service");
      ((USSESSellerModuleV2VH) lambda.target).appendSellerParams(params);
      return Unit.INSTANCE;
   }

   public static final Object addSellerTrackParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      ((USSESSellerModuleVH) lambda.target).appendSellerParams(params);
      // Merges the tracking group for this component only when the view model has one. Otherwise
      // only the seller parameters are added.
      Map<String, Object> map = ((USSESSellerModuleVH) lambda.target).getSellerViewModel().trackParams.getGroup("c2857.d0");
      if (map != null) {
         params.withParamsGroup(map);
      }
      return Unit.INSTANCE;
   }

   public static final Object bindFocusView(DispatchingLambda8 lambda, Object arg) {
      View view = (View) arg;
      ((FocusViewHolder) lambda.target).view = view;
      // The reference is stored first, then focus is disabled on the same view, so the holder
      // always keeps a non-focusable view.
      view.setFocusable(false);
      return Unit.INSTANCE;
   }

   public static final Object addShopBadgeParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      params.plusAssign("module_name", "shop_badge");
      params.withParamsGroup(((USSESSellerModuleVH) lambda.target).getShopBadgeParams());
      return Unit.INSTANCE;
   }

   public static final Object addV3SellerServiceParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      params.plusAssign("module_name", "seller_service");
      ((USSESSellerModuleV3VH) lambda.target).appendSellerParams(params);
      return Unit.INSTANCE;
   }

   public static final Object addSellerServiceParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      params.plusAssign("module_name", "seller_service");
      ((USSESSellerModuleVH) lambda.target).appendSellerParams(params);
      return Unit.INSTANCE;
   }

   public static final Object addV2ShopBadgeMetricsParams(DispatchingLambda8 lambda, Object arg) {
      LaneParams params = (LaneParams) arg;
      params.plusAssign("module_name", "shop_badge_metrics");
      params.withParamsGroup(((USSESSellerModuleV2VH) lambda.target).getShopBadgeParams());
      return Unit.INSTANCE;
   }

   /**
    * The inner function's return value is discarded. This lambda always returns Unit whatever the
    * target returns.
    */
   public static final Object forwardArgument(DispatchingLambda8 lambda, Object arg) {
      ((Function1) lambda.target).invoke(arg);
      return Unit.INSTANCE;
   }

   public static final Object storeFirstOfPair(DispatchingLambda8 lambda, Object arg) {
      Pair pair = (Pair) arg;
      ((ToggleState) lambda.target).enabled = (Boolean) pair.getFirst();
      return Unit.INSTANCE;
   }

   /**
    * The argument is ignored. The captured zero-argument function runs once per invocation.
    */
   public static final Object runAction(DispatchingLambda8 lambda, Object arg) {
      ((Function0) lambda.target).invoke();
      return Unit.INSTANCE;
   }

   public static final Object configureConfirmDialog(DispatchingLambda8 lambda, Object arg) {
      DialogBuilder builder = (DialogBuilder) arg;
      // The primary button gets a fresh lambda that captures the same Function0 target. The
      // default button reuses a shared instance from SharedLambdas.
      builder.addPrimaryButton(2131856332, new DispatchingLambda8((Function0) lambda.target, 276));
      builder.addDefaultButton(2131856463, SharedLambdas.get(384));
      return Unit.INSTANCE;
   }

   public static final Object isGroupItem(DispatchingLambda8 lambda, Object arg) {
      // Looks up the item at the given adapter position, passing false as the flag, and reports
      // whether it is a group item. The sibling `is…Item` handlers run the same lookup and differ
      // only in the class they test for.
      int intValue = ((Number) arg).intValue();
      return ((SpecAdapter) lambda.target).getItemAt(intValue, false) instanceof SpecGroupItem;
   }

   public static final Object isImageWithTextItem(DispatchingLambda8 lambda, Object arg) {
      int intValue = ((Number) arg).intValue();
      return ((SpecAdapter) lambda.target).getItemAt(intValue, false) instanceof ImageWithTextSpecItem;
   }

   public static final Object bindFocusContainer(DispatchingLambda8 lambda, Object arg) {
      FrameLayout layout = (FrameLayout) arg;
      ((FocusViewHolder) lambda.target).container = layout;
      // Stores the layout, then gives it a fixed resource id so it can be found again by id.
      layout.setId(online.lihon.tiktok.R.id.e2p);
      return Unit.INSTANCE;
   }

   public static final Object createImageWithTextHolder(DispatchingLambda8 lambda, Object arg) {
      ViewGroup group = (ViewGroup) arg;
      // The holder factories capture a SpecItemListener, not the adapter used by the predicates.
      // They are therefore separate lambda instances, each wrapping a new holder around the parent
      // group.
      return new ImageWithTextSpecVH(group, (SpecItemListener) lambda.target);
   }

   public static final Object isTextItem(DispatchingLambda8 lambda, Object arg) {
      int intValue = ((Number) arg).intValue();
      return ((SpecAdapter) lambda.target).getItemAt(intValue, false) instanceof TextSpecItem;
   }

   public static final Object createTextHolder(DispatchingLambda8 lambda, Object arg) {
      ViewGroup group = (ViewGroup) arg;
      return new TextSpecVH(group, (SpecItemListener) lambda.target);
   }

   public static final Object isImageItem(DispatchingLambda8 lambda, Object arg) {
      int intValue = ((Number) arg).intValue();
      return ((SpecAdapter) lambda.target).getItemAt(intValue, false) instanceof ImageSpecItem;
   }

   public static final Object createImageHolder(DispatchingLambda8 lambda, Object arg) {
      ViewGroup group = (ViewGroup) arg;
      return new ImageSpecVH2(group, (SpecItemListener) lambda.target);
   }

   public static final Object isExtraItem(DispatchingLambda8 lambda, Object arg) {
      int intValue = ((Number) arg).intValue();
      return ((SpecAdapter) lambda.target).getItemAt(intValue, false) instanceof ExtraSpecItem;
   }

   public static final Object clearRequesting(DispatchingLambda8 lambda, Object arg) {
      ((RecallPanel) lambda.target).requesting = false;
      return Unit.INSTANCE;
   }

   public static final Object resetRequesting(DispatchingLambda8 lambda, Object arg) {
      ((RecallPanel) lambda.target).requesting = false;
      return Unit.INSTANCE;
   }

   public static final Object leaveAddCard(DispatchingLambda8 lambda, Object arg) {
      CardFormTracker.INSTANCE.getClass();
      // The "leave" action is tracked before the dialog is dismissed. `dismissAllowingStateLoss`
      // is used so dismissal does not throw after the fragment's state has been saved.
      CardFormTracker.trackAction("leave");
      ((CCDCAddCardHalfFragment) lambda.target).dismissAllowingStateLoss();
      return Unit.INSTANCE;
   }

   public static final Object configureLeaveDialog(DispatchingLambda8 lambda, Object arg) {
      DialogBuilder builder = (DialogBuilder) arg;
      SettingsManager manager = SettingsManager.getInstance();
      Class<PipoEuCommonStyleModel> modelClass = PipoEuCommonStyleModel.class;
      PipoEuCommonStyleModel defaultModel = PipoEuCommonStyleDefaults.DEFAULT;
      // Reads the style model from settings, using the default as the fallback. A null result is
      // replaced by the default again below, so the flag check never dereferences null.
      PipoEuCommonStyleModel configured = (PipoEuCommonStyleModel) manager.getValue("pipo_eu_common_style", modelClass, defaultModel);
      // The flag only changes the style of the first button. Both branches use the same label
      // resource and a shared lambda.
      if ((configured != null ? configured : defaultModel).tuxDialogActionStyleDefault) {
         builder.addDefaultButton(2131833447, SharedLambdas.get(386));
      } else {
         builder.addSecondaryButton(2131833447, SharedLambdas.get(387));
      }
      // The second button wraps the add-card fragment in a new lambda, so pressing it acts on that
      // fragment.
      builder.addDefaultButton(2131833449, new DispatchingLambda8((CCDCAddCardHalfFragment) lambda.target, 288));
      return Unit.INSTANCE;
   }

   public static final Object restoreFragmentState(DispatchingLambda8 lambda, Object arg) {
      Bundle bundle = (Bundle) arg;
      ((FixLargeTransactionFragment) lambda.target).restoreState(bundle);
      return Unit.INSTANCE;
   }

   public static final Object buildAccountGroup(DispatchingLambda8 lambda, Object arg) {
      // Ignores the argument and returns whatever the view model builds.
      return ((AccountGroupVM) lambda.target).buildGroup();
   }

   public static final Object startRewardPlay(DispatchingLambda8 lambda, Object arg) {
      GmtRewardAdModel model = (GmtRewardAdModel) arg;
      try {
         RewardVideoPlayer player = ((RewardPlaySession) lambda.target).player;
         // With no player attached, the call does nothing and no error callback fires.
         if (player != null) {
            player.play(model.aid, model.video);
         }
      } catch (Exception e) {
         // Any exception from `play` is logged and reported to the play callback, if one is set.
         // It is not rethrown, so the caller always gets Unit.
         RewardLog.error("startPlay error", e);
         PlayCallback callback = ((RewardPlaySession) lambda.target).playCallback;
         if (callback != null) {
            callback.onPlayError();
         }
      }
      return Unit.INSTANCE;
   }

   public static final Object fillRecallStatus(DispatchingLambda8 lambda, Object arg) {
      RecallState state = (RecallState) arg;
      // A state without status takes the captured one
      if (state.status == RecallStatus.NONE) {
         RecallStatus status = (RecallStatus) lambda.target;
         int code = state.code;
         state = new RecallState(code, status);
      }
      return state;
   }

   public static final Object assembleRecharge(DispatchingLambda8 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      RechargeFragment fragment = (RechargeFragment) lambda.target;
      // Registers the argument builder as a new lambda over the same fragment, then registers
      // components using a cached lambda. Both registrations use this fragment as owner.
      assembler.registerArguments(fragment, new DispatchingLambda8(fragment, 31));
      assembler.registerComponents((RechargeFragment) lambda.target, CachedLambdas.get(23));
      return Unit.INSTANCE;
   }

   /**
    * Collects every lazily provided string argument of the recharge fragment into one RechargeArg
    * stored under the key "recharge_arg". Each `getValue` result is used as a non-null String, so
    * calling `length()` on a null value throws NullPointerException.
    */
   public static final Object buildRechargeArgument(DispatchingLambda8 lambda, Object arg) {
      ArgumentEntry entry = (ArgumentEntry) arg;
      String first = (String) ((RechargeFragment) lambda.target).firstArg.getValue();
      String second = (String) ((RechargeFragment) lambda.target).secondArg.getValue();
      String requestId = (String) ((RechargeFragment) lambda.target).requestIdArg.getValue();
      // An empty request id is replaced by a random UUID string, so every built argument carries a
      // non-empty id.
      if (requestId.length() == 0) {
         requestId = UUID.randomUUID().toString();
      }
      String fourth = (String) ((RechargeFragment) lambda.target).fourthArg.getValue();
      String fifth = (String) ((RechargeFragment) lambda.target).fifthArg.getValue();
      String sixth = (String) ((RechargeFragment) lambda.target).sixthArg.getValue();
      String seventh = (String) ((RechargeFragment) lambda.target).seventhArg.getValue();
      String eighth = (String) ((RechargeFragment) lambda.target).eighthArg.getValue();
      String ninth = (String) ((RechargeFragment) lambda.target).ninthArg.getValue();
      String tenth = (String) ((RechargeFragment) lambda.target).tenthArg.getValue();
      String eleventh = (String) ((RechargeFragment) lambda.target).eleventhArg.getValue();
      String twelfth = (String) ((RechargeFragment) lambda.target).twelfthArg.getValue();
      String thirteenth = (String) ((RechargeFragment) lambda.target).thirteenthArg.getValue();
      String fourteenth = (String) ((RechargeFragment) lambda.target).fourteenthArg.getValue();
      String fifteenth = (String) ((RechargeFragment) lambda.target).fifteenthArg.getValue();
      String sixteenth = (String) ((RechargeFragment) lambda.target).sixteenthArg.getValue();
      String seventeenth = (String) ((RechargeFragment) lambda.target).seventeenthArg.getValue();
      String eighteenth = (String) ((RechargeFragment) lambda.target).eighteenthArg.getValue();
      String nineteenth = (String) ((RechargeFragment) lambda.target).nineteenthArg.getValue();
      String twentieth = (String) ((RechargeFragment) lambda.target).twentiethArg.getValue();
      String twentyFirst = (String) ((RechargeFragment) lambda.target).twentyFirstArg.getValue();
      String twentySecond = (String) ((RechargeFragment) lambda.target).twentySecondArg.getValue();
      String twentyThird = (String) ((RechargeFragment) lambda.target).twentyThirdArg.getValue();
      String twentyFourth = (String) ((RechargeFragment) lambda.target).twentyFourthArg.getValue();
      String jsonList = (String) ((RechargeFragment) lambda.target).jsonListArg.getValue();
      List list;
      // An empty JSON text skips parsing and yields the shared empty list.
      if (jsonList.length() == 0) {
         list = EmptyList.INSTANCE;
      } else {
         Object result;
         // Parse a JSON array of strings, dropping empty entries; fall back to an empty list
         try {
            // For example, the text ["a","","b"] parses to [a, "", b] and keeps [a, b] after the
            // filter below. Malformed text throws JSONException, which the catch turns into a
            // failure.
            JSONArray array = new JSONArray(jsonList);
            int length = array.length();
            ArrayList parsed = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
               // `optString` turns each element into a string, so non-string elements are kept in
               // their string form instead of failing.
               parsed.add(array.optString(index));
            }
            ArrayList nonEmpty = new ArrayList<>();
            result = nonEmpty;
            for (Object item : parsed) {
               Object candidate;
               Object kept = candidate = item;
               // Entries of length zero are dropped. Order and duplicates of the remaining entries
               // are kept.
               if (((String) candidate).length() > 0) {
                  nonEmpty.add(kept);
               }
            }
            // Marks the filtered list as a success value; `result` still refers to the list
            // itself.
            ResultBox.constructor_impl(result);
         } catch (Throwable e) {
            // Any Throwable raised during parsing is wrapped as a failure instead of propagating.
            result = new ResultFailure(e);
            ResultBox.constructor_impl(result);
         }
         EmptyList emptyList = EmptyList.INSTANCE;
         // A failure yields the empty list, so malformed JSON behaves the same as empty input.
         // Otherwise the filtered list is used.
         list = (List) (ResultBox.isFailure_impl(result) ? emptyList : result);
      }
      String firstOptional = (String) ((RechargeFragment) lambda.target).firstOptionalArg.getValue();
      // An empty string becomes null, and any other value is kept. The next optional follows the
      // same rule in a simpler form.
      String optionalOne = (firstOptional.length() == 0 ? 1 : 0) != 0 ? null : firstOptional;
      String secondOptional = (String) ((RechargeFragment) lambda.target).secondOptionalArg.getValue();
      String optionalTwo = secondOptional.length() != 0 ? secondOptional : null;
      entry.value = new RechargeArg(first, second, requestId, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh,
            twelfth, thirteenth, fourteenth, fifteenth, sixteenth, seventeenth, eighteenth, nineteenth, twentieth, twentyFirst, twentySecond,
            twentyThird, twentyFourth, list, optionalOne, optionalTwo);
      // The key is set after the value, so a reader sees both fields filled once this handler
      // returns.
      entry.key = "recharge_arg";
      return Unit.INSTANCE;
   }

   public static final Object isMatchKey(DispatchingLambda8 lambda, Object arg) {
      // Compares by reference, not `equals`, so only the captured instance matches.
      return arg == (MatchKey) lambda.target;
   }

   public static final Object isMatchToken(DispatchingLambda8 lambda, Object arg) {
      return arg == (MatchToken) lambda.target;
   }

   public static Object isSameTrace(DispatchingLambda8 lambda, Object arg) {
      // Compares trace ids with null-safe equality. Two null ids count as the same trace, and a
      // null and a non-null id do not.
      return Intrinsics.areEqual(((ActivityOp) arg).traceId, ((ActivityRouter) lambda.target).traceId);
   }
}
