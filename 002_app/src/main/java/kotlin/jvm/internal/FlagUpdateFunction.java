/*
 * Applies one boolean, enabled, to one of thirteen state types chosen by tag. In most cases the
 * type's copy method is called, with enabled in one position and fixed values in the rest. Tag 3
 * differs: it writes the flag onto a ToggleNavItem in place and returns Unit. Tag 9 uses the input
 * only for a null check and builds a new HolderState around the flag. Instances made with the
 * one-argument constructor apply true.
 */
package kotlin.jvm.internal;

import X.BaseLambda;
import X.ActionConfig;
import X.AigcTaskState;
import X.BindingState;
import X.HashtagState;
import X.HighlightState;
import X.HolderState;
import X.NavItem;
import X.OptionalValue;
import X.RotationState;
import X.ToggleNavItem;
import X.ValueHolder;
import X.VisibilityState;
import X.VisibilityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlagUpdateFunction extends BaseLambda implements Function1 {
   // Selects which lambda body invoke runs.
   public final int tag;
   /**
    * Set once at construction; the one-argument constructor makes it true.
    */
   public boolean enabled;

   public static final Object setVisibilityHide(FlagUpdateFunction function, Object state) {
      // Visibility becomes HIDE whatever the flag is; the flag goes into the field after it.
      return VisibilityUiState.copy((VisibilityUiState)state, VisibilityState.HIDE, function.enabled, 0.0F, null, null, null, false, 124);
   }

   public static final Object setActionConfigEnabled(FlagUpdateFunction function, Object state) {
      return ActionConfig.copy((ActionConfig)state, function.enabled, null, null, null, 14);
   }

   public static final Object setAigcTaskEnabled(FlagUpdateFunction function, Object state) {
      // The flag is passed wrapped in an OptionalValue rather than as a plain boolean.
      return AigcTaskState.copy((AigcTaskState)state, null, null, null, null, new OptionalValue(function.enabled), null, null, null, null, null, null, null, null, null, false, false, null, null, 262127);
   }

   public static final Object setNavFlag(FlagUpdateFunction function, Object item) {
      NavItem navItem = (NavItem)item;
      // Items that are not ToggleNavItem, including null, are left unchanged.
      if (navItem instanceof ToggleNavItem) {
         ToggleNavItem toggleItem = (ToggleNavItem)navItem;
         if (toggleItem != null) {
            toggleItem.flag = function.enabled;
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object setAutoRotationEnabled(FlagUpdateFunction function, Object state) {
      // Tags 4, 5 and 7 call RotationState.copy with identical arguments, so all three give the
      // same result.
      return RotationState.copy((RotationState)state, function.enabled, null, null, false, null, true, false, false, false, null, false, 129022);
   }

   public static final Object setAutoRotationEnabledAlt(FlagUpdateFunction function, Object state) {
      return RotationState.copy((RotationState)state, function.enabled, null, null, false, null, true, false, false, false, null, false, 129022);
   }

   public static final Object setBindingEnabled(FlagUpdateFunction function, Object state) {
      return BindingState.copy((BindingState)state, null, null, false, null, null, false, null, function.enabled, false, null, false, false, 16769023);
   }

   public static final Object setAutoRotationEnabledThird(FlagUpdateFunction function, Object state) {
      return RotationState.copy((RotationState)state, function.enabled, null, null, false, null, true, false, false, false, null, false, 129022);
   }

   public static final Object setHighlightEnabled(FlagUpdateFunction function, Object state) {
      // Here the flag is wrapped in a ValueHolder before it goes into the copy.
      return HighlightState.copy((HighlightState)state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder(function.enabled), null, null, null, 983039);
   }

   public static final Object wrapFlagHolder(FlagUpdateFunction function, Object state) {
      ValueHolder holder = new ValueHolder(function.enabled);
      // Calling getClass makes a null input throw NullPointerException; the input is not otherwise
      // used.
      state.getClass();
      return new HolderState(holder);
   }

   /**
    * Tags 10 and 11 differ only in which of the first two booleans gets the flag; the other one is
    * passed as false, and the final arguments are 30 and 29.
    */
   public static final Object setHashtagEnabled(FlagUpdateFunction function, Object state) {
      return HashtagState.copy((HashtagState)state, function.enabled, false, null, null, null, 30);
   }

   public static final Object setHashtagAltEnabled(FlagUpdateFunction function, Object state) {
      return HashtagState.copy((HashtagState)state, false, function.enabled, null, null, null, 29);
   }

   public static final Object setBindingFlag(FlagUpdateFunction function, Object state) {
      // Tag 12 puts the flag in a different BindingState position than tag 6 and passes 16776703
      // as its final argument.
      return BindingState.copy((BindingState)state, null, null, false, null, null, function.enabled, null, false, false, null, false, false, 16776703);
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch(this.tag) {
      case 0:
         return this.setVisibilityHide(this, input);
      case 1:
         return this.setActionConfigEnabled(this, input);
      case 2:
         return this.setAigcTaskEnabled(this, input);
      case 3:
         return this.setNavFlag(this, input);
      case 4:
         return this.setAutoRotationEnabled(this, input);
      case 5:
         return this.setAutoRotationEnabledAlt(this, input);
      case 6:
         return this.setBindingEnabled(this, input);
      case 7:
         return this.setAutoRotationEnabledThird(this, input);
      case 8:
         return this.setHighlightEnabled(this, input);
      case 9:
         return this.wrapFlagHolder(this, input);
      case 10:
         return this.setHashtagEnabled(this, input);
      case 11:
         return this.setHashtagAltEnabled(this, input);
      case 12:
         return this.setBindingFlag(this, input);
      default:
         // Any tag outside 0 to 12 returns null.
         return result;
      }
   }

   public FlagUpdateFunction(int tag) {
      super(1);
      this.tag = tag;
      this.enabled = true;
   }

   public FlagUpdateFunction(boolean enabled, int tag) {
      super(1);
      this.tag = tag;
      this.enabled = enabled;
   }
}
