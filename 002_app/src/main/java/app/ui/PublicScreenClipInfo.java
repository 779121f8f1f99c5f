/*
 * Value sent on LivePublicScreenClipChannel: a list of Rects plus a ratio, with an empty list and
 * ratio 0 used for a reset.
 */
package app.ui;

import android.graphics.Rect;

import java.util.List;

public final class PublicScreenClipInfo {
    public final List<Rect> rects;

    public final float ratio;

    public PublicScreenClipInfo(List<Rect> list, float f) {
        this.rects = list;
        this.ratio = f;
    }

}
