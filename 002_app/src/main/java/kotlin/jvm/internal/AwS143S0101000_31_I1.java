/*
 * Runs one of five zero-argument actions chosen by kind, each using an owner object and an index.
 * Kinds 0 to 2 forward the index to one of three callbacks on a GridViewHolder. Kind 3 builds a
 * text label from a PublishStep. Kind 4 applies the index to a PublishHost.
 */
package kotlin.jvm.internal;

import X.CameraGestureCallbacks;
import X.GridViewHolder;
import X.LambdaBase;
import X.PublishHost;
import X.PublishStep;
import X.StringBuilderUtils;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS143S0101000_31_I1 extends LambdaBase implements Function0 {
   public final int kind;
   public Object owner;
   public int index;

   public static final Object invokeFirstCallback(AwS143S0101000_31_I1 lambda) {
      ((CameraGestureCallbacks) ((GridViewHolder) lambda.owner).getCallbacks()).onPageSelected.invoke(lambda.index);
      return Unit.INSTANCE;
   }

   public static final Object invokeSecondCallback(AwS143S0101000_31_I1 lambda) {
      ((CameraGestureCallbacks) ((GridViewHolder) lambda.owner).getCallbacks()).onPageScrolled.invoke(lambda.index);
      return Unit.INSTANCE;
   }

   public static final Object invokeThirdCallback(AwS143S0101000_31_I1 lambda) {
      ((CameraGestureCallbacks) ((GridViewHolder) lambda.owner).getCallbacks()).onPageChanged.invoke(lambda.index);
      return Unit.INSTANCE;
   }

   public static final Object invokeLabel(AwS143S0101000_31_I1 lambda) {
      // Joins the step's name, lowercased with Locale.ROOT so the result does not depend on device
      // language, with ": " and the index. A name "ABC" with index 2 gives "abc: 2".
      return StringBuilderUtils.toText(StringBuilderUtils.obtain().append(((PublishStep) lambda.owner).name().toLowerCase(Locale.ROOT)).append(": ").append(lambda.index));
   }

   public static final Object invokeSelect(AwS143S0101000_31_I1 lambda) {
      PublishHost host = (PublishHost) lambda.owner;
      // Passes the host's own current stepId and stepType with the new index, and passes true as
      // the final flag.
      host.applyIndex(host.stepId, ((PublishHost) lambda.owner).stepType, lambda.index, true);
      return Unit.INSTANCE;
   }

   /**
    * Builds the kind 4 form.
    */
   public AwS143S0101000_31_I1(int index, PublishHost host, int kind) {
      super(0);
      this.kind = kind;
      this.owner = host;
      this.index = index;
   }

   /**
    * Builds the kind 3 form.
    */
   public AwS143S0101000_31_I1(PublishStep step, int index, int kind) {
      super(0);
      this.kind = kind;
      this.owner = step;
      this.index = index;
   }

   /**
    * Builds the form for kinds 0 to 2.
    */
   public AwS143S0101000_31_I1(GridViewHolder holder, int index, int kind) {
      super(0);
      this.kind = kind;
      this.owner = holder;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return invokeFirstCallback(this);
      case 1:
         return invokeSecondCallback(this);
      case 2:
         return invokeThirdCallback(this);
      case 3:
         return invokeLabel(this);
      case 4:
         return invokeSelect(this);
      default:
         return null;
      }
   }
}
