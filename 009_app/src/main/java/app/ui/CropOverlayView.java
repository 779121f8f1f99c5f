/*
 * Paints an opaque black overlay around a rectangle, either as four bands or, with a positive
 * corner radius, as a full fill with a rounded hole cleared out. It can also draw an optional 1 dp
 * dark border around the rectangle. The rectangle is editRect normally, or an interpolation
 * between editRect and cropRect once updateTransition has run. The view never takes touch events.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class CropOverlayView extends View {
   /**
    * Positive values switch drawOverlay to the rounded, clearing path. Zero or less uses the band
    * path.
    */
   public float cornerRadius;
   public boolean showBorder;
   // -1 draws around the edit rect, 0 draws around the animated rect
   public int drawMode = -1;
   public final Paint maskPaint;
   public final Paint clearPaint;
   public final Paint borderPaint;
   public Rect editRect;
   public Rect cropRect;
   public RectF animRect;

   public final float getCornerRadius() {
      return this.cornerRadius;
   }

   public final Rect getCropRect() {
      return this.cropRect;
   }

   public final Rect getEditRect() {
      return this.editRect;
   }

   public final boolean getShowBorder() {
      return this.showBorder;
   }

   /**
    * A drawMode other than -1 or 0 draws nothing.
    */
   @Override public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int mode = this.drawMode;
      if (mode != -1) {
         if (mode == 0) {
            drawOverlay(canvas, this.animRect);
         }
         return;
      }
      Rect rect = this.editRect;
      drawOverlay(canvas, new RectF(rect.left, rect.top, rect.right, rect.bottom));
   }

   /**
    * A positive radius moves the view to a software layer (type 1) before the CLEAR rounded-rect
    * drawing. A later zero radius does not switch the layer back.
    */
   public final void setCornerRadius(float radius) {
      if (this.cornerRadius != radius) {
         this.cornerRadius = radius;
         if (radius > 0.0F) {
            setLayerType(1, null);
         }
         invalidate();
      }
   }

   public final void setCropRect(Rect rect) {
      this.cropRect = rect;
   }

   public final void setEditRect(Rect rect) {
      this.editRect = rect;
   }

   public final void setShowBorder(boolean show) {
      if (this.showBorder != show) {
         this.showBorder = show;
         invalidate();
      }
   }

   public CropOverlayView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Paint mask = new Paint();
      // -16777216 is 0xFF000000, opaque black.
      mask.setColor(-16777216);
      this.maskPaint = mask;
      Paint clear = new Paint();
      clear.setAntiAlias(true);
      clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.clearPaint = clear;
      Paint border = new Paint();
      border.setAntiAlias(true);
      border.setStyle(Paint.Style.STROKE);
      border.setStrokeWidth(DimenUtils.dp(1));
      border.setColor(Color.argb(255, 41, 41, 41));
      this.borderPaint = border;
      this.editRect = new Rect();
      this.cropRect = new Rect();
      this.animRect = new RectF();
   }

   public final void drawOverlay(Canvas canvas, RectF rect) {
      if (this.cornerRadius > 0.0F) {
         // black background with a rounded hole punched out
         canvas.drawColor(-16777216);
         float radius = this.cornerRadius;
         canvas.drawRoundRect(rect, radius, radius, this.clearPaint);
      } else {
         // four black bands around the rect
         for (RectF part : (List<RectF>)CollectionUtils.listOf(new RectF[]{new RectF(0.0F, 0.0F, getMeasuredWidth(), rect.top), new RectF(0.0F, rect.top, rect.left, rect.bottom), new RectF(rect.right, rect.top, getMeasuredWidth(), rect.bottom), new RectF(0.0F, rect.bottom, getMeasuredWidth(), getMeasuredHeight())})) {
            canvas.drawRect(part, this.maskPaint);
         }
      }
      if (this.showBorder) {
         // Grows the rect by half the stroke so the border lies just outside the hole. With a 1 dp
         // stroke it grows by 0.5 dp on each side.
         float halfStroke = this.borderPaint.getStrokeWidth() / 2.0F;
         RectF borderRect = new RectF(rect.left - halfStroke, rect.top - halfStroke, rect.right + halfStroke, rect.bottom + halfStroke);
         float radius = this.cornerRadius;
         if (!(radius > 0.0F)) {
            canvas.drawRect(borderRect, this.borderPaint);
            return;
         }
         canvas.drawRoundRect(borderRect, radius, radius, this.borderPaint);
      }
   }

   /**
    * Switches drawMode to 0, which stays set. Progress runs from editRect to cropRect when toCrop
    * is true, and the reverse otherwise.
    */
   public final void updateTransition(float progress, boolean toCrop) {
      this.drawMode = 0;
      Rect from;
      Rect to;
      if (toCrop) {
         from = this.editRect;
         to = this.cropRect;
      } else {
         from = this.cropRect;
         to = this.editRect;
      }
      this.animRect = RectInterpolator.interpolate(progress, from, to);
      invalidate();
   }

   // the overlay never consumes touches
   @Override public final boolean dispatchTouchEvent(MotionEvent event) {
      return false;
   }
}
