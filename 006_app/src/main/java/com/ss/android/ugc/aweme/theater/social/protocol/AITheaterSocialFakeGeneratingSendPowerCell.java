/*
 * Send-side power cell for fake generating messages, attaching a send slot assem that hosts
 * AITheaterSocialFakeGeneratingUISlotAssem. Its overrides turn off long-press items and reactions
 * for these cells.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.ActionEntry;
import app.ui.AssemClass;
import app.ui.ChatMessage;
import app.ui.DismissReason;
import app.ui.EmptyItemList;
import app.ui.FakeGeneratingMessage;
import app.ui.KClassFactory;
import app.ui.KClassRef;
import app.ui.NoReactionConfig;
import app.ui.ReactionConfig;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend;

import java.util.List;

public final class AITheaterSocialFakeGeneratingSendPowerCell
        extends IMSkeletonLayoutPowerCell<IMSkeletonLayoutReusedUISlotAssemSend, FakeGeneratingMessage> {
    @Override
    public final ReusedUISlotAssem createAssemAttached2Cell() {
        // The slot content class is passed wrapped by KClassFactory and cast to AssemClass, the
        // type the send assem constructor takes.
        KClassRef assemClass = KClassFactory.create(AITheaterSocialFakeGeneratingUISlotAssem.class);
        return new IMSkeletonLayoutReusedUISlotAssemSend((AssemClass) assemClass) {
            @Override
            public final List<ActionEntry<DismissReason>> queryItems(ChatMessage message) {
                // An empty item list leaves the message with no long-press actions.
                return EmptyItemList.INSTANCE;
            }

            @Override
            public final ReactionConfig createReactionConfig(ChatMessage message) {
                // NoReactionConfig leaves the message with no reaction support.
                return NoReactionConfig.INSTANCE;
            }
        };
    }
}
