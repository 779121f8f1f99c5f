/*
 * Packs three captured objects and an int into one Function2 so that one class can stand for four
 * render callbacks. The constructor stores them with kind, and each invoke call routes on kind to
 * a static body. That body casts the fields back to their expected types and renders with the
 * composer passed in. Kinds 0 and 1 run identical bodies over ImageStyleViews.render, kind 2
 * renders through a StyleHost with a StyleConfig, and kind 3 through a StyleHost with a
 * StoreState.
 */
package lambdas;

import app.ui.ColorsProvider;
import core.Composer;
import app.ui.FlagUtils;
import app.ui.ImageStyle;
import core.ImageStyleViews;
import core.Modifier2;
import app.ui.StoreState;
import core.StyleConfig;
import core.StyleHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ComposableBinder implements Function2 {
   // Selects which body invoke runs.
   public final int kind;
   /**
    * Captured values read back by the render bodies. Their expected types depend on kind, so a
    * mismatch fails with ClassCastException at the cast inside invoke, not at construction.
    */
   public Object first;
   public Object second;
   public Object third;
   /**
    * Base changed-flags value captured when the callback was built. Each body ORs in bit 0 before
    * passing it to FlagUtils.updateChangedFlags, so a stored 6 becomes 7 and a stored 7 stays 7.
    */
   public int flags;

   public static final Object renderImageStyle(ComposableBinder binder, Object composerArg, Object changedArg) {
      ImageStyle style = (ImageStyle)binder.first;
      ColorsProvider colors = (ColorsProvider)binder.second;
      Modifier2 modifier = (Modifier2)binder.third;
      int flags = binder.flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      ImageStyleViews.render(style, colors, modifier, composer, FlagUtils.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }

   public static final Object renderImageStyleAlt(ComposableBinder binder, Object composerArg, Object changedArg) {
      ImageStyle style = (ImageStyle)binder.first;
      ColorsProvider colors = (ColorsProvider)binder.second;
      Modifier2 modifier = (Modifier2)binder.third;
      int flags = binder.flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      ImageStyleViews.render(style, colors, modifier, composer, FlagUtils.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }

   public static final Object renderStyleHost(ComposableBinder binder, Object composerArg, Object changedArg) {
      StyleHost host = (StyleHost)binder.first;
      StyleConfig config = (StyleConfig)binder.second;
      Modifier2 modifier = (Modifier2)binder.third;
      int flags = binder.flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Unlike the two ImageStyle bodies, this render is an instance call on the captured host, so
      // a null first field throws NullPointerException here.
      host.renderStyle(config, modifier, composer, FlagUtils.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }

   public static final Object renderStoreState(ComposableBinder binder, Object composerArg, Object changedArg) {
      StyleHost host = (StyleHost)binder.first;
      StoreState state = (StoreState)binder.second;
      Modifier2 modifier = (Modifier2)binder.third;
      int flags = binder.flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      host.renderStoreState(state, modifier, composer, FlagUtils.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }

   /**
    * Argument order differs from field order, with kind last. All fields but kind stay mutable, so
    * captured values can be changed after construction while the routing stays fixed.
    */
   public ComposableBinder(Object first, Object second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      // Kinds outside 0 to 3 fall to default and yield null without rendering, so the caller gets
      // null instead of Unit.
      switch (this.kind) {
         case 0:
            result = renderImageStyle(this, composerArg, changedArg);
            break;
         case 1:
            result = renderImageStyleAlt(this, composerArg, changedArg);
            break;
         case 2:
            result = renderStyleHost(this, composerArg, changedArg);
            break;
         case 3:
            result = renderStoreState(this, composerArg, changedArg);
            break;
         default:
            result = null;
      }

      return (Object)result;
   }
}
