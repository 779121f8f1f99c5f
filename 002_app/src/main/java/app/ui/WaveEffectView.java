/*
 * Reads wave colour, radii, timing and alpha attributes from XML, and on each size change clamps
 * the maximum and initial wave radii to half of the view's shorter side. Waves are held in a list
 * of WaveItem objects that starts empty and that onDraw iterates.
 */
package app.ui;

import app.lambda.DispatchRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveEffectView extends View {
    public int waveColor;
    public float waveInitialRadius;
    public float waveMaxRadius;
    public final List<WaveItem> waves;
    public WaveEffectView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        final Interpolator waveInterpolator = new LinearInterpolator();
        final DispatchRunnable updateRunnable = new DispatchRunnable((Object)this, 8);
        this.waves = new ArrayList<WaveItem>();
        // The attribute defaults are colour -7829368, initial radius 0, maximum radius -1,
        // duration 2000, interval 500, and start and end alpha 1 and 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveEffectView, -1, 0);
        this.waveColor = a.getColor(R.styleable.WaveEffectView_waveColor, -7829368);
        this.waveInitialRadius = a.getDimension(R.styleable.WaveEffectView_waveInitialRadius, 0.0f);
        // -1 marks the maximum radius as unset, and onSizeChanged replaces it with half the
        // shorter side.
        this.waveMaxRadius = a.getDimension(R.styleable.WaveEffectView_waveMaxRadius, -1.0f);
        final int waveDuration = a.getInt(R.styleable.WaveEffectView_waveDuration, 2000);
        final int waveInterval = a.getInt(R.styleable.WaveEffectView_waveIntervalTime, 500);
        final float startAlpha = a.getFloat(R.styleable.WaveEffectView_waveStartAlpha, 1.0f);
        final float endAlpha = a.getFloat(R.styleable.WaveEffectView_waveEndAlpha, 0.0f);
        a.recycle();
        new Paint(1).setColor(this.waveColor);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a 201x120 view gives halfSize 60, a maximum of -1 or anything above 60
        // becomes 60, and an initial radius above 60 becomes half the maximum, 30, while exactly
        // 60 is kept.
        final int halfSize = Math.min(w, h) / 2;
        if (this.waveMaxRadius == -1.0f || this.waveMaxRadius > halfSize) {
            this.waveMaxRadius = (float)halfSize;
        }
        if (this.waveInitialRadius > halfSize) {
            this.waveInitialRadius = this.waveMaxRadius / 2.0f;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Iterator<WaveItem> iterator = this.waves.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            System.currentTimeMillis();
            throw null;
        }
    }

    public void setInterpolator(final Interpolator interpolator) {
    }

    public void setWaveColor(final int waveColor) {
        // Only the colour is stored here; no redraw is requested.
        this.waveColor = waveColor;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
