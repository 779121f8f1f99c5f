/*
 * Builds the quote-area state for one message using layout cpg. It resolves an AssemblyState from
 * the slot provider, falling back to a default when there is no provider or no result. It marks
 * the state as from a story when either source says so, and pairs it with a label from
 * LabelResolver.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IStoryV2AnimViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuoteAreaContainerAssem;

import java.util.List;

import X._02qW;

import online.lihon.tiktok.R;

public final class QuoteAreaContainerAssembler extends ContentDispatcher<QuoteAreaContainerAssem, QuoteAreaItem> {
    public final IStoryV2AnimViewModel model;
    public final AbilityHost extraHelper;
    public final SlotProvider3 slotProvider;

    public QuoteAreaContainerAssembler(IStoryV2AnimViewModel iStoryV2AnimViewModel, SlotProvider3 slotProvider3, AbilityHost abilityHost) {
        super(new HeaderData(_02qW.LIZ(QuoteAreaContainerAssem.class), R.layout.cpg), ItemMapper3.INSTANCE);
        this.model = iStoryV2AnimViewModel;
        this.slotProvider = slotProvider3;
        this.extraHelper = abilityHost;
    }


    @Override
    public final AssemResult<QuoteAreaItem> createState(List<? extends ChatMessage> list, ChatMessage chatMessage, int i) {
        AssemblyState telemetrySnapshot;
        SlotProvider3 slotProvider = this.slotProvider;
        // A null provider and a null resolved state both lead to the same default snapshot.
        if (slotProvider == null || (telemetrySnapshot = slotProvider.resolveState(chatMessage)) == null) {
            // The trailing 511 is passed as given to build the default snapshot.
            telemetrySnapshot = new AssemblyState(null, null, null, null, 511);
        }
        // fromStory becomes true if either the snapshot or StoryUtils2 reports a story message.
        // The label gets a story flag when the quoted content is a StoryMarker, plus the story
        // animation state for the message uuid. The snapshot's isVisible gives the visibility.
        return new AssemResult<>(new QuoteAreaItem(AssemblyState.copy(telemetrySnapshot, null, false, null, null, telemetrySnapshot.fromStory || StoryUtils2.isFromStory(chatMessage), null, false, 479), LabelResolver.resolve(chatMessage, telemetrySnapshot.quotedContent instanceof StoryMarker, this.model.getStoryAnimState(chatMessage.getUuid()))), telemetrySnapshot.isVisible());
    }
}
