/*
 * Two composable dialog bodies share one three-argument function object, and the type set in the
 * constructor chooses which one invoke runs. Each body unboxes an int key and a change bitmask and
 * casts the second argument to the composer. It then either skips the group when nothing changed
 * or remembers a Function0 dismiss callback keyed on that int. The callback goes to
 * AlertDialog2.show along with a content lambda built from the fields. Type 0 casts target to
 * ActivityHost2 and shows two string resources, while type 1 casts target to Function0 and shows
 * text.
 */
package kotlin.jvm.internal;

import app.ui.ActivityHost2;
import app.ui.AlertDialog2;
import app.ui.ComposableLambdaFactory;
import app.ui.ComposerEmpty;
import app.ui.DialogStyle;
import app.ui.LambdaBase;
import app.ui.StringResources2;
import app.ui.ThreeArgFunction;
import app.ui.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ComposeDialogLambda extends LambdaBase implements ThreeArgFunction {
   /**
    * For type 0 this is handed to DialogContentLambda; for type 1 it is passed to
    * AlertDialog2.show in the slot where type 0 passes its second string resource.
    */
   public String text;
   public Object target;
   /**
    * Fixed at construction and only read by invoke, so one instance always runs the same body.
    */
   public final int type;

   public ComposeDialogLambda(ActivityHost2 host, String value, int type) {
      // Arity 3 matches the three Object arguments invoke receives.
      super(3);
      this.type = type;
      this.target = host;
      this.text = value;
   }

   public ComposeDialogLambda(String value, LambdaStepOne callback, int type) {
      super(3);
      this.type = type;
      this.text = value;
      this.target = callback;
   }

   public static final Object composeHostDialog(ComposeDialogLambda lambda, Object key, Object composerArg, Object changedArg) {
      int value = ((Number)key).intValue();
      UiComposer composer = (UiComposer)composerArg;
      int flags = ((Number)changedArg).intValue();
      // The two bits under mask 6 carry the key's change state. When both are zero the composer is
      // asked, and the result is recorded as 4 for changed or 2 for unchanged.
      if ((flags & 6) == 0) {
         if (composer.changed(value)) {
            flags |= 4;
         } else {
            flags |= 2;
         }
      }

      // Skips only when the low bits give 18 under mask 19 and the composer allows skipping. For
      // example, changedArg 16 with an unchanged key becomes 18, and 18 & 19 = 18, so the group is
      // skipped. With a changed key the flags are 20, and 20 & 19 = 16, so the dialog is emitted.
      if ((flags & 19) == 18 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startRestartGroup(5004770);
         boolean invalid;
         // Flags 20 give 20 & 14 = 4, so the callback is rebuilt. Flags 18 give 18 & 14 = 2, so
         // the stored one can be reused.
         if ((flags & 14) == 4) {
            invalid = true;
         } else {
            invalid = false;
         }

         Object remembered = composer.rememberedValue();
         // Creates the dismiss callback once, or again when the key changed.
         boolean create = invalid;
         if (!invalid) {
            UiComposer.Companion.getClass();
            // A slot still holding ComposerEmpty.EMPTY gets a new callback even when the key did
            // not change.
            create = remembered == ComposerEmpty.EMPTY;
         }

         if (create) {
            remembered = new IntLambda2(value, 38);
            // Stored so that the next pass reads this same instance back from rememberedValue.
            composer.updateRememberedValue(remembered);
         }

         Function0 onDismiss = (Function0)remembered;
         // The restart group covers only the callback lookup; the dialog call follows after it is
         // closed.
         composer.endRestartGroup();
         // The dialog and its content lambda receive the same onDismiss instance.
         AlertDialog2.show(onDismiss, true, DialogStyle.Normal, false, null, StringResources2.getString(2131834131, composer), StringResources2.getString(2131834128, composer), null, null, ComposableLambdaFactory.composableLambda(-681916628, new DialogContentLambda((ActivityHost2)lambda.target, lambda.text, onDismiss, 1), composer), null, composer, 805309872, 0, 1424);
      }

      return Unit.INSTANCE;
   }

   /**
    * Runs the same flag, skip and remember steps as composeHostDialog. It passes null where that
    * method passes its first string resource, and text where it passes the second.
    */
   public static final Object composeMessageDialog(ComposeDialogLambda lambda, Object key, Object composerArg, Object changedArg) {
      int value = ((Number)key).intValue();
      UiComposer composer = (UiComposer)composerArg;
      int flags = ((Number)changedArg).intValue();
      if ((flags & 6) == 0) {
         if (composer.changed(value)) {
            flags |= 4;
         } else {
            flags |= 2;
         }
      }

      if ((flags & 19) == 18 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startRestartGroup(5004770);
         boolean invalid;
         if ((flags & 14) == 4) {
            invalid = true;
         } else {
            invalid = false;
         }

         Object remembered = composer.rememberedValue();
         // Creates the dismiss callback once, or again when the key changed.
         boolean create = invalid;
         if (!invalid) {
            UiComposer.Companion.getClass();
            create = remembered == ComposerEmpty.EMPTY;
         }

         if (create) {
            remembered = new IntLambda2(value, 67);
            composer.updateRememberedValue(remembered);
         }

         Function0 onDismiss = (Function0)remembered;
         composer.endRestartGroup();
         // The content lambda gets target cast to Function0 together with the remembered
         // onDismiss.
         AlertDialog2.show(onDismiss, true, DialogStyle.Normal, false, null, null, lambda.text, null, null, ComposableLambdaFactory.composableLambda(1970148221, new BoardOffsetCallback((Function0)lambda.target, onDismiss, 37), composer), null, composer, 805309872, 0, 1456);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Any type other than 0 or 1 returns null without touching the composer.
      switch(this.type) {
      case 0:
         return composeHostDialog(this, first, second, third);
      case 1:
         return composeMessageDialog(this, first, second, third);
      default:
         return null;
      }
   }
}
