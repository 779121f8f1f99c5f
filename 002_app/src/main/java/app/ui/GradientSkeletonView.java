package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import online.lihon.tiktok.R;

public final class GradientSkeletonView extends View {

   public static final float[] gradientPositions = new float[] {0.0f, 1.0f};

  /**
   * Paints, the path and the rects are reused on every draw, so onDraw allocates no geometry
   * objects.
   */
  public final Paint backgroundPaint = new Paint(1);

   public final Paint strokePaint = new Paint(1);

   public final Path clipPath = new Path();

   public final RectF itemRect = new RectF();

   public final RectF boundsRect = new RectF();

  public GradientSkeletonView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  /**
   * Everything is laid out on a 210 x 160 design grid scaled to the current size. Blocks stretch
   * with the view's aspect ratio.
   */
  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Drawing is skipped before layout. A zero size would give zero scales and an empty clip.
    if (getWidth() <= 0 || getHeight() <= 0) return;

    // Save the current canvas state for later restoration
    int saveCount = canvas.save();

    float startX = 0.0f;
    boundsRect.set(startX, startX, (float) getWidth(), (float) getHeight());

    // Corner radius is 20 units of the 210-unit design width; only the top corners are rounded,
    // the bottom corners stay at 0
    clipPath.reset();
    float cornerRadius = 20.0f * (float) getWidth() / 210.0f;
    float[] radii =
            new float[] {
              cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f
            };
    clipPath.addRoundRect(boundsRect, radii, Path.Direction.CW);
    canvas.clipPath(clipPath);

    // Dark only when the night bits equal 32. Undefined counts as light.
    int uiMode = getResources().getConfiguration().uiMode & 48;
    boolean isDarkMode = uiMode == 32;

    // Set gradient background
    int bgColor;
    if (isDarkMode) {
      // Dark mode: Use #3A3A3A as the color and set transparency to 0.85
      bgColor = Color.rgb(58, 58, 58);
      Integer bgAttr = AttrResolver.resolveColor(R.attr.a23, getContext());
      int bgRgb = bgAttr != null ? bgAttr.intValue() : bgColor;
      // Keep RGB color values and add 0.85 transparency (alpha = 0.85 * 255)
      int alpha = MathUtils2.coerceIn(217, 0, 255);
      // Keeps the attribute's RGB but replaces any alpha it carried with 217.
      bgColor = alpha << 24 | (bgRgb & 0xFFFFFF);
    } else {
      // Light mode: #F5F5F5 unless the theme attribute provides a color
      bgColor = Color.rgb(245, 245, 245);
      Integer bgAttr = AttrResolver.resolveColor(R.attr.a0_, getContext());
      bgColor = bgAttr != null ? bgAttr.intValue() : bgColor;
    }
    // Create gradient colors: base color and transparent color of same base color
    int alpha = MathUtils2.coerceIn(0, 0, 255);
    int transparentColor = alpha << 24 | (bgColor & 0xFFFFFF);
    int[] gradientColors = new int[] {bgColor, transparentColor};
    LinearGradient gradient =
            new LinearGradient(
                    (float) getWidth() / 2.0f,
                    0.0f,
                    (float) getWidth() / 2.0f,
                    (float) getHeight(),
                    gradientColors,
                    gradientPositions,
                    Shader.TileMode.CLAMP);
    backgroundPaint.setShader(gradient);
    canvas.drawRect(boundsRect, backgroundPaint);

    // Set placeholder block color
    int strokeFallback = isDarkMode ? Color.rgb(58, 58, 58) : -1;
    // Blocks use attribute a23 in both modes. Dark mode also uses it for the background.
    Integer strokeAttr = AttrResolver.resolveColor(R.attr.a23, getContext());
    int strokeColor = strokeAttr != null ? strokeAttr.intValue() : strokeFallback;
    strokePaint.setColor(strokeColor);

    // Draw placeholder blocks in the 210 x 160 design area: four 38 x 38 blocks in a 2 x 2 grid
    // on the left, one 86 x 86 block on the right
    drawPlaceholderRect(canvas, 14.0f, 20.0f, 38.0f, 38.0f, 12.0f);
    drawPlaceholderRect(canvas, 62.0f, 20.0f, 38.0f, 38.0f, 12.0f);
    drawPlaceholderRect(canvas, 14.0f, 68.0f, 38.0f, 38.0f, 12.0f);
    drawPlaceholderRect(canvas, 62.0f, 68.0f, 38.0f, 38.0f, 12.0f);
    drawPlaceholderRect(canvas, 110.0f, 20.0f, 86.0f, 86.0f, 14.0f);

    // Restore canvas state
    canvas.restoreToCount(saveCount);
  }

  public final void drawPlaceholderRect(
          Canvas canvas, float left, float top, float width, float height, float radius) {
    // Calculate scaling ratios
    float widthScale = (float) getWidth() / 210.0f;
    float heightScale = (float) getHeight() / 160.0f;

    // Scale coordinates and dimensions
    itemRect.set(
            left * widthScale,
            top * heightScale,
            (left + width) * widthScale,
            (top + height) * heightScale);
    // The radius uses the smaller scale so corners stay even when the view is stretched. For
    // example, at 420 x 160 a radius of 12 stays 12.
    float scaledRadius = radius * Math.min(widthScale, heightScale);
    canvas.drawRoundRect(itemRect, scaledRadius, scaledRadius, strokePaint);
  }
}
