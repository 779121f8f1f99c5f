/*
 * Debounced click handler for a markdown content assem. When a click passes the debounce, it finds
 * the markdown click ability on the assem's host and reports a "click_words" event carrying the
 * assem's data.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.IMarkdownTextClickAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

public final class MarkdownClickListener extends DebouncedClickListener {
    public final SearchMarkDownContentAssem assem;

    public MarkdownClickListener(SearchMarkDownContentAssem assem) {
        // The value 300 is handed to DebouncedClickListener as its debounce interval.
        super(300L);
        this.assem = assem;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A null view is ignored, so nothing is reported.
        if (v == null) {
            return;
        }
        AbilityHost host = assem.getHost();
        IMarkdownTextClickAbility ability = (IMarkdownTextClickAbility) AbilityLocator.findAbility(host, ISearchPovMarkdownAbility.class, null);
        // If the host exposes no such ability, the click goes unreported without any error.
        if (ability != null) {
            ability.reportClick(assem.getData(), "click_words", null);
        }
    }
}
