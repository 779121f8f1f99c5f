/*
 * Applies a template data load result to a TemplateViewModel and reports a ModelSelectState
 * record. On success it stores the data, fills groupIndexMap, passes the data on and reports
 * status 1 with the cache flag; on failure it passes null and reports the error code, or -999 when
 * none is given.
 */
package app.ui;

import com.bytedance.effectcreatormobile.template.model.TemplateViewModel;

import java.util.List;
import java.util.Map;

public final class TemplateLoadCallback implements ResultCallback<TemplateData> {
    public final TemplateViewModel viewModel;

    public TemplateLoadCallback(TemplateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(TemplateData templateData, boolean fromCache) {
        this.viewModel.templateData = templateData;
        Map map = (Map) this.viewModel.groupIndexMap;
        // Groups of sizes 3, 2 and 4, in the map's iteration order, store 2, 5 and 6, because i
        // becomes the previous group's size.
        int i = -1;
        for (Map.Entry entry : templateData.groups.entrySet()) {
            map.put(entry.getKey(), Integer.valueOf(i + ListUtils.count((List) entry.getValue())));
            i = ListUtils.count((List) entry.getValue());
        }
        this.viewModel.updateTemplateData(templateData);
        ModelSelectState state = ClockFactory.modelSelectState();
        state.setFromCache(fromCache);
        state.record.statusCode = 1;
        state.report();
    }

    @Override
    public final void onFailure(Integer errorCode, String message) {
        this.viewModel.updateTemplateData(null);
        ModelSelectState state = ClockFactory.modelSelectState();
        state.setFromCache(false);
        state.record.statusCode = errorCode != null ? errorCode.intValue() : -999;
        state.report();
    }
}
