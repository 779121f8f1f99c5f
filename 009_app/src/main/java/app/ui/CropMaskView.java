/*
 * Draws a half-transparent black mask over the whole view and cuts a clear rectangle with a white
 * stroked border for the crop area. The hole's size comes from the content size fitted to the view
 * (setContentSize), reshaped to the selected ratio mode (computeCropRect). While an animator runs,
 * the hole follows animRect instead. A size given before measurement is stored in pendingSize and
 * applied on the next crop-rect computation.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Pair;

public final class CropMaskView extends View {
   /**
    * Used only when strokeMode is 0 or more. Otherwise the lazy half-width value is used.
    */
   public Integer halfStrokeWidthCache;
   public Pair<Integer, Integer> contentSize;
   public int cropAreaWidth;
   public ValueAnimator animator;
   /**
    * Read once at construction. It decides whether halfStrokeWidthLazy exists or the cache field
    * is used.
    */
   public final int strokeMode = StrokeConfig.mode;
   public int currentRatioMode = 1;
   public Rect cropAreaRect = new Rect();
   public Rect animRect = new Rect();
   // size requested before the view was measured
   public Pair<Integer, Integer> pendingSize;
   public final Paint paint;
   public final int maskColor;
   public final PorterDuffXfermode clearXfermode;
   public final LazyValue strokeWidthLazy;
   public final LazyValue halfStrokeWidthLazy;

   /**
    * Each non-animated draw recomputes the rect, and computeCropRect also overwrites cropAreaRect
    * as a side effect.
    */
   private final Rect getTransparentRect() {
      ValueAnimator valueAnimator = this.animator;
      if (valueAnimator != null && valueAnimator.isRunning()) {
         return this.animRect;
      }
      return computeCropRect(this.currentRatioMode);
   }

   public final Rect getAnimRect() {
      return this.animRect;
   }

   public final Rect getCropAreaRect() {
      return this.cropAreaRect;
   }

   /**
    * Cached only once positive, as the measured width minus 32 dp. Before measurement it stays 0
    * or below and is recomputed on every call.
    */
   public final int getCropAreaWidth() {
      if (this.cropAreaWidth <= 0) {
         this.cropAreaWidth = getMeasuredWidth() - (int)ScreenUtils.dip2Px(32.0F, getContext());
      }
      return this.cropAreaWidth;
   }

   public final int getCurrentRatioMode() {
      return this.currentRatioMode;
   }

   public final float getStrokeWidth() {
      return ((Number)this.strokeWidthLazy.getValue()).floatValue();
   }

   // fits the content into a rect of the given ratio mode, centered in the view
   public final Rect computeCropRect(int ratioMode) {
      // Replays the stored size, which starts as (0, 0). If the view is still unmeasured,
      // contentSize stays null and an empty Rect is returned.
      if (this.contentSize == null) {
         setContentSize(((Number)this.pendingSize.getFirst()).intValue(), ((Number)this.pendingSize.getSecond()).intValue());
      }
      Pair<Integer, Integer> size = this.contentSize;
      if (size != null) {
         int width = ((Number)size.getFirst()).intValue();
         int height = ((Number)size.getSecond()).intValue();
         float heightF = height;
         float widthF = width;
         // The aspect ratio is compared as height over width. For content 800x600 with ratio 0.5,
         // 0.75 > 0.5 gives height 800*0.5 = 400, so 800x400. With ratio 1.0, width = 600/1 = 600,
         // so 600x600.
         if (heightF / widthF > CropRatioUtils.getAspectRatio(ratioMode)) {
            height = (int)(widthF * CropRatioUtils.getAspectRatio(ratioMode));
         } else {
            width = (int)(heightF / CropRatioUtils.getAspectRatio(ratioMode));
         }
         // Integer division centres the rect. An odd leftover pixel goes to the right or bottom
         // edge.
         int left = (getMeasuredWidth() - width) / 2;
         int top = (getMeasuredHeight() - height) / 2;
         return this.cropAreaRect = new Rect(left, top, width + left, height + top);
      }
      return new Rect();
   }

   @Override public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The CLEAR xfermode erases to transparent, so the hole shows what lies beneath. The
      // constructor puts the view on a software layer (type 1) before this draw runs.
      canvas.drawColor(this.maskColor);
      Rect transparentRect = getTransparentRect();
      this.paint.setXfermode(this.clearXfermode);
      this.paint.setStyle(Paint.Style.FILL);
      canvas.drawRect(transparentRect, this.paint);
      // Resets the xfermode before the border is drawn, so the stroke paints white (-1) instead of
      // clearing.
      this.paint.setXfermode(null);
      this.paint.setColor(-1);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(getStrokeWidth());
      // Insets by half the stroke width so the centred stroke stays inside the hole.
      canvas.drawRect(new Rect(transparentRect.left + getHalfStrokeWidth(), transparentRect.top + getHalfStrokeWidth(), transparentRect.right - getHalfStrokeWidth(), transparentRect.bottom - getHalfStrokeWidth()), this.paint);
   }

   public final void setAnimRect(Rect rect) {
      this.animRect = rect;
   }

   public final void setCropAreaRect(Rect rect) {
      this.cropAreaRect = rect;
   }

   public final void setCurrentRatioMode(int ratioMode) {
      this.currentRatioMode = ratioMode;
   }

   public CropMaskView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Integer zero = 0;
      this.pendingSize = new Pair(zero, zero);
      this.paint = new Paint();
      this.maskColor = Color.argb(128, 0, 0, 0);
      this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      this.strokeWidthLazy = LazyFactory.create(new StrokeWidthInitializer(context));
      // Created only in the negative-mode case. When it is null, getHalfStrokeWidth takes the
      // cache path.
      this.halfStrokeWidthLazy = this.strokeMode < 0 ? LazyFactory.create(new HalfStrokeWidthInitializer(this)) : null;
      setLayerType(1, null);
   }

   // scales the content to fit the crop area; deferred until the view has a height
   public final void setContentSize(int width, int height) {
      if (getMeasuredHeight() <= 0) {
         this.pendingSize = new Pair(width, height);
         return;
      }
      float heightF = height;
      float widthF = width;
      int fitHeight;
      int fitWidth;
      // For example, with measured height 1000 and crop width 600, content 1080x1920 has 1.78 >
      // 1.67, giving 562x1000. Content 1920x1080 has 0.56, giving 600x337 (1080*600/1920
      // truncated).
      if (heightF / widthF > (float)getMeasuredHeight() / getCropAreaWidth()) {
         fitHeight = getMeasuredHeight();
         fitWidth = (int)(widthF * (fitHeight / heightF));
      } else {
         fitWidth = getCropAreaWidth();
         fitHeight = (int)(heightF * (fitWidth / widthF));
      }
      this.contentSize = new Pair(fitWidth, fitHeight);
   }

   public static void getCurrentRatioMode$annotations() {
   }

   /**
    * In cache mode the value is stroke width / 2 truncated, computed once and kept even if the
    * stroke width later changes.
    */
   private final int getHalfStrokeWidth() {
      if (this.strokeMode < 0) {
         return (Integer)this.halfStrokeWidthLazy.getValue();
      }
      Integer cached = this.halfStrokeWidthCache;
      if (cached == null) {
         cached = (int)(getStrokeWidth() / 2);
         this.halfStrokeWidthCache = cached;
      }
      return cached;
   }
}
