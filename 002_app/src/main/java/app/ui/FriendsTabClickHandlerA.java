/*
 * Handles a click on the friends bottom tab: it refreshes the tab avatar, stores the current tab
 * tag in FeedSettings, then picks an entry path. If no friends feed fragment exists yet, the click
 * is a first entry; it may prefetch data and passes the avatar's user and item as the landing
 * target. Otherwise it asks the feed's refresh ability to refresh, either for a red-dot re-entry
 * or for a revisit after the configured idle minutes. Every path except a missing host activity
 * ends in openFriendsTab.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility;
import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility;
import com.ss.android.ugc.aweme.friendstab.ui.tab.IFriendsV3PageAbility;
import com.ss.android.ugc.aweme.story.inbox.InsertStory;

public final class FriendsTabClickHandlerA extends AbstractTabClickListener {

    /**
     * Context from which the host activity and each ability are resolved on every click.
     */
    public final Context context;

    public FriendsTabClickHandlerA(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Without a resolvable host activity nothing happens, not even the avatar refresh.
        HostActivity hostActivity = ActivityResolver.getHostActivity(this.context);
        if (hostActivity == null) {
            return;
        }
        // The avatar ability is looked up again at each use rather than cached; a null lookup
        // simply skips that step.
        IBottomFriendsTabAvatarAbility avatarAbility = AbilityLookup.getAvatarAbility(this.context);
        if (avatarAbility != null) {
            avatarAbility.refreshAvatar();
        }
        // A null tab tag is stored as an empty string.
        String tabTag = AwemeInfoHelper.get(hostActivity).getTabTag();
        if (tabTag == null) {
            tabTag = "";
        }
        FeedSettings settings = FeedSettings.INSTANCE;
        settings.setTabTag(tabTag);
        IBottomFriendsTabAvatarAbility avatarAbility2 = AbilityLookup.getAvatarAbility(this.context);
        AvatarTabInfo avatarState = avatarAbility2 != null ? avatarAbility2.getAvatarState() : null;
        // Content stays null when there is no ability or no avatar state, and each later use of it
        // checks for null.
        UserNewContent content = avatarState != null ? avatarState.content : null;
        // A null feed fragment means the friends feed has not been created yet, so the first-entry
        // path is taken.
        Fragment feedFragment = FriendsRefreshHolder.INSTANCE.getFeedFragment();
        if (feedFragment == null) {
            // With null content, the log reads firstEnter, Avatar:[null-null](Story:null).
            StringBuilder sbObtain = StringBuilderUtils.obtain();
            sbObtain.append("firstEnter, Avatar:[");
            FriendsRedDotUser user = content != null ? content.getUser() : null;
            sbObtain.append(user != null ? user.uid : null);
            sbObtain.append('-');
            sbObtain.append(content != null ? content.getItemId() : null);
            sbObtain.append("](Story:");
            sbObtain.append(content != null ? Boolean.valueOf(content.isStory()) : null);
            sbObtain.append(')');
            Logger.info("bottomClick", StringBuilderUtils.finish(sbObtain));
            // Prefetching is optional; each flag separately starts its own warm-up before the tab
            // opens.
            if (ExperimentFlag.isEnabled()) {
                FriendsV3FeedRepository.prefetch();
            }
            if (SkylightFlag.isEnabled()) {
                SkylightRepo.INSTANCE.getRepo().preload();
            }
            FriendsRedDotUser targetUser;
            // A landing target is passed only when content exists and is either not a story or a
            // story with StoryFlag on. Flags 2 sets enter_method to click_bottom and keeps the
            // target, since bit 4 is clear.
            openFriendsTab(this, hostActivity, (content == null || (content.isStory() && !StoryFlag.isEnabled())) ? null : new AuthorRequestInfo((targetUser = content.getUser()) != null ? targetUser.uid : null, content.getItemId()), 2);
            return;
        }
        // The red-dot path is taken when the FRIENDS_TAB red-dot count is positive or, failing
        // that, when the avatar ability reports it is showing.
        boolean showRedDot = AppHolder2.INSTANCE.getAppInstance().redDotLogic().getCount("FRIENDS_TAB") > 0;
        if (!showRedDot) {
            IBottomFriendsTabAvatarAbility avatarAbility3 = AbilityLookup.getAvatarAbility(this.context);
            showRedDot = avatarAbility3 != null && avatarAbility3.isShowing();
        }
        if (showRedDot) {
            StringBuilder sbObtain2 = StringBuilderUtils.obtain();
            sbObtain2.append("reEnterByRedDot, Avatar:[");
            FriendsRedDotUser user2 = content != null ? content.getUser() : null;
            sbObtain2.append(user2 != null ? user2.uid : null);
            sbObtain2.append('-');
            sbObtain2.append(content != null ? content.getItemId() : null);
            sbObtain2.append("](Story:");
            sbObtain2.append(content != null ? Boolean.valueOf(content.isStory()) : null);
            sbObtain2.append(')');
            Logger.info("bottomClick", StringBuilderUtils.finish(sbObtain2));
            if (content != null) {
                if (content.isStory()) {
                    // A story that converts to an InsertStory clears the stored story state, marks
                    // a story to show, and refreshes the feed with that story inserted.
                    InsertStory insertStory = ResponseUtils2.toInsertStory(content);
                    if (insertStory != null) {
                        settings.clearStory();
                        settings.setShowStory(true);
                        // A ReEnterFlag value of exactly 1 also marks the red dot as shown.
                        if (((Number) ReEnterFlag.value.getValue()).intValue() == 1) {
                            settings.markRedDotShown();
                        }
                        IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                        if (refreshAbility != null) {
                            refreshAbility.refresh(4, false, insertStory, null, 0);
                        }
                    } else if (((Number) RedDotStoryFlag.value.getValue()).intValue() == 1) {
                        // This runs only when conversion fails and RedDotStoryFlag is 1; otherwise
                        // there is no refresh, but the tab still opens.
                        IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                        if (refreshAbility != null) {
                            refreshAbility.refresh(4, false, null, null, 0);
                        }
                    }
                    // Flags 6 sets bits 2 and 4: enter_method click_bottom, and any passed target
                    // is dropped.
                    openFriendsTab(this, hostActivity, null, 6);
                    return;
                }
                // For non-story content, PreloadStoryFlag decides between a refresh carrying the
                // avatar's uid and item id with last argument 1, and a plain refresh with 0.
                if (PreloadStoryFlag.isEnabled()) {
                    IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                    if (refreshAbility != null) {
                        FriendsRedDotUser user3 = content.getUser();
                        refreshAbility.refresh(4, false, null, new AuthorRequestInfo(user3 != null ? user3.uid : null, content.getItemId()), 1);
                    }
                } else {
                    IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                    if (refreshAbility != null) {
                        refreshAbility.refresh(4, false, null, null, 0);
                    }
                }
                openFriendsTab(this, hostActivity, null, 6);
                return;
            }
            // With red dot but no avatar content, PreloadModeFlag picks last argument 2 over 0.
            if (PreloadModeFlag.isEnabled()) {
                IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                if (refreshAbility != null) {
                    refreshAbility.refresh(4, false, null, null, 2);
                }
            } else {
                IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                if (refreshAbility != null) {
                    refreshAbility.refresh(4, false, null, null, 0);
                }
            }
            openFriendsTab(this, hostActivity, null, 6);
            return;
        }
        // With no red dot, the decision rests on how long ago the page was last hidden.
        long currentTimeMillis = System.currentTimeMillis();
        IFriendsV3PageAbility pageAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3PageAbility.class, null);
        // A missing page ability gives 0, so the elapsed time is the whole clock value and the
        // revisit branch runs. A flag of 30 means more than 1,800,000 ms, computed in int.
        long lastHideTime = pageAbility != null ? pageAbility.getLastHideTime() : 0L;
        // The revisit threshold is configured in minutes.
        if (currentTimeMillis - lastHideTime > ((Number) RevisitMinutesFlag.value.getValue()).intValue() * 60 * 1000) {
            // A revisit refreshes with first argument 6 instead of the red-dot 4; PreloadModeFlag
            // again picks 2 over 0 for the last argument.
            Logger.info("bottomClick", "reEnterByRevisit");
            if (PreloadModeFlag.isEnabled()) {
                IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                if (refreshAbility != null) {
                    refreshAbility.refresh(6, false, null, null, 2);
                }
            } else {
                IFriendsV3RefreshAbility refreshAbility = AbilityLocator.find(FragmentUtils.getScope(feedFragment, null), IFriendsV3RefreshAbility.class, null);
                if (refreshAbility != null) {
                    refreshAbility.refresh(6, false, null, null, 0);
                }
            }
            openFriendsTab(this, hostActivity, null, 6);
            return;
        }
        // A recent return without a red dot opens the tab with no refresh.
        openFriendsTab(this, hostActivity, null, 6);
    }

    // Bit 2 of the flags sets the enter method, bit 4 drops the red-dot landing target.
    public static void openFriendsTab(FriendsTabClickHandlerA handler, HostActivity hostActivity, AuthorRequestInfo authorRequestInfo, int flags) {
        // For example, flags 2 gives click_bottom and keeps the target, flags 6 gives click_bottom
        // and drops it, and flags 0 leaves both as passed with no enter method.
        String enterMethod = (flags & 2) != 0 ? "click_bottom" : null;
        if ((flags & 4) != 0) {
            authorRequestInfo = null;
        }
        // The Hox instance for the host activity receives the bundle and is switched to
        // FRIENDS_TAB.
        Hox hox = Hox.LLJJJJJIL.LIZ(hostActivity);
        Bundle bundle = new Bundle();
        // Null values go to BundleUtils.put as they are when there is no enter method or no
        // target.
        BundleUtils.put("enter_method", enterMethod, bundle);
        BundleUtils.put("landing_red_uid", authorRequestInfo != null ? authorRequestInfo.redDotUid : null, bundle);
        BundleUtils.put("landing_red_item_id", authorRequestInfo != null ? authorRequestInfo.itemId : null, bundle);
        hox.M53(bundle, "FRIENDS_TAB", false);
    }
}
