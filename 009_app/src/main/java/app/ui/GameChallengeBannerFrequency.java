/*
 * Decides whether the game-challenge get-started banner may show in a conversation, and records
 * show and dismiss events. When the scene's frequency-control switch is on, every decision goes
 * through a FrequencyController obtained from the sync service, keyed by the current user ID and
 * server time. When it is off, the legacy context held in frequencyCache is updated and read
 * instead. The singleton instance and the static config, cache and lazy played-game list are
 * shared by all callers. LegacyGameBannerTask is handed to the controller so that legacy
 * dismissals can be replayed into it.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.game.GameChallengeConfig;
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlSyncService;
import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import java.util.List;

public final class GameChallengeBannerFrequency extends FrequencyContextUpdater<GameChallengeBannerFrequencyContext> implements FrequencyControlled {
    public static final GameChallengeBannerFrequency instance = new GameChallengeBannerFrequency();
    /**
     * The config is read once at class initialization, so every derived static below keeps the
     * values from that moment.
     */
    public static final GameChallengeConfig config = (GameChallengeConfig) GameChallengeSettings.configLazy.getValue();
    /**
     * Days are converted with 86,400,000 ms per day; for example, 3 days gives 259,200,000.
     */
    public static final int bannerIntervalMs = config.bannerDaysBetweenEachInterval * 86400000;
    public static final int bannerDelayMs = config.bannerDisplayDelay * 86400000;
    public static final String sceneName = BannerScene.GAME_CHALLENGE_GET_STARTED.getSceneName();
    public static final GameBannerFrequencyCache frequencyCache = new GameBannerFrequencyCache();
    public static final LazyValue playedGameListLazy = LazyFactory.lazy(new PlayedGameListProvider());

    @Override
    public void onShowBanner() {
        // With the switch on, only the controller records the show. The legacy context is left
        // untouched and the method returns early.
        if (FrequencyControlSwitch.isEnabled(sceneName)) {
            FrequencyController frequencyController = getFrequencyController();
            if (frequencyController != null) {
                FrequencyAction frequencyAction = FrequencyAction.SHOW;
                String curUserId = AccountServices.getUserService().getCurUserId();
                // A missing user ID is recorded as an empty string, and server time is passed for
                // both time arguments.
                frequencyController.record(frequencyAction, curUserId == null ? "" : curUserId, AccountServices.getTimeService().getServerTimeMills(),
                        AccountServices.getTimeService().getServerTimeMills());
            }
            return;
        }
        // Legacy path: the stored context is updated through LastClickTimeUpdater, then its
        // played-game list is refreshed from the lazy provider.
        FrequencyContextUpdater.update(new LastClickTimeUpdater());
        updatePlayedGameList((List) playedGameListLazy.getValue());
    }

    public final void onDismissBanner() {
        if (FrequencyControlSwitch.isEnabled(sceneName)) {
            FrequencyController frequencyController = getFrequencyController();
            if (frequencyController != null) {
                FrequencyAction frequencyAction = FrequencyAction.DISMISS;
                String curUserId = AccountServices.getUserService().getCurUserId();
                frequencyController.record(frequencyAction, curUserId == null ? "" : curUserId, AccountServices.getTimeService().getServerTimeMills(),
                        AccountServices.getTimeService().getServerTimeMills());
            }
            return;
        }
        // Legacy path: the dismissal is counted through MissClickCountIncrementer before the
        // played-game list is refreshed.
        FrequencyContextUpdater.update(new MissClickCountIncrementer());
        updatePlayedGameList((List) playedGameListLazy.getValue());
    }

    @Override
    public boolean shouldShowBanner(String str) {
        // With no conversation store, or no conversation for the given ID, the result stays false.
        ConversationStore conversationStore = ServiceRegistry.find(ConversationStore.key);
        boolean shouldShow = false;
        if (conversationStore != null) {
            Conversation conversation = conversationStore.findConversation(str);
            if (conversation != null) {
                // A group chat needs both the group gate and the per-conversation feature check to
                // pass. A single chat needs only its own gate.
                if (conversation.isGroupChat()) {
                    if (!GroupGameGate.isEnabled()) {
                        return false;
                    }
                    if (!GroupFeatureChecker.INSTANCE.isAllowed("group_chat_game_challenge", str, CurrentUserProvider.getUserId(), false)) {
                        return false;
                    }
                }
                if (conversation.isSingleChat() && !SingleChatGameGate.isEnabled()) {
                    return false;
                }
                // Controller path: the banner shows only if neither the show limit nor the dismiss
                // limit is reached. A missing controller counts as not limited, so with no
                // controller the answer is true.
                if (FrequencyControlSwitch.isEnabled(sceneName)) {
                    FrequencyController frequencyController = getFrequencyController();
                    String str2 = "";
                    boolean showLimited;
                    if (frequencyController != null) {
                        FrequencyAction frequencyAction = FrequencyAction.SHOW;
                        String curUserId = AccountServices.getUserService().getCurUserId();
                        showLimited = frequencyController.hasReachedLimit(frequencyAction, curUserId == null ? "" : curUserId, AccountServices.getTimeService().getServerTimeMills());
                    } else {
                        showLimited = false;
                    }
                    FrequencyController frequencyController2 = getFrequencyController();
                    boolean dismissLimited;
                    if (frequencyController2 != null) {
                        FrequencyAction frequencyAction2 = FrequencyAction.DISMISS;
                        String curUserId2 = AccountServices.getUserService().getCurUserId();
                        dismissLimited = frequencyController2.hasReachedLimit(frequencyAction2, curUserId2 != null ? curUserId2 : str2, AccountServices.getTimeService().getServerTimeMills());
                    } else {
                        dismissLimited = false;
                    }
                    return !showLimited && !dismissLimited ? true : shouldShow;
                }
                int freqVersionCode = config.freqVersionCode;
                FrequencyCache cache = frequencyCache;
                // A config version newer than the cached one updates the context through
                // VersionCodeUpdater and shows the banner at once; for example, config 5 over
                // cached 4 returns true.
                if (freqVersionCode > ((GameChallengeBannerFrequencyContext) cache.get()).cachedVersionCode) {
                    FrequencyContextUpdater.update(new VersionCodeUpdater());
                    return true;
                }
                long nextDisplayTime = ((GameChallengeBannerFrequencyContext) cache.get()).nextDisplayTime;
                // A nextDisplayTime of -1 hides the banner. Any other value up to 0, or a time
                // already reached on the local clock, shows it; for example, 1000 against a
                // current time of 2000 shows.
                if (nextDisplayTime == -1L) {
                    return false;
                }
                if (nextDisplayTime <= 0L || System.currentTimeMillis() >= nextDisplayTime) {
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }

    /**
     * Returns null when the sync service is absent, and callers then treat the scene as unrecorded
     * and not limited.
     */
    public static FrequencyController getFrequencyController() {
        IFrequencyControlSyncService service = FrequencyControlServices.get();
        if (service != null) {
            return service.getController(BannerScene.GAME_CHALLENGE_GET_STARTED.getSceneName(), new LegacyGameBannerTask());
        }
        return null;
    }

    public final List<String> getPlayedGameList() {
        // Reads the played-game list from the cached legacy context and converts it with
        // ListUtils.toList.
        return ListUtils.toList(((GameChallengeBannerFrequencyContext) frequencyCache.get()).playedGameList);
    }
}
