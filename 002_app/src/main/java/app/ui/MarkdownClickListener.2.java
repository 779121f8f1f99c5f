/*
 * Click listener for a non-null view. It finds the markdown ability in the assem's context and
 * reports a text click on the assem's content view under the key click_words. 300L goes to the
 * base class constructor.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.IMarkdownTextClickAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

public final class MarkdownClickListener extends DebouncedClickListener {

    public final SearchMarkDownContentAssem assem;

    public MarkdownClickListener(SearchMarkDownContentAssem assem) {
        super(300L);
        this.assem = assem;
    }

    @Override
    public void onSingleClick(View view) {
        if (view != null) {
            IMarkdownTextClickAbility markdownAbility = AbilityLocator.find(
                    assem.getAssemContext(), ISearchPovMarkdownAbility.class, null);
            // If no ability is registered, the click is dropped without any error.
            if (markdownAbility != null) {
                markdownAbility.onTextClick(
                        assem.getContentView(), "click_words", null
                );
            }
        }
    }
}
