/*
 * Holds the inflated error row: its LinearLayout root, the message text and the retry button.
 * AddressErrorView's constructor builds it once both child views have been found.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

public final class AddressErrorBinding implements RootViewHolder {
    public final LinearLayout root;
    public final TuxTextView messageText;
    public final ButtonView retryButton;

    public AddressErrorBinding(LinearLayout root, TuxTextView messageText, ButtonView retryButton) {
        this.root = root;
        this.messageText = messageText;
        this.retryButton = retryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
