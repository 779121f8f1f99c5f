/*
 * Runs one of two publish-time jobs that take a long j1 and an object l0, picked by $t. Case 0
 * reports j1 as the duration of the first cover frame in an image publish preview. It adds fixed
 * type labels, the entry source and edit-model parameters taken from the ImagePublishPreviewScene
 * in l0. Case 1 passes a draftSaverFactory's edit model and j1 to CaptionSnapshotHelper.snapshot
 * with the label "publish". Both return Unit.INSTANCE, and other $t values return null.
 */
package Y;

import app.ui.EditorUtils;
import app.ui.EventItem;
import app.ui.EventParams3;
import app.ui.EventReporter6;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import caption.draftSaverFactory;
import captionstate.CaptionSnapshotHelper;

public class ACallableS29S0100100_15_I1 implements Callable {
    public long j1;
    public Object l0;
    public final int $t;

    public ACallableS29S0100100_15_I1(long j, Object obj, int i) {
        this.$t = i;
        this.j1 = j;
        this.l0 = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0:
                return reportCoverFrame(this);
            case 1:
                return snapshotCaption(this);
            default:
                return null;
        }
    }

    public static final Object reportCoverFrame(ACallableS29S0100100_15_I1 callable) {
        TraceLogger.begin("ImagePublishPreviewScene@8961.onViewCreated$2$1");
        long j = callable.j1;
        List<EventItem> list = EventReporter6.items;
        EventParams3 rp = new EventParams3();
        rp.putLong(j, "duration");
        rp.putString("type", "publish_preview");
        rp.putString("content_type", "publish_image_preview");
        // previewEnterFrom is read through editModel, creativeModel and postPageModel. A null
        // anywhere in that chain throws before anything is reported.
        rp.putString("enter_from", ((ImagePublishPreviewScene) callable.l0).editModel.creativeModel.postPageModel.previewEnterFrom);
        // The edit parameters are added to rp before report, so they go out in the same event as
        // the fixed fields.
        EditorUtils.addEditParams(((ImagePublishPreviewScene) callable.l0).editModel, rp);
        EventReporter6.report("tool_performance_publish_cover_first_frame", rp.values);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImagePublishPreviewScene@8961.onViewCreated$2$1");
        return unit;
    }

    public static final Object snapshotCaption(ACallableS29S0100100_15_I1 callable) {
        TraceLogger.begin("CaptionComponent@1f90.snapshotCaptionStateForPublish$1");
        CaptionSnapshotHelper captionSnapshotHelper = ((draftSaverFactory) callable.l0).captionSnapshotter;
        VideoPublishEditModel videoPublishEditModel = ((draftSaverFactory) callable.l0).editModel;
        long j = callable.j1;
        // getClass() only makes a null captionSnapshotter throw here; snapshot itself is called
        // statically.
        captionSnapshotHelper.getClass();
        CaptionSnapshotHelper.snapshot(videoPublishEditModel, "publish", j);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptionComponent@1f90.snapshotCaptionStateForPublish$1");
        return unit;
    }
}
