/*
 * Binder that takes part in a component chain and also binds to a view.
 */
package app.ui;

import android.view.View;

public interface ViewBinder4<S> {
    ChainResult bindChain(ComponentChain componentChain);

    void bindView(View view);
}
