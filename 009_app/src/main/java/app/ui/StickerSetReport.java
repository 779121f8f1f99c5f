/*
 * Reports the current sticker set from its detail state. It builds query parameters for the set
 * id, the author id and the "sticker_set" report type. These go to the IM report service together
 * with the activity. Afterwards it logs the report when the set id is known.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.ss.android.ugc.aweme.im.report.api.IIMReportService;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerSetReport extends LambdaBase implements Function1<StickerSetDetailState, Unit> {

    public final Activity activity;

    @Override
    public final Object invoke(Object obj) {
        StickerSetDetailState state = (StickerSetDetailState) obj;
        Uri.Builder builder = new Uri.Builder();
        StickerSetInfo info = state.stickerSetInfo;
        Long setId;
        String objectId;
        // If the info or set id is missing, the object id is null, and that null is still passed
        // to appendQueryParameter.
        if (info != null && (setId = info.setId) != null) {
            objectId = setId.toString();
        } else {
            objectId = null;
        }
        Uri.Builder builder1 = builder.appendQueryParameter("object_id", objectId);
        StickerSetInfo info2 = state.stickerSetInfo;
        Long authorUid;
        String ownerId;
        if (info2 != null && (authorUid = info2.authorUid) != null) {
            ownerId = authorUid.toString();
        } else {
            ownerId = null;
        }
        Uri.Builder reportBuilder = builder1.appendQueryParameter("owner_id", ownerId).appendQueryParameter("report_type", "sticker_set");
        final IIMReportService service = ReportServiceLocator.getService();
        // With no report service the report is skipped, but the logging below still runs.
        if (service != null) {
            service.report(this.activity, reportBuilder, null);
        }
        StickerSetInfo info3 = state.stickerSetInfo;
        if (info3 != null) {
            // Logs only when there is a set id; for example, set id 42 is logged as "42".
            if (info3.setId != null) {
                StickerSetReportLogger.logReport(String.valueOf(info3.setId));
            }
        }
        return Unit.INSTANCE;
    }

    public StickerSetReport(HostActivity activity) {
        super(1);
        this.activity = activity;
    }
}
