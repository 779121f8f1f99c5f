/*
 * Supplies the static bodies behind single-argument Kotlin Function1 callbacks: each takes one
 * Object argument and returns either a derived value or Unit.INSTANCE, and those that use the
 * argument cast it without checking, so a wrong type fails with ClassCastException at the cast.
 * Most bodies build a new UI state from the old one by calling that state type's static copyWith
 * with a few chosen values and an int mask, and they never write to the input object. A few act on
 * the argument directly instead (FlagHolder9, FlagState, DialogBuilder4, ActivityRequester).
 * Others read data out of it: sticker text, a track's slots, a node extra, slot exclusion, or a
 * bottom item key. No body reads self, and the only call into the base class is get$arr$ in
 * invoke$405.
 */
package kotlin.jvm.internal;
import app.ui.ValueHolder2;
import app.ui.FlagState;
import app.LambdaBase;
import app.ui.ListSequence2;
import app.ui.DialogBuilder4;
import app.ui.EventKey;
import app.ui.FlagHolder9;
import app.ui.VisibilityState5;
import app.ui.ConfigState4;
import app.ui.ComponentState4;
import app.ui.StickerState2;
import app.ui.TabType4;
import app.ui.SlotUtils;
import app.ui.StateFactory3;
import app.ui.FullScreenStates;
import app.ui.MaskResourceListSceneState;
import app.ui.DoneCallback;
import app.ui.SubStateBuilder;
import app.PanelState;
import app.ui.ClipConfigState;
import app.ui.TimeRange7;
import app.BottomItem;
import app.ui.EditorItem2;
import app.ui.FlagPair3;
import app.ui.SeekState2;
import app.ui.TextStyleState2;
import app.ui.BottomBarStates;
import app.ui.PlayState3;
import app.ui.PlayerState14;
import app.ui.DialogState5;
import app.ui.ActivityRequester;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerString;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.creative.scene.IndexedCallback;

// Lambda bodies; the last int passed to each copyWith call is the bitmask of arguments that keep their current value.
public class AFwS191S0000000_23_I1 extends LambdaBase implements Function1 {
   /**
    * Casts the argument to TextStickerString and returns its getStr() result. invoke$35 has the
    * same body as a separate method, so editing one leaves the other unchanged.
    */
   public static final Object invoke$34(AFwS191S0000000_23_I1 self, Object arg) {
      return ((TextStickerString)arg).getStr();
   }

   public static final Object invoke$35(AFwS191S0000000_23_I1 self, Object arg) {
      return ((TextStickerString)arg).getStr();
   }

   /**
    * Reads neither self nor arg and returns Unit.INSTANCE, Kotlin's value for "no result", so the
    * callback does nothing but still meets the Function1 contract.
    */
   public static final Object invoke$36(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   /**
    * Builds a new SeekState2 through copyWith rather than changing the argument. The three false
    * flags and two nulls go in together with mask 253, and copyWith decides which of them take
    * effect.
    */
   public static final Object invoke$37(AFwS191S0000000_23_I1 self, Object arg) {
      return SeekState2.copyWith((SeekState2)arg, false, false, false, null, null, 253);
   }

   /**
    * Differs from invoke$37 only by a new ValueHolder2 wrapping Boolean.FALSE in the fourth value
    * slot and by mask 191. A fresh holder object is allocated on every call.
    */
   public static final Object invoke$38(AFwS191S0000000_23_I1 self, Object arg) {
      return SeekState2.copyWith((SeekState2)arg, false, false, false, new ValueHolder2<>(Boolean.FALSE), null, 191);
   }

   /**
    * Copies the DialogState5 with a new ValueHolder2 around Unit.INSTANCE in the fifth value slot.
    * The holder carries no data beyond Unit and is created anew per call.
    */
   public static final Object invoke$39(AFwS191S0000000_23_I1 self, Object arg) {
      return DialogState5.copyWith((DialogState5)arg, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 1919);
   }

   /**
    * Rebuilds the mention sticker through copy, passing every field of the same model back in its
    * own position except the tenth argument, which is fixed to false.
    */
   public static final Object invoke$4(AFwS191S0000000_23_I1 self, Object arg) {
      MentionStickerModel model = (MentionStickerModel)arg;
      return model.copy(model.baseStickerModel, model.user, model.userId, model.secUid, model.userName, model.avatarUrl, model.nickname, model.useNickName, model.editable, false, model.useCapsuleStyle);
   }

   /**
    * Creates a new FlagPair3 instead of mutating the old one. It keeps first and third from the
    * input and forces the middle value to true.
    */
   public static final Object invoke$40(AFwS191S0000000_23_I1 self, Object arg) {
      FlagPair3 pair = (FlagPair3)arg;
      return new FlagPair3(pair.first, true, pair.third);
   }

   public static final Object invoke$41(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies the DialogState-like DoneCallback with a fresh Unit holder in the fifth value slot.
      // The false and nulls before it are paired with mask 1966079.
      return DoneCallback.copyWith((DoneCallback)arg, false, null, null, null, new ValueHolder2<>(Unit.INSTANCE), 1966079);
   }

   public static final Object invoke$332(AFwS191S0000000_23_I1 self, Object arg) {
      // Puts a holder around TabType4.SWITCH_TAB in the tenth value slot and passes 0L for the
      // trailing long, unlike invoke$337, which supplies the current time there.
      return StickerState2.copyWith((StickerState2)arg, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(TabType4.SWITCH_TAB), null, 0L, 3583);
   }

   public static final Object invoke$333(AFwS191S0000000_23_I1 self, Object arg) {
      // invoke$336 makes exactly the same call: a Unit holder in the ninth value slot with mask
      // 3839.
      return StickerState2.copyWith((StickerState2)arg, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 0L, 3839);
   }

   public static final Object invoke$334(AFwS191S0000000_23_I1 self, Object arg) {
      // Sets VisibilityState5.VISIBLE in the sixth value slot with mask 4063. invoke$335 uses the
      // same constant in the fourth slot with mask 4087, so only the slot position separates them.
      return StickerState2.copyWith((StickerState2)arg, null, null, null, null, null, VisibilityState5.VISIBLE, null, null, null, null, null, 0L, 4063);
   }

   public static final Object invoke$335(AFwS191S0000000_23_I1 self, Object arg) {
      return StickerState2.copyWith((StickerState2)arg, null, null, null, VisibilityState5.VISIBLE, null, null, null, null, null, null, null, 0L, 4087);
   }

   public static final Object invoke$336(AFwS191S0000000_23_I1 self, Object arg) {
      return StickerState2.copyWith((StickerState2)arg, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 0L, 3839);
   }

   public static final Object invoke$337(AFwS191S0000000_23_I1 self, Object arg) {
      // Reads System.currentTimeMillis() at call time and passes it as the trailing long. Each
      // invocation therefore stamps the wall clock in milliseconds, and two calls within the same
      // millisecond get the same value.
      return StickerState2.copyWith((StickerState2)arg, null, null, null, null, null, null, null, null, null, null, null, System.currentTimeMillis(), 2047);
   }

   public static final Object invoke$338(AFwS191S0000000_23_I1 self, Object arg) {
      // ClipConfigState.copyWith takes twenty-one values and then the mask; here every boolean is
      // false and the fifteenth value is null. invoke$339 differs only by true in the eighth slot.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194047);
   }

   public static final Object invoke$339(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, true, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194047);
   }

   public static final Object invoke$340(AFwS191S0000000_23_I1 self, Object arg) {
      // Reads the track's slot vector once and hands that vector object to ListSequence2. No copy
      // is made in this code.
      VecNLETrackSlotSPtr slots = ((NLETrack)arg).getSlots();
      return new ListSequence2(slots);
   }

   /**
    * invoke$341 through invoke$347 are separate methods with this same body. Each ignores its
    * argument and returns Unit.INSTANCE.
    */
   public static final Object invoke$341(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$342(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$343(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$344(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$345(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$346(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$347(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$348(AFwS191S0000000_23_I1 self, Object arg) {
      // Sets the fifth boolean to true under mask 3669231. invoke$358 and invoke$369 pass the same
      // true in the same slot but with masks 4194285 and 4194287, so the three match only if
      // copyWith treats those masks alike.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, true, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 3669231);
   }

   public static final Object invoke$349(AFwS191S0000000_23_I1 self, Object arg) {
      // Sets the eighth, ninth and nineteenth booleans to true under mask 3669247. invoke$381
      // repeats this call exactly.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, true, true, false, false, false, false, false, null, false, false, false, true, false, false, 3669247);
   }

   public static final Object invoke$350(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies PlayerState14 with a fresh Unit holder in the twelfth value slot and mask 61439.
      // invoke$353 is identical, while invoke$352 uses the eleventh slot with mask 63487.
      return PlayerState14.copyWith((PlayerState14)arg, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), 0L, false, 61439);
   }

   public static final Object invoke$351(AFwS191S0000000_23_I1 self, Object arg) {
      // Sets the twentieth boolean to true under mask 1048575, and invoke$361 and invoke$368
      // repeat the call. invoke$354, invoke$362 and invoke$370 do the same for the twenty-first
      // boolean.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, true, false, 1048575);
   }

   public static final Object invoke$352(AFwS191S0000000_23_I1 self, Object arg) {
      return PlayerState14.copyWith((PlayerState14)arg, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, 0L, false, 63487);
   }

   public static final Object invoke$353(AFwS191S0000000_23_I1 self, Object arg) {
      return PlayerState14.copyWith((PlayerState14)arg, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), 0L, false, 61439);
   }

   public static final Object invoke$354(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, true, 1048575);
   }

   public static final Object invoke$355(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies MaskResourceListSceneState with a fresh Unit holder as the second value and mask 5.
      return MaskResourceListSceneState.copyWith((MaskResourceListSceneState)arg, null, new ValueHolder2<>(Unit.INSTANCE), false, 5);
   }

   public static final Object invoke$356(AFwS191S0000000_23_I1 self, Object arg) {
      // Calls StateFactory3.create() on every invocation to get the first value, so each result
      // holds whatever the factory returns at that moment. The mask here is 6.
      return MaskResourceListSceneState.copyWith((MaskResourceListSceneState)arg, StateFactory3.create(), null, false, 6);
   }

   public static final Object invoke$357(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$358(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, true, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194285);
   }

   public static final Object invoke$359(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194301);
   }

   public static final Object invoke$360(AFwS191S0000000_23_I1 self, Object arg) {
      // Sets only the second boolean to true. invoke$359 passes all-false values with the same
      // mask 4194301.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, true, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194301);
   }

   public static final Object invoke$361(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, true, false, 1048575);
   }

   public static final Object invoke$362(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, true, 1048575);
   }

   public static final Object invoke$363(AFwS191S0000000_23_I1 self, Object arg) {
      // Every value is false or null here, so the mask 4177919 is what separates this call from
      // invoke$359 (mask 4194301) and invoke$382 (mask 3669247).
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4177919);
   }

   public static final Object invoke$364(AFwS191S0000000_23_I1 self, Object arg) {
      // Sets the fourteenth boolean to true under mask 4046847.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, true, null, false, false, false, false, false, false, 4046847);
   }

   public static final Object invoke$365(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies TextStyleState2 with zero numbers under mask 247. invoke$366 supplies 12.0F and
      // 20.0F for the two float slots, and invoke$367 supplies 0.0F and 17.5F, both under mask
      // 231.
      return TextStyleState2.copyWith((TextStyleState2)arg, 0, 0, false, 0.0F, 0.0F, 0, false, 247);
   }

   public static final Object invoke$366(AFwS191S0000000_23_I1 self, Object arg) {
      return TextStyleState2.copyWith((TextStyleState2)arg, 0, 0, false, 12.0F, 20.0F, 0, false, 231);
   }

   public static final Object invoke$367(AFwS191S0000000_23_I1 self, Object arg) {
      return TextStyleState2.copyWith((TextStyleState2)arg, 0, 0, false, 0.0F, 17.5F, 0, false, 231);
   }

   public static final Object invoke$368(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, true, false, 1048575);
   }

   public static final Object invoke$369(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, true, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194287);
   }

   public static final Object invoke$370(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, true, 1048575);
   }

   public static final Object invoke$371(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$372(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$373(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$374(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies BottomBarStates with a fresh Unit holder as the third value and mask 16375.
      return BottomBarStates.copyWith((BottomBarStates)arg, false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, 16375);
   }

   public static final Object invoke$375(AFwS191S0000000_23_I1 self, Object arg) {
      // Returns whether the node has an extra stored under the key "freeze_from_resource_path".
      // The boolean is autoboxed to Boolean because the method returns Object.
      return ((NLENode)arg).hasExtra("freeze_from_resource_path");
   }

   public static final Object invoke$376(AFwS191S0000000_23_I1 self, Object arg) {
      // Passes Boolean.FALSE as the first value with mask 30, leaving the play state argument
      // null.
      return FullScreenStates.copyWith((FullScreenStates)arg, Boolean.FALSE, null, 0, 0, 30);
   }

   public static final Object invoke$377(AFwS191S0000000_23_I1 self, Object arg) {
      // Requests PlayState3.PAUSE with mask 27. invoke$379 and invoke$380 are identical copies,
      // and invoke$378 differs only by PLAY.
      return FullScreenStates.copyWith((FullScreenStates)arg, null, PlayState3.PAUSE, 0, 0, 27);
   }

   public static final Object invoke$378(AFwS191S0000000_23_I1 self, Object arg) {
      return FullScreenStates.copyWith((FullScreenStates)arg, null, PlayState3.PLAY, 0, 0, 27);
   }

   public static final Object invoke$379(AFwS191S0000000_23_I1 self, Object arg) {
      return FullScreenStates.copyWith((FullScreenStates)arg, null, PlayState3.PAUSE, 0, 0, 27);
   }

   public static final Object invoke$380(AFwS191S0000000_23_I1 self, Object arg) {
      return FullScreenStates.copyWith((FullScreenStates)arg, null, PlayState3.PAUSE, 0, 0, 27);
   }

   public static final Object invoke$381(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, true, true, false, false, false, false, false, null, false, false, false, true, false, false, 3669247);
   }

   public static final Object invoke$382(AFwS191S0000000_23_I1 self, Object arg) {
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 3669247);
   }

   public static final Object invoke$383(AFwS191S0000000_23_I1 self, Object arg) {
      // Unlike the copyWith bodies, this writes into the argument itself. Every other reference to
      // the same FlagHolder9 sees flag become false, and only Unit comes back.
      FlagHolder9 holder = (FlagHolder9)arg;
      holder.flag = false;
      return Unit.INSTANCE;
   }

   public static final Object invoke$384(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies ConfigState4 with eleven false values and mask 2046. invoke$386 is identical, and
      // invoke$396 differs only by true as the first value.
      return ConfigState4.copyWith((ConfigState4)arg, false, false, false, false, false, false, false, false, false, false, false, 2046);
   }

   public static final Object invoke$385(AFwS191S0000000_23_I1 self, Object arg) {
      // Writes both flags directly on the passed FlagState. The change is visible through every
      // reference to that instance, and the returned Unit carries nothing.
      FlagState state = (FlagState)arg;
      state.primaryFlag = true;
      state.secondaryFlag = true;
      return Unit.INSTANCE;
   }

   public static final Object invoke$386(AFwS191S0000000_23_I1 self, Object arg) {
      return ConfigState4.copyWith((ConfigState4)arg, false, false, false, false, false, false, false, false, false, false, false, 2046);
   }

   public static final Object invoke$387(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies ComponentState4 with the int 4 as the second value and mask 8189. invoke$395 is
      // identical, while invoke$390 passes 0 there with mask 8187.
      return ComponentState4.copyWith((ComponentState4)arg, null, 4, false, null, null, null, null, null, null, null, null, null, 8189);
   }

   /**
    * Subscribes on the requester for EventKey with a null second argument and a new
    * IndexedCallback(18) built on each call. The subscription result is not kept; the body returns
    * Unit.
    */
   public static final Object invoke$388(AFwS191S0000000_23_I1 self, Object arg) {
      ((ActivityRequester)arg).subscribe(EventKey.class, null, new IndexedCallback(18));
      return Unit.INSTANCE;
   }

   public static final Object invoke$389(AFwS191S0000000_23_I1 self, Object arg) {
      // All values are false or null; only mask 4194297 sets this apart from the other all-false
      // ClipConfigState copies.
      return ClipConfigState.copyWith((ClipConfigState)arg, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194297);
   }

   public static final Object invoke$390(AFwS191S0000000_23_I1 self, Object arg) {
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, null, null, null, null, null, null, 8187);
   }

   public static final Object invoke$391(AFwS191S0000000_23_I1 self, Object arg) {
      // invoke$391, invoke$392, invoke$393 and invoke$394 each put a fresh Unit holder in a
      // different slot (seventh, ninth, sixth and eighth), each with its own mask.
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, 8127);
   }

   public static final Object invoke$392(AFwS191S0000000_23_I1 self, Object arg) {
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 7935);
   }

   public static final Object invoke$393(AFwS191S0000000_23_I1 self, Object arg) {
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, 8159);
   }

   public static final Object invoke$394(AFwS191S0000000_23_I1 self, Object arg) {
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, 8063);
   }

   public static final Object invoke$395(AFwS191S0000000_23_I1 self, Object arg) {
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, null, null, null, null, null, null, 8189);
   }

   public static final Object invoke$396(AFwS191S0000000_23_I1 self, Object arg) {
      return ConfigState4.copyWith((ConfigState4)arg, true, false, false, false, false, false, false, false, false, false, false, 2046);
   }

   public static final Object invoke$397(AFwS191S0000000_23_I1 self, Object arg) {
      // Negates SlotUtils.isExcluded, so the result is true exactly when that check returns false.
      // The value is autoboxed to Boolean.
      return !SlotUtils.isExcluded((NLETrackSlot)arg);
   }

   public static final Object invoke$398(AFwS191S0000000_23_I1 self, Object arg) {
      // invoke$399 differs only by wrapping Boolean.TRUE instead of Boolean.FALSE in the eleventh
      // slot, under the same mask 6143.
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, 6143);
   }

   public static final Object invoke$399(AFwS191S0000000_23_I1 self, Object arg) {
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, 6143);
   }

   public static final Object invoke$400(AFwS191S0000000_23_I1 self, Object arg) {
      // Puts a fresh Unit holder in the fifth value slot with mask 8175.
      return ComponentState4.copyWith((ComponentState4)arg, null, 0, false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, 8175);
   }

   public static final Object invoke$401(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$402(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$403(AFwS191S0000000_23_I1 self, Object arg) {
      // Configures the builder in place through setButton with a null second argument and returns
      // Unit, so the builder itself carries the effect.
      DialogBuilder4 builder = (DialogBuilder4)arg;
      builder.setButton(2131851676, null);
      return Unit.INSTANCE;
   }

   public static final Object invoke$404(AFwS191S0000000_23_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$405(AFwS191S0000000_23_I1 self, Object arg) {
      DialogBuilder4 builder = (DialogBuilder4)arg;
      // Same shape as invoke$403, but with a different id and a second argument fetched from
      // get$arr$(404) on each call.
      builder.setButton(2131830000, get$arr$(404));
      return Unit.INSTANCE;
   }

   public static final Object invoke$406(AFwS191S0000000_23_I1 self, Object arg) {
      // Reads state.subState from the incoming state and copies it with three false booleans and
      // mask 11, then places that new sub-state in the sixth slot of a PanelState copy with mask
      // 16351. invoke$412 follows the same path with the second boolean true.
      PanelState state = (PanelState)arg;
      return PanelState.copyWith(state, null, null, null, null, null, SubStateBuilder.copyWith(state.subState, null, false, false, false, 11), null, null, null, null, null, null, null, null, 16351);
   }

   public static final Object invoke$407(AFwS191S0000000_23_I1 self, Object arg) {
      // Copies PanelState with a fresh Unit holder in the twelfth slot and mask 14335. invoke$410
      // uses the eleventh slot with mask 15359.
      return PanelState.copyWith((PanelState)arg, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 14335);
   }

   public static final Object invoke$408(AFwS191S0000000_23_I1 self, Object arg) {
      // invoke$409 is identical. Both set the third sub-state boolean to true with sub-state mask
      // 7 before building the outer PanelState copy.
      PanelState state = (PanelState)arg;
      return PanelState.copyWith(state, null, null, null, null, null, SubStateBuilder.copyWith(state.subState, null, false, false, true, 7), null, null, null, null, null, null, null, null, 16351);
   }

   public static final Object invoke$409(AFwS191S0000000_23_I1 self, Object arg) {
      PanelState state = (PanelState)arg;
      return PanelState.copyWith(state, null, null, null, null, null, SubStateBuilder.copyWith(state.subState, null, false, false, true, 7), null, null, null, null, null, null, null, null, 16351);
   }

   public static final Object invoke$410(AFwS191S0000000_23_I1 self, Object arg) {
      return PanelState.copyWith((PanelState)arg, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 15359);
   }

   public static final Object invoke$411(AFwS191S0000000_23_I1 self, Object arg) {
      // Builds a new TimeRange7 from false, 0L and 0, wraps it in a holder, and places it in the
      // tenth slot with mask 15871.
      return PanelState.copyWith((PanelState)arg, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(new TimeRange7(false, 0L, 0)), null, null, null, null, 15871);
   }

   public static final Object invoke$412(AFwS191S0000000_23_I1 self, Object arg) {
      PanelState state = (PanelState)arg;
      return PanelState.copyWith(state, null, null, null, null, null, SubStateBuilder.copyWith(state.subState, null, false, true, false, 11), null, null, null, null, null, null, null, null, 16351);
   }

   public static final Object invoke$413(AFwS191S0000000_23_I1 self, Object arg) {
      // Returns the item's getContent() value as is.
      return ((EditorItem2)arg).getContent();
   }

   public static final Object invoke$414(AFwS191S0000000_23_I1 self, Object arg) {
      // Compares the key with the literal through Intrinsics.areEqual, which returns true for two
      // nulls and otherwise calls equals, so a null key gives false rather than an exception.
      // invoke$415 is identical, and invoke$416 checks the video key instead.
      return Intrinsics.areEqual(((BottomItem)arg).key, "bottom_item_edit_ai_image");
   }

   public static final Object invoke$415(AFwS191S0000000_23_I1 self, Object arg) {
      return Intrinsics.areEqual(((BottomItem)arg).key, "bottom_item_edit_ai_image");
   }

   public static final Object invoke$416(AFwS191S0000000_23_I1 self, Object arg) {
      return Intrinsics.areEqual(((BottomItem)arg).key, "bottom_item_edit_ai_video");
   }
}
