/*
 * Callback that is invoked with an integer, the new list position. It marks the message id as
 * pending on the scroll view model, asks the chat room event ability to post options with false,
 * and reports the scroll distance. The ability lookup goes from the assem's fragment scope to the
 * ChatRoomScope host. Any step may yield null, and then posting is skipped, but the report is
 * still sent.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToMessageAction extends LambdaBase implements Function1 {
    public final long msgId;
    public final UIAssem assem;
    public final SessionInfo sessionInfo;
    public final AssemVMLazy<CommentAclState, ScrollToMessageViewModel> viewModelLazy;
    public final int position;

    public ScrollToMessageAction(long j, UIAssem uIAssem, SessionInfo sessionInfo, int i, AssemVMLazy<CommentAclState, ScrollToMessageViewModel> assemVMLazy) {
        super(1);
        this.msgId = j;
        this.assem = uIAssem;
        this.sessionInfo = sessionInfo;
        this.position = i;
        this.viewModelLazy = assemVMLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.viewModelLazy.getValue().setPendingMsgId(this.msgId);
        Fragment findFragment = AssemFragments.findFragment(this.assem);
        if (findFragment != null) {
            AbilityHost abilityHost = ScopeChecker.findAbilityHost(ScopeProvider.getScope(findFragment, null), ChatRoomScope.class);
            Object ability = abilityHost != null ? abilityHost.getAbility(ChatroomEventAbility.class) : null;
            ChatroomEventAbility chatroomEventAbility = ability instanceof ChatroomEventAbility ? (ChatroomEventAbility) ability : null;
            if (chatroomEventAbility != null) {
                chatroomEventAbility.postOptions(new ChatroomOptions(false));
            }
        }
        // The distance is the received position minus the captured one. For example, moving from
        // position 10 to 4 reports -6.
        ScrollReporter.report(this.sessionInfo.getConversationId(), true, intValue - this.position);
        return Unit.INSTANCE;
    }
}
