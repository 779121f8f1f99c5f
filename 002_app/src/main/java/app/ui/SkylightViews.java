/*
 * Immutable group of the views used together for one transition: container, header, rounded
 * corner, content view and overlay. The constructor sets each final field once and never reassigns
 * it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class SkylightViews {
    public final ViewGroup container;
    public final SkylightHeaderView header;
    public final RoundedCornerView roundedCorner;
    public final View view;
    public final ViewGroup overlay;

    public SkylightViews(
            ViewGroup container,
            SkylightHeaderView header,
            RoundedCornerView roundedCorner,
            View view,
            ViewGroup overlay
    ) {
        this.container = container;
        this.header = header;
        this.roundedCorner = roundedCorner;
        this.view = view;
        this.overlay = overlay;
    }
}
