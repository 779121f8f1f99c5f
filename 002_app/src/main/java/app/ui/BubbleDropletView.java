/*
 * Draws a filled droplet: a small round head at the top centre of the padded content area, joined
 * by two cubic curves to a wide elliptical body that fills the lower 70 percent, then rotated by a
 * tilt angle around the view centre. The constructor reads size, tilt and colour from XML.
 * onMeasure turns the droplet size plus padding into the requested dimensions. onDraw rebuilds the
 * path on every frame from the current bounds. Background colour is sent to the fill paint, so a
 * ColorDrawable background in XML and setBackgroundColor both colour the droplet instead of the
 * rectangular view.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class BubbleDropletView extends View {
   public final Paint paint;
   public final Path dropletPath;
   public final RectF bounds;
   public final RectF headRect;
   public final RectF bodyRect;
   public float tiltDegree;
   public float dropletWidth;
   public float dropletHeight;

   public BubbleDropletView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Paint flag 1 turns on antialiasing; -1 is the opaque white ARGB value and is the fill
      // colour whenever no attribute set is passed.
      Paint fillPaint = new Paint(1);
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setColor(-1);
      this.paint = fillPaint;
      this.dropletPath = new Path();
      this.bounds = new RectF();
      this.headRect = new RectF();
      this.bodyRect = new RectF();
      // These defaults apply without XML attributes: a tilt of -15 degrees, which canvas.rotate
      // turns counter-clockwise, and a 24 dp square.
      this.tiltDegree = -15.0F;
      this.dropletWidth = this.dpToPx(24.0F);
      this.dropletHeight = this.dpToPx(24.0F);
      if (attrs != null) {
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.BubbleDropletView, 0, 0);
         this.tiltDegree = array.getFloat(R.styleable.BubbleDropletView_bubbleDropletTiltDegree, -15.0F);
         this.dropletWidth = array.getDimension(R.styleable.BubbleDropletView_bubbleDropletWidth, this.dpToPx(24.0F));
         this.dropletHeight = array.getDimension(R.styleable.BubbleDropletView_bubbleDropletHeight, this.dpToPx(24.0F));
         int colorIndex = R.styleable.BubbleDropletView_bubbleDropletColor;
         // A plain colour background set in XML becomes the default droplet colour, so an explicit
         // bubbleDropletColor attribute wins and the background colour is used otherwise.
         Drawable background = this.getBackground();
         int defaultColor;
         if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable)background;
            Integer backgroundColor;
            if (colorDrawable != null) {
               backgroundColor = colorDrawable.getColor();
            } else {
               backgroundColor = null;
            }

            if (backgroundColor != null) {
               defaultColor = backgroundColor;
            } else {
               defaultColor = -1;
            }
         } else {
            defaultColor = -1;
         }

         fillPaint.setColor(array.getColor(colorIndex, defaultColor));
         array.recycle();
         // The ColorDrawable is then removed, so its colour is painted only inside the droplet
         // outline and not over the whole view rectangle.
         background = this.getBackground();
         if (background instanceof ColorDrawable && background != null) {
            this.setBackground((Drawable)null);
         }
      }

   }

   /**
    * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24 dp on a density-2 display gives 48 px.
    */
   public final float dpToPx(float value) {
      return TypedValue.applyDimension(1, value, this.getResources().getDisplayMetrics());
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int paddingLeft = this.getPaddingLeft();
      int paddingRight = this.getPaddingRight();
      // Sizes are truncated to whole pixels before padding is added; resolveSize then applies the
      // parent's EXACTLY or AT_MOST limit.
      int width = (int)this.dropletWidth;
      int paddingTop = this.getPaddingTop();
      int paddingBottom = this.getPaddingBottom();
      int height = (int)this.dropletHeight;
      this.setMeasuredDimension(resolveSize(paddingLeft + paddingRight + width, widthMeasureSpec), resolveSize(paddingTop + paddingBottom + height, heightMeasureSpec));
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Drawing is skipped before layout, and again below when padding leaves no positive width or
      // height.
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         RectF contentRect = this.bounds;
         int paddingLeft = this.getPaddingLeft();
         int paddingTop = this.getPaddingTop();
         int width = this.getWidth();
         int paddingRight = this.getPaddingRight();
         int height = this.getHeight();
         int paddingBottom = this.getPaddingBottom();
         contentRect.set((float)paddingLeft, (float)paddingTop, (float)(width - paddingRight), (float)(height - paddingBottom));
         contentRect = this.bounds;
         if (!(contentRect.width() <= 0.0F)) {
            contentRect = this.bounds;
            if (!(contentRect.height() <= 0.0F)) {
               Path path = this.dropletPath;
               RectF rect = this.bounds;
               // The head radius is capped at 3 dp and at a quarter of the shorter content side: a
               // 48x48 px box on a density-2 screen gives min(6, 12) = 6 px, so the head circle
               // spans 12 px at the top centre.
               float headRadius = Math.min(this.dpToPx(3.0F), Math.min(rect.width() * 0.25F, rect.height() * 0.25F));
               this.headRect.set(rect.centerX() - headRadius, rect.top, rect.centerX() + headRadius, rect.top + 2.0F * headRadius);
               // The body ellipse starts 30 percent of the way down and fills the rest of the box
               // edge to edge; in the 48 px example it spans y 14.4 to 48.
               this.bodyRect.set(rect.left, rect.top + rect.height() * 0.3F, rect.right, rect.bottom);
               // Angles follow the Path.arcTo convention of 0 at three o'clock, increasing
               // clockwise on screen, so 225 and 315 are the head's upper-left and upper-right
               // points and 45 and 135 are the body's lower-right and lower-left points.
               Point2 headStart = ellipsePoint(this.headRect, 225.0F);
               Point2 headEnd = ellipsePoint(this.headRect, 315.0F);
               Point2 bodyStart = ellipsePoint(this.bodyRect, 45.0F);
               Point2 bodyEnd = ellipsePoint(this.bodyRect, 135.0F);
               // Tangents point the way the angle grows, so adding one carries a curve straight
               // out of an arc end and subtracting one brings the curve into an arc start along
               // its direction, keeping both joints smooth.
               Point2 headEndTangent = normalizedTangent(this.headRect, 315.0F);
               Point2 headStartTangent = normalizedTangent(this.headRect, 225.0F);
               Point2 bodyStartTangent = normalizedTangent(this.bodyRect, 45.0F);
               Point2 bodyEndTangent = normalizedTangent(this.bodyRect, 135.0F);
               // Handle lengths scale with the box: 0.28 of the shorter side at the head and 0.18
               // of the body width, about 13.4 and 8.6 px at 48 px.
               float headControl = Math.min(rect.width(), rect.height()) * 0.28F;
               float bodyControl = this.bodyRect.width() * 0.18F;
               // Outline order: the upper head arc, the right curve down to the body, the lower
               // body arc, then the left curve back to the first point.
               path.reset();
               path.moveTo(headStart.x, headStart.y);
               path.arcTo(this.headRect, 225.0F, 90.0F);
               path.cubicTo(headEnd.x + headEndTangent.x * headControl, headEnd.y + headEndTangent.y * headControl, bodyStart.x - bodyStartTangent.x * bodyControl, bodyStart.y - bodyStartTangent.y * bodyControl, bodyStart.x, bodyStart.y);
               path.arcTo(this.bodyRect, 45.0F, 90.0F);
               path.cubicTo(bodyEnd.x + bodyEndTangent.x * bodyControl, bodyEnd.y + bodyEndTangent.y * bodyControl, headStart.x - headStartTangent.x * headControl, headStart.y - headStartTangent.y * headControl, headStart.x, headStart.y);
               path.close();
               float degrees = this.tiltDegree;
               width = this.getWidth();
               height = this.getHeight();
               float pivotX = (float)width / 2.0F;
               float pivotY = (float)height / 2.0F;
               // The canvas is rotated around the full view centre, not the padded content centre,
               // and restoreToCount in finally undoes the rotation even if drawing throws.
               int saveCount = canvas.save();
               canvas.rotate(degrees, pivotX, pivotY);

               try {
                  canvas.drawPath(this.dropletPath, this.paint);
               } finally {
                  canvas.restoreToCount(saveCount);
               }

            }
         }
      }
   }

   @Override
   public void setBackgroundColor(int color) {
      // The colour goes to the droplet fill and never to a rectangular background; invalidate
      // redraws with the new paint.
      this.paint.setColor(color);
      this.invalidate();
   }

   public final void setTiltDegree(float degree) {
      // The new tilt is in degrees and takes effect on the next draw.
      this.tiltDegree = degree;
      this.invalidate();
   }

   public static Point2 ellipsePoint(RectF rect, float degrees) {
      // Uses the parametric ellipse form centre + radius * (cos, sin); for a 12 px square at 315
      // degrees this gives about (cx + 4.24, cy - 4.24).
      double radians = Math.toRadians((double)degrees);
      float radiusX = rect.width() / 2.0F;
      float radiusY = rect.height() / 2.0F;
      return new Point2(rect.centerX() + radiusX * (float)Math.cos(radians), rect.centerY() + radiusY * (float)Math.sin(radians));
   }

   // Unit tangent of the ellipse inscribed in rect at the given angle.
   public static Point2 normalizedTangent(RectF rect, float degrees) {
      double radians = Math.toRadians((double)degrees);
      float dx = -(rect.width() / 2.0F) * (float)Math.sin(radians);
      float dy = rect.height() / 2.0F * (float)Math.cos(radians);
      // The raw derivative (-rx sin, ry cos) is divided by its length, and the 1e-4 floor stops a
      // division by zero when the rectangle has no width and no height.
      float length = (float)Math.hypot((double)dx, (double)dy);
      if (length < 0.0001F) {
         length = 1.0E-4F;
      }

      return new Point2(dx / length, dy / length);
   }
}
