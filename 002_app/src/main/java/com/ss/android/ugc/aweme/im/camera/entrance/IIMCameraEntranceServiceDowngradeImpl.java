/*
 * Implements the camera entrance service as a variant with everything switched off. Every
 * visibility check returns false whatever its arguments. Both card factories hand back the same
 * EmptyCameraEntranceProtocol singleton, and the configuration is EntranceConfigDefaults.INSTANCE.
 * The input button factory returns null rather than an empty binder, so this variant differs from
 * the gated one there. It keeps no state, so a single instance can serve any caller.
 */
package com.ss.android.ugc.aweme.im.camera.entrance;

import app.ui.AssemDefaultPolicy;
import shared.EntranceConfig;
import shared.EntranceConfigDefaults;
import shared.InputBtnConfig;
import shared.InputState;
import app.ui.StateFlow2;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.assem.IMInputAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IIMCameraEntranceServiceDowngradeImpl implements IIMCameraEntranceService {

    @Override
    public final boolean canShowGameChallenge(int entryPoint, IMUser user, String conversationId) {
        return false;
    }

    @Override
    public final IMMessageListProtocol<?> createAiGroupShotCard(Fragment fragment) {
        // The same singleton is shared with createGameChallengeCard, so both card kinds resolve to
        // one empty protocol object.
        return EmptyCameraEntranceProtocol.INSTANCE;
    }

    @Override
    public final EntranceConfig getEntranceConfig() {
        return EntranceConfigDefaults.INSTANCE;
    }

    @Override
    public final IMMessageListProtocol<?> createGameChallengeCard(Fragment fragment) {
        return EmptyCameraEntranceProtocol.INSTANCE;
    }

    @Override
    public final Function1 createInputBtnAssem(IMInputAssem assem, StateFlow2 stateFlow,
            InputState inputState, AssemDefaultPolicy defaultPolicy,
            InputBtnConfig config, Function2 onToggle) {
        // A caller that invokes the returned function without checking for null would throw here,
        // unlike with the empty objects the other factories return.
        return null;
    }

    @Override
    public final boolean canShowTopBanner() {
        return false;
    }

    @Override
    public final boolean canShowEntrance(int entryPoint, String conversationId,
            boolean isChatFocused) {
        return false;
    }

    @Override
    public final boolean canShowEntranceForUser(String conversationId, int entryPoint,
            IMUser chatUser, boolean isChatFocused) {
        return false;
    }

    @Override
    public final boolean canShowBottomPopup(boolean isChatFocused) {
        return false;
    }

}
