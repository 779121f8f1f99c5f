/*
 * Holds a LinearLayout root and two icon views side by side for binding code. The root is exposed
 * through BindingRoot.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class IconPairHolder implements BindingRoot {
    public final LinearLayout root;
    public final TuxIconView firstIcon;
    public final TuxIconView secondIcon;

    /**
     * Keeps the root and both icons; the fourth LinearLayout argument is not stored.
     */
    public IconPairHolder(LinearLayout root, TuxIconView firstIcon, TuxIconView secondIcon, LinearLayout contentContainer) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
    @Override
    public final View getRoot() { return root; }
}
