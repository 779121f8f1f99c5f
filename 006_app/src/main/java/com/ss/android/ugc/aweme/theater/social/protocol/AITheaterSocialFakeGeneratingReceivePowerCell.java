/*
 * Receive-side power cell for fake generating messages, attaching a receive slot assem that hosts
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
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive;

import java.util.List;

public final class AITheaterSocialFakeGeneratingReceivePowerCell
        extends IMSkeletonLayoutPowerCell<IMSkeletonLayoutReusedUISlotAssemReceive, FakeGeneratingMessage> {
    @Override
    public final ReusedUISlotAssem createAssemAttached2Cell() {
        // The slot content class is passed wrapped by KClassFactory and cast to AssemClass, the
        // type the receive assem constructor takes.
        KClassRef assemClass = KClassFactory.create(AITheaterSocialFakeGeneratingUISlotAssem.class);
        return new IMSkeletonLayoutReusedUISlotAssemReceive((AssemClass) assemClass) {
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
