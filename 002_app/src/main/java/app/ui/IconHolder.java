/*
 * A mutable holder for an optional icon view, null until assigned.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

public final class IconHolder {
    public TuxIconView iconView;
}
