/*
 * Carries the state of ClickDraftHelper.updateSticker while it is suspended and re-enters
 * updateSticker on resume. The state includes its draft and sticker arguments, the loaded data,
 * the RFC draft, two captured states and a sticker flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.RFCDraftModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {444,
        492, 508}, m = "updateSticker")
public final class UpdateStickerContinuation extends ContinuationImpl {
    public Object draftParam;
    public Object stickerParam;
    public Object draftData;
    public Object stickerInfo;
    public RFCDraftModel rfcDraft;
    public CapturedRef editorState;
    public CapturedRef snapshotState;
    // Unlike in the other helper continuations, this int is ordinary saved state; the resume flag
    // lives in labelState.
    public int stateIndex;
    public boolean isSticker;
    public Object result;
    public int labelState;
    public final ClickDraftHelper helper;

    public UpdateStickerContinuation(ClickDraftHelper clickDraftHelper, Continuation<? super UpdateStickerContinuation> completion) {
        super(completion);
        helper = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("ClickDraftHelper@c135.updateSticker$1");
        result = value;
        labelState |= 0x80000000;
        // The nulls, zero and false are placeholders because the state is read from this object.
        Object returnValue = helper.updateSticker(null, null, 0, null, null, null, false, null, this);
        TraceLogger.exit("ClickDraftHelper@c135.updateSticker$1");
        return returnValue;
    }
}
