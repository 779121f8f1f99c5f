/*
 * A fixed-size pill-shaped button with a centered 14dp white icon that changes with the selected
 * flag. The constructor sets up the two paints, adds the icon child, shows the unselected icon,
 * and installs a click listener chain: dispatching, then optionally click-guarded, then tracked as
 * the outermost. onDraw paints a theme-colored rounded background and, when borderEnabled is set,
 * a white border that fades top to bottom. setSelectedAnimated either swaps the icon at once or
 * starts a short animator whose callbacks are dispatched back to this view. onTap only holds a
 * callback for other code to read.
 */
package app.ui;

import listeners.DispatchingAnimatorAdapter;
import listeners.DispatchingClickListener;
import listeners.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;

import clickguard.ClickGuardWrapper;

import app.click.TrackedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ToggleIconView
  extends FrameLayout
{
  /**
   * Read on every draw, so a change shows after the next invalidate().
   */
  public boolean borderEnabled;
  public final Paint fillPaint;
  public final ImageView iconView;
  public Function0<Unit> onTap;
  /**
   * Field initializers run right after super(), so resources are available here and density is set
   * before the constructor body uses it for dp conversions.
   */
  public final float density = getResources().getDisplayMetrics().density;
  public final Paint strokePaint;
  /**
   * Chooses the icon updateIcon shows: pen when true, repost otherwise.
   */
  public boolean selected;
  
  public ToggleIconView(Context context)
  {
    super(context, null, 0);
    iconView = new ImageView(context);
    borderEnabled = true;
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges.
    fillPaint = new Paint(1);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint = new Paint(1);
    strokePaint.setStyle(Paint.Style.STROKE);
    // The stroke is half a dp wide; onDraw insets by half of this width.
    strokePaint.setStrokeWidth(0.5F * density);
    // Layer type 1 is LAYER_TYPE_SOFTWARE, so this view renders in software.
    setLayerType(1, null);
    // A ViewGroup skips onDraw by default; clearing this flag lets the background and border be
    // painted.
    setWillNotDraw(false);
    setClipChildren(false);
    int iconSize = (int)(14.0F * density);
    // Gravity 17 is CENTER, which places the 14dp icon in the middle of the pill.
    addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize, 17));
    // Called without animation so the unselected icon appears as soon as the view is created.
    setSelectedAnimated(false, false);
    borderEnabled = true;
    invalidate();

    View.OnClickListener clickListener = new DispatchingClickListener(this, 125);
    // Whether the click guard is used depends on a global setting; the tracked listener wraps
    // whichever listener is chosen.
    View.OnClickListener guardedListener = ClickGuardSettings.enabled ? new ClickGuardWrapper(clickListener) : clickListener;

    TrackedClickListener trackedClickListener = new TrackedClickListener(guardedListener);

    if (BuRunner.service.isOffline())
    {
      ViewInjector.INSTANCE.injectViewListener(this);
    }

    setOnClickListener(trackedClickListener);

  }
  

  
  // Draws a pill-shaped background and, optionally, a gradient border around it.
  @Override
  public final void onDraw(Canvas canvas)
  {
    float width = getWidth();
    float height = getHeight();
    // Width or height is zero before the first layout, and drawing is skipped then.
    if ((width <= 0.0F) || (height <= 0.0F)) {
      return;
    }
    // A radius of half the height makes the ends fully round: a 28dp height gives a 14dp radius.
    float radius = height / 2.0F;
    Paint backgroundPaint = fillPaint;
    // The color is resolved from a theme attribute on every draw; if it does not resolve, 0
    // (transparent) is used.
    Integer backgroundColor = AttrResolver.resolveColor(R.attr.iz, getContext());
    backgroundPaint.setColor(backgroundColor != null ? backgroundColor.intValue() : 0);
    canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, height), radius, radius, fillPaint);
    if (borderEnabled)
    {
      float halfStroke = strokePaint.getStrokeWidth() / 2.0F;
      Paint borderPaint = strokePaint;
      int[] colors = new int[2];
      // 0.51 × 255 truncates to alpha 130, and 0.15 × 255 to alpha 38.
      colors[0] = Color.argb((int)(0.51F * 255), 255, 255, 255);
      colors[1] = Color.argb((int)(0.15F * 255), 255, 255, 255);
      borderPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, new float[] { 0.0F, 1.0F }, Shader.TileMode.CLAMP));
      // A stroke is centered on its path, so insetting by half its width keeps the whole border
      // inside the bounds; the radius shrinks by the same amount so the curves stay concentric.
      RectF borderRect = new RectF(halfStroke, halfStroke, width - halfStroke, height - halfStroke);
      float borderRadius = radius - halfStroke;
      canvas.drawRoundRect(borderRect, borderRadius, borderRadius, strokePaint);
    }
    super.onDraw(canvas);
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The size is fixed at 32 × 28dp and ignores the parent's specs; children are still measured
    // so the icon takes its 14dp layout size.
    setMeasuredDimension((int)(32.0F * density), (int)(28.0F * density));
    measureChildren(widthMeasureSpec, heightMeasureSpec);
  }
  
  public final void setSelectedAnimated(boolean selected, boolean animate)
  {
    // selected is stored before either path, so any later updateIcon call sees the new value.
    this.selected = selected;
    if (animate)
    {
      // The animated path does not call updateIcon directly; the animator runs from 1.0 to 0.72
      // over 120ms with acceleration, and its updates and lifecycle events go to dispatching
      // listeners bound to this view.
      ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.72F);
      animator.setDuration(120L);
      animator.setInterpolator(new AccelerateInterpolator());
      animator.addUpdateListener(new DispatchingUpdateListener(this, 71));
      animator.addListener(new DispatchingAnimatorAdapter(this, 33));
      animator.start();
      return;
    }
    updateIcon();
  }
  
  public final void updateIcon()
  {
    int iconRes;
    if (selected) {
      iconRes = R.raw.icon_pen_fill;
    } else {
      iconRes = R.raw.icon_repost_fill;
    }
    // A new drawable is built on each call; color -1 is opaque white.
    int size = (int)(14.0F * density);
    IconDrawableBuilder builder = new IconDrawableBuilder();
    builder.resId = iconRes;
    builder.width = size;
    builder.height = size;
    builder.color = -1;
    TuxIconDrawable drawable = builder.build(getContext());
    iconView.setImageDrawable(drawable);
  }
  
  public final Function0<Unit> getOnTap()
  {
    return onTap;
  }
  
  public final void setOnTap(Function0<Unit> onTap)
  {
    this.onTap = onTap;
  }
}
