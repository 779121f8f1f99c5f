/*
 * Looks up the view with id R.id.j03 inside the search root fragment's view on each call.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SearchRootViewFinder extends LambdaBase implements Function0 {
    public final SearchRootFragment fragment;

    public SearchRootViewFinder(SearchRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View view = this.fragment.getView();
        // getView is null before the fragment creates its view or after that view is destroyed;
        // invoke then returns null instead of throwing.
        if (view != null) {
            return view.findViewById(R.id.j03);
        }
        return null;
    }
}
