/*
 * Click handler that opens the compliance report flow for an AI style. It builds a Uri.Builder
 * with report_type "ai_style", object_id set to the style id and owner_id set to the resource id,
 * then passes it with the host activity to the report service. The clicked view is ignored.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportStyleClickLambda extends LambdaBase implements Function1<View, Unit> {
    public final String styleId;
    public final String resourceId;
    public final HostActivity activity;

    public ReportStyleClickLambda(HostActivity activity, String styleId, String resourceId) {
        super(1);
        this.styleId = styleId;
        this.resourceId = resourceId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        ComplianceServiceProvider.reportService().openReport(activity, new Uri.Builder().appendQueryParameter("report_type", "ai_style").appendQueryParameter("object_id", styleId).appendQueryParameter("owner_id", resourceId));
        return Unit.INSTANCE;
    }
}
