/*
 * Chat-room ability for smart reply that receives chat actions, reports whether each one was
 * handled, and takes forwarded activity results.
 */
package com.ss.android.ugc.aweme.im.ai.api.smartreply;

import app.ui.Ability2;
import app.ui.ChatAction;

import android.content.Intent;

public interface SmartReplyChatRoomAbility extends Ability2 {
    boolean handleChatAction(ChatAction action);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
