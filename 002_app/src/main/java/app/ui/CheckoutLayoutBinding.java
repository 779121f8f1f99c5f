/*
 * Holds the views of a checkout status layout: title, message, subtitle, detail text, an action
 * button, a content container and a loading spinner, with a LinearLayout root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;

public final class CheckoutLayoutBinding implements ViewBinding {
    public final ActionButton2 actionButton;
    public final LinearLayout contentContainer;
    public final TuxTextView detailView;
    public final TuxTextView messageView;
    public final LinearLayout rootLayout;
    public final TuxSpinner spinner;
    public final TuxTextView subtitleView;
    public final TuxTextView titleView;

    /**
     * Arguments are positional: root, icon, title, message, action button, subtitle, detail,
     * content container, spinner; the text views share one type, so misordering compiles but binds
     * the wrong view.
     */
    public CheckoutLayoutBinding(
        LinearLayout linearLayout,
        TuxIconView tuxIconView,
        TuxTextView tuxTextView,
        TuxTextView tuxTextView2,
        ActionButton2 actionButton2,
        TuxTextView tuxTextView3,
        TuxTextView tuxTextView4,
        LinearLayout linearLayout2,
        TuxSpinner tuxSpinner
    ) {
        this.rootLayout = linearLayout;
        this.titleView = tuxTextView;
        this.messageView = tuxTextView2;
        this.actionButton = actionButton2;
        this.subtitleView = tuxTextView3;
        this.detailView = tuxTextView4;
        this.contentContainer = linearLayout2;
        this.spinner = tuxSpinner;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
