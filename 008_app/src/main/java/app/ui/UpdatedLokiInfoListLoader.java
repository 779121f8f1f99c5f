/*
 * Fetches the list of resource info entries that need an update check for the draft at draftPath,
 * and returns it as the coroutine result. It tells the optional listener START before the query
 * and reports progress 0 after it. It then records the current time as the last upgrade time in
 * shared config, and logs the list size along with how long the query took. The body never
 * suspends.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEDraftUpgradeInterface;
import com.bytedance.ies.effectcreator.swig.EEStdEELokiResourceInfoList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.upgrade.DraftUpgradeHelper$getUpdatedLokiInfoList$2", f = "DraftUpgradeHelper.kt", l = {}, m = "invokeSuspend")
public final class UpdatedLokiInfoListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EEStdEELokiResourceInfoList>, Object> {
    public final String draftPath;
    // May be null; each notification checks it separately.
    public final UpgradeListener listener;

    public UpdatedLokiInfoListLoader(UpgradeListener upgradeListener, String str, Continuation<? super UpdatedLokiInfoListLoader> continuation) {
        super(2, (Continuation) continuation);
        listener = upgradeListener;
        draftPath = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new UpdatedLokiInfoListLoader(listener, draftPath, (Continuation<? super UpdatedLokiInfoListLoader>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("DraftUpgradeHelper@28d6.getUpdatedLokiInfoList$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        UpgradeListener upgradeListener = listener;
        if (upgradeListener != null) {
            upgradeListener.onStep(UpgradeStep.START);
        }
        // The timing covers only the getFeaturesToCheckUpdated call; for example, a start of 1000
        // and an end of 1250 log a cost of 250.
        long currentTimeMillis = System.currentTimeMillis();
        EEStdEELokiResourceInfoList featuresToCheckUpdated = EEDraftUpgradeInterface.getFeaturesToCheckUpdated(draftPath);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        UpgradeListener upgradeListener2 = listener;
        if (upgradeListener2 != null) {
            // Progress 0 is reported after the query has returned, not before it.
            upgradeListener2.onProgress(new UpgradeProgress(0));
        }
        // Written on every run, whatever the list size, and before the log line.
        EnterFromProvider.getInstance().config.lastUpgradeTime = System.currentTimeMillis();
        // size() is called without a null check, so the query result must be non-null by this
        // point.
        Logger.info("DraftUpgradeHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getUpdatedLokiInfoList, size ").append(featuresToCheckUpdated.size()).append(" cost ").append(currentTimeMillis2)));
        TraceLogger.endTrace("DraftUpgradeHelper@28d6.getUpdatedLokiInfoList$2");
        // Returns the same list object the query produced, after the trace has been closed.
        return featuresToCheckUpdated;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UpdatedLokiInfoListLoader) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
