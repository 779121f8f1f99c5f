/*
 * Zero-argument function that looks up the ITop1UgcCommentAbility in the markdown assem's context
 * through AbilityLocator, with null as the third argument. The lookup runs on every invoke, and
 * its result is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.df.api.top1.ITop1UgcCommentAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

import kotlin.jvm.functions.Function0;

public final class Top1CommentAbilityGetter extends LambdaBase implements Function0 {

    public final SearchMarkDownContentAssem assem;

    public Top1CommentAbilityGetter(SearchMarkDownContentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        return AbilityLocator.find(assem.getAssemContext(),
                ITop1UgcCommentAbility.class, null);
    }
}
