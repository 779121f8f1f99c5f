/*
 * Predicate over StarCommentEntry objects: it is true when the entry's commentId is in the view
 * model's filteredCommentIds set.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.starcomment.datacenter.StarCommentViewModel;

import kotlin.jvm.functions.Function1;

public final class ContainsStarCommentIdPredicateAlt extends LambdaBase implements Function1 {
    public final StarCommentViewModel viewModel;

    public ContainsStarCommentIdPredicateAlt(StarCommentViewModel starCommentViewModel) {
        super(1);
        this.viewModel = starCommentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The set is read on each call, so later changes to it apply. A null set throws here,
        // since nothing checks it.
        return Boolean.valueOf(this.viewModel.filteredCommentIds.contains(((StarCommentEntry) obj).commentId));
    }
}
