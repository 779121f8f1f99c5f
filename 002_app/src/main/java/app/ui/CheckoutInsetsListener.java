/*
 * Pads a recycler screen for system insets: the top inset goes onto the container's top padding
 * and the bottom inset onto the header's bottom padding.
 */
package app.ui;

import android.view.View;

public final class CheckoutInsetsListener implements WindowInsetsListener {
    public final RecyclerBinding holder;
    public final int topInset;
    public final int bottomInset;

    public CheckoutInsetsListener(RecyclerBinding holder, int topInset, int bottomInset) {
        this.holder = holder;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets2 insetsValue = insets.getInsetsValue(519);
        RecyclerBinding bindingRef = this.holder;
        // Padding is rebuilt from the stored base values, not the current padding, so repeated
        // dispatches never stack: base 16 plus top inset 24 gives 40 every time.
        bindingRef.container.setPadding(bindingRef.container.getPaddingLeft(), this.topInset + insetsValue.top, bindingRef.container.getPaddingRight(), bindingRef.container.getPaddingBottom());
        bindingRef.header.setPadding(bindingRef.header.getPaddingLeft(), bindingRef.header.getPaddingTop(), bindingRef.header.getPaddingRight(), this.bottomInset + insetsValue.bottom);
        return insets;
    }
}
