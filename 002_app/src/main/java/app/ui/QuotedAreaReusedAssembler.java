/*
 * Builds the reused quoted-area state for one message using layout cpe. The slot provider's
 * AssemblyState, or a default when none is available, is used unchanged and paired with a
 * LabelResolver label. Unlike QuoteAreaContainerAssembler, it does not recompute the from-story
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IStoryV2AnimViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;

import java.util.List;

import X._02qW;

import online.lihon.tiktok.R;

public final class QuotedAreaReusedAssembler extends ContentDispatcher<QuotedAreaReusedAssem, QuoteAreaItem> {
    public final IStoryV2AnimViewModel model;
    public final SlotProvider3 slotProvider;

    public QuotedAreaReusedAssembler(IStoryV2AnimViewModel iStoryV2AnimViewModel, SlotProvider3 slotProvider3) {
        super(new HeaderData(_02qW.LIZ(QuotedAreaReusedAssem.class), R.layout.cpe), ItemMapper3.INSTANCE);
        this.model = iStoryV2AnimViewModel;
        this.slotProvider = slotProvider3;
    }


    @Override
    public final AssemResult<QuoteAreaItem> createState(List<? extends ChatMessage> list, ChatMessage chatMessage, int i) {
        AssemblyState telemetrySnapshot;
        SlotProvider3 slotProvider = this.slotProvider;
        // A missing provider and a null result fall back to the same default built with 511.
        if (slotProvider == null || (telemetrySnapshot = slotProvider.resolveState(chatMessage)) == null) {
            telemetrySnapshot = new AssemblyState(null, null, null, null, 511);
        }
        // The label's story flag is true only when the quoted content is a StoryMarker, and
        // visibility comes straight from the snapshot.
        return new AssemResult<>(new QuoteAreaItem(telemetrySnapshot, LabelResolver.resolve(chatMessage, telemetrySnapshot.quotedContent instanceof StoryMarker, this.model.getStoryAnimState(chatMessage.getUuid()))), telemetrySnapshot.isVisible());
    }
}
