/*
 * Holds a group of static single-argument functions, each taking the owning instance and one
 * Object, casting that Object to the type it expects, and returning a derived value. The results
 * are a modified copy of an immutable state object, a getter or field result, a localized string,
 * a fresh wrapper object, null or Unit.INSTANCE. None of the methods reads or writes self, so they
 * share no state through the instance. Static data they read includes
 * GuidePopupRegistry.guidePopupEvent, EntranceRegistry.provider, AnalyticsReporter3.instance,
 * PauseFlags.isEnabled() and StickerMoveHelper.darkGradientColors. Passing an argument of the
 * wrong type makes the cast throw ClassCastException before anything else runs.
 */
package kotlin.jvm.internal;
import app.ui.ValueHolder2;
import app.ui.MapUtils;
import app.ui.LambdaBase;
import app.ui.EmptyList;
import app.ui.ArrayUtils;
import app.ui.DpConverter;
import app.ui.ActionDispatcher;
import app.ui.DimenUtils;
import app.ui.ValueHolder5;
import app.ui.AnalyticsReporter3;
import app.ui.PauseFlags;
import app.ui.DialogBuilder4;
import app.ui.StateWrapper;
import app.ui.StateHolder;
import app.ui.PanelOpenState;
import app.ui.VisibilityState5;
import app.ui.ApplyToAllHelper;
import app.ui.OverlayState2;
import app.ui.EffectPlatformState;
import app.ui.EventDataHolder;
import app.ui.StickerMoveHelper;
import app.ui.EditableRegionState;
import app.ui.BoundsState;
import app.ui.RectBuilder;
import app.ui.BoundsBuilder;
import app.ui.AnimationInfoHolder;
import app.ui.TrimState;
import app.ui.AigcParamState;
import app.ui.ModeState;
import app.ui.ChipsResult;
import app.ui.PanelArgs;
import app.ui.PanelStateArgs;
import app.ui.BottomBarStates;
import app.ui.PublishIconSpec;
import app.ui.PublishSizeConfig;
import app.ui.PublishIconConfig;
import app.ui.GuidePopupRegistry;
import app.ui.GuidePopupEvent;
import app.ui.EntranceProvider;
import app.ui.EntranceRegistry;
import app.ui.EventParams18;
import app.ui.OptionConfig;
import app.ui.OptionRange;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import tcm.TcmServiceApi;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.v;
import online.lihon.tiktok.R;

/**
 * Extends LambdaBase and implements Function1; each invoke$ method below has the same (self,
 * Object) shape and returns Object, so callers must cast the result to the type they expect.
 */
public class AFwS213S0000000_36_I1 extends LambdaBase implements Function1 {

  public static final Object invoke$401(AFwS213S0000000_36_I1 self, Object o) {
    LiveEventCountDownStickerModel it = (LiveEventCountDownStickerModel) o;
    // Builds a new sticker model that carries every field over unchanged except the argument
    // between editable and eventId, which is forced to false; the input model is left as it was.
    return it.copy(it.baseStickerModel, it.title, it.endTime, it.lastEditTime, it.subscribeNum, it.subscribe, it.textAlreadyExpired, it.textTobeSubscribed, it.textAlreadySubscribed, it.maxLine, it.clickable, it.editable, false, it.eventId, it.isDefaultTitle);
  }

  public static final Object invoke$402(AFwS213S0000000_36_I1 self, Object o) {
    LiveEventCountDownStickerModel it = (LiveEventCountDownStickerModel) o;
    // Same field-by-field copy as invoke$401, but the argument between editable and eventId is set
    // to true instead of false.
    return it.copy(it.baseStickerModel, it.title, it.endTime, it.lastEditTime, it.subscribeNum, it.subscribe, it.textAlreadyExpired, it.textTobeSubscribed, it.textAlreadySubscribed, it.maxLine, it.clickable, it.editable, true, it.eventId, it.isDefaultTitle);
  }

  public static final Object invoke$403(AFwS213S0000000_36_I1 self, Object o) {
    LiveEventCountDownStickerModel it = (LiveEventCountDownStickerModel) o;
    // Identical in effect to invoke$401; the copied model gets false in the slot between editable
    // and eventId.
    return it.copy(it.baseStickerModel, it.title, it.endTime, it.lastEditTime, it.subscribeNum, it.subscribe, it.textAlreadyExpired, it.textTobeSubscribed, it.textAlreadySubscribed, it.maxLine, it.clickable, it.editable, false, it.eventId, it.isDefaultTitle);
  }

  public static final Object invoke$404(AFwS213S0000000_36_I1 self, Object o) {
    LiveEventCountDownStickerModel it = (LiveEventCountDownStickerModel) o;
    // Identical in effect to invoke$401 and invoke$403; every other field keeps its current value.
    return it.copy(it.baseStickerModel, it.title, it.endTime, it.lastEditTime, it.subscribeNum, it.subscribe, it.textAlreadyExpired, it.textTobeSubscribed, it.textAlreadySubscribed, it.maxLine, it.clickable, it.editable, false, it.eventId, it.isDefaultTitle);
  }

  public static final Object invoke$405(AFwS213S0000000_36_I1 self, Object o) {
    // Ignores its argument and returns Unit.INSTANCE, so it works as a no-op callback.
    return Unit.INSTANCE;
  }

  public static final Object invoke$406(AFwS213S0000000_36_I1 self, Object o) {
    LiveEventCountDownStickerModel it = (LiveEventCountDownStickerModel) o;
    // Identical in effect to invoke$402; the copy gets true between editable and eventId and keeps
    // every other field.
    return it.copy(it.baseStickerModel, it.title, it.endTime, it.lastEditTime, it.subscribeNum, it.subscribe, it.textAlreadyExpired, it.textTobeSubscribed, it.textAlreadySubscribed, it.maxLine, it.clickable, it.editable, true, it.eventId, it.isDefaultTitle);
  }

  public static final Object invoke$407(AFwS213S0000000_36_I1 self, Object o) {
    LiveEventCountDownStickerModel it = (LiveEventCountDownStickerModel) o;
    // Sets the same slot back to false, matching invoke$401, so pairs of these functions can
    // toggle the flag on and off.
    return it.copy(it.baseStickerModel, it.title, it.endTime, it.lastEditTime, it.subscribeNum, it.subscribe, it.textAlreadyExpired, it.textTobeSubscribed, it.textAlreadySubscribed, it.maxLine, it.clickable, it.editable, false, it.eventId, it.isDefaultTitle);
  }

  public static final Object invoke$408(AFwS213S0000000_36_I1 self, Object o) {
    // Returns a copy of the given BottomBarStates made through copy$default, passing a new
    // ValueHolder2 that wraps false; the placeholder nulls and the trailing int go to copy$default
    // as written.
    return BottomBarStates.copy$default((BottomBarStates) o, false, new ValueHolder2(Boolean.FALSE), null, null, null, null, null, null, null, null, 16379);
  }

  public static final Object invoke$409(AFwS213S0000000_36_I1 self, Object o) {
    ((ActionDispatcher) o).dispatch(AFwS161S0000000_36_I1.get$arr$(364));
    return Unit.INSTANCE;
  }

  public static final Object invoke$41(AFwS213S0000000_36_I1 self, Object o) {
    // Replaces the AIGC generation parameter with a newly built AIGCGenerationParam made from
    // null, false and 0 placeholders plus the trailing -1 and 7, so no earlier generation settings
    // carry over into the copy.
    return AigcParamState.copy$default((AigcParamState) o, null, null, null, null, null, new AIGCGenerationParam(null, null, null, null, false, false, null, null, null, null, 0, 0, null, null, null, false, false, 0, false, null, null, null, null, null, null, false, false, false, null, null, 0, 0, null, null, null, -1, 7, null), null, 95);
  }

  public static final Object invoke$410(AFwS213S0000000_36_I1 self, Object o) {
    EffectCategoryResponse it = (EffectCategoryResponse) o;
    // Boxes the boolean that v.LJJIIZI returns for the category key, the literal "motion" and
    // false, so the result can serve as a Function1 predicate over EffectCategoryResponse items.
    return Boolean.valueOf(v.LJJIIZI(it.getKey(), "motion", false));
  }

  public static final Object invoke$411(AFwS213S0000000_36_I1 self, Object o) {
    EffectCategoryResponse it = (EffectCategoryResponse) o;
    // Same test as invoke$410, using "video_anim" as the literal.
    return Boolean.valueOf(v.LJJIIZI(it.getKey(), "video_anim", false));
  }

  public static final Object invoke$412(AFwS213S0000000_36_I1 self, Object o) {
    EffectCategoryModel it = (EffectCategoryModel) o;
    // Same "motion" test as invoke$410, applied to an EffectCategoryModel key instead of a
    // response.
    return Boolean.valueOf(v.LJJIIZI(it.getKey(), "motion", false));
  }

  public static final Object invoke$413(AFwS213S0000000_36_I1 self, Object o) {
    EffectCategoryModel it = (EffectCategoryModel) o;
    // Same "video_anim" test as invoke$411, applied to an EffectCategoryModel key.
    return Boolean.valueOf(v.LJJIIZI(it.getKey(), "video_anim", false));
  }

  public static final Object invoke$414(AFwS213S0000000_36_I1 self, Object o) {
    AnimationInfoHolder it = (AnimationInfoHolder) o;
    VisibilityState5 visibility = VisibilityState5.GONE;
    AnimatorListenerAdapter listener = it.listener;
    // Builds a new holder rather than mutating the old one: the animator listener carries over,
    // visibility becomes GONE, and the first slot is null.
    return new AnimationInfoHolder(null, listener, visibility);
  }

  public static final Object invoke$415(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the event data with true and 0.0F passed to copy$default, with 6 as its last
    // argument.
    return EventDataHolder.copy$default((EventDataHolder) o, true, 0.0F, 6);
  }

  public static final Object invoke$416(AFwS213S0000000_36_I1 self, Object o) {
    // Counterpart of invoke$415: passes false with the same 0.0F and 6.
    return EventDataHolder.copy$default((EventDataHolder) o, false, 0.0F, 6);
  }

  public static final Object invoke$417(AFwS213S0000000_36_I1 self, Object o) {
    // Returns the host's fragment as is; the result may be null if the getter returns null.
    return ((TcmServiceApi.Host) o).getFragment();
  }

  public static final Object invoke$418(AFwS213S0000000_36_I1 self, Object o) {
    // Returns the host's creative info object without copying it.
    return ((TcmServiceApi.Host) o).getCreativeInfo();
  }

  public static final Object invoke$419(AFwS213S0000000_36_I1 self, Object o) {
    // Returns the host's info object as the getter provides it.
    return ((TcmServiceApi.Host) o).getHostInfo();
  }

  public static final Object invoke$42(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the AIGC state with a new ValueHolder2 wrapping true in the fourth argument position.
    return AigcParamState.copy$default((AigcParamState) o, null, null, null, new ValueHolder2(Boolean.TRUE), null, null, null, 119);
  }

  public static final Object invoke$420(AFwS213S0000000_36_I1 self, Object o) {
    // Returns the host's session id unchanged.
    return ((TcmServiceApi.Host) o).getSessionId();
  }

  public static final Object invoke$421(AFwS213S0000000_36_I1 self, Object o) {
    // Walks from the host through creativeInfo, creativeModel and commerceModel to the TCM model;
    // a null anywhere along that chain throws NullPointerException instead of returning null.
    return ((TcmServiceApi.Host) o).getCreativeInfo().creativeModel.commerceModel.getTcmModel();
  }

  public static final Object invoke$422(AFwS213S0000000_36_I1 self, Object o) {
    // Returns the survey option's name field directly; a null name is passed through as null.
    return ((Option) o).name;
  }

  public static final Object invoke$423(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$422.
    return ((Option) o).name;
  }

  public static final Object invoke$424(AFwS213S0000000_36_I1 self, Object o) {
    // Each call builds a new StateHolder around a new ValueHolder5 of true, so callers never share
    // one holder instance.
    return new StateHolder(new ValueHolder5(Boolean.TRUE));
  }

  public static final Object invoke$425(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$424: a fresh holder of true on every call.
    return new StateHolder(new ValueHolder5(Boolean.TRUE));
  }

  public static final Object invoke$426(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$424.
    return new StateHolder(new ValueHolder5(Boolean.TRUE));
  }

  // Returns the text with its "private_account" placeholder filled in when a formatter is available
  public static final Object invoke$427(AFwS213S0000000_36_I1 self, Object o) {
    Context it = (Context) o;
    GuidePopupEvent local;
    String string;
    Map mapOf;
    EntranceProvider entranceProvider;
    AFwS254S0000000_36_I1 formatter;
    Object obj;
    local = GuidePopupRegistry.guidePopupEvent;
    // Reads the base text first; it is the value returned whenever any formatting step below is
    // unavailable.
    string = it.getString(R.string.dsm);
    // obj first holds the text that replaces "private_account"; it is reused later for the
    // formatter's result.
    obj = it.getString(R.string.cio);
    mapOf = MapUtils.mapOf(new Pair("private_account", obj));
    // Each nested null check falls through to the plain string, so a missing map, entrance
    // provider, formatter or formatter result all give the same fallback.
    if (mapOf != null) {
      entranceProvider = EntranceRegistry.provider;
      if (entranceProvider != null) {
        formatter = entranceProvider.getEntranceArrays();
        if (formatter != null) {
          // The formatter receives the base text and the single-entry placeholder map; a non-null
          // result is returned as is.
          obj = formatter.invoke(string, mapOf);
          if (obj != null) {
            return obj;
          }
        }
      }
    }
    // Fallback path: the unformatted string from R.string.dsm is returned, with the placeholder
    // left in place.
    obj = string;
    return obj;
  }

  public static final Object invoke$428(AFwS213S0000000_36_I1 self, Object o) {
    // Builds a new StateWrapper holding false; the next two functions build the true variant.
    return new StateWrapper(new ValueHolder5(Boolean.FALSE));
  }

  public static final Object invoke$429(AFwS213S0000000_36_I1 self, Object o) {
    // New StateWrapper of true on each call.
    return new StateWrapper(new ValueHolder5(Boolean.TRUE));
  }

  public static final Object invoke$43(AFwS213S0000000_36_I1 self, Object o) {
    // Builds two separate UploadImageParam objects with identical values, so the two replaced
    // fields never refer to one shared instance.
    return ModeState.copy$default((ModeState) o, null, new UploadImageParam("", -1, -1, false), new UploadImageParam("", -1, -1, false), null, null, null, null, 121);
  }

  public static final Object invoke$430(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$429.
    return new StateWrapper(new ValueHolder5(Boolean.TRUE));
  }

  public static final Object invoke$431(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the trim state with visibility GONE and both flags false, using 6 as the last
    // copy$default argument.
    return TrimState.copy$default((TrimState) o, VisibilityState5.GONE, false, false, 6);
  }

  public static final Object invoke$432(AFwS213S0000000_36_I1 self, Object o) {
    // A new ApplyToAllHelper is built and resolved on each call, and its result goes into the
    // third slot; its outcome can therefore differ between calls.
    return TrimState.copy$default((TrimState) o, null, false, new ApplyToAllHelper().resolve(), 3);
  }

  public static final Object invoke$433(AFwS213S0000000_36_I1 self, Object o) {
    // Mirror of invoke$431 with visibility VISIBLE.
    return TrimState.copy$default((TrimState) o, VisibilityState5.VISIBLE, false, false, 6);
  }

  public static final Object invoke$434(AFwS213S0000000_36_I1 self, Object o) {
    // Passes true in the second slot and 5 as the last copy$default argument, leaving the
    // visibility argument null.
    return TrimState.copy$default((TrimState) o, null, true, false, 5);
  }

  public static final Object invoke$435(AFwS213S0000000_36_I1 self, Object o) {
    ((DialogBuilder4) o).setText(R.string.l46, null);
    return Unit.INSTANCE;
  }

  public static final Object invoke$436(AFwS213S0000000_36_I1 self, Object o) {
    ((DialogBuilder4) o).setText(R.string.l47, null);
    return Unit.INSTANCE;
  }

  public static final Object invoke$437(AFwS213S0000000_36_I1 self, Object o) {
    AnalyticsReporter3 local;
    EventParams18 local0;
    local = AnalyticsReporter3.instance;
    // Builds the event parameters before reporting; only the params map inside EventParams18 is
    // sent, not the wrapper object.
    local0 = new EventParams18();
    local0.put("enter_from", "privacy_and_safety_settings");
    local0.put("status", "cancel");
    // Reports a cancel click on the privacy account popup, tagged as coming from privacy and
    // safety settings.
    local.onEventV3("click_live_change_privacy_account_popup", local0.params);
    return Unit.INSTANCE;
  }

  public static final Object invoke$438(AFwS213S0000000_36_I1 self, Object o) {
    // Returns the beauty effect's display name; a null effect would throw NullPointerException
    // here.
    return ((ComposerBeauty) o).getEffect().getName();
  }

  public static final Object invoke$439(AFwS213S0000000_36_I1 self, Object o) {
    // Returns getEffectId(), which is a separate getter from getId() used by invoke$440; the two
    // must not be swapped.
    return ((ComposerBeauty) o).getEffect().getEffectId();
  }

  public static final Object invoke$44(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the panel arguments with a ValueHolder2 of true in the fourth slot and 4079 as the
    // last argument.
    return PanelArgs.copy$default((PanelArgs) o, null, null, null, new ValueHolder2(Boolean.TRUE), null, null, null, null, null, null, 4079);
  }

  public static final Object invoke$440(AFwS213S0000000_36_I1 self, Object o) {
    // Returns getId() of the beauty effect, as opposed to getEffectId() in invoke$439.
    return ((ComposerBeauty) o).getEffect().getId();
  }

  public static final Object invoke$441(AFwS213S0000000_36_I1 self, Object o) {
    // Picks between two strings depending on PauseFlags.isEnabled(), checked on each call, so the
    // text follows the current flag value.
    return ((Context) o).getString(PauseFlags.isEnabled() ? R.string.g6m : R.string.g6o);
  }

  public static final Object invoke$442(AFwS213S0000000_36_I1 self, Object o) {
    ((OptionConfig) o).range = new OptionRange(new PublishIconConfig(R.attr.a2a, new PublishIconSpec(123), 4, 1), new PublishSizeConfig(DimenUtils.toDp(DpConverter.toPixels(32)), DimenUtils.toDp(DpConverter.toPixels(32))));
    return Unit.INSTANCE;
  }

  public static final Object invoke$443(AFwS213S0000000_36_I1 self, Object o) {
    // Same flag-driven choice as invoke$441, between R.string.g6v and R.string.g71.
    return ((Context) o).getString(PauseFlags.isEnabled() ? R.string.g6v : R.string.g71);
  }

  public static final Object invoke$444(AFwS213S0000000_36_I1 self, Object o) {
    ((OptionConfig) o).range = new OptionRange(new PublishIconConfig(R.attr.a2a, new PublishIconSpec(101), 4, 1), new PublishSizeConfig(DimenUtils.toDp(DpConverter.toPixels(32)), DimenUtils.toDp(DpConverter.toPixels(32))));
    return Unit.INSTANCE;
  }

  public static final Object invoke$445(AFwS213S0000000_36_I1 self, Object o) {
    // Asks for the plural form for quantity 1 and also passes 1 as the format argument, so the
    // chosen form and the shown number agree.
    return ((Context) o).getResources().getQuantityString(R.plurals.IW, 1, Integer.valueOf(1));
  }

  public static final Object invoke$446(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$445 with quantity 3; for example, in locales with several plural forms, 1 and
    // 3 can pick different string variants.
    return ((Context) o).getResources().getQuantityString(R.plurals.IW, 3, Integer.valueOf(3));
  }

  public static final Object invoke$447(AFwS213S0000000_36_I1 self, Object o) {
    EditableRegionState it = (EditableRegionState) o;
    // Rebuilds the whole region state: each of the seven rectangle fields is copied with false,
    // 0.0F and 30, while the corner and crop bounds are rebuilt through BoundsBuilder.from.
    return new EditableRegionState(RectBuilder.copy$default(it.leftBounds, false, 0.0F, null, null, 30), RectBuilder.copy$default(it.topBounds, false, 0.0F, null, null, 30), RectBuilder.copy$default(it.rightBounds, false, 0.0F, null, null, 30), RectBuilder.copy$default(it.bottomBounds, false, 0.0F, null, null, 30), RectBuilder.copy$default(it.centerBounds, false, 0.0F, null, null, 30), RectBuilder.copy$default(it.rotateBounds, false, 0.0F, null, null, 30), RectBuilder.copy$default(it.scaleBounds, false, 0.0F, null, null, 30), BoundsBuilder.from(it.cornerBounds), BoundsBuilder.from(it.cropBounds));
  }

  public static final Object invoke$448(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the bounds state using the 2080895 selector; invoke$450, 455, 465, 466 and 470 pass
    // the same placeholders and differ only in that last value, so it alone decides what changes.
    return BoundsState.copy$default((BoundsState) o, null, null, null, null, null, null, null, false, false, false, false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 2080895);
  }

  public static final Object invoke$449(AFwS213S0000000_36_I1 self, Object o) {
    EditableRegionState it = (EditableRegionState) o;
    // Changes only the scale rectangle, copied with false, 0.0F and 30 as in invoke$447; the other
    // rectangles are passed as null, with 447 as the last argument.
    return EditableRegionState.copy$default(it, null, null, null, null, RectBuilder.copy$default(it.scaleBounds, false, 0.0F, null, null, 30), 447);
  }

  public static final Object invoke$45(AFwS213S0000000_36_I1 self, Object o) {
    // Replaces a panel field with a ValueHolder2 of a new ChipsResult built from an empty list, -1
    // and false.
    return PanelArgs.copy$default((PanelArgs) o, null, null, null, null, null, new ValueHolder2(new ChipsResult(EmptyList.INSTANCE, -1, false)), null, null, null, null, 4031);
  }

  public static final Object invoke$450(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$448, with 2088959 as the selector.
    return BoundsState.copy$default((BoundsState) o, null, null, null, null, null, null, null, false, false, false, false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 2088959);
  }

  public static final Object invoke$451(AFwS213S0000000_36_I1 self, Object o) {
    // Ignores its argument and returns null; callers must handle the null result.
    return null;
  }

  public static final Object invoke$452(AFwS213S0000000_36_I1 self, Object o) {
    // No-op that returns Unit.INSTANCE.
    return Unit.INSTANCE;
  }

  public static final Object invoke$453(AFwS213S0000000_36_I1 self, Object o) {
    EditableRegionState it = (EditableRegionState) o;
    // Changes only the center rectangle, copied the same way as in invoke$447, with 495 as the
    // last argument.
    return EditableRegionState.copy$default(it, null, null, RectBuilder.copy$default(it.centerBounds, false, 0.0F, null, null, 30), null, null, 495);
  }

  public static final Object invoke$454(AFwS213S0000000_36_I1 self, Object o) {
    // Returns null regardless of input.
    return null;
  }

  public static final Object invoke$455(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$448, with 2095103 as the selector.
    return BoundsState.copy$default((BoundsState) o, null, null, null, null, null, null, null, false, false, false, false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 2095103);
  }

  public static final Object invoke$456(AFwS213S0000000_36_I1 self, Object o) {
    // Returns null regardless of input.
    return null;
  }

  public static final Object invoke$457(AFwS213S0000000_36_I1 self, Object o) {
    // Returns null regardless of input.
    return null;
  }

  public static final Object invoke$458(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the effect platform state with 2 in the second slot; invoke$459, 460 and 461 differ
    // only in that value (1, 3 and 0).
    return EffectPlatformState.copy$default((EffectPlatformState) o, null, 2, null, null, null, 0, 0, 0, 0, 1021);
  }

  public static final Object invoke$459(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$458, with 1.
    return EffectPlatformState.copy$default((EffectPlatformState) o, null, 1, null, null, null, 0, 0, 0, 0, 1021);
  }

  public static final Object invoke$46(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$45, but the chip result goes into a later argument position and 3839 is the
    // last argument.
    return PanelArgs.copy$default((PanelArgs) o, null, null, null, null, null, null, null, new ValueHolder2(new ChipsResult(EmptyList.INSTANCE, -1, false)), null, null, 3839);
  }

  public static final Object invoke$460(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$458, with 3.
    return EffectPlatformState.copy$default((EffectPlatformState) o, null, 3, null, null, null, 0, 0, 0, 0, 1021);
  }

  public static final Object invoke$461(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$458, with 0.
    return EffectPlatformState.copy$default((EffectPlatformState) o, null, 0, null, null, null, 0, 0, 0, 0, 1021);
  }

  public static final Object invoke$462(AFwS213S0000000_36_I1 self, Object o) {
    EditableRegionState it = (EditableRegionState) o;
    // Changes only the rotate rectangle, copied as in invoke$447, with 479 as the last argument.
    return EditableRegionState.copy$default(it, null, null, null, RectBuilder.copy$default(it.rotateBounds, false, 0.0F, null, null, 30), null, 479);
  }

  public static final Object invoke$463(AFwS213S0000000_36_I1 self, Object o) {
    // Copies the overlay state with true in the second slot and 13 as the last argument;
    // invoke$464 passes false instead.
    return OverlayState2.copy$default((OverlayState2) o, null, true, null, false, 13);
  }

  public static final Object invoke$464(AFwS213S0000000_36_I1 self, Object o) {
    // Counterpart of invoke$463 with false.
    return OverlayState2.copy$default((OverlayState2) o, null, false, null, false, 13);
  }

  public static final Object invoke$465(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$448, with 2093055 as the selector.
    return BoundsState.copy$default((BoundsState) o, null, null, null, null, null, null, null, false, false, false, false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 2093055);
  }

  public static final Object invoke$466(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$448, with 2096639 as the selector.
    return BoundsState.copy$default((BoundsState) o, null, null, null, null, null, null, null, false, false, false, false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 2096639);
  }

  public static final Object invoke$467(AFwS213S0000000_36_I1 self, Object o) {
    EditableRegionState it = (EditableRegionState) o;
    // The top rectangle copy receives the dark gradient colors as a list and uses 22 rather than
    // 30 as its last argument; the list is built on each call.
    return EditableRegionState.copy$default(it, RectBuilder.copy$default(it.topBounds, false, 0.0F, null, ArrayUtils.asList(StickerMoveHelper.darkGradientColors), 22), null, null, null, null, 509);
  }

  public static final Object invoke$468(AFwS213S0000000_36_I1 self, Object o) {
    // Passes false in the first slot with 1022 as the last argument; all other arguments are
    // placeholders.
    return EffectPlatformState.copy$default((EffectPlatformState) o, false, null, null, null, null, 0, 0, 0, 0, 1022);
  }

  public static final Object invoke$469(AFwS213S0000000_36_I1 self, Object o) {
    // Sets the first slot to true and passes false, true and false in the third to fifth slots,
    // with 994 as the last argument; invoke$472 inverts those three.
    return EffectPlatformState.copy$default((EffectPlatformState) o, true, null, false, true, false, 0, 0, 0, 0, 994);
  }

  public static final Object invoke$47(AFwS213S0000000_36_I1 self, Object o) {
    // Replaces the panel open state with a new PanelStateArgs of CLOSE and 0.
    return PanelArgs.copy$default((PanelArgs) o, null, null, null, null, new PanelStateArgs(PanelOpenState.CLOSE, 0), null, null, null, null, null, 4063);
  }

  public static final Object invoke$470(AFwS213S0000000_36_I1 self, Object o) {
    // Same as invoke$448, with 2096127 as the selector.
    return BoundsState.copy$default((BoundsState) o, null, null, null, null, null, null, null, false, false, false, false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 2096127);
  }

  public static final Object invoke$471(AFwS213S0000000_36_I1 self, Object o) {
    EditableRegionState it = (EditableRegionState) o;
    // Same as invoke$467, but the gradient copy starts from the bottom rectangle and 503 is the
    // last argument.
    return EditableRegionState.copy$default(it, null, RectBuilder.copy$default(it.bottomBounds, false, 0.0F, null, ArrayUtils.asList(StickerMoveHelper.darkGradientColors), 22), null, null, null, 503);
  }

  public static final Object invoke$472(AFwS213S0000000_36_I1 self, Object o) {
    // Counterpart of invoke$469: the first slot is true again, the next three are inverted to
    // true, false and true, and the last argument is 994.
    return EffectPlatformState.copy$default((EffectPlatformState) o, true, null, true, false, true, 0, 0, 0, 0, 994);
  }
}
