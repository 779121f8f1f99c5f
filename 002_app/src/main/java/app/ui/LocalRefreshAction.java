/*
 * A callback that carries out a pending local refresh on a MultiViewModel. It chooses its work by
 * model.refreshType: 6 refreshes the entrance pod, 4 rebuilds and stores the activity pod as a
 * SHOP pod, and 8 updates the entrance pod with a resource string. Other types do nothing.
 * Whatever branch runs, it then clears the refresh state and notifies listeners, so it suits a
 * single pending request.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.ActivityPod;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod;
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalRefreshAction extends LambdaBase implements Function0<Unit> {

    public final MultiViewModel model;

    public LocalRefreshAction(MultiViewModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public Unit invoke() {
        int logFlag = LogFlags.value;
        LogConfig.log("MultiViewModel", StringBuilderPool.release(StringBuilderPool.obtain().append("localRefresh ").append(model.refreshType)));

        // The type is logged before the switch, so the log line shows the value that chose the
        // branch, before it is reset to 0.
        switch (model.refreshType) {
            case 6:
                InboxEntrancePod createBy = model.entrancePod;
                if (createBy != null) model.refreshEntrancePod(createBy, false);
                break;
            case 4:
                ActivityPod createBy2 = model.activityPod;
                if (createBy2 != null) {
                    PodMetadataProvider metadataProvider = model.metadataProvider;
                    // Builds a new SHOP pod from the old pod's title, notice content, time, extra,
                    // detail and create time, with the icon URL from metadataProvider. It then
                    // saves it to ActivityPodStore and makes it the model's current pod.
                    ActivityPod pod = new ActivityPod(PodDataType.SHOP, createBy2.title, null, createBy2.newNoticeContent,
                            metadataProvider.getIconUrl(), createBy2.newNoticeTime, false, 0L, createBy2.extra,
                            createBy2.detail, createBy2.createTime, false, false, false, 14528, null);
                    ActivityPodStore.save(pod);
                    model.activityPod = pod;
                }
                break;
            case 8:
                InboxEntrancePod createBy3 = model.entrancePod;
                if (createBy3 != null) {
                    // Runs only when an entrance pod exists, passing it together with a string
                    // resolved from a resource id.
                    MultiViewModel.updateEntrancePod(model, createBy3, StringResolver.getString(2131852588), false, false, 12);
                }
                break;
            default:
                break;
        }
        // The reset runs for every type, including unknown ones and cases whose pod was null, so
        // an unmatched request is dropped rather than retried.
        model.refreshType = 0;
        model.refreshPending = false;
        model.refreshRequested = false;
        model.entrancePod = null;
        // Listeners are notified only after every flag is cleared, so they see the model in its
        // idle state.
        model.notifyRefreshed(false);
        return Unit.INSTANCE;
    }
}
