/*
 * Supplies the group-chat social status view model of the widget's host activity and attaches the
 * story preloader that the group chat story feature gives for the widget's fragment. It returns
 * null when the flag is off, or when the fragment, activity or view model cannot be found.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatlist.impl.ui.MessageInboxWidget;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.groupchat.GroupChatStoryFeature;
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl;

import kotlin.jvm.functions.Function0;

public final class InboxGroupChatSocialStatusProvider extends LambdaBase implements Function0 {
    public final MessageInboxWidget widget;


    public InboxGroupChatSocialStatusProvider(MessageInboxWidget widget) {
        super(0);
        this.widget = widget;
    }


    @Override
    public final Object invoke() {
        // With the flag off, no lookup is done and null is returned.
        boolean enabled = GroupChatStoryFlag.isEnabled();
        GroupStoryPreloader preloader = null;
        if (enabled) {
            Fragment fragment = FragmentFinder.findFragment(widget);
            if (fragment != null) {
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    InboxGroupChatSocialStatusViewModelImpl viewModelImpl = (InboxGroupChatSocialStatusViewModelImpl) ContextCheckUtil.getViewModel(activity,
                            InboxGroupChatSocialStatusViewModelImpl.class);
                    if (viewModelImpl != null) {
                        // The fragment is looked up again here; if it is null now, the view model
                        // is still returned, with no preloader set.
                        Fragment fragment2 = FragmentFinder.findFragment(widget);
                        if (fragment2 != null) {
                            GroupChatStoryFeature serviceOrNull = GroupChatStoryFeature.Companion.get();
                            if (serviceOrNull != null) {
                                preloader = serviceOrNull.getStoryPreloader(fragment2);
                            }
                            // Only a non-null preloader is assigned, so a preloader already on the
                            // view model stays when the feature service or its preloader is
                            // missing.
                            if (preloader instanceof GroupStoryPreloader && preloader != null) {
                                viewModelImpl.storyPreloader = preloader;
                            }
                        }
                        // Returned whenever the view model exists, with or without a preloader.
                        return viewModelImpl;
                    }
                }
            }
        }
        return null;
    }
}
