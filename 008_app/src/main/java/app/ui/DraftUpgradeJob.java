/*
 * Upgrades the current editor's draft using a list of upgrade entries and returns whether the
 * upgrade succeeded, as a Boolean. Before and after the upgrade it reads the editor's version,
 * logs it, and stores its text on the shared upgrade tracker as oldVersion and newVersion. The
 * upgrade step is timed in wall-clock milliseconds, and the time is logged together with the list
 * size. No step suspends, so the result is produced within the single invokeSuspend call.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEDraftUpgradeInterface;
import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.EEStdEEUpgradeLokiInfoList;
import com.bytedance.ies.effectcreator.swig.EEVersion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.upgrade.DraftUpgradeHelper$updateDraftInternal$2", f = "DraftUpgradeHelper.kt", l = {}, m = "invokeSuspend")
public final class DraftUpgradeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    public final DraftUpgradeHelper helper;
    // The upgrade entries passed to the upgrade interface; their count also appears in the cost
    // log line.
    public final EEStdEEUpgradeLokiInfoList infoList;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("DraftUpgradeHelper@28d6.updateDraftInternal$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        // When there is no editor or no version, this step is skipped and oldVersion on the
        // tracker keeps whatever value it already had.
        EffectEditorWrapper oldEditor = CKEffectEditorContext.getCurrentEditor();
        if (oldEditor != null) {
            EEVersion version = oldEditor.getVersion();
            if (version != null) {
                CreatorLog.info("DraftUpgradeHelper",
                        StringBuilders.build(StringBuilders.obtain().append("updateDraft old version = ").append(version)));
                DraftVersionLog versionLog = DraftUpgradeReporter.getTracker();
                String versionText = version.toString();
                versionLog.info.oldVersion = versionText;
            }
        }
        // Example: a start of 1000 and an end of 1250 give a logged cost of 250 ms. The figure
        // includes the null checks and the time spent on any thrown exception.
        long startTime = System.currentTimeMillis();
        EEStdEEUpgradeLokiInfoList list = infoList;
        EffectEditorWrapper wrapper = CKEffectEditorContext.currentEditor;
        // Stays false unless every link is present (wrapper, editor, upgrade interface and
        // returned status) and the status reports OK.
        boolean upgraded = false;
        if (wrapper != null) {
            boolean ok;
            try {
                EEEffectEditor editor = wrapper.editor;
                if (editor != null) {
                    EEDraftUpgradeInterface draftUpgradeInterface = editor.getDraftUpgradeInterface();
                    if (draftUpgradeInterface != null) {
                        EEStatus status = draftUpgradeInterface.upgradeDraft(list);
                        if (status != null) {
                            ok = status.isOK();
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                } else {
                    ok = false;
                }
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                upgraded = true;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        CreatorLog.info("DraftUpgradeHelper",
                StringBuilders.build(StringBuilders.obtain().append("upgrade feature size = ").append(infoList.size()).append(", cost ")
                .append(cost)));
        // The editor is read again after the upgrade so the tracker can record the version the
        // upgrade produced.
        EffectEditorWrapper newEditor = CKEffectEditorContext.getCurrentEditor();
        if (newEditor != null) {
            EEVersion version = newEditor.getVersion();
            if (version != null) {
                CreatorLog.info("DraftUpgradeHelper",
                        StringBuilders.build(StringBuilders.obtain().append("updateDraft new version = ").append(version)));
                DraftVersionLog versionLog = DraftUpgradeReporter.getTracker();
                String versionText = version.toString();
                versionLog.info.newVersion = versionText;
            }
        }
        // Boxed because the lambda's declared result type is Boolean.
        Boolean upgradedResult = upgraded;
        TraceLogger.end("DraftUpgradeHelper@28d6.updateDraftInternal$2");
        return upgradedResult;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        // Goes through create so the captured helper and entry list are copied onto a fresh
        // instance before the body runs.
        return ((DraftUpgradeJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public DraftUpgradeJob(DraftUpgradeHelper helper, EEStdEEUpgradeLokiInfoList infoList, Continuation<? super DraftUpgradeJob> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
        this.infoList = infoList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Carries both captured values into the new instance, bound to the given completion.
        return new DraftUpgradeJob(this.helper, infoList, (Continuation<? super DraftUpgradeJob>) completion);
    }
}
