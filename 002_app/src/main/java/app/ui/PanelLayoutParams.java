/*
 * Immutable panel layout settings: two sizes, a raw Lottie resource and an optional origin point.
 */
package app.ui;

import android.graphics.Point;
import android.util.Size;

import online.lihon.tiktok.R;

public final class PanelLayoutParams {
    public final Size primarySize;
    public final Size secondarySize;
    public final int lottieRes;
    public final Point origin;

    public PanelLayoutParams(Size size, Size size2) {
        // The short form fills in the tap-gesture Lottie resource and a null origin.
        this(size, size2, R.raw.tux_lottie_tux_gestures_only_tt_tap, null);
    }

    public PanelLayoutParams(Size size, Size size2, int i, Point point) {
        this.primarySize = size;
        this.secondarySize = size2;
        this.lottieRes = i;
        this.origin = point;
    }

    public static PanelLayoutParams copy(PanelLayoutParams panelLayoutParams,
                                              Size size,
                                              Size size2,
                                              Point point,
                                              int i) {
        // Bits in i pick the fields kept from the source: 1 for the primary size, 2 for the
        // secondary size, 4 for the Lottie resource and 8 for the origin. For example, i = 5 keeps
        // the primary size and Lottie resource and takes size2 and point from the arguments.
        if ((i & 1) != 0) {
            size = panelLayoutParams.primarySize;
        }
        if ((i & 2) != 0) {
            size2 = panelLayoutParams.secondarySize;
        }
        // Without bit 4 the Lottie resource becomes 0, since there is no Lottie argument.
        int lottie = 0;
        if ((i & 4) != 0) {
            lottie = panelLayoutParams.lottieRes;
        }
        if ((i & 8) != 0) {
            point = panelLayoutParams.origin;
        }

        return new PanelLayoutParams(size, size2, lottie, point);
    }
}
