/*
 * Reacts to each finished edit of a search field by toggling a clear button and passing the query
 * on to the presenter.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher2 implements TextWatcher {
    public final View clearView;
    public final EffectListPresenter presenter;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public SearchTextWatcher2(View view, EffectListPresenter presenter) {
        this.clearView = view;
        this.presenter = presenter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty text hides the clear view (GONE, 8); any character shows it (VISIBLE, 0).
        ViewUtils.setVisibility(editable.length() == 0 ? 8 : 0, this.clearView);
        // The query callback receives the text first, and then the same text is sent out as a
        // SearchEvent.
        this.presenter.queryCallback.invoke(editable.toString());
        this.presenter.eventDispatcher.dispatch(new SearchEvent(editable.toString()));
    }
}
