/*
 * Contract for a trigger source: its index, its trigger models, and an event-reporting hook.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.trigger.PdpTriggerModel;

import java.util.List;
import java.util.Map;

public interface PdpTriggerHandler {
    int getIndex();

    List<PdpTriggerModel> getTriggerModels();

    void reportEvent(String str, Map<String, ? extends Object> map);
}
