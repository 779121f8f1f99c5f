/*
 * Immutable snapshot of the prompt page: the page and edit models, the chosen prompt, the media,
 * the request state, the prompt index and a pending flag. Changes are made by building a new
 * snapshot through copy, not by mutating fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel;

public final class PromptPageState {

    public final NewPromptPageModel pageModel;

    public final VideoPublishEditModel editModel;

    public final PromptModel prompt;

    public final MediaModel media;

    public final PromptRequestState requestState;

    public final int promptIndex;

    public final boolean promptPending;

    public PromptPageState(NewPromptPageModel newPromptPageModel, VideoPublishEditModel videoPublishEditModel, PromptModel promptModel, MediaModel mediaModel, PromptRequestState promptRequestState, int promptIndex, boolean promptPending) {
        this.pageModel = newPromptPageModel;
        this.editModel = videoPublishEditModel;
        this.prompt = promptModel;
        this.media = mediaModel;
        this.requestState = promptRequestState;
        this.promptIndex = promptIndex;
        this.promptPending = promptPending;
    }

    // Each set bit in mask keeps the value of the given state instead of the argument.
    public static PromptPageState copy(PromptPageState state, PromptModel promptModel, MediaModel mediaModel, PromptRequestState promptRequestState, int promptIndex, boolean promptPending, int mask) {
        // Bits: 1 pageModel, 2 editModel, 4 prompt, 8 media, 0x10 requestState, 0x20 promptIndex,
        // 0x40 promptPending. There is no argument for the first two, so a clear bit 1 or 2 yields
        // null for that field.
        NewPromptPageModel newPageModel = (mask & 1) != 0 ? state.pageModel : null;
        VideoPublishEditModel newEditModel = (mask & 2) != 0 ? state.editModel : null;
        PromptModel newPrompt = (mask & 4) != 0 ? state.prompt : promptModel;
        MediaModel newMedia = (mask & 8) != 0 ? state.media : mediaModel;
        // Example: mask 0x6F sets every bit except 0x10, which gives a copy that differs from
        // state only in the passed promptRequestState.
        PromptRequestState newRequestState = (mask & 0x10) != 0 ? state.requestState : promptRequestState;
        int newPromptIndex = (mask & 0x20) != 0 ? state.promptIndex : promptIndex;
        boolean newPromptPending = (mask & 0x40) != 0 ? state.promptPending : promptPending;
        return new PromptPageState(newPageModel, newEditModel, newPrompt, newMedia, newRequestState, newPromptIndex, newPromptPending);
    }
}
