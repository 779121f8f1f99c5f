/*
 * Supplies the managementViewModel field of the given CommentManagementAssemVM. The field is read
 * at each invoke and not captured at construction, so the current value is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementAssemVM;

import kotlin.jvm.functions.Function0;

public final class CommentManagementVmSupplier extends LambdaBase implements Function0<Object> {
    public final CommentManagementAssemVM viewModel;

    public CommentManagementVmSupplier(CommentManagementAssemVM commentManagementAssemVM) {
        super(0);
        this.viewModel = commentManagementAssemVM;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.managementViewModel;
    }
}
