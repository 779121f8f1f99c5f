/*
 * Holds the dialog's FrameLayout root and its two text views. The constructor takes the message
 * view before the title view, and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

public final class MessageDialogBinding implements RootBinding {
    public final FrameLayout root;
    public final TuxTextView messageView;
    public final TuxTextView titleView;

    public MessageDialogBinding(FrameLayout frameLayout, TuxTextView tuxTextView, TuxTextView tuxTextView2) {
        this.root = frameLayout;
        this.messageView = tuxTextView;
        this.titleView = tuxTextView2;
    }

    @Override // X.RootBinding
    public final View getRoot() {
        return this.root;
    }
}
