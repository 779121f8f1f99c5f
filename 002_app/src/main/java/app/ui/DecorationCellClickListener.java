/*
 * Opens a page for a tapped decoration cell according to its board. A board whose status is 4 goes
 * to an audit status URL with its board id appended. A board with a non-zero violation id goes to
 * the appeal URL through the router. Other boards, and cells with no item, ignore the tap.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;

public final class DecorationCellClickListener implements View.OnClickListener {

    public final LiveDecorationCell cell;

    public DecorationCellClickListener(LiveDecorationCell liveDecorationCell) {
        this.cell = liveDecorationCell;
    }

    @Override
    public final void onClick(View view) {
        LiveDecorationCell cell = this.cell;
        BoardCellItem boardCellItem = cell.cellItem;
        if (boardCellItem != null) {
            Board board = boardCellItem.board;
            // Status 4 opens the audit status page, a violation opens the appeal page
            if (board.status == 4) {
                // The base URL is chosen by ViewUtils3.isLiveRoom() and gets a board_id query
                // parameter, e.g. board id 42 yields a URL ending in ?board_id=42.
                Uri build = UriProtector.parse(ViewUtils3.isLiveRoom() ? SubscribeUpsellLynxUrlSetting.INSTANCE.getBoardDecorationAuditStatus() : SubscribeUpsellLynxUrlSetting.INSTANCE.getBoardDecorationAuditStatusLive()).buildUpon().appendQueryParameter("board_id", String.valueOf(boardCellItem.board.id)).build();
                String str;
                // A null Uri or string becomes an empty string before it is handed to the action
                // handler.
                if (build == null || (str = build.toString()) == null) {
                    str = "";
                }
                // The action handler opens the URL with the tapped view's context.
                ServiceLocator3.getService(IActionHandlerService.class).handle(view.getContext(), str);
            } else {
                long violationId = board.violationId;
                // A zero violation id means there is nothing to appeal, so the tap opens nothing.
                if (violationId != 0L) {
                    String appealUrl = SubscriptionDSAUrl.INSTANCE.getValue().getAppealUrl();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("violation_id", String.valueOf(violationId));
                    params.put("enter_from", "board_management_page");
                    // The router gets the appeal URL plus violation_id and enter_from params,
                    // opened with the cell's item view context.
                    ServiceLocator3.getService(IPcsService.class).getRouter().openUrl(cell.itemView.getContext(), appealUrl, params);
                    return;
                }
            }
        }
    }
}
