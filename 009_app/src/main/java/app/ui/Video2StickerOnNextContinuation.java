/*
 * Continuation object for Video2StickerNextTaskRunnerKt.onNext that keeps its state across
 * suspensions. Its fields hold the task, edit model, editor session, model, sticker data and the
 * latest outcome. When resumed, invokeSuspend stores the result, sets the sign bit of label and
 * calls onNext with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.compile.Video2StickerNextTaskRunnerKt", f = "Video2StickerNextTaskRunner.kt", l = {45, 50, 70, 85}, m = "onNext")
public final class Video2StickerOnNextContinuation extends _03X5 {
    public Object stickerList;
    public EditorSession3 editorSession;
    public VideoPublishEditModel editModel;
    public Object sticker;
    public Object outcome;
    public Object lastValue;
    public Video2StickerModel model;
    public int label;
    public Object task;

    public Video2StickerOnNextContinuation(_03X3<? super Video2StickerOnNextContinuation> continuation) {
        super((_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("Video2StickerNextTaskRunnerKt@2810.onNext$1");
        this.outcome = result;
        // The sign bit tells onNext that this call is a resumption through this object, so it
        // reads its state from these fields rather than from the arguments passed below.
        this.label |= Integer.MIN_VALUE;
        result = Video2StickerNextTaskRunnerKt.onNext((VideoGenerateTask2) null, (VideoPublishEditModel) null, (Video2StickerModel) null, (EditorSession3) null, (ResultStageContext2) null, (_03X3) this);
        TraceLogger.traceEnd("Video2StickerNextTaskRunnerKt@2810.onNext$1");
        return result;
    }
}
