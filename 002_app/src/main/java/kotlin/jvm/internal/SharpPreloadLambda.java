/*
 * Carries one of two single-argument bodies that share four loosely typed slots filled by the two
 * constructors. Each body casts the slots back to the types its constructor stored, so kind 0
 * needs the ImageView constructor and kind 1 the binder constructor, or the casts fail. Body 0
 * handles a preloaded bitmap and body 1 ignores its argument and binds a lifecycle. Any other kind
 * returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.LifecycleBinder3;
import app.ui.ExecutorHolder7;
import app.ui.EditPreviewApi;
import app.ui.EditRootSceneHelper;

import adapters.SharpPreviewRunnable;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SharpPreloadLambda extends LambdaBase implements Function1 {
   public final int kind;
   /**
    * With the binder constructor these slots hold the binder, the activity and the owner. With the
    * ImageView constructor they hold the preview API, the view and the edit model.
    */
   public Object target;
   public Object host;
   public Object owner;
   public String label;

   public static Object onBitmapLoaded(SharpPreloadLambda lambda, Object value) {
      Bitmap bitmap = (Bitmap)value;
      // A null bitmap counts as a failed preload; only the label is logged, and nothing is
      // scheduled or recycled.
      if (bitmap == null) {
         EditRootSceneHelper helper = EditRootSceneHelper.instance;
         StringBuilder builder = StringBuilderUtils.builder().append("sharp preload failed for ");
         String label = lambda.label;
         helper.getClass();
         EditRootSceneHelper.logMessage(StringBuilderUtils.toText(builder.append(label)));
      } else {
         // The `active` flag is checked when the bitmap arrives. When it is set, the bitmap is not
         // recycled here but handed with the API, view and model to a runnable on the shared
         // executor.
         if (EditRootSceneHelper.active) {
            Runnable preview = new SharpPreviewRunnable(bitmap, (EditPreviewApi)lambda.target, (ImageView)lambda.host, (VideoPublishEditModel)lambda.owner, 1);
            ExecutorHolder7.executor.execute(preview);
         } else {
            // Scene already cleared: drop the late bitmap
            bitmap.recycle();
            // Records the recycle point right after `recycle()` so the recycled bitmap can be
            // traced by the checker.
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            EditRootSceneHelper helper = EditRootSceneHelper.instance;
            helper.getClass();
            EditRootSceneHelper.logMessage("sharp bitmap arrived after clear, recycled");
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object bindLifecycle(SharpPreloadLambda lambda, Object value) {
      // Ignores its argument and forwards the stored activity, owner and label to the binder.
      LifecycleBinder3 binder = (LifecycleBinder3)lambda.target;
      binder.bind((Activity)lambda.host, (LifecycleOwner)lambda.owner, lambda.label);
      return Unit.INSTANCE;
   }

   public SharpPreloadLambda(LifecycleBinder3 binder, Activity activity, LifecycleOwner owner, String label, int kind) {
      super(1);
      this.kind = kind;
      this.target = binder;
      this.host = activity;
      this.owner = owner;
      this.label = label;
   }

   /**
    * The assignments run in a different order, but the slots still end up as target = preview API,
    * host = view and owner = model, as `onBitmapLoaded` expects.
    */
   public SharpPreloadLambda(ImageView view, VideoPublishEditModel model, EditPreviewApi previewApi, String label, int kind) {
      super(1);
      this.kind = kind;
      this.label = label;
      this.target = previewApi;
      this.host = view;
      this.owner = model;
   }

   // Dispatches to the lambda body selected by kind
   @Override
   public Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return onBitmapLoaded(this, value);
         case 1:
            return bindLifecycle(this, value);
         default:
            return null;
      }
   }
}
