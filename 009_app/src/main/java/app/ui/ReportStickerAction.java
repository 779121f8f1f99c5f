/*
 * Click handler that files a report on the current AI self sticker set. It acts only when the
 * cell's context resolves to an activity and AiMojiFeature's status is AiStatusLoaded, with a
 * first item that carries a set id. In that case it builds report query parameters for object,
 * owner, report type and sticker type, and passes them to the report service when one is
 * available. It then logs the set id and records a "report" analytics action.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.report.api.IIMReportService;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;

import X._02J7;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportStickerAction extends LambdaBase implements Function1<View, Unit> {
  public final ManageAISelfCell cell;
  public ReportStickerAction(ManageAISelfCell cell) { super(1); this.cell = cell; }
  @Override public final Object invoke(Object p1) {
  _02J7 activity = ContextUtils.resolveActivity(this.cell.itemView.getContext());
    // When no activity can be resolved from the context, the click does nothing.
    if (activity != null) {
      AiStatus state = (AiStatus) AiMojiFeature.getInstance().getStatus().getValue();
      if (state instanceof AiStatusLoaded) {
        AiStatusLoaded loaded = (AiStatusLoaded) state;
        // Each missing link ends the handler silently, with no report, log or analytics: a null
        // list, no first item, or a null set id.
        if (loaded == null) return Unit.INSTANCE;
        List<StickerItem> items = loaded.items;
        if (items == null) return Unit.INSTANCE;
        StickerItem first = (StickerItem) ListUtils3.firstOrNull((List<StickerItem>) items);
        if (first == null) return Unit.INSTANCE;
        Long setId = first.setId;
        if (setId == null) return Unit.INSTANCE;
        long sid = setId.longValue();
        Uri.Builder builder = new Uri.Builder().appendQueryParameter("object_id", String.valueOf(sid));
        String curId = AccountService2.getUserService().getCurUserId();
        // A null current user id is sent as an empty owner_id rather than leaving the parameter
        // out.
        builder = builder.appendQueryParameter("owner_id", curId != null ? curId : "");
        builder = builder.appendQueryParameter("report_type", "sticker");
        builder = builder.appendQueryParameter("sticker_type", String.valueOf(StickerType2.AISELF_STICKER.getType()));
        IIMReportService service = IMReportServiceLocator.instance();
        // Without a report service the report is skipped, but the logging and analytics below
        // still run.
        if (service != null) {
          service.report(activity, builder, null);
        }
        StickerReportLogger.log(String.valueOf(sid));
        IMStickerApi.instance.getImStickerService().getImStickerAnalytics().trackAction("report", FavouriteTabType.DM_STICKER_PANEL.getValue(), AccountService2.getAnalyticsUserParam());
      }
    }
  return Unit.INSTANCE;
  }
}
