/*
 * Handles the outcome of a group role change from the group detail screen. Both paths log the role
 * change event for the view model's conversation. Success logs error code 0 and then runs the
 * optional callback. Failure logs the mapped error code and passes the error to the shared error
 * handler if one is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupDetailCallback implements ConversationResult<RoleChangeResponse> {
    public final GroupDetailViewModel viewModel;
    public final Function0<Unit> callback;

    public GroupDetailCallback(GroupDetailViewModel viewModel, Function0<Unit> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Result5<RoleChangeResponse> conversationResult) {
        EventParams eventParams = conversationResult.eventParams;
        GroupRoleChangeTracker.instance.sendChangeRoleEvent(this.viewModel.getConversationId(), eventParams, 0);
        Function0<Unit> onDone = this.callback;
        // callback may be null, and it runs only on success.
        if (onDone != null) {
            onDone.invoke();
        }
    }

    @Override
    public final void onError(SendFailure sendFailure) {
        EventParams eventParams = sendFailure.eventParams;
        SendError error = sendFailure.error;
        GroupRoleChangeTracker.instance.sendChangeRoleEvent(this.viewModel.getConversationId(), eventParams, ErrorCodeHelper.getErrorCode(error));
        IIMErrorUtils errorUtils = IMErrorUtilsHolder.get();
        // The error handler is optional; without one, the failure is only logged.
        if (errorUtils != null) {
            errorUtils.handleError(AccountService2.getApp().getApplicationContext(), error);
        }
    }
}
