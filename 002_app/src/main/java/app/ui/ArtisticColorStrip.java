/*
 * Frame layout whose only child is an ArtisticColorView that fills it. Selection state is passed
 * straight to that child, and a ColorTheme variant is exposed through a getter.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class ArtisticColorStrip extends FrameLayout {
    public final ArtisticColorView colorView;
    /**
     * Nothing in this class assigns it, so it stays null until another class writes it.
     */
    public ColorTheme variant;

    public ArtisticColorStrip(final Context context) {
        super(context, null);
        ArtisticColorView view = new ArtisticColorView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils2.prepareLayout(view);
        view.setLayoutParams(lp);
        colorView = view;
        addView(colorView);
    }

    public final ColorTheme getVariant() {
        return variant;
    }

    public final void setSelectedState(final boolean selected) {
        colorView.setSelection(selected);
    }
}
