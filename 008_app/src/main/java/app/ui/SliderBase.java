/*
 * Defines the slider contract that SliderFactory returns, with a public listener field that the
 * seek-bar adapters read on each event.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SliderBase {
    public static final int DEFAULT_MODE = 0;
    /**
     * This field may stay null, and ProgressSliderListener and TouchSliderListener then skip
     * notifying.
     */
    public SliderListener listener;

    public abstract void attachTo(FrameLayout parent);
    public abstract int getMinProgress();
    public abstract int getMaxProgress();
    public abstract View getView();
    public abstract void setLayoutMode(int mode);
    public abstract void setProgress(float progress);
    public abstract void setRange(float min, float max);
    public abstract void setSize(int width, int height);
    public abstract void setThumbDrawable(Drawable drawable);
}
