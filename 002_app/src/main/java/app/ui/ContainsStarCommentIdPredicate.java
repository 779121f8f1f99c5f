/*
 * Predicate over StarCommentEntry objects: it is true when the entry's commentId is in the view
 * model's filteredCommentIds set.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.starcomment.datacenter.StarCommentViewModel;

import kotlin.jvm.functions.Function1;

public final class ContainsStarCommentIdPredicate extends LambdaBase implements Function1 {
    public final StarCommentViewModel viewModel;

    public ContainsStarCommentIdPredicate(StarCommentViewModel starCommentViewModel) {
        super(1);
        this.viewModel = starCommentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The set is read at call time, so later changes to it apply. An argument that is not a
        // StarCommentEntry throws ClassCastException.
        return Boolean.valueOf(this.viewModel.filteredCommentIds.contains(((StarCommentEntry) obj).commentId));
    }
}
