/*
 * Resolves a value for the view on demand: invoke finds the fragment that holds the view and asks
 * SourceRegistry for the entry under the default key with SearchServiceClass.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewDefaultKeyProvider extends LambdaBase implements Function0 {
    public final View view;

    public ViewDefaultKeyProvider(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return SourceRegistry.getSource(FragmentUtils2.findFragment(view, null), "source_default_key", SearchServiceClass.class, null);
    }
}
