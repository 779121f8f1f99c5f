package app.ui;

import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineClipUtil {
    public static final void setOutlineRadius(int i, View view) {
        view.setClipToOutline(true);
        ViewOutlineProvider outlineProvider = view.getOutlineProvider();
        RoundOutlineProvider roundOutlineProvider = null;
        if (outlineProvider instanceof RoundOutlineProvider) {
            roundOutlineProvider = (RoundOutlineProvider) outlineProvider;
        }
        if (roundOutlineProvider != null) {
            roundOutlineProvider.radius = i;
            view.invalidateOutline();
        } else {
            view.setOutlineProvider(new RoundOutlineProvider(i));
        }
    }
}
