/*
 * Reports an analytics event when a face inset area is selected. It builds a parameter map from
 * the panel fragment's pass-through params and adds the selected area's key string as area_name.
 * It then sends face_cutout_area_panel_show through the shared tracker.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.AMEFaceInsetPanelFragment;

import java.util.Map;

public final class FaceInsetAreaReporter implements ValueListener {
    public final AMEFaceInsetPanelFragment fragment;

    public FaceInsetAreaReporter(AMEFaceInsetPanelFragment aMEFaceInsetPanelFragment) {
        this.fragment = aMEFaceInsetPanelFragment;
    }

    @Override
    public final void onAreaSelected(IndexedItem<AMEFaceInsetTypeHolder> indexedItem) {
        AMEFaceInsetPanelFragment panelFragment = this.fragment;
        PassThroughParams passThroughParams = PassThroughParamsReader.read(panelFragment);
        // The key string comes from the selected item's wrapped face inset, not from its position
        // in the list.
        String keyStr = ((AMEFaceInsetTypeHolder) indexedItem.value).getFaceInset().getKeyStr();
        Map<String, String> buildParamMap = PassThroughAnalytics.buildParamMap(passThroughParams);
        buildParamMap.put("area_name", keyStr);
        EventTracker tracker = AnalyticsHolder.getInstance();
        // When no tracker instance exists, the event is dropped without any log.
        if (tracker != null) {
            tracker.track("face_cutout_area_panel_show", buildParamMap);
        }
    }
}
