/*
 * Packs 392 unrelated one-argument functions into one Function1 class, where the final field $t
 * picks which body runs. Callers fetch a shared instance per index from get$arr$, which fills the
 * static arr$ slot on first use, and invoke switches on $t, forwarding the argument to the static
 * invoke$N method numbered $t. The bodies include state reducers built on copy$default, field
 * selectors, in-place setters, event posts, lifecycle forwarders and character or number
 * predicates. No body reads the $this parameter, so results depend only on the argument and on
 * static singletons, and exceptions caught in try blocks leave through rethrow$ with their
 * original type.
 */
package kotlin.jvm.internal;

import app.ui.ActionModel;
import app.ui.AdRawHelper;
import app.ui.AppContextHolder3;
import app.ui.AssemBinder;
import app.ui.AutoRotationState;
import app.ui.AvatarTextRequest;
import app.ui.AwemeAdChecker;
import app.ui.AwemeAdHelper;
import app.ui.BudgetedTask;
import app.ui.CellMeta;
import app.ui.CellParams;
import app.ui.ColdStartTask;
import app.ui.ComponentInstance;
import app.ui.DebouncedHolder;
import app.ui.DraftRecord;
import app.ui.EditorConfig;
import app.ui.EventBus4;
import app.ui.EventContext;
import app.ui.EventPayload2;
import app.ui.EventTracker19;
import app.ui.FeatureDescriptor;
import app.ui.FeedCardState;
import app.ui.ImageEditState;
import app.ui.KeyTypeItem;
import app.ui.KeyTypePair;
import app.ui.LambdaBase;
import app.ui.LiveReplySettingState;
import app.ui.LiveStateHolder;
import app.ui.LoadingState2;
import app.ui.Logger13;
import app.ui.Logger8;
import app.ui.MissingServiceException;
import app.ui.ModeKey;
import app.ui.Music2DspDefaultState;
import app.ui.NodeItem;
import app.ui.PageLifecycle;
import app.ui.PermissionType2;
import app.ui.ProcessorMarker;
import app.ui.ProductListener2;
import app.ui.ProgressiveTask;
import app.ui.RecallState;
import app.ui.RecallStatus;
import app.ui.RenderState2;
import app.ui.ResultWrapper6;
import app.ui.ScopeConfig;
import app.ui.ServiceLocator13;
import app.ui.ServiceLocator5;
import app.ui.ShareChannelState;
import app.ui.ShareOption;
import app.ui.ShareViewState;
import app.ui.SkuBudgetKey;
import app.ui.SpecActLocator;
import app.ui.StringBuilderUtils;
import app.ui.StudioState;
import app.ui.SymphonyEngineInstance;
import app.ui.User2;
import app.ui.ValueHolder2;
import app.ui.ValueHolder5;
import app.ui.ValueWrapper;
import app.ui.ViewUtils4;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.pumbaapro.impl.core.dataflow.pipeline.PipelineValidationIssue;
import com.ss.android.ugc.aweme.IPopSuiteManagerService;
import com.ss.android.ugc.aweme.IToolsBusinessService;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.commercialize.anchor.model.MapExtra;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.ecommerce.core.view.speclayout.ExpandableSpecVH;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * An instance's behaviour is fixed by $t alone, so instances with the same index are
 * interchangeable and can be shared between callers.
 */
public class AFwS220S0000000_40_I1 extends LambdaBase implements Function1 {
   /**
    * One cache slot per index; its length of 392 matches the cases 0 to 391 in invoke. Asking
    * get$arr$ for an index below 0 or at or above 392 makes AtomicReferenceArray.get throw
    * IndexOutOfBoundsException before any instance is built, so growing the switch also requires
    * growing this array.
    */
   public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(392);
   /**
    * Index of the body this instance runs, set once in the constructor. The constructor accepts
    * any int, and a value with no matching case makes invoke return null for every argument.
    */
   public final int $t;

   /**
    * Builds a function for body i without consulting the cache, so direct construction can yield
    * several objects for one index; they behave identically because no body keeps per-instance
    * state. The 1 passed to LambdaBase matches the single parameter of invoke.
    */
   public AFwS220S0000000_40_I1(int i) {
      super(1);
      this.$t = i;
   }

   // One shared instance per lambda index, created lazily.
   public static AFwS220S0000000_40_I1 get$arr$(int i) {
      AFwS220S0000000_40_I1 lambdaClass = (AFwS220S0000000_40_I1) arr$.get(i);
      if (lambdaClass == null) {
         // When two threads both see null, each builds an instance but compareAndSet stores only
         // the first; both then reread the slot, so every caller receives the stored object.
         // Example: threads A and B miss index 5, A's compareAndSet succeeds and B's fails, and
         // both return A's instance while B's is discarded.
         arr$.compareAndSet(i, null, new AFwS220S0000000_40_I1(i));
         return (AFwS220S0000000_40_I1) arr$.get(i);
      }
      return lambdaClass;
   }

   /**
    * Reducer that counts one more recall attempt, capped at 3, and carries the status over into a
    * new RecallState. Examples: attempts 0 becomes 1, 2 becomes 3, 3 stays 3 because 4 is clamped,
    * and a stored 7 also comes back as 3.
    */
   public static final Object invoke$0(AFwS220S0000000_40_I1 $this, Object object) {
      RecallState it = (RecallState) object;
      // If attempts is Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE, which is not
      // above 3 and so passes through unclamped.
      int nextAttempt = it.attempts + 1;
      final int newAttempts = (nextAttempt > 3 ? 3 : nextAttempt);
      RecallStatus status = it.status;
      return new RecallState(newAttempts, status);
   }

   /**
    * Failure callback: builds one log line from a fixed prefix and the throwable's message, writes
    * it through Logger8.logError and returns Unit. A throwable without a message appends the text
    * null, because StringBuilder.append of a null String writes those four letters.
    */
   public static final Object invoke$1(AFwS220S0000000_40_I1 $this, Object object) {
      Throwable throwable = (Throwable) object;
      Logger8 logger8 = Logger8.instance;
      StringBuilder sb = StringBuilderUtils.builder();
      sb.append("OutreachRecordData: report failed! ");
      sb.append(throwable.getMessage());
      String message = StringBuilderUtils.build(sb);
      // getClass throws NullPointerException when Logger8.instance is null, so the log call runs
      // only with an initialised instance; logError itself is static and does not use this
      // reference.
      logger8.getClass();
      Logger8.logError(message);
      return Unit.INSTANCE;
   }

   /**
    * Ignores the flag and always yields the empty string; invoke$10 to invoke$37 share this body
    * apart from invoke$15. The unboxing still runs, so a null argument throws NullPointerException
    * and a non-Boolean throws ClassCastException.
    */
   public static final Object invoke$10(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * Pass-through body: returns the argument unchanged with no cast, so any value, null included,
    * goes back out as is. Indices 41 to 43 and 102 to 135, among others, share this body.
    */
   public static Object invoke$100(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Adds module_name with the value size_guide to the lane parameters through plusAssign; the
    * LaneParams object passed in is changed in place and Unit is returned.
    */
   public static final Object invoke$101(AFwS220S0000000_40_I1 $this, Object object) {
      LaneParams lp = (LaneParams) object;
      lp.plusAssign("module_name", "size_guide");
      return Unit.INSTANCE;
   }

   public static Object invoke$102(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$103(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$104(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$105(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$106(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$107(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$108(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$109(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$11(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$110(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$111(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$112(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$113(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$114(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$115(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$116(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$117(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$118(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$119(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$12(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$120(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$121(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$122(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$123(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$124(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$125(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$126(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$127(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$128(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$129(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$13(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$130(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$131(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$132(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$133(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$134(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$135(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Reports a continue event through EventTracker19 and ignores its argument; invoke$137,
    * invoke$386 and invoke$387 run the same two calls. getClass throws NullPointerException if
    * EventTracker19.instance is null, before the static track call runs.
    */
   public static final Object invoke$136(AFwS220S0000000_40_I1 $this, Object object) {
      EventTracker19.instance.getClass();
      EventTracker19.track("continue");
      return Unit.INSTANCE;
   }

   public static final Object invoke$137(AFwS220S0000000_40_I1 $this, Object object) {
      EventTracker19.instance.getClass();
      EventTracker19.track("continue");
      return Unit.INSTANCE;
   }

   public static Object invoke$138(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$139(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$14(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$140(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$141(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$142(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$143(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$144(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$145(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$146(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$147(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$148(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$149(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * The one body among invoke$10 to invoke$37 that yields a non-empty value: FULL_PAGE, whatever
    * the flag.
    */
   public static final Object invoke$15(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "FULL_PAGE";
   }

   public static Object invoke$150(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Selector that projects the titleText field of a LiveStateHolder, returning null when the
    * field holds null; invoke$152 to invoke$158 do the same for subtitle, iconRes, titleText
    * again, footer, visible, badge and footer again.
    */
   public static final Object invoke$151(AFwS220S0000000_40_I1 $this, Object object) {
      return ((LiveStateHolder) object).titleText;
   }

   public static final Object invoke$152(AFwS220S0000000_40_I1 $this, Object object) {
      return ((LiveStateHolder) object).subtitle;
   }

   public static final Object invoke$153(AFwS220S0000000_40_I1 $this, Object object) {
      return ((LiveStateHolder) object).iconRes;
   }

   public static final Object invoke$154(AFwS220S0000000_40_I1 $this, Object object) {
      return ((LiveStateHolder) object).titleText;
   }

   public static final Object invoke$155(AFwS220S0000000_40_I1 $this, Object object) {
      return ((LiveStateHolder) object).footer;
   }

   public static final Object invoke$156(AFwS220S0000000_40_I1 $this, Object object) {
      return ((LiveStateHolder) object).visible;
   }

   public static final Object invoke$157(AFwS220S0000000_40_I1 $this, Object object) {
      LiveStateHolder sp = (LiveStateHolder) object;
      return sp.badge;
   }

   public static final Object invoke$158(AFwS220S0000000_40_I1 $this, Object object) {
      LiveStateHolder sp = (LiveStateHolder) object;
      return sp.footer;
   }

   /**
    * Marks a debounced holder as settled in place: pending goes false while ready and active both
    * go true, all three written on the same object. invoke$262 clears only active and leaves ready
    * and pending untouched.
    */
   public static final Object invoke$159(AFwS220S0000000_40_I1 $this, Object object) {
      DebouncedHolder holder = (DebouncedHolder) object;
      holder.pending = false;
      holder.ready = true;
      holder.active = true;
      return Unit.INSTANCE;
   }

   public static final Object invoke$16(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$160(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$161(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Checks that the argument unboxes as a Boolean, then returns null whatever its value;
    * invoke$162 to invoke$178 all follow this shape except invoke$174.
    */
   public static final Object invoke$162(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$163(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$164(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$165(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$166(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$167(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$168(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$169(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$17(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$170(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$171(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$172(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$173(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   /**
    * Unlike its null-returning neighbours, yields Boolean.FALSE for both flag values.
    */
   public static final Object invoke$174(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return Boolean.FALSE;
   }

   public static final Object invoke$175(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$176(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$177(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static final Object invoke$178(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return null;
   }

   public static Object invoke$179(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$18(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * No-op: returns Unit without casting or reading the argument, so any value, null included, is
    * accepted; invoke$181, invoke$213 and several later indices share this body.
    */
   public static final Object invoke$180(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$181(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static Object invoke$182(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$183(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$184(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$185(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$186(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$187(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$188(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$189(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$19(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$190(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$191(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$192(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$193(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Builds a reply-settings state through copy$default, passing a newly created LoadingState2 and
    * leaving the other arguments null for the integer mask to resolve. Because the LoadingState2
    * is constructed on every call, two results never share one loading instance.
    */
   public static final Object invoke$194(AFwS220S0000000_40_I1 $this, Object object) {
      LiveReplySettingState state = (LiveReplySettingState) object;
      return LiveReplySettingState.copy$default(state, null, null, null, null, null, new LoadingState2<>(), null, null, 447);
   }

   /**
    * Stores the result of getAssem from SpecActLocator in the binder's featureEnabledCache,
    * replacing whatever was there, and returns Unit. Nothing is kept between calls: each run
    * repeats the lookup.
    */
   public static final Object invoke$195(AFwS220S0000000_40_I1 $this, Object object) {
      AssemBinder binder = (AssemBinder) object;
      // This getClass call throws NullPointerException when ISpecActService.Companion is null,
      // before the locator is consulted.
      ISpecActService.Companion.getClass();
      binder.featureEnabledCache = SpecActLocator.getInstance().getAssem();
      return Unit.INSTANCE;
   }

   /**
    * Fills featureEnabledCache from the IPopSuiteManagerService looked up through ServiceManager;
    * if getService gives back null, the chained call throws NullPointerException and the field
    * keeps its old value.
    */
   public static final Object invoke$196(AFwS220S0000000_40_I1 $this, Object object) {
      ((AssemBinder) object).featureEnabledCache = ServiceManager.get().getService(IPopSuiteManagerService.class).popSuiteTabSwitchAssem();
      return Unit.INSTANCE;
   }

   /**
    * Same pattern as invoke$196, using IToolsBusinessService and its getToolsActivityAssem result.
    */
   public static final Object invoke$197(AFwS220S0000000_40_I1 $this, Object object) {
      ((AssemBinder) object).featureEnabledCache = ServiceManager.get().getService(IToolsBusinessService.class).getToolsActivityAssem();
      return Unit.INSTANCE;
   }

   public static Object invoke$198(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$199(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Constant predicate that answers true without reading its argument; invoke$3, invoke$336 and
    * invoke$338 share it.
    */
   public static final Object invoke$2(AFwS220S0000000_40_I1 $this, Object object) {
      return Boolean.TRUE;
   }

   public static final Object invoke$20(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * Wraps Unit in a fresh ValueHolder5 and returns a new Music2DspDefaultState around it;
    * invoke$201 is identical. The argument contributes nothing but a null check.
    */
   public static final Object invoke$200(AFwS220S0000000_40_I1 $this, Object object) {
      ValueHolder5 holder = new ValueHolder5<>(Unit.INSTANCE);
      // The only effect of this getClass call is to throw NullPointerException for a null
      // argument; by then the holder above has already been built.
      object.getClass();
      return new Music2DspDefaultState(holder);
   }

   public static final Object invoke$201(AFwS220S0000000_40_I1 $this, Object object) {
      ValueHolder5 holder = new ValueHolder5<>(Unit.INSTANCE);
      object.getClass();
      return new Music2DspDefaultState(holder);
   }

   public static Object invoke$202(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$203(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$204(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$205(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$206(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$207(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$208(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Same logging shape as invoke$1, differing only in the message prefix, so each prefix
    * identifies which path reported the failure.
    */
   public static final Object invoke$209(AFwS220S0000000_40_I1 $this, Object object) {
      Throwable throwable = (Throwable) object;
      Logger8 logger8 = Logger8.instance;
      StringBuilder sb = StringBuilderUtils.builder();
      sb.append("OutreachRecordReportProcessor: report failed! ");
      sb.append(throwable.getMessage());
      String message = StringBuilderUtils.build(sb);
      logger8.getClass();
      Logger8.logError(message);
      return Unit.INSTANCE;
   }

   public static final Object invoke$21(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$210(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$211(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$212(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$213(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   /**
    * Selector for a ProgressiveTask's key; with invoke$215 and invoke$216 it exposes key, mode
    * ordinal and progress as three separate functions, and invoke$217 to invoke$219 repeat that
    * trio.
    */
   public static final Object invoke$214(AFwS220S0000000_40_I1 $this, Object object) {
      ProgressiveTask t = (ProgressiveTask) object;
      return t.key;
   }

   public static final Object invoke$215(AFwS220S0000000_40_I1 $this, Object object) {
      ProgressiveTask t = (ProgressiveTask) object;
      // Returns the mode's ordinal boxed as an Integer. Ordinals follow the declaration order of
      // the enum constants, so reordering them changes every value this yields; a null mode throws
      // NullPointerException.
      return t.mode.ordinal();
   }

   public static final Object invoke$216(AFwS220S0000000_40_I1 $this, Object object) {
      ProgressiveTask t = (ProgressiveTask) object;
      return t.progress;
   }

   public static final Object invoke$217(AFwS220S0000000_40_I1 $this, Object object) {
      ProgressiveTask t = (ProgressiveTask) object;
      return t.key;
   }

   public static final Object invoke$218(AFwS220S0000000_40_I1 $this, Object object) {
      ProgressiveTask t = (ProgressiveTask) object;
      return t.mode.ordinal();
   }

   public static final Object invoke$219(AFwS220S0000000_40_I1 $this, Object object) {
      ProgressiveTask t = (ProgressiveTask) object;
      return t.progress;
   }

   public static final Object invoke$22(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * BudgetedTask counterpart of the trio above: key here, mode ordinal in invoke$221 and budget
    * in invoke$222; invoke$223 to invoke$225 repeat it, and invoke$226 and invoke$227 repeat only
    * the ordinal and the budget.
    */
   public static final Object invoke$220(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.key;
   }

   public static final Object invoke$221(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.mode.ordinal();
   }

   public static final Object invoke$222(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.budget;
   }

   public static final Object invoke$223(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.key;
   }

   public static final Object invoke$224(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.mode.ordinal();
   }

   public static final Object invoke$225(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.budget;
   }

   public static final Object invoke$226(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.mode.ordinal();
   }

   public static final Object invoke$227(AFwS220S0000000_40_I1 $this, Object object) {
      BudgetedTask t = (BudgetedTask) object;
      return t.budget;
   }

   /**
    * Studio-state reducer: passes true as the fourth and fifth arguments and a new ValueHolder2
    * wrapping false as the sixth, with 30735 as the copy$default mask deciding which arguments
    * override the current fields.
    */
   public static final Object invoke$228(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState it = (StudioState) object;
      return StudioState.copy$default(it, null, null, null, true, true, new ValueHolder2<>(Boolean.FALSE), false, false, false, false, null, null, false, null, 30735);
   }

   /**
    * Contrasting reducer: false for the fourth and fifth arguments, a new ValueHolder2 wrapping
    * true as the sixth, true for the seventh, eighth and tenth, and 31279 as the mask.
    */
   public static final Object invoke$229(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState it = (StudioState) object;
      return StudioState.copy$default(it, null, null, null, false, false, new ValueHolder2<>(Boolean.TRUE), true, true, false, true, null, null, false, null, 31279);
   }

   public static final Object invoke$23(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * Passes REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE as the first argument with mask 32766;
    * invoke$237, invoke$238 and invoke$239 are identical, invoke$231 and invoke$234 pass
    * REQUIRE_MIC_FOR_LIVE_TAB_STATE, invoke$232 and invoke$236 pass
    * ONLY_REQUIRE_CAMERA_PERMISSION_STATE, and invoke$235 passes
    * ONLY_REQUIRE_MIC_PERMISSION_STATE, all under the same mask.
    */
   public static final Object invoke$230(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$231(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.REQUIRE_MIC_FOR_LIVE_TAB_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$232(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.ONLY_REQUIRE_CAMERA_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   /**
    * Passes a new ValueHolder2 wrapping Unit as the eleventh argument with mask 30719; since the
    * holder is built per call, successive results never share it even though each wraps Unit.
    */
   public static final Object invoke$233(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, null, null, null, false, false, null, false, false, false, false, new ValueHolder2<>(Unit.INSTANCE), null, false, null, 30719);
   }

   public static final Object invoke$234(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.REQUIRE_MIC_FOR_LIVE_TAB_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$235(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.ONLY_REQUIRE_MIC_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$236(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.ONLY_REQUIRE_CAMERA_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$237(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$238(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$239(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, PermissionType2.REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE, null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
   }

   public static final Object invoke$24(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * Passes true as the thirteenth argument with mask 24575, every other argument being null or
    * false.
    */
   public static final Object invoke$240(AFwS220S0000000_40_I1 $this, Object object) {
      StudioState s = (StudioState) object;
      return StudioState.copy$default(s, null, null, null, false, false, null, false, false, false, false, null, null, true, null, 24575);
   }

   public static Object invoke$241(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$242(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$243(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$244(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$245(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$246(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Maps every input to null without casting or reading it.
    */
   public static final Object invoke$247(AFwS220S0000000_40_I1 $this, Object object) {
      return null;
   }

   public static Object invoke$248(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$249(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$25(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$250(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Posts a new EventPayload2 with its first flag true to EventBus4 and returns Unit; invoke$252
    * posts one with that flag false, and the other two constructor arguments are the same in both.
    */
   public static final Object invoke$251(AFwS220S0000000_40_I1 $this, Object object) {
      EventBus4.post(new EventPayload2(true, false, 6));
      return Unit.INSTANCE;
   }

   public static final Object invoke$252(AFwS220S0000000_40_I1 $this, Object object) {
      EventBus4.post(new EventPayload2(false, false, 6));
      return Unit.INSTANCE;
   }

   public static final Object invoke$253(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$254(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   /**
    * Fills the request in place with page name chat and avatar tag chat_group_head; invoke$72 sets
    * the same tag with page name chat_detail.
    */
   public static final Object invoke$255(AFwS220S0000000_40_I1 $this, Object object) {
      AvatarTextRequest request = (AvatarTextRequest) object;
      request.avatarTag = "chat_group_head";
      request.pageName = "chat";
      return Unit.INSTANCE;
   }

   /**
    * Selector for an ActionModel's label; invoke$257 selects its URL.
    */
   public static final Object invoke$256(AFwS220S0000000_40_I1 $this, Object object) {
      return ((ActionModel) object).actionLabel;
   }

   public static final Object invoke$257(AFwS220S0000000_40_I1 $this, Object object) {
      return ((ActionModel) object).actionUrl;
   }

   /**
    * Rebuilds the render state with the current user's avatar thumb as its fifth argument under
    * mask 47. The account lookup runs on every call, so the result reflects whichever user
    * getCurrentUser reports at that moment, and a null user gives a null avatar argument.
    */
   public static final Object invoke$258(AFwS220S0000000_40_I1 $this, Object object) {
      RenderState2 rs = (RenderState2) object;
      User2 currentUser = ServiceLocator5.getInstance().getAccountService().getCurrentUser();
      return RenderState2.copy$default(rs, false, false, 0.0f, 0.0f, currentUser != null ? currentUser.getAvatarThumb() : null, 47);
   }

   /**
    * Passes true as the first argument with mask 62; invoke$260 passes false with the same mask,
    * so the pair differ only in that flag.
    */
   public static final Object invoke$259(AFwS220S0000000_40_I1 $this, Object object) {
      RenderState2 rs = (RenderState2) object;
      return RenderState2.copy$default(rs, true, false, 0.0f, 0.0f, null, 62);
   }

   public static final Object invoke$26(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$260(AFwS220S0000000_40_I1 $this, Object object) {
      RenderState2 rs = (RenderState2) object;
      return RenderState2.copy$default(rs, false, false, 0.0f, 0.0f, null, 62);
   }

   public static Object invoke$261(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Clears only active on the holder, in place; pending and ready keep whatever values they had.
    */
   public static final Object invoke$262(AFwS220S0000000_40_I1 $this, Object object) {
      DebouncedHolder holder = (DebouncedHolder) object;
      holder.active = false;
      return Unit.INSTANCE;
   }

   /**
    * Passes true as the second argument to CellParams.copy$default with mask 65531; invoke$264,
    * invoke$269, invoke$285, invoke$288 and invoke$291 are identical.
    */
   public static final Object invoke$263(AFwS220S0000000_40_I1 $this, Object object) {
      CellParams it = (CellParams) object;
      return CellParams.copy$default(it, null, true, false, false, 65531);
   }

   public static final Object invoke$264(AFwS220S0000000_40_I1 $this, Object object) {
      CellParams it = (CellParams) object;
      return CellParams.copy$default(it, null, true, false, false, 65531);
   }

   /**
    * Passes true as the seventh argument with mask 126975; invoke$267, invoke$275, invoke$283 and
    * invoke$289 repeat it exactly, while invoke$280 passes false there under the same mask.
    */
   public static final Object invoke$265(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, true, false, false, null, false, 126975);
   }

   /**
    * Passes true as the eleventh argument with mask 65535; this is the most repeated rotation
    * reducer here, shared by invoke$268, invoke$270, invoke$272 and many later indices up to
    * invoke$295.
    */
   public static final Object invoke$266(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$267(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, true, false, false, null, false, 126975);
   }

   public static final Object invoke$268(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$269(AFwS220S0000000_40_I1 $this, Object object) {
      CellParams it = (CellParams) object;
      return CellParams.copy$default(it, null, true, false, false, 65531);
   }

   public static final Object invoke$27(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$270(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   /**
    * Passes true as the first argument with mask 131070; invoke$290 and invoke$294 repeat it, and
    * invoke$292 passes false under the same mask.
    */
   public static final Object invoke$271(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, true, null, null, false, null, false, false, false, false, null, false, 131070);
   }

   public static final Object invoke$272(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   /**
    * Toggle: passes the negation of the current locked value as the first argument under mask
    * 131070, the mask invoke$271 uses to pass true. Example: locked true gives false as the
    * argument and locked false gives true, so two applications bring the argument back to where it
    * started.
    */
   public static final Object invoke$273(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, !it.locked, null, null, false, null, false, false, false, false, null, false, 131070);
   }

   public static final Object invoke$274(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$275(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, true, false, false, null, false, 126975);
   }

   public static final Object invoke$276(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   /**
    * Passes false and null everywhere with mask 131063, differing from its neighbours only in the
    * mask.
    */
   public static final Object invoke$277(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, false, 131063);
   }

   public static final Object invoke$278(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$279(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$28(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$280(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, false, 126975);
   }

   public static final Object invoke$281(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$282(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$283(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, true, false, false, null, false, 126975);
   }

   /**
    * Same seventh-argument true as invoke$265, but with mask 124927 instead of 126975.
    */
   public static final Object invoke$284(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, true, false, false, null, false, 124927);
   }

   public static final Object invoke$285(AFwS220S0000000_40_I1 $this, Object object) {
      CellParams it = (CellParams) object;
      return CellParams.copy$default(it, null, true, false, false, 65531);
   }

   public static final Object invoke$286(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$287(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$288(AFwS220S0000000_40_I1 $this, Object object) {
      CellParams it = (CellParams) object;
      return CellParams.copy$default(it, null, true, false, false, 65531);
   }

   public static final Object invoke$289(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, true, false, false, null, false, 126975);
   }

   public static final Object invoke$29(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$290(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, true, null, null, false, null, false, false, false, false, null, false, 131070);
   }

   public static final Object invoke$291(AFwS220S0000000_40_I1 $this, Object object) {
      CellParams it = (CellParams) object;
      return CellParams.copy$default(it, null, true, false, false, 65531);
   }

   public static final Object invoke$292(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, false, 131070);
   }

   public static final Object invoke$293(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static final Object invoke$294(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, true, null, null, false, null, false, false, false, false, null, false, 131070);
   }

   public static final Object invoke$295(AFwS220S0000000_40_I1 $this, Object object) {
      AutoRotationState it = (AutoRotationState) object;
      return AutoRotationState.copy$default(it, false, null, null, false, null, false, false, false, false, null, true, 65535);
   }

   public static Object invoke$296(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Passes a new ValueHolder5 wrapping false as the fourth argument with mask 7; invoke$298
    * instead passes one wrapping true as the second argument with mask 13.
    */
   public static final Object invoke$297(AFwS220S0000000_40_I1 $this, Object object) {
      ScopeConfig sc = (ScopeConfig) object;
      return ScopeConfig.copy$default(sc, null, null, null, new ValueHolder5<>(Boolean.FALSE), 7);
   }

   public static final Object invoke$298(AFwS220S0000000_40_I1 $this, Object object) {
      ScopeConfig sc = (ScopeConfig) object;
      return ScopeConfig.copy$default(sc, null, new ValueHolder5<>(Boolean.TRUE), null, null, 13);
   }

   /**
    * Looks up the Aweme in the locator and returns its ad extra from AwemeAdHelper. Unlike
    * null-tolerant lookups such as invoke$76, a missing Aweme is an error here and raises
    * MissingServiceException.
    */
   public static final Object invoke$299(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         Object service = ((ServiceLocator13) object).getService(Aweme.class);
         if (service == null) {
            throw new MissingServiceException(Aweme.class);
         }
         return AwemeAdHelper.getAdExtra((Aweme) service);
      } catch (Throwable thrown) {
         // Every throwable, MissingServiceException included, leaves through rethrow$ with its
         // original type, so this catch neither wraps nor swallows anything.
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$3(AFwS220S0000000_40_I1 $this, Object object) {
      return Boolean.TRUE;
   }

   public static final Object invoke$30(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * Returns 1L when the Aweme has a raw ad and AwemeAdChecker.isAdEnabled accepts it, otherwise
    * null. The negative case is null here and in invoke$301 but 0L in invoke$302 and invoke$303,
    * so the two groups differ in what a negative looks like.
    */
   public static final Object invoke$300(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         Object service = ((ServiceLocator13) object).getService(Aweme.class);
         if (service == null) {
            throw new MissingServiceException(Aweme.class);
         }
         AwemeRawAd rawAd = ((Aweme) service).getAwemeRawAd();
         // The null test runs first, so isAdEnabled is never called with a null raw ad.
         if (rawAd != null && AwemeAdChecker.isAdEnabled(rawAd)) {
            return 1L;
         }
         return null;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Returns 1L when AwemeExtKt.isSearchPreciseAd holds for the Aweme, otherwise null.
    */
   public static final Object invoke$301(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         Object service = ((ServiceLocator13) object).getService(Aweme.class);
         if (service == null) {
            throw new MissingServiceException(Aweme.class);
         }
         if (AwemeExtKt.isSearchPreciseAd((Aweme) service)) {
            return 1L;
         }
         return null;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Boxes 1L or 0L from AwemeAdChecker.isSpecialAd, so unlike invoke$300 the result is never null
    * once the Aweme is found.
    */
   public static final Object invoke$302(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         Object service = ((ServiceLocator13) object).getService(Aweme.class);
         if (service == null) {
            throw new MissingServiceException(Aweme.class);
         }
         return AwemeAdChecker.isSpecialAd((Aweme) service) ? 1L : 0L;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Hands the raw ad to isSearchAd without the null test invoke$300 applies, so for an Aweme
    * lacking a raw ad the result depends on how isSearchAd treats null; otherwise it is 1L or 0L.
    */
   public static final Object invoke$303(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         Object service = ((ServiceLocator13) object).getService(Aweme.class);
         if (service == null) {
            throw new MissingServiceException(Aweme.class);
         }
         return AwemeAdChecker.isSearchAd(((Aweme) service).getAwemeRawAd()) ? 1L : 0L;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Returns the runtime class's full name, while invoke$344 returns the simple name. Example: for
    * a java.util.ArrayList argument this gives java.util.ArrayList and invoke$344 gives ArrayList;
    * a null argument throws NullPointerException in both.
    */
   public static final Object invoke$304(AFwS220S0000000_40_I1 $this, Object object) {
      return object.getClass().getName();
   }

   /**
    * Selector that reads one field of the component's processor, yielding null when getProcessor
    * returns null; invoke$306 to invoke$318, apart from invoke$311, and invoke$46 to invoke$48 use
    * the same null-safe pattern on other processor fields.
    */
   public static final Object invoke$305(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendClickMusicEntranceParams : null);
   }

   public static final Object invoke$306(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendPublishParams : null);
   }

   public static final Object invoke$307(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendShareParams : null);
   }

   public static final Object invoke$308(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendPreviewParams : null);
   }

   public static final Object invoke$309(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendSearchParams : null);
   }

   public static final Object invoke$31(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$310(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendUploadParams : null);
   }

   /**
    * Null-safe selector on the editor config rather than the processor; invoke$49 to invoke$67
    * read other EditorConfig fields the same way, apart from invoke$57, invoke$60 and invoke$65,
    * which return DraftRecord.NO_CHECK.
    */
   public static final Object invoke$311(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.sourceInfo : null);
   }

   public static final Object invoke$312(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendDraftSubEventParams : null);
   }

   public static final Object invoke$313(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendSaveDraftParams : null);
   }

   public static final Object invoke$314(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendEditDraftParams : null);
   }

   public static final Object invoke$315(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendCameraParams : null);
   }

   public static final Object invoke$316(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendEditPageFunctionClickParams : null);
   }

   public static final Object invoke$317(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendRecordParams : null);
   }

   public static final Object invoke$318(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendStickerParams : null);
   }

   /**
    * Builds a ShareOption from the constants 0 and 3 and a label string resolved from the
    * application context, then passes it as the first argument of ShareViewState.copy$default
    * under mask 125. The label is read from resources on every call, so it reflects the context's
    * resources at that time.
    */
   public static final Object invoke$319(AFwS220S0000000_40_I1 $this, Object object) {
      ShareViewState state = (ShareViewState) object;
      // getClass throws NullPointerException when AppContextHolder3.instance is null, before
      // getContext is called.
      AppContextHolder3.instance.getClass();
      String label = AppContextHolder3.getContext().getString(2131859704);
      return ShareViewState.copy$default(state, new ShareOption(0, label, 3), null, null, null, null, null, 125);
   }

   public static final Object invoke$32(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$320(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   /**
    * Returns the engine's version code as a long, parsing getVersionCodeString until one parse
    * yields a non-zero value and keeping it in the static SymphonyEngineInstance.lastInitTimeMs.
    * After that, every call returns the stored value, even for a different engine argument, and
    * the debug line is still logged each time.
    */
   public static final Object invoke$321(AFwS220S0000000_40_I1 $this, Object object) {
      SymphonyEngine engine = (SymphonyEngine) object;
      Logger13.debug("SymphonyEngineInstance", "getVersionCode");
      long cached = SymphonyEngineInstance.lastInitTimeMs;
      long fallback = 0L;
      // The parsed value is cached; 0 means not parsed yet.
      if (cached == 0L) {
         Long parsed = ViewUtils4.toLongOrNull(engine.getVersionCodeString());
         // An unparsable string stores 0, which leaves the cache looking empty, so the next call
         // parses again. Example: "1205" stores and returns 1205; "abc" returns 0 and is retried
         // on the next call, as is a string that parses to 0.
         SymphonyEngineInstance.lastInitTimeMs = parsed != null ? parsed.longValue() : fallback;
      }
      return SymphonyEngineInstance.lastInitTimeMs;
   }

   /**
    * Returns the title for a CellMeta node and null for every other node type; a null node also
    * gives null, since instanceof is false for null.
    */
   public static final Object invoke$322(AFwS220S0000000_40_I1 $this, Object object) {
      NodeItem it = (NodeItem) object;
      boolean isCellMeta = it instanceof CellMeta;
      String title = null;
      if (isCellMeta) {
         CellMeta meta = (CellMeta) it;
         if (meta != null) {
            title = meta.title;
         }
      }
      return title;
   }

   /**
    * Sets the event key of the JSON payload in place to carouselPageReady, replacing any earlier
    * value as JSONObject.put does; invoke$324 and invoke$325 write carouselSelectedPage and
    * carouselUnselectedPage, and invoke$326 to invoke$328 all write carouselUpdate.
    */
   public static final Object invoke$323(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         ((JSONObject) object).put("event", "carouselPageReady");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // JSONObject.put declares the checked JSONException; rethrow$ lets it escape from invoke,
         // whose signature declares none.
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$324(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         ((JSONObject) object).put("event", "carouselSelectedPage");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$325(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         ((JSONObject) object).put("event", "carouselUnselectedPage");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$326(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         ((JSONObject) object).put("event", "carouselUpdate");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$327(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         ((JSONObject) object).put("event", "carouselUpdate");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$328(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         ((JSONObject) object).put("event", "carouselUpdate");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public static Object invoke$329(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$33(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * True when the task's budget key is SkuBudgetKey.P2, compared by identity as enum constants
    * allow, so a null key gives false; invoke$331 is identical.
    */
   public static final Object invoke$330(AFwS220S0000000_40_I1 $this, Object object) {
      ColdStartTask task = (ColdStartTask) object;
      return task.budgetKey == SkuBudgetKey.P2;
   }

   public static final Object invoke$331(AFwS220S0000000_40_I1 $this, Object object) {
      ColdStartTask task = (ColdStartTask) object;
      return task.budgetKey == SkuBudgetKey.P2;
   }

   /**
    * Selectors for single ColdStartTask fields: requiresIdle here, retryCount in invoke$333, and
    * confirmedOnly in invoke$334 and invoke$335.
    */
   public static final Object invoke$332(AFwS220S0000000_40_I1 $this, Object object) {
      ColdStartTask task = (ColdStartTask) object;
      return task.requiresIdle;
   }

   public static final Object invoke$333(AFwS220S0000000_40_I1 $this, Object object) {
      ColdStartTask task = (ColdStartTask) object;
      return task.retryCount;
   }

   public static final Object invoke$334(AFwS220S0000000_40_I1 $this, Object object) {
      ColdStartTask task = (ColdStartTask) object;
      return task.confirmedOnly;
   }

   public static final Object invoke$335(AFwS220S0000000_40_I1 $this, Object object) {
      ColdStartTask task = (ColdStartTask) object;
      return task.confirmedOnly;
   }

   public static final Object invoke$336(AFwS220S0000000_40_I1 $this, Object object) {
      return Boolean.TRUE;
   }

   public static final Object invoke$337(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$338(AFwS220S0000000_40_I1 $this, Object object) {
      return Boolean.TRUE;
   }

   /**
    * Selector for a ValueWrapper's value field, returned as stored.
    */
   public static final Object invoke$339(AFwS220S0000000_40_I1 $this, Object object) {
      ValueWrapper vw = (ValueWrapper) object;
      return vw.value;
   }

   public static final Object invoke$34(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   /**
    * Returns the mode key's tracking name; invoke$341 and invoke$356 are identical.
    */
   public static final Object invoke$340(AFwS220S0000000_40_I1 $this, Object object) {
      return ((ModeKey) object).getTrackingName();
   }

   public static final Object invoke$341(AFwS220S0000000_40_I1 $this, Object object) {
      return ((ModeKey) object).getTrackingName();
   }

   /**
    * Rebuilds the wrapper with the same content and the flag forced to false; invoke$343 is
    * identical. The CharSequence reference is reused rather than copied, so a mutable sequence
    * stays shared between the old and new wrappers.
    */
   public static final Object invoke$342(AFwS220S0000000_40_I1 $this, Object object) {
      ResultWrapper6 rw = (ResultWrapper6) object;
      final CharSequence text = rw.content;
      return new ResultWrapper6(text, false);
   }

   public static final Object invoke$343(AFwS220S0000000_40_I1 $this, Object object) {
      ResultWrapper6 snapshot = (ResultWrapper6) object;
      final CharSequence text = snapshot.content;
      return new ResultWrapper6(text, false);
   }

   public static final Object invoke$344(AFwS220S0000000_40_I1 $this, Object object) {
      return object.getClass().getSimpleName();
   }

   /**
    * Passes true as the fourth argument of ShareChannelState.copy$default with mask 7; invoke$351
    * is identical, invoke$346 and invoke$348 set the sixth argument instead, and invoke$350 the
    * fifth.
    */
   public static final Object invoke$345(AFwS220S0000000_40_I1 $this, Object object) {
      ShareChannelState it = (ShareChannelState) object;
      return ShareChannelState.copy$default(it, null, false, false, true, false, false, 7);
   }

   public static final Object invoke$346(AFwS220S0000000_40_I1 $this, Object object) {
      ShareChannelState it = (ShareChannelState) object;
      return ShareChannelState.copy$default(it, null, false, false, false, false, true, 7);
   }

   /**
    * FeedCardState reducer passing true as the sixth argument with mask 7; invoke$349 is
    * identical.
    */
   public static final Object invoke$347(AFwS220S0000000_40_I1 $this, Object object) {
      FeedCardState it = (FeedCardState) object;
      return FeedCardState.copy$default(it, null, false, null, false, false, true, 7);
   }

   public static final Object invoke$348(AFwS220S0000000_40_I1 $this, Object object) {
      ShareChannelState it = (ShareChannelState) object;
      return ShareChannelState.copy$default(it, null, false, false, false, false, true, 7);
   }

   public static final Object invoke$349(AFwS220S0000000_40_I1 $this, Object object) {
      FeedCardState it = (FeedCardState) object;
      return FeedCardState.copy$default(it, null, false, null, false, false, true, 7);
   }

   public static final Object invoke$35(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$350(AFwS220S0000000_40_I1 $this, Object object) {
      ShareChannelState it = (ShareChannelState) object;
      return ShareChannelState.copy$default(it, null, false, false, false, true, false, 7);
   }

   public static final Object invoke$351(AFwS220S0000000_40_I1 $this, Object object) {
      ShareChannelState it = (ShareChannelState) object;
      return ShareChannelState.copy$default(it, null, false, false, true, false, false, 7);
   }

   /**
    * Joins the pair's key and type with one space. Example: key font and type bold give "font
    * bold"; a null value is appended as the text null.
    */
   public static final Object invoke$352(AFwS220S0000000_40_I1 $this, Object object) {
      KeyTypePair it = (KeyTypePair) object;
      return StringBuilderUtils.build(StringBuilderUtils.builder().append(it.getKey()).append(' ').append(it.getType()));
   }

   /**
    * Returns the AnoleComponentModel's ID, or null when the locator has none; unlike invoke$299, a
    * missing service is not an error here. invoke$354 returns its type field the same way.
    */
   public static final Object invoke$353(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      AnoleComponentModel it = $this$service.getService(AnoleComponentModel.class);
      return (it != null ? it.getID() : null);
   }

   public static final Object invoke$354(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      AnoleComponentModel it = $this$service.getService(AnoleComponentModel.class);
      if (it != null) {
         return it.type;
      }
      return null;
   }

   /**
    * Unboxes the flag, which throws on null, and returns Unit; invoke$391 is identical.
    */
   public static final Object invoke$355(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return Unit.INSTANCE;
   }

   public static final Object invoke$356(AFwS220S0000000_40_I1 $this, Object object) {
      return ((ModeKey) object).getTrackingName();
   }

   public static Object invoke$357(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$358(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static Object invoke$359(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$36(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static Object invoke$360(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$361(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$362(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$363(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$364(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Selectors over an EventContext: the Aweme here, the context in invoke$366 and the event type
    * in invoke$367.
    */
   public static final Object invoke$365(AFwS220S0000000_40_I1 $this, Object object) {
      return ((EventContext) object).getAweme();
   }

   public static final Object invoke$366(AFwS220S0000000_40_I1 $this, Object object) {
      return ((EventContext) object).getContext();
   }

   public static final Object invoke$367(AFwS220S0000000_40_I1 $this, Object object) {
      return ((EventContext) object).getEventType();
   }

   /**
    * Calls onStop on the listener and returns Unit; invoke$369, invoke$370 and invoke$371 call
    * onComplete, onPause and onResume, so the caller chooses the event by choosing the index.
    */
   public static final Object invoke$368(AFwS220S0000000_40_I1 $this, Object object) {
      ProductListener2 listener = (ProductListener2) object;
      listener.onStop();
      return Unit.INSTANCE;
   }

   public static final Object invoke$369(AFwS220S0000000_40_I1 $this, Object object) {
      ProductListener2 listener = (ProductListener2) object;
      listener.onComplete();
      return Unit.INSTANCE;
   }

   public static final Object invoke$37(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return "";
   }

   public static final Object invoke$370(AFwS220S0000000_40_I1 $this, Object object) {
      ProductListener2 listener = (ProductListener2) object;
      listener.onPause();
      return Unit.INSTANCE;
   }

   public static final Object invoke$371(AFwS220S0000000_40_I1 $this, Object object) {
      ProductListener2 listener = (ProductListener2) object;
      listener.onResume();
      return Unit.INSTANCE;
   }

   /**
    * Case-sensitive character predicate: true only for lowercase d, so 'D' gives false; invoke$382
    * is identical.
    */
   public static final Object invoke$372(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'd';
   }

   /**
    * True for k, K, h or H; invoke$376 and invoke$378 are identical. Example: 'H' gives true and
    * 'm' gives false.
    */
   public static final Object invoke$373(AFwS220S0000000_40_I1 $this, Object object) {
      Character it = (Character) object;
      // The argument is unboxed once per comparison, so a null Character throws
      // NullPointerException at the first one.
      return (it.charValue() == 'k' || it.charValue() == 'K' || it.charValue() == 'h' || it.charValue() == 'H');
   }

   /**
    * True only for lowercase m, so 'M' gives false here while invoke$381 accepts it; invoke$377
    * and invoke$379 are identical.
    */
   public static final Object invoke$374(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'm';
   }

   public static final Object invoke$375(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'a';
   }

   public static final Object invoke$376(AFwS220S0000000_40_I1 $this, Object object) {
      Character it = (Character) object;
      return (it.charValue() == 'k' || it.charValue() == 'K' || it.charValue() == 'h' || it.charValue() == 'H');
   }

   public static final Object invoke$377(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'm';
   }

   public static final Object invoke$378(AFwS220S0000000_40_I1 $this, Object object) {
      Character it = (Character) object;
      return (it.charValue() == 'k' || it.charValue() == 'K' || it.charValue() == 'h' || it.charValue() == 'H');
   }

   public static final Object invoke$379(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'm';
   }

   /**
    * Selector for a FeatureDescriptor's name through its getter.
    */
   public static Object invoke$38(AFwS220S0000000_40_I1 $this, Object object) {
      return ((FeatureDescriptor) object).getName();
   }

   public static final Object invoke$380(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'y';
   }

   /**
    * True for uppercase L or M only, so 'l' and 'm' give false.
    */
   public static final Object invoke$381(AFwS220S0000000_40_I1 $this, Object object) {
      Character it = (Character) object;
      return (it.charValue() == 'L' || it.charValue() == 'M');
   }

   public static final Object invoke$382(AFwS220S0000000_40_I1 $this, Object object) {
      return ((Character) object).charValue() == 'd';
   }

   public static final Object invoke$383(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$384(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$385(AFwS220S0000000_40_I1 $this, Object object) {
      // Creates a new ExpandableSpecVH around the given parent on every call, so no view holder is
      // reused between calls.
      ViewGroup it = (ViewGroup) object;
      return new ExpandableSpecVH(it);
   }

   public static final Object invoke$386(AFwS220S0000000_40_I1 $this, Object object) {
      EventTracker19.instance.getClass();
      EventTracker19.track("continue");
      return Unit.INSTANCE;
   }

   public static final Object invoke$387(AFwS220S0000000_40_I1 $this, Object object) {
      EventTracker19.instance.getClass();
      EventTracker19.track("continue");
      return Unit.INSTANCE;
   }

   /**
    * Same space-joined format as invoke$352, read from the item's public key and type fields
    * instead of getters.
    */
   public static final Object invoke$388(AFwS220S0000000_40_I1 $this, Object object) {
      KeyTypeItem item = (KeyTypeItem) object;
      return StringBuilderUtils.build(StringBuilderUtils.builder().append(item.key).append(' ').append(item.type));
   }

   /**
    * Writes page_name and module_name into the map in place; values already stored under those
    * keys are replaced, as HashMap.put does, and other entries are left alone.
    */
   public static final Object invoke$389(AFwS220S0000000_40_I1 $this, Object object) {
      HashMap it = (HashMap) object;
      it.put("page_name", "order_submit");
      it.put("module_name", "product_safety");
      return Unit.INSTANCE;
   }

   /**
    * Formats a validation issue as bracketed code then message. Example: code E12 and message bad
    * input give "[E12] bad input"; a null message becomes the text null through string
    * concatenation. invoke$40 gives "E12: bad input" for the same issue.
    */
   public static Object invoke$39(AFwS220S0000000_40_I1 $this, Object object) {
      PipelineValidationIssue it = (PipelineValidationIssue) object;
      return "[" + it.code + "] " + it.message;
   }

   public static final Object invoke$390(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$391(AFwS220S0000000_40_I1 $this, Object object) {
      ((Boolean) object).booleanValue();
      return Unit.INSTANCE;
   }

   /**
    * Selector for the live effect's resource id.
    */
   public static final Object invoke$4(AFwS220S0000000_40_I1 $this, Object object) {
      LiveEffect it = (LiveEffect) object;
      return it.getResourceId();
   }

   public static Object invoke$40(AFwS220S0000000_40_I1 $this, Object object) {
      PipelineValidationIssue it = (PipelineValidationIssue) object;
      return it.code + ": " + it.message;
   }

   public static Object invoke$41(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$42(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$43(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Returns the raw ad's id from AdRawHelper, or null when the Aweme has no raw ad; a missing
    * Aweme raises MissingServiceException, which rethrow$ passes on unchanged.
    */
   public static final Object invoke$44(AFwS220S0000000_40_I1 $this, Object object) {
      try {
         Object service = ((ServiceLocator13) object).getService(Aweme.class);
         if (service == null) {
            throw new MissingServiceException(Aweme.class);
         }
         AwemeRawAd rawAd = ((Aweme) service).getAwemeRawAd();
         if (rawAd != null) {
            return AdRawHelper.getAdId(rawAd);
         }
         return null;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public static final Object invoke$45(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$46(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendAICreationParam : null);
   }

   public static final Object invoke$47(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendLaunchParams : null);
   }

   public static final Object invoke$48(AFwS220S0000000_40_I1 $this, Object object) {
      ProcessorMarker processor = ((ComponentInstance) object).getProcessor();
      return (processor != null ? processor.appendAiParams : null);
   }

   public static final Object invoke$49(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.cropInfo : null);
   }

   /**
    * True when the number's int value is 2 or 4; invoke$6 is true for 3 or 4, so 4 satisfies both
    * and 1 neither. intValue truncates first, so 2.9 counts as 2 and passes here.
    */
   public static Object invoke$5(AFwS220S0000000_40_I1 $this, Object object) {
      int it = ((Number) object).intValue();
      return (it == 2 || it == 4);
   }

   public static final Object invoke$50(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.coverInfo : null);
   }

   public static final Object invoke$51(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.watermarkConfig : null);
   }

   public static final Object invoke$52(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.cropInfo : null);
   }

   public static final Object invoke$53(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.timelineInfo : null);
   }

   public static final Object invoke$54(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.trimInfo : null);
   }

   public static final Object invoke$55(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.mainInfo : null);
   }

   public static final Object invoke$56(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.watermarkConfig : null);
   }

   /**
    * Ignores the component and returns the DraftRecord.NO_CHECK constant; invoke$60 and invoke$65
    * are identical.
    */
   public static final Object invoke$57(AFwS220S0000000_40_I1 $this, Object object) {
      return DraftRecord.NO_CHECK;
   }

   public static final Object invoke$58(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.stickerInfo : null);
   }

   public static final Object invoke$59(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.watermarkConfig : null);
   }

   public static Object invoke$6(AFwS220S0000000_40_I1 $this, Object object) {
      int it = ((Number) object).intValue();
      return (it == 3 || it == 4);
   }

   public static final Object invoke$60(AFwS220S0000000_40_I1 $this, Object object) {
      return DraftRecord.NO_CHECK;
   }

   public static final Object invoke$61(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.textInfo : null);
   }

   public static final Object invoke$62(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.watermarkConfig : null);
   }

   public static final Object invoke$63(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.musicInfo : null);
   }

   public static final Object invoke$64(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.watermarkConfig : null);
   }

   public static final Object invoke$65(AFwS220S0000000_40_I1 $this, Object object) {
      return DraftRecord.NO_CHECK;
   }

   public static final Object invoke$66(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.effectInfo : null);
   }

   public static final Object invoke$67(AFwS220S0000000_40_I1 $this, Object object) {
      EditorConfig editorConfig = ((ComponentInstance) object).getEditorConfig();
      return (editorConfig != null ? editorConfig.filterInfo : null);
   }

   public static Object invoke$68(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$69(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Sets gravity and then orientation on the same layout object and returns Unit; the layout is
    * changed in place, so the caller's reference sees both settings.
    */
   public static final Object invoke$7(AFwS220S0000000_40_I1 $this, Object object) {
      LinearLayout it = (LinearLayout) object;
      it.setGravity(1);
      it.setOrientation(1);
      return Unit.INSTANCE;
   }

   public static Object invoke$70(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$71(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$72(AFwS220S0000000_40_I1 $this, Object object) {
      AvatarTextRequest request = (AvatarTextRequest) object;
      request.pageName = "chat_detail";
      request.avatarTag = "chat_group_head";
      return Unit.INSTANCE;
   }

   public static Object invoke$73(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Rebuilds the edit state with the same size and the flag false; invoke$75 builds it with true.
    * The same Size object is passed on, and android.util.Size has no setters.
    */
   public static final Object invoke$74(AFwS220S0000000_40_I1 $this, Object object) {
      ImageEditState it = (ImageEditState) object;
      final Size size = it.size;
      return new ImageEditState(size, false);
   }

   public static final Object invoke$75(AFwS220S0000000_40_I1 $this, Object object) {
      ImageEditState r = (ImageEditState) object;
      final Size size = r.size;
      return new ImageEditState(size, true);
   }

   /**
    * Returns the Aweme's aid, or null when the locator holds no Aweme; invoke$77 returns the
    * author uid the same way and invoke$78 the id of the AnchorCommonStruct.
    */
   public static final Object invoke$76(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      Aweme aweme = $this$service.getService(Aweme.class);
      return (aweme != null ? aweme.getAid() : null);
   }

   public static final Object invoke$77(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      Aweme aweme = $this$service.getService(Aweme.class);
      return (aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
   }

   public static final Object invoke$78(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      AnchorCommonStruct anchorCommonStruct = $this$service.getService(AnchorCommonStruct.class);
      return (anchorCommonStruct != null ? anchorCommonStruct.getId() : null);
   }

   /**
    * Returns the anchor type as a String. With no AnchorCommonStruct, String.valueOf receives a
    * null Integer and returns the four-letter text null rather than a null reference; with type 3
    * it returns "3".
    */
   public static final Object invoke$79(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      AnchorCommonStruct anchorCommonStruct = $this$service.getService(AnchorCommonStruct.class);
      return String.valueOf(anchorCommonStruct != null ? Integer.valueOf(anchorCommonStruct.getType()) : null);
   }

   /**
    * Replaces the view's background with a drawable loaded through the view's own context, so it
    * is resolved against that context's theme, and returns Unit.
    */
   public static final Object invoke$8(AFwS220S0000000_40_I1 $this, Object object) {
      View it = (View) object;
      it.setBackground(it.getContext().getDrawable(online.lihon.tiktok.R.drawable.d_y));
      return Unit.INSTANCE;
   }

   /**
    * Returns "1" unless the Aweme is ad traffic or a pseudo ad, in which case "0"; a missing Aweme
    * gives "1". Example: isAdTraffic true returns "0" without the second check, while isAdTraffic
    * false with isPseudoAd true also returns "0".
    */
   public static final Object invoke$80(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      Aweme aweme = $this$service.getService(Aweme.class);
      if (aweme == null || !AwemeExtKt.isAdTraffic(aweme)) {
         // The locator is queried a second time for the same class instead of reusing aweme; this
         // path runs both when aweme was null and when it is not ad traffic.
         Aweme sameAweme = $this$service.getService(Aweme.class);
         if (sameAweme == null || !AwemeExtKt.isPseudoAd(sameAweme)) {
            return "1";
         }
      }
      return "0";
   }

   /**
    * Extracts ad_ref_app_id from the anchor extra JSON with three outcomes. Example: no MapExtra
    * or an empty string gives null, {"ad_ref_app_id":"42"} gives 42, and {} gives the empty string
    * through the optString default.
    */
   public static final Object invoke$81(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      String adRefAppId = "";
      MapExtra extra = $this$service.getService(MapExtra.class);
      String mapAnchorExtra;
      if (extra != null) {
         mapAnchorExtra = extra.getMapAnchorExtra();
      } else {
         mapAnchorExtra = null;
      }
      // The length test makes an empty string return null rather than the empty id, and keeps it
      // from reaching the JSONObject parser.
      if (mapAnchorExtra != null && mapAnchorExtra.length() != 0) {
         try {
            adRefAppId = new JSONObject(mapAnchorExtra).optString("ad_ref_app_id", "");
         } catch (Throwable th) {
            // malformed extra yields an empty id
         }
         return adRefAppId;
      }
      return null;
   }

   /**
    * Returns 1 when the Aweme lists more than one anchor and 0 otherwise, including a missing
    * Aweme or a null list. Example: two anchors give 1, a single anchor gives 0.
    */
   public static final Object invoke$82(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      Aweme aweme = $this$service.getService(Aweme.class);
      int hasMultipleAnchors = 0;
      if (aweme != null) {
         List<AnchorCommonStruct> anchors = aweme.getAnchors();
         if (anchors != null && anchors.size() > 1) {
            hasMultipleAnchors = 1;
         }
      }
      return hasMultipleAnchors;
   }

   /**
    * Returns the raw anchor extra string, or null when there is no MapExtra; invoke$81 parses the
    * same string.
    */
   public static final Object invoke$83(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      MapExtra extra = $this$service.getService(MapExtra.class);
      return (extra != null ? extra.getMapAnchorExtra() : null);
   }

   /**
    * Returns the organic log extra of the commerce video auth info, or null when either the Aweme
    * or that struct is missing.
    */
   public static final Object invoke$84(AFwS220S0000000_40_I1 $this, Object object) {
      ServiceLocator13 $this$service = (ServiceLocator13) object;
      Aweme aweme = $this$service.getService(Aweme.class);
      if (aweme != null) {
         AwemeCommerceStruct commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo();
         if (commerceVideoAuthInfo != null) {
            return commerceVideoAuthInfo.getOrganicLogExtra();
         }
      }
      return null;
   }

   public static Object invoke$85(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$86(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$87(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$88(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   /**
    * Forwards onCreate to the page lifecycle and returns Unit; invoke$90 to invoke$93 forward
    * onDestroy, onPause, onResume and onStop the same way.
    */
   public static final Object invoke$89(AFwS220S0000000_40_I1 $this, Object object) {
      PageLifecycle pl = (PageLifecycle) object;
      pl.onCreate();
      return Unit.INSTANCE;
   }

   /**
    * Empties the list in place and returns Unit; an unmodifiable list throws
    * UnsupportedOperationException, as the List.clear contract allows.
    */
   public static final Object invoke$9(AFwS220S0000000_40_I1 $this, Object object) {
      List it = (List) object;
      it.clear();
      return Unit.INSTANCE;
   }

   public static final Object invoke$90(AFwS220S0000000_40_I1 $this, Object object) {
      PageLifecycle pl = (PageLifecycle) object;
      pl.onDestroy();
      return Unit.INSTANCE;
   }

   public static final Object invoke$91(AFwS220S0000000_40_I1 $this, Object object) {
      PageLifecycle pl = (PageLifecycle) object;
      pl.onPause();
      return Unit.INSTANCE;
   }

   public static final Object invoke$92(AFwS220S0000000_40_I1 $this, Object object) {
      PageLifecycle pl = (PageLifecycle) object;
      pl.onResume();
      return Unit.INSTANCE;
   }

   public static final Object invoke$93(AFwS220S0000000_40_I1 $this, Object object) {
      PageLifecycle pl = (PageLifecycle) object;
      pl.onStop();
      return Unit.INSTANCE;
   }

   public static Object invoke$94(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$95(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$96(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static final Object invoke$97(AFwS220S0000000_40_I1 $this, Object object) {
      return Unit.INSTANCE;
   }

   public static Object invoke$98(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   public static Object invoke$99(AFwS220S0000000_40_I1 $this, Object object) {
      return object;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.$t) {
         case 0 -> { return invoke$0(this, object); }
         case 1 -> { return invoke$1(this, object); }
         case 2 -> { return invoke$2(this, object); }
         case 3 -> { return invoke$3(this, object); }
         case 4 -> { return invoke$4(this, object); }
         case 5 -> { return invoke$5(this, object); }
         case 6 -> { return invoke$6(this, object); }
         case 7 -> { return invoke$7(this, object); }
         case 8 -> { return invoke$8(this, object); }
         case 9 -> { return invoke$9(this, object); }
         case 10 -> { return invoke$10(this, object); }
         case 11 -> { return invoke$11(this, object); }
         case 12 -> { return invoke$12(this, object); }
         case 13 -> { return invoke$13(this, object); }
         case 14 -> { return invoke$14(this, object); }
         case 15 -> { return invoke$15(this, object); }
         case 16 -> { return invoke$16(this, object); }
         case 17 -> { return invoke$17(this, object); }
         case 18 -> { return invoke$18(this, object); }
         case 19 -> { return invoke$19(this, object); }
         case 20 -> { return invoke$20(this, object); }
         case 21 -> { return invoke$21(this, object); }
         case 22 -> { return invoke$22(this, object); }
         case 23 -> { return invoke$23(this, object); }
         case 24 -> { return invoke$24(this, object); }
         case 25 -> { return invoke$25(this, object); }
         case 26 -> { return invoke$26(this, object); }
         case 27 -> { return invoke$27(this, object); }
         case 28 -> { return invoke$28(this, object); }
         case 29 -> { return invoke$29(this, object); }
         case 30 -> { return invoke$30(this, object); }
         case 31 -> { return invoke$31(this, object); }
         case 32 -> { return invoke$32(this, object); }
         case 33 -> { return invoke$33(this, object); }
         case 34 -> { return invoke$34(this, object); }
         case 35 -> { return invoke$35(this, object); }
         case 36 -> { return invoke$36(this, object); }
         case 37 -> { return invoke$37(this, object); }
         case 38 -> { return invoke$38(this, object); }
         case 39 -> { return invoke$39(this, object); }
         case 40 -> { return invoke$40(this, object); }
         case 41 -> { return invoke$41(this, object); }
         case 42 -> { return invoke$42(this, object); }
         case 43 -> { return invoke$43(this, object); }
         case 44 -> { return invoke$44(this, object); }
         case 45 -> { return invoke$45(this, object); }
         case 46 -> { return invoke$46(this, object); }
         case 47 -> { return invoke$47(this, object); }
         case 48 -> { return invoke$48(this, object); }
         case 49 -> { return invoke$49(this, object); }
         case 50 -> { return invoke$50(this, object); }
         case 51 -> { return invoke$51(this, object); }
         case 52 -> { return invoke$52(this, object); }
         case 53 -> { return invoke$53(this, object); }
         case 54 -> { return invoke$54(this, object); }
         case 55 -> { return invoke$55(this, object); }
         case 56 -> { return invoke$56(this, object); }
         case 57 -> { return invoke$57(this, object); }
         case 58 -> { return invoke$58(this, object); }
         case 59 -> { return invoke$59(this, object); }
         case 60 -> { return invoke$60(this, object); }
         case 61 -> { return invoke$61(this, object); }
         case 62 -> { return invoke$62(this, object); }
         case 63 -> { return invoke$63(this, object); }
         case 64 -> { return invoke$64(this, object); }
         case 65 -> { return invoke$65(this, object); }
         case 66 -> { return invoke$66(this, object); }
         case 67 -> { return invoke$67(this, object); }
         case 68 -> { return invoke$68(this, object); }
         case 69 -> { return invoke$69(this, object); }
         case 70 -> { return invoke$70(this, object); }
         case 71 -> { return invoke$71(this, object); }
         case 72 -> { return invoke$72(this, object); }
         case 73 -> { return invoke$73(this, object); }
         case 74 -> { return invoke$74(this, object); }
         case 75 -> { return invoke$75(this, object); }
         case 76 -> { return invoke$76(this, object); }
         case 77 -> { return invoke$77(this, object); }
         case 78 -> { return invoke$78(this, object); }
         case 79 -> { return invoke$79(this, object); }
         case 80 -> { return invoke$80(this, object); }
         case 81 -> { return invoke$81(this, object); }
         case 82 -> { return invoke$82(this, object); }
         case 83 -> { return invoke$83(this, object); }
         case 84 -> { return invoke$84(this, object); }
         case 85 -> { return invoke$85(this, object); }
         case 86 -> { return invoke$86(this, object); }
         case 87 -> { return invoke$87(this, object); }
         case 88 -> { return invoke$88(this, object); }
         case 89 -> { return invoke$89(this, object); }
         case 90 -> { return invoke$90(this, object); }
         case 91 -> { return invoke$91(this, object); }
         case 92 -> { return invoke$92(this, object); }
         case 93 -> { return invoke$93(this, object); }
         case 94 -> { return invoke$94(this, object); }
         case 95 -> { return invoke$95(this, object); }
         case 96 -> { return invoke$96(this, object); }
         case 97 -> { return invoke$97(this, object); }
         case 98 -> { return invoke$98(this, object); }
         case 99 -> { return invoke$99(this, object); }
         case 100 -> { return invoke$100(this, object); }
         case 101 -> { return invoke$101(this, object); }
         case 102 -> { return invoke$102(this, object); }
         case 103 -> { return invoke$103(this, object); }
         case 104 -> { return invoke$104(this, object); }
         case 105 -> { return invoke$105(this, object); }
         case 106 -> { return invoke$106(this, object); }
         case 107 -> { return invoke$107(this, object); }
         case 108 -> { return invoke$108(this, object); }
         case 109 -> { return invoke$109(this, object); }
         case 110 -> { return invoke$110(this, object); }
         case 111 -> { return invoke$111(this, object); }
         case 112 -> { return invoke$112(this, object); }
         case 113 -> { return invoke$113(this, object); }
         case 114 -> { return invoke$114(this, object); }
         case 115 -> { return invoke$115(this, object); }
         case 116 -> { return invoke$116(this, object); }
         case 117 -> { return invoke$117(this, object); }
         case 118 -> { return invoke$118(this, object); }
         case 119 -> { return invoke$119(this, object); }
         case 120 -> { return invoke$120(this, object); }
         case 121 -> { return invoke$121(this, object); }
         case 122 -> { return invoke$122(this, object); }
         case 123 -> { return invoke$123(this, object); }
         case 124 -> { return invoke$124(this, object); }
         case 125 -> { return invoke$125(this, object); }
         case 126 -> { return invoke$126(this, object); }
         case 127 -> { return invoke$127(this, object); }
         case 128 -> { return invoke$128(this, object); }
         case 129 -> { return invoke$129(this, object); }
         case 130 -> { return invoke$130(this, object); }
         case 131 -> { return invoke$131(this, object); }
         case 132 -> { return invoke$132(this, object); }
         case 133 -> { return invoke$133(this, object); }
         case 134 -> { return invoke$134(this, object); }
         case 135 -> { return invoke$135(this, object); }
         case 136 -> { return invoke$136(this, object); }
         case 137 -> { return invoke$137(this, object); }
         case 138 -> { return invoke$138(this, object); }
         case 139 -> { return invoke$139(this, object); }
         case 140 -> { return invoke$140(this, object); }
         case 141 -> { return invoke$141(this, object); }
         case 142 -> { return invoke$142(this, object); }
         case 143 -> { return invoke$143(this, object); }
         case 144 -> { return invoke$144(this, object); }
         case 145 -> { return invoke$145(this, object); }
         case 146 -> { return invoke$146(this, object); }
         case 147 -> { return invoke$147(this, object); }
         case 148 -> { return invoke$148(this, object); }
         case 149 -> { return invoke$149(this, object); }
         case 150 -> { return invoke$150(this, object); }
         case 151 -> { return invoke$151(this, object); }
         case 152 -> { return invoke$152(this, object); }
         case 153 -> { return invoke$153(this, object); }
         case 154 -> { return invoke$154(this, object); }
         case 155 -> { return invoke$155(this, object); }
         case 156 -> { return invoke$156(this, object); }
         case 157 -> { return invoke$157(this, object); }
         case 158 -> { return invoke$158(this, object); }
         case 159 -> { return invoke$159(this, object); }
         case 160 -> { return invoke$160(this, object); }
         case 161 -> { return invoke$161(this, object); }
         case 162 -> { return invoke$162(this, object); }
         case 163 -> { return invoke$163(this, object); }
         case 164 -> { return invoke$164(this, object); }
         case 165 -> { return invoke$165(this, object); }
         case 166 -> { return invoke$166(this, object); }
         case 167 -> { return invoke$167(this, object); }
         case 168 -> { return invoke$168(this, object); }
         case 169 -> { return invoke$169(this, object); }
         case 170 -> { return invoke$170(this, object); }
         case 171 -> { return invoke$171(this, object); }
         case 172 -> { return invoke$172(this, object); }
         case 173 -> { return invoke$173(this, object); }
         case 174 -> { return invoke$174(this, object); }
         case 175 -> { return invoke$175(this, object); }
         case 176 -> { return invoke$176(this, object); }
         case 177 -> { return invoke$177(this, object); }
         case 178 -> { return invoke$178(this, object); }
         case 179 -> { return invoke$179(this, object); }
         case 180 -> { return invoke$180(this, object); }
         case 181 -> { return invoke$181(this, object); }
         case 182 -> { return invoke$182(this, object); }
         case 183 -> { return invoke$183(this, object); }
         case 184 -> { return invoke$184(this, object); }
         case 185 -> { return invoke$185(this, object); }
         case 186 -> { return invoke$186(this, object); }
         case 187 -> { return invoke$187(this, object); }
         case 188 -> { return invoke$188(this, object); }
         case 189 -> { return invoke$189(this, object); }
         case 190 -> { return invoke$190(this, object); }
         case 191 -> { return invoke$191(this, object); }
         case 192 -> { return invoke$192(this, object); }
         case 193 -> { return invoke$193(this, object); }
         case 194 -> { return invoke$194(this, object); }
         case 195 -> { return invoke$195(this, object); }
         case 196 -> { return invoke$196(this, object); }
         case 197 -> { return invoke$197(this, object); }
         case 198 -> { return invoke$198(this, object); }
         case 199 -> { return invoke$199(this, object); }
         case 200 -> { return invoke$200(this, object); }
         case 201 -> { return invoke$201(this, object); }
         case 202 -> { return invoke$202(this, object); }
         case 203 -> { return invoke$203(this, object); }
         case 204 -> { return invoke$204(this, object); }
         case 205 -> { return invoke$205(this, object); }
         case 206 -> { return invoke$206(this, object); }
         case 207 -> { return invoke$207(this, object); }
         case 208 -> { return invoke$208(this, object); }
         case 209 -> { return invoke$209(this, object); }
         case 210 -> { return invoke$210(this, object); }
         case 211 -> { return invoke$211(this, object); }
         case 212 -> { return invoke$212(this, object); }
         case 213 -> { return invoke$213(this, object); }
         case 214 -> { return invoke$214(this, object); }
         case 215 -> { return invoke$215(this, object); }
         case 216 -> { return invoke$216(this, object); }
         case 217 -> { return invoke$217(this, object); }
         case 218 -> { return invoke$218(this, object); }
         case 219 -> { return invoke$219(this, object); }
         case 220 -> { return invoke$220(this, object); }
         case 221 -> { return invoke$221(this, object); }
         case 222 -> { return invoke$222(this, object); }
         case 223 -> { return invoke$223(this, object); }
         case 224 -> { return invoke$224(this, object); }
         case 225 -> { return invoke$225(this, object); }
         case 226 -> { return invoke$226(this, object); }
         case 227 -> { return invoke$227(this, object); }
         case 228 -> { return invoke$228(this, object); }
         case 229 -> { return invoke$229(this, object); }
         case 230 -> { return invoke$230(this, object); }
         case 231 -> { return invoke$231(this, object); }
         case 232 -> { return invoke$232(this, object); }
         case 233 -> { return invoke$233(this, object); }
         case 234 -> { return invoke$234(this, object); }
         case 235 -> { return invoke$235(this, object); }
         case 236 -> { return invoke$236(this, object); }
         case 237 -> { return invoke$237(this, object); }
         case 238 -> { return invoke$238(this, object); }
         case 239 -> { return invoke$239(this, object); }
         case 240 -> { return invoke$240(this, object); }
         case 241 -> { return invoke$241(this, object); }
         case 242 -> { return invoke$242(this, object); }
         case 243 -> { return invoke$243(this, object); }
         case 244 -> { return invoke$244(this, object); }
         case 245 -> { return invoke$245(this, object); }
         case 246 -> { return invoke$246(this, object); }
         case 247 -> { return invoke$247(this, object); }
         case 248 -> { return invoke$248(this, object); }
         case 249 -> { return invoke$249(this, object); }
         case 250 -> { return invoke$250(this, object); }
         case 251 -> { return invoke$251(this, object); }
         case 252 -> { return invoke$252(this, object); }
         case 253 -> { return invoke$253(this, object); }
         case 254 -> { return invoke$254(this, object); }
         case 255 -> { return invoke$255(this, object); }
         case 256 -> { return invoke$256(this, object); }
         case 257 -> { return invoke$257(this, object); }
         case 258 -> { return invoke$258(this, object); }
         case 259 -> { return invoke$259(this, object); }
         case 260 -> { return invoke$260(this, object); }
         case 261 -> { return invoke$261(this, object); }
         case 262 -> { return invoke$262(this, object); }
         case 263 -> { return invoke$263(this, object); }
         case 264 -> { return invoke$264(this, object); }
         case 265 -> { return invoke$265(this, object); }
         case 266 -> { return invoke$266(this, object); }
         case 267 -> { return invoke$267(this, object); }
         case 268 -> { return invoke$268(this, object); }
         case 269 -> { return invoke$269(this, object); }
         case 270 -> { return invoke$270(this, object); }
         case 271 -> { return invoke$271(this, object); }
         case 272 -> { return invoke$272(this, object); }
         case 273 -> { return invoke$273(this, object); }
         case 274 -> { return invoke$274(this, object); }
         case 275 -> { return invoke$275(this, object); }
         case 276 -> { return invoke$276(this, object); }
         case 277 -> { return invoke$277(this, object); }
         case 278 -> { return invoke$278(this, object); }
         case 279 -> { return invoke$279(this, object); }
         case 280 -> { return invoke$280(this, object); }
         case 281 -> { return invoke$281(this, object); }
         case 282 -> { return invoke$282(this, object); }
         case 283 -> { return invoke$283(this, object); }
         case 284 -> { return invoke$284(this, object); }
         case 285 -> { return invoke$285(this, object); }
         case 286 -> { return invoke$286(this, object); }
         case 287 -> { return invoke$287(this, object); }
         case 288 -> { return invoke$288(this, object); }
         case 289 -> { return invoke$289(this, object); }
         case 290 -> { return invoke$290(this, object); }
         case 291 -> { return invoke$291(this, object); }
         case 292 -> { return invoke$292(this, object); }
         case 293 -> { return invoke$293(this, object); }
         case 294 -> { return invoke$294(this, object); }
         case 295 -> { return invoke$295(this, object); }
         case 296 -> { return invoke$296(this, object); }
         case 297 -> { return invoke$297(this, object); }
         case 298 -> { return invoke$298(this, object); }
         case 299 -> { return invoke$299(this, object); }
         case 300 -> { return invoke$300(this, object); }
         case 301 -> { return invoke$301(this, object); }
         case 302 -> { return invoke$302(this, object); }
         case 303 -> { return invoke$303(this, object); }
         case 304 -> { return invoke$304(this, object); }
         case 305 -> { return invoke$305(this, object); }
         case 306 -> { return invoke$306(this, object); }
         case 307 -> { return invoke$307(this, object); }
         case 308 -> { return invoke$308(this, object); }
         case 309 -> { return invoke$309(this, object); }
         case 310 -> { return invoke$310(this, object); }
         case 311 -> { return invoke$311(this, object); }
         case 312 -> { return invoke$312(this, object); }
         case 313 -> { return invoke$313(this, object); }
         case 314 -> { return invoke$314(this, object); }
         case 315 -> { return invoke$315(this, object); }
         case 316 -> { return invoke$316(this, object); }
         case 317 -> { return invoke$317(this, object); }
         case 318 -> { return invoke$318(this, object); }
         case 319 -> { return invoke$319(this, object); }
         case 320 -> { return invoke$320(this, object); }
         case 321 -> { return invoke$321(this, object); }
         case 322 -> { return invoke$322(this, object); }
         case 323 -> { return invoke$323(this, object); }
         case 324 -> { return invoke$324(this, object); }
         case 325 -> { return invoke$325(this, object); }
         case 326 -> { return invoke$326(this, object); }
         case 327 -> { return invoke$327(this, object); }
         case 328 -> { return invoke$328(this, object); }
         case 329 -> { return invoke$329(this, object); }
         case 330 -> { return invoke$330(this, object); }
         case 331 -> { return invoke$331(this, object); }
         case 332 -> { return invoke$332(this, object); }
         case 333 -> { return invoke$333(this, object); }
         case 334 -> { return invoke$334(this, object); }
         case 335 -> { return invoke$335(this, object); }
         case 336 -> { return invoke$336(this, object); }
         case 337 -> { return invoke$337(this, object); }
         case 338 -> { return invoke$338(this, object); }
         case 339 -> { return invoke$339(this, object); }
         case 340 -> { return invoke$340(this, object); }
         case 341 -> { return invoke$341(this, object); }
         case 342 -> { return invoke$342(this, object); }
         case 343 -> { return invoke$343(this, object); }
         case 344 -> { return invoke$344(this, object); }
         case 345 -> { return invoke$345(this, object); }
         case 346 -> { return invoke$346(this, object); }
         case 347 -> { return invoke$347(this, object); }
         case 348 -> { return invoke$348(this, object); }
         case 349 -> { return invoke$349(this, object); }
         case 350 -> { return invoke$350(this, object); }
         case 351 -> { return invoke$351(this, object); }
         case 352 -> { return invoke$352(this, object); }
         case 353 -> { return invoke$353(this, object); }
         case 354 -> { return invoke$354(this, object); }
         case 355 -> { return invoke$355(this, object); }
         case 356 -> { return invoke$356(this, object); }
         case 357 -> { return invoke$357(this, object); }
         case 358 -> { return invoke$358(this, object); }
         case 359 -> { return invoke$359(this, object); }
         case 360 -> { return invoke$360(this, object); }
         case 361 -> { return invoke$361(this, object); }
         case 362 -> { return invoke$362(this, object); }
         case 363 -> { return invoke$363(this, object); }
         case 364 -> { return invoke$364(this, object); }
         case 365 -> { return invoke$365(this, object); }
         case 366 -> { return invoke$366(this, object); }
         case 367 -> { return invoke$367(this, object); }
         case 368 -> { return invoke$368(this, object); }
         case 369 -> { return invoke$369(this, object); }
         case 370 -> { return invoke$370(this, object); }
         case 371 -> { return invoke$371(this, object); }
         case 372 -> { return invoke$372(this, object); }
         case 373 -> { return invoke$373(this, object); }
         case 374 -> { return invoke$374(this, object); }
         case 375 -> { return invoke$375(this, object); }
         case 376 -> { return invoke$376(this, object); }
         case 377 -> { return invoke$377(this, object); }
         case 378 -> { return invoke$378(this, object); }
         case 379 -> { return invoke$379(this, object); }
         case 380 -> { return invoke$380(this, object); }
         case 381 -> { return invoke$381(this, object); }
         case 382 -> { return invoke$382(this, object); }
         case 383 -> { return invoke$383(this, object); }
         case 384 -> { return invoke$384(this, object); }
         case 385 -> { return invoke$385(this, object); }
         case 386 -> { return invoke$386(this, object); }
         case 387 -> { return invoke$387(this, object); }
         case 388 -> { return invoke$388(this, object); }
         case 389 -> { return invoke$389(this, object); }
         case 390 -> { return invoke$390(this, object); }
         case 391 -> { return invoke$391(this, object); }
         // Reached only by instances built directly with an index outside 0 to 391, since get$arr$
         // throws for those indices; the argument is ignored.
         default -> { return null; }
      }
   }

   // Rethrows any throwable unchecked.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no ClassCastException arises and checked
      // exceptions such as JSONException escape without a throws clause on invoke.
      throw (T) thrown;
   }
}
