/*
 * Declares the contract for the in-chat camera entrance. It has visibility checks for the
 * entrance, the top banner, the bottom popup and the game challenge. It also has factories for
 * message-list card protocols and for the input button binder, and a getter for the entrance
 * configuration. Two implementations follow: a downgrade variant that turns everything off, and a
 * gated variant that reads feature flags and stored display state.
 */
package com.ss.android.ugc.aweme.im.camera.entrance;

import app.ui.AssemDefaultPolicy;
import shared.EntranceConfig;
import shared.InputBtnConfig;
import shared.InputState;
import app.ui.StateFlow2;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.assem.IMInputAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IIMCameraEntranceService {

    boolean canShowBottomPopup(boolean isChatFocused);

    boolean canShowEntrance(int entryPoint, String conversationId, boolean isChatFocused);

    /**
     * Takes the conversation id first and the entry point second, the reverse of canShowEntrance,
     * so positional callers must keep the order straight.
     */
    boolean canShowEntranceForUser(String conversationId, int entryPoint, IMUser chatUser, boolean isChatFocused);

    boolean canShowGameChallenge(int entryPoint, IMUser user, String conversationId);

    boolean canShowTopBanner();

    IMMessageListProtocol<?> createAiGroupShotCard(Fragment fragment);

    /**
     * Returns a raw Function1, and an implementation may return null instead of a binder.
     */
    Function1 createInputBtnAssem(IMInputAssem assem, StateFlow2 stateFlow, InputState inputState, AssemDefaultPolicy defaultPolicy, InputBtnConfig config, Function2 onToggle);

    IMMessageListProtocol<?> createGameChallengeCard(Fragment fragment);

    EntranceConfig getEntranceConfig();
}
