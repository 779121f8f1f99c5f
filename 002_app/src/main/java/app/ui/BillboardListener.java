/*
 * Callback contract for billboard events: a batch fetched, one shown, text picked per type, one
 * updated or removed, and one clicked, each with the earlier list or a payload map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;
import java.util.Map;

public interface BillboardListener {
    void onBillboardsGet(List<ECBillboard> billboards, Map<String, ?> payload);

    void onBillboardShow(List<ECBillboard> previous, Map<String, ?> payload, ECBillboard billboard);

    String getBillboardText(ECBillboard billboard, Map<String, ?> payload, int textType);

    void onBillboardUpdate(List<ECBillboard> previous, Map<String, ?> payload, boolean removed, ECBillboard billboard);

    void onBillboardClick(Map payload, ECBillboard billboard);
}
