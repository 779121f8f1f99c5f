/*
 * Wraps the fragment's sendAskMoreInputToTako as a one-argument function: the typed text is
 * trimmed, falls back to a preset string resource when nothing is left, and goes to askQuestion
 * with fixed event labels and a callback holding the final question and the fragment. A fragment
 * without a context makes the call do nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AskMoreInputSenderRef extends FunctionReferenceBase implements Function1<String, Unit> {
   public AskMoreInputSenderRef(Object fragment) {
      // Arity 1, the fragment as bound receiver, and the target's name and JVM signature describe
      // the referenced method.
      super(1, fragment, VisualSearchDetailRootFragment.class, "sendAskMoreInputToTako", "sendAskMoreInputToTako(Ljava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      String input = (String)o;
      VisualSearchDetailRootFragment fragment = (VisualSearchDetailRootFragment)this.receiver;
      Context context = fragment.getContext();
      // getContext is null once the fragment is detached, and then no question is sent although
      // Unit is still returned.
      if (context != null) {
         // Trimming comes first, so an input of only spaces such as "   " counts as empty and gets
         // the preset text.
         String trimmed = StringsKt.trim(input).toString();
         String question = trimmed;
         // An empty input is replaced by a preset string resource
         if (trimmed.length() == 0) {
            question = context.getString(2131847179);
         }

         fragment.askQuestion(context, "click_visual_search_ask_button", "manual_input", new AskMoreInputCallback(question, fragment));
      }

      return Unit.INSTANCE;
   }
}
