/*
 * View model behind the quick DM box. It holds a QuickDMUiState that updateState replaces through
 * a state action, and sendDirectMessage opens a chat through the IM chat service according to the
 * kind of source in that state. User and share sources open a one-to-one chat, group sources open
 * a group chat on their conversation, and a none source does nothing. One IM callback, created
 * lazily, is shared by every chat started from this model.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply;

import X.ChatEntranceType;
import X.ContextUtils;
import X.Conversation;
import X.GroupChatSource;
import X.HostActivity;
import X.IMServiceProvider;
import X.ImCallbackFactory;
import X.ImChatCallback;
import X.LazyFactory;
import X.LazyValue;
import X.NoMatchingBranchException;
import X.NoneSource;
import X.QuickDMSource;
import X.QuickDMUiState;
import X.ShareExtra;
import X.UpdateStateAction;
import X.UserShareSource;
import X.UserSource;
import X.ViewState;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QuickDMViewModel extends FeedBaseViewModel {
    public final Map<String, Integer> counts = new LinkedHashMap<>();
    public final int limit;
    public final LazyValue imCallbackLazy;

    public QuickDMViewModel() {
        limit = 3;
        // The callback is built on first use, and its factory receives this view model.
        imCallbackLazy = LazyFactory.create(new ImCallbackFactory(this));
    }

    @Override
    public final ViewState defaultState() {
        // Initial state starts with its four leading fields null.
        return new QuickDMUiState(null, null, null, null, 127);
    }

    public final void updateState(QuickDMUiState state) {
        // The whole state is replaced by the given one through an UpdateStateAction.
        setState(new UpdateStateAction(state));
    }

    public final void sendDirectMessage(QuickDMUiState state, VideoItemParams params, Context context) {
        // Nothing is sent when the context does not resolve to a host activity. A null event type
        // is passed as an empty string in every branch.
        QuickDMSource source = state.source;
        boolean isUserShare = source instanceof UserShareSource;
        String fallbackEventType = "";
        if (isUserShare) {
            UserShareSource shareSource = (UserShareSource) source;
            User user = shareSource.user;
            String enterFrom = state.enterFrom;
            String enterMethod = state.enterMethod;
            // The text provider runs before the activity check, so it is invoked even when no chat
            // opens.
            String text = shareSource.textProvider.invoke();
            UserShareSource currentSource = (UserShareSource) state.source;
            ShareExtra shareExtra = currentSource.shareExtra;
            String shareId = currentSource.shareId;
            ImChatCallback callback = (ImChatCallback) imCallbackLazy.getValue();
            HostActivity activity = ContextUtils.toActivity(context);
            if (activity != null) {
                IIMChatService imChatService = IMServiceProvider.getService().getImChatService();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Aweme aweme = params.getAweme();
                String mEventType = params.mEventType;
                // Unlike the other branches, this call passes "feed", the share extra and the
                // share id, and uses the main-feed MUF entrance type.
                imChatService.startChat(activity, supportFragmentManager, user, aweme, mEventType == null ? "" : mEventType,
                        "feed", null, null, true, false, ChatEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE, null, enterFrom, enterMethod, null, callback,
                        shareExtra, shareId, text, null, false, null, null);
            }
        } else if (source instanceof UserSource) {
            UserSource userSource = (UserSource) source;
            User user = userSource.user;
            String enterFrom = state.enterFrom;
            String enterMethod = state.enterMethod;
            String text = userSource.textProvider.invoke();
            ImChatCallback callback = (ImChatCallback) imCallbackLazy.getValue();
            HostActivity activity = ContextUtils.toActivity(context);
            if (activity != null) {
                IIMChatService imChatService = IMServiceProvider.getService().getImChatService();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Aweme aweme = params.getAweme();
                String mEventType = params.mEventType;
                // Plain user chats use the feed quick entrance type and pass the text but no share
                // data.
                imChatService.startChat(activity, supportFragmentManager, user, aweme, mEventType != null ? mEventType : fallbackEventType,
                        null, null, null, false, false, ChatEntranceType.TYPE_FEED_QUICK_ENTRANCE, null, enterFrom, enterMethod, null, callback, null,
                        null, text, null, true, null, null);
                return;
            }
        } else if (source instanceof GroupChatSource) {
            GroupChatSource groupSource = (GroupChatSource) source;
            User user = groupSource.user;
            Conversation conversation = groupSource.conversation;
            String enterFrom = state.enterFrom;
            String enterMethod = state.enterMethod;
            groupSource.textProvider.invoke();
            ImChatCallback callback = (ImChatCallback) imCallbackLazy.getValue();
            HostActivity activity = ContextUtils.toActivity(context);
            if (activity != null) {
                IIMChatService imChatService = IMServiceProvider.getService().getImChatService();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Aweme aweme = params.getAweme();
                String mEventType = params.mEventType;
                // Group chats open on the source's conversation and user, using the feed quick
                // entrance type.
                imChatService.startGroupChat(activity, supportFragmentManager, conversation, user, aweme,
                        mEventType != null ? mEventType : fallbackEventType, null, null, null, false, ChatEntranceType.TYPE_FEED_QUICK_ENTRANCE,
                        null, callback, null, enterFrom, enterMethod, true);
                return;
            }
        } else if (!(source instanceof NoneSource)) {
            // A none source sends nothing, and any other source type throws
            // NoMatchingBranchException.
            throw new NoMatchingBranchException();
        }
    }
}
