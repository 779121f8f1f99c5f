/*
 * A plain data holder pairing a key and a value with an integer offset and bounds.
 */
package app.ui;

import android.graphics.RectF;

public final class FragmentInfo {
    public String key;
    public String value;
    public int offset;
    public RectF bounds;
}
