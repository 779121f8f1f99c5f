/*
 * Lays out two ImageViews inside a ConstraintLayout, one pinned to the top and one to the bottom.
 * Both are as wide as the b58 dimension, and their heights are 2/9 and 4/9 of it. splitBackground
 * then moves the layout's own background onto those two views. It rasterizes the background, cuts
 * top and bottom strips in the same proportions, gives each strip to its icon and clears the
 * container's background, so the middle band is no longer drawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import online.lihon.tiktok.R;

public final class RepostIconsLayout extends ConstraintLayout {
  public final View leftIcon;
  public final View rightIcon;
  public float ratio;

  public RepostIconsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    View topView = new ImageView(context);
    topView.setId(View.generateViewId());
    leftIcon = topView;

    View bottomView = new ImageView(context);
    bottomView.setId(View.generateViewId());
    rightIcon = bottomView;

    int iconDimen = ResourceUtils.getDimen(R.dimen.b58);
    // Both heights scale the one dimension and are truncated to int; for a dimension of 100 px the
    // top icon gets 22 px and the bottom icon 44 px.
    int iconHeight = (int) ((float) iconDimen * 0.22222222F);
    addView(leftIcon, new ConstraintLayoutParams(iconDimen, iconHeight));

    iconHeight = (int) ((float) iconDimen * 0.44444445F);
    addView(rightIcon, new ConstraintLayoutParams(iconDimen, iconHeight));

    // Pin the first icon to the top edge and the second to the bottom edge, both spanning the width
    ConstraintSetBuilder set = new ConstraintSetBuilder();
    // The constraints are built only after both icons are added, so both generated ids exist when
    // the set is cloned from this layout.
    set.cloneFrom(this);
    set.connect(leftIcon.getId(), 3, 0, 3);
    set.connect(leftIcon.getId(), 6, 0, 6);
    set.connect(leftIcon.getId(), 7, 0, 7);

    set.connect(rightIcon.getId(), 4, 0, 4);
    set.connect(rightIcon.getId(), 6, 0, 6);
    set.connect(rightIcon.getId(), 7, 0, 7);

    set.applyTo(this);
  }

  /**
   * Does nothing when there is no background, or when the rendered background is entirely
   * transparent; otherwise each icon ends up showing its own slice of it.
   */
  public final void splitBackground() {
    Drawable originalDrawable = getBackground();
    if (originalDrawable != null) {
      // The background is drawn at a fixed 270 by 270 size regardless of the view's real size, and
      // the strips are cut from that bitmap.
      Bitmap bitmap = Bitmap.createBitmap((int) 270, (int) 270, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      originalDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      originalDrawable.draw(canvas);
      // The comparison bitmap is freshly created, so every pixel in it is zero; sameAs is true
      // only when the drawn background left every pixel untouched.
      if ((bitmap != null)
          && !bitmap.sameAs(
          Bitmap.createBitmap(
              bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888))) {
        Bitmap firstHalf =
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                (int) ((float) bitmap.getHeight() * 0.22222222F));
        Bitmap secondHalf =
            Bitmap.createBitmap(
                bitmap,
                0,
                (int) ((float) bitmap.getHeight() - (float) bitmap.getHeight() * 0.44444445F),
                bitmap.getWidth(),
                (int) ((float) bitmap.getHeight() * 0.44444445F));
        leftIcon.setBackground(new BitmapDrawable(getContext().getResources(), firstHalf));
        rightIcon.setBackground(new BitmapDrawable(getContext().getResources(), secondHalf));
        // The container's background is removed only after the strips are handed out; otherwise it
        // would still be drawn behind both icons.
        setBackground(null);
        ViewUtils2.invalidate((View) this);
        setAlpha(1.0F);
      }
    }
  }
}
