/*
 * Packs forty-eight one-argument functions into one class. invoke reads switchId and passes the
 * argument, with this, to the matching static invokeCaseN, so each body can read the enabled flag.
 * Most bodies cast the argument to a state type and return a copy or new instance with the flag
 * put in one slot, either directly, inverted, wrapped in a ValueHolder5 or SuccessResult, or
 * turned into a string, enum or int. A few bodies change the argument in place and return
 * Unit.LIZ. enabled is public and not final, so a change between calls is seen by the next invoke.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.KClassResolver;
import app.ui.AssemBinder;
import app.ui.ListItem2;
import app.ui.ValueHolder5;
import app.ui.EventParams3;
import app.ui.ListState3;
import app.ui.SuccessResult;
import app.ui.LoadingState2;
import app.ui.NavAction;
import app.ui.FlagNode;
import app.ui.FlagOption;
import app.ui.EditTextState;
import app.ui.PlaylistChoosePanelState;
import app.ui.EditResult;
import app.ui.EditState2;
import app.ui.InitialListState;
import app.ui.ClipState2;
import app.ui.ContentState;
import app.ui.AiChatPrivacyState;
import app.ui.BulletinProfileState;
import app.ui.BulletinAutoPlayState;
import app.ui.BulletinInputState;
import app.ui.EffectState4;
import app.ui.DraftParams2;
import app.ui.ActionState2;
import app.ui.SwitchState3;
import app.ui.RetakeTimeSpeedController;
import app.ui.ChatViewState;
import app.ui.CaptionState;

import clip.ClipState;

import com.ss.android.ugc.aweme.im.assem.DummyPanel;
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several one-argument lambdas sharing one class; switchId picks the body and
 * enabled is the captured flag.
 */
public class BooleanSwitchAction extends LambdaBase implements Function1 {

   /**
    * Chooses the body in invoke and never changes after construction; values outside 0 to 47 make
    * invoke return null.
    */
   public final int switchId;
   /**
    * Read at each invoke, not copied at construction, so every body uses the value the field holds
    * at call time.
    */
   public boolean enabled;

   /**
    * Rebuilds the privacy state with the flag in the middle slot and keeps holder and applied from
    * the input; case 46 differs only in forcing applied to true.
    */
   public static final Object invokeCase0(BooleanSwitchAction action, Object input) {
      AiChatPrivacyState state = (AiChatPrivacyState)input;
      boolean enabled = action.enabled;
      boolean applied = state.applied;
      ValueHolder5<Integer> holder = state.holder;

      // getClass() on a null input throws NullPointerException, so a null state fails here before
      // any new object is built.
      state.getClass();
      final AiChatPrivacyState result = new AiChatPrivacyState(holder, enabled, applied);

      return result;
   }

   /**
    * Changes the argument rather than returning a copy, and always returns Unit.LIZ, whether or
    * not the flag was written.
    */
   public static final Object invokeCase1(BooleanSwitchAction action, Object input) {
      Object result = Unit.LIZ;
      NavAction navAction = (NavAction)input;
      // Only a FlagNode has its flag set; any other NavAction, and null, which fails instanceof,
      // pass through unchanged.
      if(navAction instanceof FlagNode) {
         FlagNode node = (FlagNode)navAction;
         if(node != null) {
            node.flag = action.enabled;
         }
      }

      return result;
   }

   /**
    * Cases 9, 10 and 11 all copy a PermissionState, each putting the flag in a different boolean
    * slot with its own trailing mask (479, 503, 255).
    */
   public static final Object invokeCase10(BooleanSwitchAction action, Object input) {
      final PermissionState result = PermissionState.copy$default((PermissionState)input, 0, false, action.enabled, false, false, null, false, false, 503);

      return result;
   }

   /**
    * Puts the flag in the last boolean slot, unlike cases 9 and 10.
    */
   public static final Object invokeCase11(BooleanSwitchAction action, Object input) {
      final PermissionState result = PermissionState.copy$default((PermissionState)input, 0, false, false, false, false, null, false, action.enabled, 255);

      return result;
   }

   /**
    * Cases 8, 12 to 21 and 23 share this exact body: copy the ClipState with the flag in the last
    * argument and mask 383. Case 22 is the one ClipState body that differs.
    */
   public static final Object invokeCase12(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase13(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase14(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase15(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase16(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase17(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase18(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase19(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   /**
    * Turns the flag into an int for withFlag: true gives 1, false gives 0.
    */
   public static final Object invokeCase2(BooleanSwitchAction action, Object input) {
      final DraftParams2 result = DraftParams2.withFlag((DraftParams2)input, action.enabled?1:0);

      return result;
   }

   public static final Object invokeCase20(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   public static final Object invokeCase21(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   /**
    * Unlike the other ClipState cases, puts the flag in the third argument and uses mask 507, so
    * it changes a different field.
    */
   public static final Object invokeCase22(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, enabled, null, false, 507);

      return result;
   }

   public static final Object invokeCase23(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   /**
    * Stores the flag as text: true gives "On", false gives "Off".
    */
   public static final Object invokeCase24(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final EditTextState result = EditTextState.copy$default((EditTextState)input, false, enabled?"On":"Off", null, 23);

      return result;
   }

   /**
    * Maps the flag to an edit result: true gives SUCCESS_EDIT_PREVENT_REFRESH, false gives
    * SUCCEED_EDIT.
    */
   public static final Object invokeCase25(BooleanSwitchAction action, Object input) {
      EditResult editResult;
      if(action.enabled) {
         editResult = EditResult.SUCCESS_EDIT_PREVENT_REFRESH;
      } else {
         editResult = EditResult.SUCCEED_EDIT;
      }

      // The enum goes into the state only wrapped in a new ValueHolder5, so each call hands a
      // fresh holder to the copy.
      ValueHolder5<EditResult> holder = new ValueHolder5<>(editResult);
      final EditState2 result = EditState2.copy$default((EditState2)input, null, null, false, null, null, null, null, holder, null, 1535);

      return result;
   }

   /**
    * Changes the controller directly and returns Unit.LIZ instead of a new state.
    */
   public static Object invokeCase26(BooleanSwitchAction action, Object input) {
      ((RetakeTimeSpeedController)input).setTimelineVisible(action.enabled);

      return Unit.LIZ;
   }

   /**
    * Builds a new SwitchState3 with a fresh holder for the flag in the middle slot and keeps
    * flagHolder and listState from the input.
    */
   public static final Object invokeCase27(BooleanSwitchAction action, Object input) {
      SwitchState3 state = (SwitchState3)input;
      ValueHolder5 holder = new ValueHolder5<>(action.enabled);
      ValueHolder5<Boolean> flagHolder = state.flagHolder;
      ListState3<ListItem2> listState = state.listState;

      // As in case 0, a null input throws here before the constructor runs.
      state.getClass();
      final SwitchState3 result = new SwitchState3(flagHolder, holder, listState);

      return result;
   }

   /**
    * Passes the inverse of the flag, so enabled true stores false in that slot.
    */
   public static final Object invokeCase28(BooleanSwitchAction action, Object input) {
      boolean disabled = !action.enabled;
      final ChatViewState result = ChatViewState.copy$default((ChatViewState)input, null, null, false, null, 0, false, false, false, 0, null, false, false, false, disabled, null, null, 2031615);

      return result;
   }

   /**
    * Passes the flag unchanged in a different slot from case 28, with its own mask.
    */
   public static final Object invokeCase29(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final ChatViewState result = ChatViewState.copy$default((ChatViewState)input, null, null, false, null, 0, false, false, false, 0, null, false, enabled, false, false, null, null, 2080767);

      return result;
   }

   /**
    * Wraps the flag in a new ValueHolder5 and puts it in the first slot of the copy; case 4
    * instead passes the raw flag in a later slot.
    */
   public static final Object invokeCase3(BooleanSwitchAction action, Object input) {
      ValueHolder5 holder = new ValueHolder5<>(action.enabled);
      final BulletinInputState result = BulletinInputState.copy$default((BulletinInputState)input, holder, null, null, null, null, false, null, 126);

      return result;
   }

   /**
    * Cases 30 to 34 each copy a ClipState2 with the flag in a different slot, and each uses its
    * own mask (127, 223, 253, 239, 247).
    */
   public static final Object invokeCase30(BooleanSwitchAction action, Object input) {
      final ClipState2 result = ClipState2.copy$default((ClipState2)input, null, false, null, false, false, false, null, action.enabled, 127);

      return result;
   }

   public static final Object invokeCase31(BooleanSwitchAction action, Object input) {
      final ClipState2 result = ClipState2.copy$default((ClipState2)input, null, false, null, false, false, action.enabled, null, false, 223);

      return result;
   }

   public static final Object invokeCase32(BooleanSwitchAction action, Object input) {
      final ClipState2 result = ClipState2.copy$default((ClipState2)input, null, action.enabled, null, false, false, false, null, false, 253);

      return result;
   }

   public static final Object invokeCase33(BooleanSwitchAction action, Object input) {
      final ClipState2 result = ClipState2.copy$default((ClipState2)input, null, false, null, false, action.enabled, false, null, false, 239);

      return result;
   }

   public static final Object invokeCase34(BooleanSwitchAction action, Object input) {
      final ClipState2 result = ClipState2.copy$default((ClipState2)input, null, false, null, action.enabled, false, false, null, false, 247);

      return result;
   }

   /**
    * Writes two entries into the given params and returns Unit.LIZ. enter_from is always
    * video_post_page, and enter_method is "input" when the flag is set, otherwise "click_button".
    */
   public static final Object invokeCase35(BooleanSwitchAction action, Object input) {
      EventParams3 params = (EventParams3)input;
      params.put("enter_from", "video_post_page");
      String enterMethod;
      if(action.enabled) {
         enterMethod = "input";
      } else {
         enterMethod = "click_button";
      }

      params.put("enter_method", enterMethod);

      return Unit.LIZ;
   }

   /**
    * Constructed with the one-argument constructor, this case starts with the flag true.
    */
   public static final Object invokeCase36(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final PlaylistChoosePanelState result = PlaylistChoosePanelState.copy$default((PlaylistChoosePanelState)input, null, null, null, null, enabled, null, null, 111);

      return result;
   }

   /**
    * Sets the binder's panel class to the resolved DummyPanel class, then stores the flag under
    * the key is_tablet_opt; the binder is changed in place and Unit.LIZ is returned.
    */
   public static final Object invokeCase37(BooleanSwitchAction action, Object input) {
      AssemBinder binder = (AssemBinder)input;
      binder.panelClass = KClassResolver.resolve(DummyPanel.class);
      binder.putBoolean(action.enabled, "is_tablet_opt");

      return Unit.LIZ;
   }

   /**
    * Wraps the flag in a new SuccessResult before copying, so the state gets a result object, not
    * a bare boolean.
    */
   public static final Object invokeCase38(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final BulletinAutoPlayState result = BulletinAutoPlayState.copy$default((BulletinAutoPlayState)input, null, new SuccessResult<>(enabled), 1);

      return result;
   }

   /**
    * Copies a BulletinProfileState with a SuccessResult of the flag in one slot; case 6 does the
    * same for a neighbouring slot, with mask -67108865 in place of -33554433.
    */
   public static final Object invokeCase39(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final BulletinProfileState result = BulletinProfileState.copy$default((BulletinProfileState)input, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, new SuccessResult<>(enabled), null, null, null, false, null, null, -33554433);

      return result;
   }

   public static final Object invokeCase4(BooleanSwitchAction action, Object input) {
      final BulletinInputState result = BulletinInputState.copy$default((BulletinInputState)input, null, null, null, null, null, action.enabled, null, 95);

      return result;
   }

   /**
    * Both branches replace the list state with a copy whose first slot is a new LoadingState2.
    * With the flag set, the second boolean is true and the mask is 8; otherwise both booleans are
    * false and the mask is 13.
    */
   public static final Object invokeCase40(BooleanSwitchAction action, Object input) {
      InitialListState state = (InitialListState)input;
      if(action.enabled) {
         // A new LoadingState2 is made on each call rather than shared between calls.
         ListState3 listState = ListState3.copy$default(state.listState, new LoadingState2<>(), null, null, null, 14);
         final InitialListState result = InitialListState.copy$default(state, false, true, null, null, listState, 8);

         return result;
      } else {
         ListState3 listState = ListState3.copy$default(state.listState, new LoadingState2<>(), null, null, null, 14);
         final InitialListState result = InitialListState.copy$default(state, false, false, null, null, listState, 13);

         return result;
      }
   }

   /**
    * Same reset as case 40, but a set flag turns on the first boolean instead of the second. When
    * the flag is clear, both booleans are false with mask 14.
    */
   public static final Object invokeCase41(BooleanSwitchAction action, Object input) {
      InitialListState state = (InitialListState)input;
      if(action.enabled) {
         ListState3 listState = ListState3.copy$default(state.listState, new LoadingState2<>(), null, null, null, 14);
         final InitialListState result = InitialListState.copy$default(state, true, false, null, null, listState, 8);

         return result;
      } else {
         ListState3 listState = ListState3.copy$default(state.listState, new LoadingState2<>(), null, null, null, 14);
         final InitialListState result = InitialListState.copy$default(state, false, false, null, null, listState, 14);

         return result;
      }
   }

   /**
    * Wraps the flag in a new ValueHolder5 in the second slot of the ActionState2 copy.
    */
   public static final Object invokeCase42(BooleanSwitchAction action, Object input) {
      final ActionState2 result = ActionState2.copy$default((ActionState2)input, null, new ValueHolder5<>(action.enabled), null, null, null, null, null, null, 253);

      return result;
   }

   /**
    * Cases 43, 44 and 45 each put a new ValueHolder5 of the flag into a different ContentState
    * slot, with masks 63, 125 and 95; case 43 starts with the flag true.
    */
   public static final Object invokeCase43(BooleanSwitchAction action, Object input) {
      final ContentState result = ContentState.copy$default((ContentState)input, null, null, null, null, null, null, new ValueHolder5<>(action.enabled), 63);

      return result;
   }

   public static final Object invokeCase44(BooleanSwitchAction action, Object input) {
      ValueHolder5<Boolean> holder = new ValueHolder5<>(action.enabled);
      final ContentState result = ContentState.copy$default((ContentState)input, null, holder, null, null, null, null, null, 125);

      return result;
   }

   public static final Object invokeCase45(BooleanSwitchAction action, Object input) {
      final ContentState result = ContentState.copy$default((ContentState)input, null, null, null, null, null, new ValueHolder5<>(action.enabled), null, 95);

      return result;
   }

   /**
    * Same rebuild as case 0, but applied is always true and the input's applied value is dropped.
    */
   public static final Object invokeCase46(BooleanSwitchAction action, Object input) {
      AiChatPrivacyState state = (AiChatPrivacyState)input;
      boolean enabled = action.enabled;
      ValueHolder5<Integer> holder = state.holder;

      state.getClass();
      final AiChatPrivacyState result = new AiChatPrivacyState(holder, enabled, true);

      return result;
   }

   /**
    * Passes the raw flag into the CaptionState copy, with mask 63.
    */
   public static final Object invokeCase47(BooleanSwitchAction action, Object input) {
      final CaptionState result = CaptionState.copy$default((CaptionState)input, null, null, null, null, null, action.enabled, 63);

      return result;
   }

   /**
    * Passes the raw flag in the second slot of the EffectState4 copy, with mask 13.
    */
   public static final Object invokeCase5(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final EffectState4 result = EffectState4.copy$default((EffectState4)input, null, enabled, null, null, 13);

      return result;
   }

   /**
    * Pairs with case 39: SuccessResult of the flag, one slot later.
    */
   public static final Object invokeCase6(BooleanSwitchAction action, Object input) {
      boolean enabled = action.enabled;
      final BulletinProfileState result = BulletinProfileState.copy$default((BulletinProfileState)input, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, new SuccessResult<>(enabled), null, null, false, null, null, -67108865);

      return result;
   }

   /**
    * Ignores the argument entirely and returns a new FlagOption built from the flag.
    */
   public static final Object invokeCase7(BooleanSwitchAction action, Object input) {
      final FlagOption result = new FlagOption(action.enabled);

      return result;
   }

   /**
    * Same body as cases 12 to 21 and 23.
    */
   public static final Object invokeCase8(BooleanSwitchAction action, Object input) {
      final ClipState result = ClipState.copy$default((ClipState)input, 0, false, false, null, action.enabled, 383);

      return result;
   }

   /**
    * PermissionState copy with the flag in the fifth slot and mask 479.
    */
   public static final Object invokeCase9(BooleanSwitchAction action, Object input) {
      final PermissionState result = PermissionState.copy$default((PermissionState)input, 0, false, false, false, action.enabled, null, false, false, 479);

      return result;
   }

   /**
    * Each body casts the argument to its own type, so an argument that does not match the
    * switchId's expected type throws ClassCastException.
    */
   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // No default branch: a switchId outside 0 to 47 runs no body and returns null.
      switch (this.switchId) {
         case 0:
            result = invokeCase0(this, input);
            break;
         case 1:
            result = invokeCase1(this, input);
            break;
         case 2:
            result = invokeCase2(this, input);
            break;
         case 3:
            result = invokeCase3(this, input);
            break;
         case 4:
            result = invokeCase4(this, input);
            break;
         case 5:
            result = invokeCase5(this, input);
            break;
         case 6:
            result = invokeCase6(this, input);
            break;
         case 7:
            result = invokeCase7(this, input);
            break;
         case 8:
            result = invokeCase8(this, input);
            break;
         case 9:
            result = invokeCase9(this, input);
            break;
         case 10:
            result = invokeCase10(this, input);
            break;
         case 11:
            result = invokeCase11(this, input);
            break;
         case 12:
            result = invokeCase12(this, input);
            break;
         case 13:
            result = invokeCase13(this, input);
            break;
         case 14:
            result = invokeCase14(this, input);
            break;
         case 15:
            result = invokeCase15(this, input);
            break;
         case 16:
            result = invokeCase16(this, input);
            break;
         case 17:
            result = invokeCase17(this, input);
            break;
         case 18:
            result = invokeCase18(this, input);
            break;
         case 19:
            result = invokeCase19(this, input);
            break;
         case 20:
            result = invokeCase20(this, input);
            break;
         case 21:
            result = invokeCase21(this, input);
            break;
         case 22:
            result = invokeCase22(this, input);
            break;
         case 23:
            result = invokeCase23(this, input);
            break;
         case 24:
            result = invokeCase24(this, input);
            break;
         case 25:
            result = invokeCase25(this, input);
            break;
         case 26:
            result = invokeCase26(this, input);
            break;
         case 27:
            result = invokeCase27(this, input);
            break;
         case 28:
            result = invokeCase28(this, input);
            break;
         case 29:
            result = invokeCase29(this, input);
            break;
         case 30:
            result = invokeCase30(this, input);
            break;
         case 31:
            result = invokeCase31(this, input);
            break;
         case 32:
            result = invokeCase32(this, input);
            break;
         case 33:
            result = invokeCase33(this, input);
            break;
         case 34:
            result = invokeCase34(this, input);
            break;
         case 35:
            result = invokeCase35(this, input);
            break;
         case 36:
            result = invokeCase36(this, input);
            break;
         case 37:
            result = invokeCase37(this, input);
            break;
         case 38:
            result = invokeCase38(this, input);
            break;
         case 39:
            result = invokeCase39(this, input);
            break;
         case 40:
            result = invokeCase40(this, input);
            break;
         case 41:
            result = invokeCase41(this, input);
            break;
         case 42:
            result = invokeCase42(this, input);
            break;
         case 43:
            result = invokeCase43(this, input);
            break;
         case 44:
            result = invokeCase44(this, input);
            break;
         case 45:
            result = invokeCase45(this, input);
            break;
         case 46:
            result = invokeCase46(this, input);
            break;
         case 47:
            result = invokeCase47(this, input);
            break;
      }

      return result;
   }

   /**
    * Keeps the given flag as is; the arity 1 passed to super matches the single argument of
    * invoke.
    */
   public BooleanSwitchAction(boolean enabled, int switchId) {
      super(1);
      this.switchId = switchId;
      this.enabled = enabled;
   }

   /**
    * Sets a default flag from switchId, so cases 31, 36 and 43 start enabled and every other id
    * starts disabled.
    */
   public BooleanSwitchAction(int switchId) {
      super(1);
      this.switchId = switchId;
      // Only these variants start with the flag set.
      switch (switchId) {
         case 31:
         case 36:
         case 43:
            this.enabled = true;
            break;
         default:
            this.enabled = false;
            break;
      }
   }
}
