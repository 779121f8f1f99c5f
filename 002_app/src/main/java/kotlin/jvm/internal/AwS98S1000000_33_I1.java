/*
 * Implements three two-argument callbacks over one captured string, chosen by kind. Kind 0 formats
 * two numbers with the text. Kinds 1 and 2 run the same steps: they build a SpannableStringBuilder
 * from the text and apply spans to it using the given Context and Function0.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.MemoryFlagHelper;
import app.ui.TextWrapper;

import android.content.Context;
import android.text.SpannableStringBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas merged into a single class; {@link #kind} picks the body that runs.
 */
public class AwS98S1000000_33_I1 extends LambdaBase implements Function2 {
   public final int kind;
   public String text;

   public AwS98S1000000_33_I1(final String text, final int kind) {
      super(2);
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0:
            // Both arguments must be Number, and each is cut to an int before formatting.
            return TextWrapper.format(((Number) o).intValue(), ((Number) o1).intValue(), this.text);
         case 1:
            Context context = (Context) o;
            Function0 function = (Function0) o1;
            // A new builder is created on every call, so spans never carry over between
            // invocations.
            SpannableStringBuilder builder = new SpannableStringBuilder(this.text);
            MemoryFlagHelper.applySpans(builder, context, function);
            return builder;
         case 2:
            Context otherContext = (Context) o;
            Function0 otherFunction = (Function0) o1;
            SpannableStringBuilder otherBuilder = new SpannableStringBuilder(this.text);
            MemoryFlagHelper.applySpans(otherBuilder, otherContext, otherFunction);
            return otherBuilder;
         default:
            return null;
      }
   }
}
