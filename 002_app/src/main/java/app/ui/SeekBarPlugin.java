/*
 * Serializable base for drawing plugins attached to a SeekBarHost; subclasses supply attach,
 * drawing and data updates, and the enable flag starts true.
 */
package app.ui;

import android.graphics.Canvas;

import java.io.Serializable;

public abstract class SeekBarPlugin implements Serializable {
    public boolean enable = true;

    public final boolean getEnable() {
        return this.enable;
    }

    public final void setEnable(boolean z) {
        this.enable = z;
    }

    public abstract void attach(SeekBarHost seekBarHost);

    public abstract void onDraw(Canvas canvas);

    public abstract void updateData(SeekBarData seekBarData);
}
