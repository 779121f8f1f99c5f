/*
 * Deferred lookup of the ability host for the captured markdown content assem. Every invoke calls
 * AbilityLocator.findHost again, so any caching is up to whoever wraps this function.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

import kotlin.jvm.functions.Function0;

public final class MarkdownHostLazy extends Lambda implements Function0 {
    public final SearchMarkDownContentAssem assem;

    public MarkdownHostLazy(SearchMarkDownContentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.findHost(assem);
    }
}
