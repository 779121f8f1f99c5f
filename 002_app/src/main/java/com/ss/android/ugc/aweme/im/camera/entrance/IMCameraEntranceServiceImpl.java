/*
 * Implements the camera entrance service using feature gates, remote config versions and display
 * state stored in the BannerPrefs Keva store. The banner and popup checks first require
 * DirectChatGate or GroupChatGate. They then compare versions from AIGroupShotConfig2 against
 * values stored under keys ending in BannerPrefs.keySuffix(). Direct-chat checks resolve the peer
 * from the local contact repository when no user is given. Group checks go through
 * ChatMergeAnalyticsDefault.isGroupOwner with the message found for the conversation. The entrance
 * configuration comes either from a lazy initializer or from a cached fallback, chosen by a flag
 * read once at construction.
 */
package com.ss.android.ugc.aweme.im.camera.entrance;

import app.ui.AIGroupShotConfig2;
import app.ui.AssemDefaultPolicy;
import shared.BannerPrefs;
import shared.CameraEntranceServiceInit;
import shared.ChallengeGate;
import app.ui.ChatMergeAnalyticsDefault;
import app.ui.ContactApiProvider;
import app.ui.ContactRepository2;
import app.ui.ConversationChecker2;
import app.ui.CurrentUserProvider;
import shared.DirectChatGate;
import shared.DynamicInputBtnBinder;
import shared.EmptyInputBtnBinder;
import shared.EntranceConfig;
import shared.EntranceConfigFallback;
import app.ui.FeatureEnabledGate;
import app.ui.FeatureFlags52;
import shared.GameChallengeConfigHolder;
import shared.GroupChatGate;
import app.ui.ImMessageStore;
import app.ui.ImRuntimeBridge;
import shared.InputBtnConfig;
import shared.InputState;
import shared.KClassProvider;
import shared.LazyFactory;
import shared.LazyValue;
import app.ui.ServiceLocator15;
import app.ui.StateFlow2;
import shared.StringBuilderUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.exp.game.GameChallengeConfig;
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotCardProtocol;
import com.ss.android.ugc.aweme.im.assem.IMInputAssem;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;
import com.ss.android.ugc.aweme.input.DynamicCameraInputBtnAssem;
import com.ss.android.ugc.aweme.input.EmptyCameraInputBtnAssem;
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardProtocol;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IMCameraEntranceServiceImpl implements IIMCameraEntranceService {

    /**
     * Non-null only when flag is negative, which is the same condition getEntranceConfig tests
     * before dereferencing it.
     */
    public final LazyValue lazyService;
    /**
     * Public and mutable, so an assigned value takes precedence over
     * EntranceConfigFallback.INSTANCE in getEntranceConfig.
     */
    public EntranceConfigFallback cachedService;
    /**
     * Snapshot of FeatureFlags52.value, so later changes to that value do not move this instance
     * to the other config source.
     */
    public final int flag;

    public IMCameraEntranceServiceImpl() {
        int flagCode = FeatureFlags52.value;
        this.flag = flagCode;
        LazyValue lazyInit;
        // CameraEntranceServiceInit runs only on the first getValue call, never at construction.
        if (flagCode < 0) {
            lazyInit = LazyFactory.create(new CameraEntranceServiceInit());
        } else {
            lazyInit = null;
        }
        this.lazyService = lazyInit;
    }

    @Override
    public final boolean canShowTopBanner() {
        if (!DirectChatGate.isEnabled() && !GroupChatGate.isEnabled()) {
            return false;
        }
        BannerPrefs.ensureInit();
        int currentVersion = AIGroupShotConfig2.get().version;
        Keva store = BannerPrefs.store;
        // A missing key reads as 0, so any version of at least 1 counts as newer on first use.
        int lastShowVersion = store.getInt(StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("banner_last_show_version_").append(BannerPrefs.keySuffix())), 0);
        // Diagnostic message; the built string is not used further.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("canShowTopBanner current version (");
        sb.append(currentVersion);
        sb.append(") must be newer than last displayed version (");
        sb.append(lastShowVersion);
        sb.append("): ");
        sb.append(currentVersion > lastShowVersion);
        StringBuilderUtils.release(sb);
        BannerPrefs.ensureInit();
        // A version of 0 or below never shows the banner. With current 3 and last 2 the method
        // returns true without reading the click flag.
        if (currentVersion >= 1) {
            // When current is below last (for example current 2, last 3), the click check is
            // skipped and the banner still shows.
            if (currentVersion <= lastShowVersion) {
                // Same version as last shown: hide once the banner was clicked.
                if (currentVersion >= lastShowVersion) {
                    // Any positive stored count counts as clicked, and a missing key means not
                    // clicked.
                    boolean isClicked = store.getInt(BannerPrefs.bannerClicked(), 0) > 0;
                    StringBuilder sb2 = StringBuilderUtils.obtain();
                    sb2.append("canShowTopBanner already clicked for current version: ");
                    sb2.append(isClicked);
                    StringBuilderUtils.release(sb2);
                    BannerPrefs.ensureInit();
                    if (isClicked) {
                        return false;
                    }
                }
                BannerPrefs.ensureInit();
            }
            return true;
        }
        return false;
    }

    @Override
    public final IMMessageListProtocol<?> createAiGroupShotCard(Fragment fragment) {
        // Builds a new protocol for each call, bound to the given fragment.
        return new AIGroupShotCardProtocol(fragment);
    }

    @Override
    public final IMMessageListProtocol<?> createGameChallengeCard(Fragment fragment) {
        return new GameChallengeCardProtocol(fragment);
    }

    @Override
    public final boolean canShowBottomPopup(boolean conversationFocus) {
        if (!DirectChatGate.isEnabled() && !GroupChatGate.isEnabled()) {
            return false;
        }
        // An unfocused conversation passes once a gate is on, without any time or version check.
        if (conversationFocus) {
            BannerPrefs.ensureInit();
            Keva store = BannerPrefs.store;
            long lastPopupTimestamp = store.getLong(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("popup_last_show_timestamp_").append(BannerPrefs.keySuffix())), 0L);
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("canShowBottomPopup last show time (");
            sb.append(lastPopupTimestamp);
            sb.append(") should be more than one day ago: ");
            sb.append(System.currentTimeMillis() - lastPopupTimestamp >= 86400000L);
            StringBuilderUtils.release(sb);
            BannerPrefs.ensureInit();
            // 86400000 ms is 24 hours. A popup last shown 1000 ms ago is rejected. A stored 0
            // makes the elapsed time the full epoch time, so that check passes.
            if (System.currentTimeMillis() - lastPopupTimestamp < 86400000L) {
                return false;
            }
            int currentVersion = AIGroupShotConfig2.get().popupVersion;
            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append("canShowBottomPopup current version = ");
            sb2.append(currentVersion);
            StringBuilderUtils.release(sb2);
            BannerPrefs.ensureInit();
            // A negative popup version switches the popup off before any stored version is read.
            if (currentVersion < 0) {
                return false;
            }
            int lastShowVersion = store.getInt(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("popup_last_show_version_").append(BannerPrefs.keySuffix())), 0);
            StringBuilder sb3 = StringBuilderUtils.obtain();
            sb3.append("canShowBottomPopup current version should be newer than last displayed version (");
            sb3.append(lastShowVersion);
            sb3.append("): ");
            sb3.append(currentVersion > lastShowVersion);
            StringBuilderUtils.release(sb3);
            BannerPrefs.ensureInit();
            // Requires a strictly newer version. With nothing stored, popupVersion 0 compares
            // against 0 and yields false, while popupVersion 2 against stored 1 yields true.
            return currentVersion > lastShowVersion;
        }
        return true;
    }

    @Override
    public final boolean canShowGameChallenge(int type, IMUser user, String conversationId) {
        // The game challenge config switch is checked before the entry type, so turning it off
        // hides the challenge everywhere.
        if (!((GameChallengeConfig) GameChallengeConfigHolder.config.getValue()).enableGameChallenge) {
            return false;
        }
        // Type 0 takes the direct path and type 3 the group path; any other type returns false.
        if (type != 0) {
            if (type != 3 || !FeatureEnabledGate.isEnabled()) {
                return false;
            }
            ImMessageStore messageStore = ServiceLocator15.get(ImMessageStore.KEY);
            // Both the ownership test and ChallengeGate must pass. A missing message store passes
            // null to isGroupOwner.
            return ChatMergeAnalyticsDefault.INSTANCE.isGroupOwner(messageStore != null ? messageStore.findMessage(conversationId) : null)
                    && ChallengeGate.INSTANCE.check("group_chat_game_challenge", conversationId, CurrentUserProvider.currentType(), false);
        }
        if (!DirectChatGate.isEnabled()) {
            return false;
        }
        IMUser chatUser = user;
        // The peer id is the string form of ImRuntimeBridge.parseTimestamp(conversationId), looked
        // up in "im_local_db". A missing API, repository or user returns false.
        if (chatUser == null) {
            IMContactApi contactApi = ContactApiProvider.getApi();
            if (contactApi == null) {
                return false;
            }
            ContactRepository2 repository = contactApi.getContactRepository();
            if (repository == null) {
                return false;
            }
            chatUser = repository.findUser(String.valueOf(ImRuntimeBridge.parseTimestamp(conversationId)), "", "im_local_db");
            if (chatUser == null) {
                return false;
            }
        }
        // Only follow status 2 allows the challenge.
        return chatUser.getFollowStatus() == 2;
    }

    @Override
    public final boolean canShowEntrance(int conversationType, String conversationId, boolean conversationFocus) {
        // Passes a null user and swaps the argument order. The focus flag lands in followedOnly,
        // so a focused chat also requires follow status 2.
        return canShowEntranceForUser(conversationId, conversationType, null, conversationFocus);
    }

    @Override
    public final boolean canShowEntranceForUser(String conversationId, int conversationType, IMUser userInfo,
            boolean followedOnly) {
        IMUser user = userInfo;
        // Type 0 is the direct path and type 3 the group path; every other type returns false.
        if (conversationType == 0) {
            // An invalid conversation id is rejected before any contact lookup.
            if (!ConversationChecker2.isValid(conversationId)) {
                return false;
            }
            // Unlike canShowGameChallenge, a missing API or repository leaves user null instead of
            // returning false right away.
            if (user == null) {
                IMContactApi contactApi = ContactApiProvider.getApi();
                if (contactApi == null) {
                    user = null;
                } else {
                    ContactRepository2 repository = contactApi.getContactRepository();
                    if (repository == null) {
                        user = null;
                    } else {
                        String senderId = String.valueOf(ImRuntimeBridge.parseTimestamp(conversationId));
                        user = repository.findUser(senderId, "", "im_local_db");
                    }
                }
            }
            // With followedOnly false, user is ignored. With followedOnly true and no user found,
            // this is false, so the method returns false.
            boolean followCheck = !followedOnly || (user != null && user.getFollowStatus() == 2);
            // If the follow check passes but DirectChatGate is off, control falls through to
            // false.
            if (DirectChatGate.isEnabled() && followCheck) {
                return true;
            }
        } else if (conversationType == 3 && GroupChatGate.isEnabled()) {
            ImMessageStore messageStore = ServiceLocator15.get(ImMessageStore.KEY);
            if (ChatMergeAnalyticsDefault.INSTANCE.isGroupOwner(messageStore != null ? messageStore.findMessage(conversationId) : null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Function1 createInputBtnAssem(IMInputAssem assem, StateFlow2 flow, InputState inputState,
            AssemDefaultPolicy policy, InputBtnConfig config, Function2 assemCreator) {
        // prepareCameraInput runs before the dynamic binder is built. Without the cross-app API,
        // the empty binder class is used instead.
        IMCrossAppFeatureDiffApi diffApi = IMCrossAppFeatureDiffApi.Companion.getOrNull();
        if (diffApi != null) {
            diffApi.prepareCameraInput();
            // Binders take policy before flow, which differs from this method's parameter order.
            return new DynamicInputBtnBinder(KClassProvider.kclass(DynamicCameraInputBtnAssem.class), assem, policy, flow, inputState, config, assemCreator);
        }
        return new EmptyInputBtnBinder(KClassProvider.kclass(EmptyCameraInputBtnAssem.class), assem, policy, flow, inputState, config, assemCreator);
    }

    @Override
    public final EntranceConfig getEntranceConfig() {
        // A negative flag guarantees that lazyService was created in the constructor.
        if (flag < 0) {
            return (EntranceConfig) lazyService.getValue();
        }
        EntranceConfigFallback fallback = cachedService;
        // On the first call, with nothing assigned, INSTANCE is stored and returned. Later calls
        // return whatever cachedService holds.
        EntranceConfigFallback created = fallback != null ? fallback : EntranceConfigFallback.INSTANCE;
        cachedService = created;
        return created;
    }
}
