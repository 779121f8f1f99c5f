/*
 * Click handler that opens the "//aime/hub" route with AIME_TAB_REQUEST set to true. After opening
 * it, the handler records an "edit" analytics action for the DM sticker panel tab.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenAimeHubAction extends LambdaBase implements Function1<View, Unit> {
  public final ManageAISelfCell cell;
  public OpenAimeHubAction(ManageAISelfCell cell) { super(1); this.cell = cell; }
  @Override public final Object invoke(Object p1) {
  // The clicked View argument is ignored, and the route is built from the context of the cell's
  // item view instead.
  SmartRoute route = SmartRouter.buildRoute(this.cell.itemView.getContext(), "//aime/hub");
    route.withParam("AIME_TAB_REQUEST", true);
    route.open();
    IMStickerApi.instance.getImStickerService().getImStickerAnalytics().trackAction("edit", FavouriteTabType.DM_STICKER_PANEL.getValue(), AccountService2.getAnalyticsUserParam());
    return Unit.INSTANCE;
  }
}
