/*
 * Tints the host cell while it is highlighted: setHighlighted puts a color overlay on the host's
 * foreground view, or clears it by setting null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import online.lihon.tiktok.R;

public final class ForegroundHighlightDrawer extends TouchListenerBase {
    public final CellHolder3 host;

    public ForegroundHighlightDrawer(CellHolder3 cellHolder3, Context context) {
        super(context);
        this.host = cellHolder3;
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        Integer resolveAttr;
        // A fresh ColorDrawable is made on each highlight; if the attribute does not resolve,
        // color 0 is used, which is fully transparent in Android's ARGB encoding.
        this.host.foregroundView.setForeground((!highlighted ? null :
                new ColorDrawable((resolveAttr = AttrResolver.resolveAttr(R.attr.zt,
                        this.host.getContext())) != null ?
                        resolveAttr.intValue() : 0)));
    }
}
