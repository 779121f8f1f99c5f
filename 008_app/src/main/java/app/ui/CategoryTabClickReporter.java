/*
 * Reports category tab clicks as "category_tab_click" analytics events, building each event from a
 * TabInfoProvider. Without a provider, report() only logs. Clicks are dropped until the tab that
 * was selected at the start has been clicked once; after that every click is sent.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CategoryTabClickReporter implements LiquifyService {
    /**
     * Becomes true on the first click of the initially selected tab and is never reset, so the
     * gate only affects the first clicks seen by each reporter instance.
     */
    public boolean initialTabMatched;
    public TabInfoProvider reportContext;

    @Override
    public final void setTabInfoProvider(TabInfoProvider tabInfoProvider) {
        this.reportContext = tabInfoProvider;
    }

    @Override
    public final void report(TabClickEvent eventParams) {
        Logger.log("CategoryTabClickReporterImpl",
                StringBuilderUtil.build(StringBuilderUtil.obtain().append("report(), ").append(eventParams).append(',')));
        TabInfoProvider tabInfoProvider = this.reportContext;
        if (tabInfoProvider == null) {
            return;
        }
        // Until the initially selected tab is clicked, clicks on other tabs are not reported.
        if (!this.initialTabMatched) {
            TabInfo tabInfo = tabInfoProvider.getTabInfo();
            // Worked example: with the selected tab at index 2, a click on 0 is intercepted and a
            // click on 2 opens the gate. With no tab info the index is -1, so clicks pass but the
            // flag stays false.
            int i = tabInfo != null ? tabInfo.index : -1;
            if (i != -1) {
                if (i == eventParams.index) {
                    this.initialTabMatched = true;
                } else {
                    Logger.log("CategoryTabClickReporterImpl",
                            StringBuilderUtil.build(StringBuilderUtil.obtain().append("report(), ").append(eventParams).append(", intercepted.")));
                    return;
                }
            }
        }
        HashMap eventMap = new LinkedHashMap();
        eventMap.put("feature_type_name", tabInfoProvider.getFeatureTypeName());
        eventMap.put("category_key", eventParams.categoryKey);
        PassThroughParams params = tabInfoProvider.getPassThroughParams();
        // The pass-through entries are inserted first and the two event entries after them, so the
        // LinkedHashMap sends them in that order. Without params, only feature_type_name and
        // category_key are sent.
        HashMap linkedHashMap = new LinkedHashMap();
        if (params != null) {
            linkedHashMap.put("ame_enter_from", params.ameEnterFrom);
            linkedHashMap.put("enter_from", params.enterFrom);
            linkedHashMap.put("tab_key", params.tabKey);
            linkedHashMap.put("shoot_tab_name", params.shootTabName);
            linkedHashMap.put("shoot_way", params.shootWay);
            linkedHashMap.put("enter_type", params.enterType);
        }
        linkedHashMap.putAll(eventMap);
        // If no tracker is registered, the event is dropped without notice.
        EventTracker tracker = AnalyticsHolder.get();
        if (tracker != null) {
            tracker.onEvent("category_tab_click", linkedHashMap);
        }
    }
}
