/*
 * Debounced click handler that opens the card's creation using the context of the view supplied at
 * construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.airemix.impl.creationcard.CreationAIRemixCardComponent;

public final class ShareCardClickListener extends DebouncedClickListener {
    public final CreationAIRemixCardComponent component;
    public final View view;

    public final void onSingleClick(View view) {
        if (view != null) {
            // The clicked view serves only as a null check; the context comes from the view passed
            // to the constructor.
            component.openCreation(this.view.getContext());
        }
    }

    public ShareCardClickListener(CreationAIRemixCardComponent creationAIRemixCardComponent, View view2) {
        super(300L);
        this.component = creationAIRemixCardComponent;
        this.view = view2;
    }
}
