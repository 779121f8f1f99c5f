/*
 * Fills the JSON parameters reported for a caption shown on a detail page. It writes enter_from
 * from the constructor, a fixed position and caption_flag, and group_id from the cell's aweme. A
 * JSONException is rethrown without being wrapped.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class NowCaptionDetailReportAction extends _02pH implements Function1<JSONObject, Unit> {
    public final String enterFrom;
    public final NowCellItem nowCellItem;

    public NowCaptionDetailReportAction(String str, NowCellItem nowCellItem) {
        super(1);
        this.enterFrom = str;
        this.nowCellItem = nowCellItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(JSONObject jsonObject) {
        try {
            JSONObject params = jsonObject;
            // With org.json, putting a null value removes the key, so a null enterFrom leaves
            // enter_from out.
            params.put("enter_from", this.enterFrom);
            params.put("position", "detail_below_left");
            params.put("caption_flag", "0");
            // The cell must be a BubbleItem, or ClassCastException is thrown. A null aweme throws
            // NullPointerException.
            params.put("group_id", ((BubbleItem) this.nowCellItem).getAweme().getAid());
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // The unchecked cast in sneakyThrow lets the checked JSONException leave invoke, which
            // cannot declare it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
