/*
 * Handles long presses on related-search suggestion views by dispatching on a type code fixed at
 * construction. Target serves as the handler or view, and data as the suggestion model. Codes 0 to
 * 3 route through a PhotoModeRelatedSearchUiAssem, codes 4 to 8 through the static
 * SearchRelatedSuggestionViews.handleLongClick, and code 9 through a RelatedSearchHolder's
 * listener. Every handled code returns true, which tells Android the long press was consumed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.PhotoModeRelatedSearchUiAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionUiAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM;

/**
 * The view passed to onLongClick is never read; everything a branch needs comes from the two
 * fields.
 */
public class LongClickListener3 implements View.OnLongClickListener {

    /**
     * Codes 0 to 9 are handled; any other value leaves the press unconsumed.
     */
    public final int type;

    /**
     * Holds a PhotoModeRelatedSearchUiAssem for 0 to 3, a plain View for 4 to 8, and a
     * RelatedSearchHolder for 9.
     */
    public Object target;

    /**
     * Cast to SearchRelatedSuggestionVM for 0 to 8 and to RelatedSearchCallback for 9. The
     * constructor checks nothing, so a wrong pairing of type and objects only fails with
     * ClassCastException on the first long press.
     */
    public Object data;

    public LongClickListener3(Object target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            // Codes 0 to 3 run identical code.
            case 0:
                LongClickListener3 longClickListener3 = (LongClickListener3) this;
                PhotoModeRelatedSearchUiAssem photoModeRelatedSearchUiAssem = (PhotoModeRelatedSearchUiAssem) longClickListener3.target;
                // The anchor is asked of the assem at press time rather than taken from the
                // pressed view.
                photoModeRelatedSearchUiAssem.handleLongClick(photoModeRelatedSearchUiAssem.getAnchor(), (SearchRelatedSuggestionVM) longClickListener3.data);
                return true;
            case 1:
                LongClickListener3 longClickListener32 = (LongClickListener3) this;
                PhotoModeRelatedSearchUiAssem photoModeRelatedSearchUiAssem2 = (PhotoModeRelatedSearchUiAssem) longClickListener32.target;
                photoModeRelatedSearchUiAssem2.handleLongClick(photoModeRelatedSearchUiAssem2.getAnchor(), (SearchRelatedSuggestionVM) longClickListener32.data);
                return true;
            case 2:
                LongClickListener3 longClickListener33 = (LongClickListener3) this;
                PhotoModeRelatedSearchUiAssem photoModeRelatedSearchUiAssem3 = (PhotoModeRelatedSearchUiAssem) longClickListener33.target;
                photoModeRelatedSearchUiAssem3.handleLongClick(photoModeRelatedSearchUiAssem3.getAnchor(), (SearchRelatedSuggestionVM) longClickListener33.data);
                return true;
            case 3:
                LongClickListener3 longClickListener34 = (LongClickListener3) this;
                PhotoModeRelatedSearchUiAssem photoModeRelatedSearchUiAssem4 = (PhotoModeRelatedSearchUiAssem) longClickListener34.target;
                photoModeRelatedSearchUiAssem4.handleLongClick(photoModeRelatedSearchUiAssem4.getAnchor(), (SearchRelatedSuggestionVM) longClickListener34.data);
                return true;
            case 4:
                // Codes 4 to 8 run identical code.
                LongClickListener3 longClickListener35 = (LongClickListener3) this;
                // The Companion is fetched and its getClass called, but handleLongClick itself is
                // invoked statically on SearchRelatedSuggestionViews, with the target view and the
                // suggestion model.
                SearchRelatedSuggestionViews searchRelatedSuggestionViews = SearchRelatedSuggestionUiAssem.Companion;
                View view2 = (View) longClickListener35.target;
                SearchRelatedSuggestionVM searchRelatedSuggestionVM5 = (SearchRelatedSuggestionVM) longClickListener35.data;
                searchRelatedSuggestionViews.getClass();
                SearchRelatedSuggestionViews.handleLongClick(view2, searchRelatedSuggestionVM5);
                return true;
            case 5:
                LongClickListener3 longClickListener36 = (LongClickListener3) this;
                SearchRelatedSuggestionViews searchRelatedSuggestionViews2 = SearchRelatedSuggestionUiAssem.Companion;
                View view3 = (View) longClickListener36.target;
                SearchRelatedSuggestionVM searchRelatedSuggestionVM6 = (SearchRelatedSuggestionVM) longClickListener36.data;
                searchRelatedSuggestionViews2.getClass();
                SearchRelatedSuggestionViews.handleLongClick(view3, searchRelatedSuggestionVM6);
                return true;
            case 6:
                LongClickListener3 longClickListener37 = (LongClickListener3) this;
                SearchRelatedSuggestionViews searchRelatedSuggestionViews3 = SearchRelatedSuggestionUiAssem.Companion;
                View view4 = (View) longClickListener37.target;
                SearchRelatedSuggestionVM searchRelatedSuggestionVM7 = (SearchRelatedSuggestionVM) longClickListener37.data;
                searchRelatedSuggestionViews3.getClass();
                SearchRelatedSuggestionViews.handleLongClick(view4, searchRelatedSuggestionVM7);
                return true;
            case 7:
                LongClickListener3 longClickListener38 = (LongClickListener3) this;
                SearchRelatedSuggestionViews searchRelatedSuggestionViews4 = SearchRelatedSuggestionUiAssem.Companion;
                View view5 = (View) longClickListener38.target;
                SearchRelatedSuggestionVM searchRelatedSuggestionVM8 = (SearchRelatedSuggestionVM) longClickListener38.data;
                searchRelatedSuggestionViews4.getClass();
                SearchRelatedSuggestionViews.handleLongClick(view5, searchRelatedSuggestionVM8);
                return true;
            case 8:
                LongClickListener3 longClickListener39 = (LongClickListener3) this;
                SearchRelatedSuggestionViews searchRelatedSuggestionViews5 = SearchRelatedSuggestionUiAssem.Companion;
                View view6 = (View) longClickListener39.target;
                SearchRelatedSuggestionVM searchRelatedSuggestionVM9 = (SearchRelatedSuggestionVM) longClickListener39.data;
                searchRelatedSuggestionViews5.getClass();
                SearchRelatedSuggestionViews.handleLongClick(view6, searchRelatedSuggestionVM9);
                return true;
            case 9:
                LongClickListener3 longClickListener310 = (LongClickListener3) this;
                ((RelatedSearchHolder) longClickListener310.target).listener.onItemLongClick((RelatedSearchListener) ((RelatedSearchCallback) longClickListener310.data));
                return true;
            default:
                // Returning false lets the view's default long-press handling go on.
                return false;
        }
    }
}
