/*
 * Holds four one-argument callbacks, chosen by the type number given at construction. Types 0 and
 * 1 are membership tests against a stored set: one checks a map entry's key, the other a draft
 * summary's conversation id. Type 2 forwards a result wrapper to a listener. Type 3 always throws
 * an exception naming the stored class.
 */
package Y;

import app.ui.ResultWrapper3;
import app.ui.ResultWrapperListener;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.tools.aichateditor.api.ChatDraftSummary;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS301S0100000_13_I1 implements Function1 {
   public final int type;
   public Object target;

   public AObjectS301S0100000_13_I1(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Any type other than 0 to 3 returns null.
      switch(this.type) {
      case 0:
         result = invoke$0(this, arg);
         break;
      case 1:
         result = invoke$1(this, arg);
         break;
      case 2:
         result = invoke$2(this, arg);
         break;
      case 3:
         result = invoke$3(this, arg);
         break;
      default:
         result = null;
      }

      return result;
   }

   public static final Object invoke$0(AObjectS301S0100000_13_I1 self, Object arg) {
      Set keys = (Set)self.target;
      Map.Entry entry = (Map.Entry)arg;
      boolean defaultResult = false;
      Object key = entry.getKey();
      boolean contained = defaultResult;
      // The boxed Boolean is true only when the set holds the entry's key, so this can serve as a
      // filter over a map's entries.
      if (keys.contains(key)) {
         contained = true;
      }

      return contained;
   }

   public static final Object invoke$1(AObjectS301S0100000_13_I1 self, Object arg) {
      Set conversationIds = (Set)self.target;
      boolean defaultResult = false;
      Object conversationId = ((ChatDraftSummary)arg).conversationId;
      boolean contained = defaultResult;
      // The draft's conversationId is looked up as is; with a null id the answer depends on
      // whether the set accepts and holds null.
      if (conversationIds.contains(conversationId)) {
         contained = true;
      }

      return contained;
   }

   public static final Object invoke$2(AObjectS301S0100000_13_I1 self, Object arg) {
      ResultWrapperListener listener = (ResultWrapperListener)self.target;
      ResultWrapper3 wrapper = (ResultWrapper3)arg;
      listener.onResult(wrapper);
      return Unit.INSTANCE;
   }

   public static final Object invoke$3(AObjectS301S0100000_13_I1 self, Object arg) {
      String className = ((Class)self.target).getName();
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append(className);
      builder.append(" can not support write operation");
      // Because rethrow's return type is RuntimeException, this throw compiles without a throws
      // clause, but rethrow raises the checked Exception itself, so this body never returns and
      // callers receive an undeclared Exception.
      throw rethrow(new Exception(StringBuilderUtils.release(builder)));
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
