/*
 * Resolves the list of face inset tracking type names for a suspended caller. From a non-empty
 * effect list it collects each effect's ame_tracking_type extra, adds the names to the flow's
 * shared trackingTypes and resumes with them. An empty list or a failed fetch instead resumes with
 * the name of every TrackingType constant. The continuation is resumed once on each path.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class FaceInsetTrackingTypeCallback implements FetchCallback<List<? extends Effect>> {
    public final ResumeCallback<List<String>> continuation;
    public final FaceInsetResFlowImpl flow;

    public FaceInsetTrackingTypeCallback(FaceInsetResFlowImpl faceInsetResFlowImpl, ResumeHandle resumeHandle) {
        this.continuation = (ResumeCallback) resumeHandle;
        this.flow = faceInsetResFlowImpl;
    }

    @Override
    public final void onSuccess(List<? extends Effect> list, boolean z) {
        List<? extends Effect> list2 = list;
        // An empty result falls back to the defaults, and those defaults are not added to
        // trackingTypes.
        if (list2.isEmpty()) {
            ResumeCallback<List<String>> continuation = this.continuation;
            TrackingType[] values = TrackingType.values();
            ArrayList arrayList = new ArrayList(values.length);
            for (TrackingType trackingType : values) {
                arrayList.add(trackingType.getTypeName());
            }
            continuation.resumeWith(Outcome.constructor_impl(arrayList));
            return;
        }
        List<String> arrayList2 = new ArrayList<>();
        for (Effect effect : list2) {
            String string = EffectExtras.getString(EffectExtras.getExtras(effect), "ame_tracking_type");
            // Effects without the extra are skipped, so the result can be shorter than the list,
            // or even empty.
            if (string != null) {
                arrayList2.add(string);
            }
        }
        FaceInsetResFlowImpl faceInsetResFlowImpl2 = this.flow;
        AppLogger.i("FaceInsetResFlowImpl", "fetchFaceInsetTrackingTypeList list:" + arrayList2);
        // The names reach the flow's trackingTypes before the caller is resumed.
        faceInsetResFlowImpl2.trackingTypes.addAll(arrayList2);
        this.continuation.resumeWith(Outcome.constructor_impl(arrayList2));
    }

    @Override
    public final void onFailure(Integer num, String str) {
        // The failure is not passed on: the caller gets the full default list as a successful
        // result.
        AppLogger.e("FaceInsetResFlowImpl", "fetchFaceInsetTrackingTypeList errorCode:" + num + " errorMsg:" + str);
        ResumeCallback<List<String>> continuation = this.continuation;
        TrackingType[] values = TrackingType.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (TrackingType trackingType : values) {
            arrayList.add(trackingType.getTypeName());
        }
        continuation.resumeWith(Outcome.constructor_impl(arrayList));
    }
}
