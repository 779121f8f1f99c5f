/*
 * Holds a FrameLayout root with an icon, a text label and an inner FrameLayout container, so
 * binding code can reach each view directly. The root is exposed through BindingRoot.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class IconTextHolder implements BindingRoot {
    public final FrameLayout root;
    public final TuxIconView icon;
    public final TuxTextView label;
    public final FrameLayout container;

    public IconTextHolder(FrameLayout root, TuxIconView icon, TuxTextView label, FrameLayout container) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
    @Override
    public final View getRoot() { return root; }
}
