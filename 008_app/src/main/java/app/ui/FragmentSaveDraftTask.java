/*
 * Coroutine body that saves a draft through the shared draft repository and returns the resulting
 * DraftInfoHolder. The draft info, extra info, compress flag and segment flag captured at
 * construction go straight to saveDraft, and create copies all four into each new instance so
 * every run saves the same inputs.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment$saveDraft$2$1$1", f="TTNewCreatorFragment.kt", l={}, m="invokeSuspend")
public final class FragmentSaveDraftTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super DraftInfoHolder>, Object> {
    public final boolean $compress;
    public final CKEDraftExtraInfo $draftExtraInfo;
    public final CKEDraftInfo $draftInfo;
    public final boolean $segmentWithProtool;

    public FragmentSaveDraftTask(CKEDraftInfo $draftInfo, boolean $compress, boolean $segmentWithProtool, CKEDraftExtraInfo $draftExtraInfo, Continuation<? super FragmentSaveDraftTask> c) {
        super(2, c);
        this.$draftInfo = $draftInfo;
        this.$compress = $compress;
        this.$segmentWithProtool = $segmentWithProtool;
        this.$draftExtraInfo = $draftExtraInfo;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super DraftInfoHolder> p2) {
        return ((FragmentSaveDraftTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TTNewCreatorFragment@9077.saveDraft$2$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        DraftRepository repo = DraftRepositoryProvider.getInstance();
        // When no repository instance is available the save is skipped and the result is null, so
        // callers must treat a null holder as possible in addition to whatever saveDraft itself
        // returns.
        DraftInfoHolder saveDraft = repo != null ? repo.saveDraft(this.$draftInfo, this.$compress, this.$segmentWithProtool, this.$draftExtraInfo) : null;
        TraceLogger.end("TTNewCreatorFragment@9077.saveDraft$2$1$1");
        return saveDraft;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new FragmentSaveDraftTask(this.$draftInfo, this.$compress, this.$segmentWithProtool, this.$draftExtraInfo, (Continuation)completion);
    }
}
