/*
 * Zero-argument callbacks that capture a start timestamp and two objects. On invoke, one path
 * reports a read-metadata duration and then finishes a photo-choosing scene. The other stamps an
 * import duration on a timing record and reports the template as ready. The branch fixed at
 * construction picks the path, and owner and extra are untyped so both paths can share them. The
 * constructor used must match the branch, or the casts in the chosen path throw
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.CutsameTemplateModel;
import app.ui.CutsameTemplateReporter;
import app.ui.CutsameTimingRecord;
import app.ui.LambdaBase;

import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CutsameTemplateTimer extends LambdaBase implements Function0 {
    /**
     * Selects the path in invoke: 0 runs trackMetaDataRead, 1 runs reportTemplateReady, and any
     * other value makes invoke return null.
     */
    public final int branch;

    public Object owner;

    public long startTime;

    public Object extra;

    /**
     * Builds a branch-1 callback: owner holds the timing record and extra the template model,
     * which are the types reportTemplateReady casts them to.
     */
    public CutsameTemplateTimer(long j, CutsameTemplateModel cutsameTemplateModel, CutsameTimingRecord cutsameTimingRecord, int i) {
        super(0);
        this.branch = i;
        this.owner = cutsameTimingRecord;
        this.startTime = j;
        this.extra = cutsameTemplateModel;
    }

    /**
     * Passes the raw start timestamp, not an elapsed time, to the service, then calls onFinish on
     * the scene with the stored Function1 and true; it needs the constructor that takes a
     * MvChoosePhotoScene.
     */
    public static final Object trackMetaDataRead(CutsameTemplateTimer cutsameTemplateTimer) {
        ((IPoiVideoPublishService) ServiceManager.get().getService(IPoiService.class)).trackReadMetaDataDuration(cutsameTemplateTimer.startTime);
        ((MvChoosePhotoScene) cutsameTemplateTimer.owner).onFinish((Function1) cutsameTemplateTimer.extra, true);
        return Unit.INSTANCE;
    }

    public static final Object reportTemplateReady(CutsameTemplateTimer cutsameTemplateTimer) {
        CutsameTimingRecord record = ((CutsameTimingRecord) cutsameTemplateTimer.owner).current();
        // Elapsed milliseconds since the captured start, e.g. start 1000 and now 1450 give 450; it
        // is written on the record returned by current(), and that record is the one reported.
        record.importDuration = System.currentTimeMillis() - cutsameTemplateTimer.startTime;
        CutsameTemplateReporter reporter = CutsameTemplateReporter.INSTANCE;
        CutsameDataItem cutsameDataItem = ((CutsameTemplateModel) cutsameTemplateTimer.extra).dataItem;
        String templateUrl = cutsameDataItem.templateUrl;
        // String.valueOf turns a null md5 into the text "null" instead of failing.
        String md5 = String.valueOf(cutsameDataItem.md5);
        // getClass() on the singleton only forces a null check; the report itself goes through the
        // static method.
        reporter.getClass();
        CutsameTemplateReporter.reportTemplateReady(record, templateUrl, md5);
        return Unit.INSTANCE;
    }

    public CutsameTemplateTimer(long j, MvChoosePhotoScene mvChoosePhotoScene, Function1 function1, int i) {
        super(0);
        this.branch = i;
        this.startTime = j;
        this.owner = mvChoosePhotoScene;
        this.extra = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return trackMetaDataRead(this);
            case 1:
                return reportTemplateReady(this);
            default:
                return null;
        }
    }
}
