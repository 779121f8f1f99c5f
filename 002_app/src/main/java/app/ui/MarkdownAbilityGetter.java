/*
 * Zero-argument function that asks AbilityLocator for the ISearchPovMarkdownAbility in the assem's
 * context, with null as the third argument. The lookup runs again on every invoke, and its result
 * is returned without caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

import kotlin.jvm.functions.Function0;

public final class MarkdownAbilityGetter extends LambdaBase implements Function0<Object> {

    public final SearchMarkDownContentAssem assem;

    public MarkdownAbilityGetter(SearchMarkDownContentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        return AbilityLocator.find(
                assem.getAssemContext(),
                ISearchPovMarkdownAbility.class,
                null
        );
    }
}
