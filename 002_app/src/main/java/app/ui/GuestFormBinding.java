/*
 * View binding that holds an outer LinearLayout, a second LinearLayout and three TuxTextView
 * fields, and hands back the outer layout as its root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bytedance.tux.input.TuxTextView;

public final class GuestFormBinding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout contentLayout;

    public final TuxTextView nameView;

    public final TuxTextView emailView;

    public final TuxTextView phoneView;

    /**
     * Each view is stored as passed, and nothing here checks for null.
     */
    public GuestFormBinding(LinearLayout root,
                            LinearLayout contentLayout,
                            TuxTextView nameView,
                            TuxTextView emailView,
                            TuxTextView phoneView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
    }

    @Override
    public final View getRoot() {
        // getRoot returns root, not contentLayout, so the binding's root is always the outer
        // layout.
        return root;
    }
}
