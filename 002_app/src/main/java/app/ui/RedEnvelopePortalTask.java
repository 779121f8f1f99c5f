/*
 * Coroutine body that builds the bitmaps for a red-envelope portal shortcut and attaches its
 * Lottie animation to the widget. It crops the square preview image, renders a round avatar beside
 * text through an inflated layout, and renders a label from a second layout. It then registers a
 * PortalPreviewBitmapUpdater so these bitmaps are swapped into the animation once its composition
 * loads, and only after that logs the show event, attaches the portal with the uri and refreshes
 * it. Nothing in the body suspends, so one call runs it to the end.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

@DebugMetadata(
   c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addPortalShortCutWithLottie$2$4",
   f = "RedEnvelopeWidget.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RedEnvelopePortalTask extends SuspendLambda implements Function2 {
   public final RedEnvelopeWidget widget;
   public final ObjectRef<Bitmap> squareBitmapRef;
   public final ObjectRef<Bitmap> coverBitmap;
   public final ObjectRef<String> textRef;
   public final ObjectRef<LottieAnimationView> animationRef;
   public final BooleanRef flagRef;
   public final String envelopeId;
   public final RedEnvelopeInfoModel4FE envelopeInfo;
   public final boolean isAnchor;
   public final Uri uri;

   // Arity 2 is passed to SuspendLambda; the refs are stored as references, so their bitmaps and
   // text are read when the body runs, not when the task is built.
   public RedEnvelopePortalTask(RedEnvelopeWidget widget, ObjectRef<Bitmap> squareBitmapRef, ObjectRef<Bitmap> coverBitmap, ObjectRef<String> textRef, ObjectRef<LottieAnimationView> animationRef, BooleanRef flagRef, String envelopeId, RedEnvelopeInfoModel4FE envelopeInfo, boolean isAnchor, Uri uri, Continuation<? super RedEnvelopePortalTask> completion) {
      super(2, (Continuation) completion);
      this.widget = widget;
      this.squareBitmapRef = squareBitmapRef;
      this.coverBitmap = coverBitmap;
      this.textRef = textRef;
      this.animationRef = animationRef;
      this.flagRef = flagRef;
      this.envelopeId = envelopeId;
      this.envelopeInfo = envelopeInfo;
      this.isAnchor = isAnchor;
      this.uri = uri;
   }

   // Builds a fresh instance with the same captured values and the new completion; the value
   // argument is not used.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RedEnvelopePortalTask(this.widget, this.squareBitmapRef, this.coverBitmap, this.textRef, this.animationRef, this.flagRef, this.envelopeId, this.envelopeInfo, this.isAnchor, this.uri, (Continuation) completion);
   }

   // Entry point for Function2: creates a fresh instance and runs its body at once with Unit as
   // the result.
   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RedEnvelopePortalTask) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$4");
      // throwOnFailure rethrows if the coroutine was resumed with a failure, so the work below
      // runs only on a normal start.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Without a context no layouts can be inflated, so the task returns Unit without adding the
      // portal, still closing its trace marker.
      if (this.widget.context == null) {
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$4");
         return unit;
      }

      // Centre square crop of the preview image, scaled to 192 px
      Bitmap previewBitmap;
      Bitmap source = this.squareBitmapRef.element;
      if (source != null) {
         int width = source.getWidth();
         int height = source.getHeight();
         int size;
         if (source.getWidth() < source.getHeight()) {
            size = source.getWidth();
         } else {
            size = source.getHeight();
         }

         // Example: a 300 by 200 source gives size 200, crop origin (50, 0) and scale 192 / 200 =
         // 0.96, so the result is 192 by 192 with filtering on.
         float scale = (float) 192 / size;
         Matrix matrix = new Matrix();
         matrix.postScale(scale, scale);
         previewBitmap = Bitmap.createBitmap(source, (width - size) / 2, (height - size) / 2, size, size, matrix, true);
      } else {
         previewBitmap = null;
      }

      // Round avatar next to the text, rendered from the hq4 layout
      Bitmap avatar = this.coverBitmap.element;
      String text = this.textRef.element;
      Bitmap avatarTextBitmap;
      if (avatar != null) {
         int size;
         if (avatar.getWidth() < avatar.getHeight()) {
            size = avatar.getWidth();
         } else {
            size = avatar.getHeight();
         }

         Paint paint = new Paint();
         paint.setAntiAlias(true);
         // A filled circle is drawn first, then SRC_IN keeps avatar pixels only where the circle
         // is opaque, giving a round image of side size.
         Bitmap circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(circleBitmap);
         float radius = size / 2.0F;
         canvas.drawCircle(radius, radius, radius, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         // Example: a 120 by 80 avatar gives size 80 and x offset -(120 - 80) / 2 = -20, so the
         // middle 80 columns fall inside the circle; a taller image is shifted up instead.
         canvas.drawBitmap(avatar,
               avatar.getWidth() < avatar.getHeight() ? 0.0F
               : -(avatar.getWidth() - avatar.getHeight()) / 2.0F,
               avatar.getWidth() < avatar.getHeight() ? -(avatar.getHeight() - avatar.getWidth()) / 2.0F
               : 0.0F, paint);
         View avatarView = ViewUtils.inflate(ViewUtils.getLayoutInflater(this.widget.context), R.layout.hq4, null, false);
         AppCompatImageView avatarImage = (AppCompatImageView) avatarView.findViewById(R.id.sim);
         LiveTextView textView = (LiveTextView) avatarView.findViewById(R.id.sin);
         if (textView != null) {
            // Unit 0 is pixels: text of up to 7 characters gets 33 px, longer text 27 px; textRef
            // must hold a non-null string whenever this text view is found.
            if (text.length() <= 7) {
               textView.setTextSize(0, 33.0F);
            } else {
               textView.setTextSize(0, 27.0F);
            }

            Context context = textView.getContext();
            // The typeface is chosen after the size is set because the current text size is passed
            // into the lookup.
            textView.setTypeface(TypefaceUtils.getTypeface(textView.getTextSize(), 500, context));
            textView.setText(text);
         }

         // Exact 192 by 48 measure specs fix the bitmap size; layout must follow measure so
         // getWidth and getHeight below return these sizes for the bitmap and drawView.
         avatarView.measure(View.MeasureSpec.makeMeasureSpec(192, View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
         avatarView.layout(0, 0, avatarView.getMeasuredWidth(), avatarView.getMeasuredHeight());
         avatarImage.setImageBitmap(circleBitmap);
         avatarTextBitmap = Bitmap.createBitmap(avatarView.getWidth(), avatarView.getHeight(), Bitmap.Config.ARGB_8888);
         CanvasUtils.drawView(new Canvas(avatarTextBitmap), avatarView);
      } else {
         avatarTextBitmap = null;
      }

      // Label bitmap rendered from the hq2 layout
      View labelView = ViewUtils.inflate(ViewUtils.getLayoutInflater(this.widget.context), R.layout.hq2, null, false);
      ((TextView) labelView.findViewById(R.id.sik)).setText(this.widget.context.getString(2131845162));
      // An unspecified width lets the label take its natural width while its height is forced to
      // 42 px; a zero natural width would make Bitmap.createBitmap throw.
      labelView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(42, View.MeasureSpec.EXACTLY));
      labelView.layout(0, 0, labelView.getMeasuredWidth(), labelView.getMeasuredHeight());
      Bitmap labelBitmap = Bitmap.createBitmap(labelView.getWidth(), labelView.getHeight(), Bitmap.Config.ARGB_8888);
      CanvasUtils.drawView(new Canvas(labelBitmap), labelView);

      ObjectRef<LottieAnimationView> lottieRef = this.animationRef;
      // The listener is registered before the portal is attached; any of the three bitmaps may be
      // null, and the updater then leaves that asset as it is.
      lottieRef.element.addLottieOnCompositionLoadedListener(new PortalPreviewBitmapUpdater(previewBitmap, avatarTextBitmap, labelBitmap, lottieRef));
      // The first argument is -1 when flagRef is false and 0 when it is true; the envelope id,
      // envelope list, anchor flag and the widget's sourceTag are passed with it.
      RedEnvelopeLogger.logShow(!this.flagRef.element ? -1 : 0, this.envelopeId, this.envelopeInfo.envelopList, this.isAnchor, null, this.widget.sourceTag);
      this.widget.attachPortal(this.uri, this.animationRef.element);
      this.widget.updatePortal();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$4");
      return unit;
   }
}
