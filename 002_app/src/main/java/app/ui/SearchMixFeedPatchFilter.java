/*
 * Accepts a mix-feed item only when it has one specific feed type and a dynamic patch whose schema
 * passes validation; the second argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import kotlin.jvm.functions.Function2;

public final class SearchMixFeedPatchFilter extends LambdaBase implements Function2 {

    public SearchMixFeedPatchFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        SearchMixFeed mixFeed = (SearchMixFeed) p0;

        boolean flag = false;
        // p0 must be a non-null SearchMixFeed, since getFeedType runs before any check; the &&
        // short-circuit keeps the schema read behind the null check.
        if (mixFeed.getFeedType() == 65514 && mixFeed.getDynamicPatch() != null) {
            DynamicPatchValidator instance = DynamicPatchValidator.INSTANCE;
            String schema = mixFeed.getDynamicPatch().schema;
            instance.getClass();
            flag = DynamicPatchValidator.isSchemaValid(schema);
        }
        return flag;
    }
}
