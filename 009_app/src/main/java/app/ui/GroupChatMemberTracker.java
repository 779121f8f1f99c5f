/*
 * Reports group-member selection events for the create-group-chat panel and sets its search hint.
 * Event methods act only when the panel type is ContactsPanelType.CreateGroupChat. The event maps
 * are built from that type's enterFrom, enterMethod and aiGroupShotEntrance, and sent through
 * EventReporterHolder. The analytics object and hint provider are obtained either from lazy
 * holders or from fields cached on first use, and lazyInitMode decides which.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.analytics.IMAIGroupShotAnalytics;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

public final class GroupChatMemberTracker extends BaseSelectorTracker {
    public final ContactsPanelType panelType;
    public final LazyValue aiGroupShotAnalyticsLazy;
    /**
     * The initializer runs after super returns and before the constructor body, so the
     * constructor's mode checks see LazyConfig.MODE.
     */
    public final int lazyInitMode = LazyConfig.MODE;

    // A negative mode resolves through the lazy holder, otherwise the instance is cached in a field
    private Object getAiGroupShotAnalytics() {
        if (lazyInitMode < 0)
            return aiGroupShotAnalyticsLazy.getValue();
        else {
            IMAIGroupShotAnalytics analytics = aiGroupShotAnalytics;
            if (analytics == null) {
                analytics = new IMAIGroupShotAnalytics();
                aiGroupShotAnalytics = analytics;
            }
            return analytics;
        }
    }

    public IMAIGroupShotAnalytics aiGroupShotAnalytics;
    public final InvitationSessionParams sessionParams;

    public GroupChatMemberTracker(PanelContext q, InvitationSessionParams param) {
        super(q, param);
        sessionParams = param;
        panelType = param.panelType;
        // The lazy holders are created only when the mode is negative and stay null otherwise.
        // Each getter therefore has to check the same mode before touching them.
        aiGroupShotAnalyticsLazy = lazyInitMode < 0 ? LazyFactory.create(new GroupShotAnalyticsProvider()) : null;
        templateLazy = lazyInitMode < 0 ? LazyFactory.create(new DefaultFactoryProvider()) : null;
    }

    public final LazyValue templateLazy;
    public DefaultSearchHintProvider holder;

    /**
     * Uses the same mode split as getAiGroupShotAnalytics, caching
     * DefaultSearchHintProvider.INSTANCE in holder. Returns null when the provider is null.
     */
    private String getDefaultHint() {
        SearchHintProvider provider;
        if (lazyInitMode < 0) {
            provider = (SearchHintProvider) templateLazy.getValue();
        } else {
            provider = holder;
            if (provider == null) {
                DefaultSearchHintProvider instance = DefaultSearchHintProvider.INSTANCE;
                provider = instance;
                holder = instance;
            }
        }
        return provider == null ? null : provider.getHint();
    }

    //region Event handlers
    @Override
    public final void onSessionStart(ContactItem item) {
        super.onSessionStart(item);
        final ConvSearchHost host = featureEnabledCache.host;
        // The hint is set only once the host exists and is ready, and only for items without a
        // pending share result.
        if (host != null && host.isReady() && !item.sharePendingResult) {
            if (panelType instanceof ContactsPanelType.CreateGroupChat)
                PanelUtils.setSearchHint(panelContext, getDefaultHint());
        }
    }

    @Override
    public final void onSessionShow(ContactItem item) {
        super.onSessionShow(item);
        if (panelType instanceof ContactsPanelType.CreateGroupChat) {
            // This call creates and caches the analytics instance on first use in the field mode.
            getAiGroupShotAnalytics();
            String entranceValue = ((ContactsPanelType.CreateGroupChat) panelType).aiGroupShotEntrance.getEntranceValue();
            GroupShotEntrance entrance = GroupShotEntranceLookup.fromValue(entranceValue);
            String enterFrom = ((ContactsPanelType.CreateGroupChat) panelType).enterFrom;
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("enter_from", "member_list");
            map.put("enter_method", "group_shot_create_group");
            String position;
            // The entrance value is mapped through GroupShotEntranceLookup and back. A value the
            // lookup does not recognise yields an empty position.
            if (entrance == null || (position = entrance.getEntranceValue()) == null) {
                position = "";
            }
            map.put("position", position);
            map.put("previous_page", enterFrom);
            ((EventSender) EventReporterHolder.get()).sendEvent("show_group_member", map);
        }
    }
    //endregion

    public final void reportChooseMember(ContactItem item, boolean selected) {
        if (panelType instanceof ContactsPanelType.CreateGroupChat) {
            getAiGroupShotAnalytics();
            ContactsPanelType.CreateGroupChat chat = (ContactsPanelType.CreateGroupChat) panelType;
            String enterFrom = chat.enterFrom;
            String enterMethod = chat.enterMethod;
            String entranceValue = chat.aiGroupShotEntrance.getEntranceValue();
            GroupShotEntrance entrance = GroupShotEntranceLookup.fromValue(entranceValue);
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("enter_from", enterFrom);
            // A null enterMethod falls back to "group_shot_create_group", and is_suggested is
            // always sent as "0".
            map.put("enter_method", enterMethod == null ? "group_shot_create_group" : enterMethod);
            String position;
            if (entrance == null || (position = entrance.getEntranceValue()) == null) {
                position = "";
            }
            map.put("position", position);
            map.put("is_suggested", "0");
            ((EventSender) EventReporterHolder.get()).sendEvent("choose_group_member", map);
        }
    }
}
