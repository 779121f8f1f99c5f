/*
 * Image view whose drawing is clipped to a rounded rectangle through its outline. The constructor
 * reads cornerRadius from XML with a 4 dp default, installs a RoundOutlineProvider and turns on
 * outline clipping. onSizeChanged and setCornerRadius keep a rounded path matched to the view
 * bounds, and onDraw passes runtime failures to BitmapCrashChecker before rethrowing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R;

/**
 * 圆角矩形 ImageView，按轮廓裁剪
 */
public final class RoundedShadowImageView extends AppCompatImageView {
    public float cornerRadius = DimensionUtils.dpToPx(4);
    public final Path roundPath = new Path();
    public final RectF viewBounds = new RectF();
    public RoundedShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
        // 获取自定义圆角半径
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedShadowImageView);
        // The field initializer has already run, so its 4 dp value is the default when the
        // attribute is absent.
        cornerRadius = a.getDimension(R.styleable.RoundedShadowImageView_cornerRadius, cornerRadius);
        a.recycle();

        // With setClipToOutline(true), the platform clips the view's content to the outline that
        // the provider reports for this view.
        setOutlineProvider(new RoundOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 100x60 view with an 8 px radius gets a rounded rect from (0,0) to
        // (100,60) with 8 px corners.
        viewBounds.set(0, 0, w, h);
        roundPath.reset();
        roundPath.addRoundRect(viewBounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // A RuntimeException from drawing the image is passed to BitmapCrashChecker with this
            // view and then rethrown.
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // The path is rebuilt against the last stored bounds, which stay empty until the first
        // onSizeChanged.
        roundPath.reset();
        roundPath.addRoundRect(viewBounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }
}
