/*
 * Turns a raw touch point list into typed, cached data for one touch point. onTouchPoints keeps
 * only the entries whose id equals getTouchPointId() and parses each into getModelClass(). It
 * stores the resulting list in the shared TouchPointCache under that id, then notifies the view
 * model from createViewModel(). onTouchPoints is final, so subclasses supply only those three
 * methods.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.TouchPoint;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TouchPointProvider<T extends TouchPointInfo> implements TouchPointListenerCallback {
    public abstract Class<T> getModelClass();

    public abstract int getTouchPointId();

    public abstract BaseTouchPointDataVM createViewModel();

    @Override
    public final void onTouchPoints(HashMap<Integer, TouchPoint> map, List<TouchPoint> list, boolean flag) {
        // Any exception thrown inside is caught and dropped. A failure midway therefore leaves the
        // cache unchanged and skips the notification.
        try {
            ArrayList<TouchPointInfo> arrayList = new ArrayList<>();
            for (TouchPoint touchPoint : list) {
                if (touchPoint != null) {
                    // Entries with other ids are skipped. For example, incoming ids [76, 12, 76]
                    // with getTouchPointId() returning 76 yield two entries.
                    if (touchPoint.touchPointId == getTouchPointId()) {
                        TouchPointInfo touchPointInfo = (TouchPointInfo) StringListJoiner.parse(touchPoint.data, getModelClass());
                        if (touchPointInfo != null) {
                            touchPointInfo.data = touchPoint.data;
                            touchPointInfo.touchPointId = touchPoint.touchPointId;
                            touchPointInfo.touchPointName = touchPoint.touchPointName;
                            Integer launchPlanId = touchPoint.launchPlanId;
                            // A missing launch plan id becomes -1 and missing abVersions become an
                            // empty string, so these two fields are never null on a parsed info.
                            if (launchPlanId == null) {
                                launchPlanId = -1;
                            }
                            touchPointInfo.launchPlanId = launchPlanId;
                            String abVersions = touchPoint.abVersions;
                            if (abVersions == null) {
                                abVersions = "";
                            }
                            touchPointInfo.abVersions = abVersions;
                            touchPointInfo.customEventParams = touchPoint.customEventParams;
                            touchPointInfo.product = touchPoint.product;
                        }
                        // The parsed object is added even when parse returned null, so the cached
                        // list can contain null entries and still count as non-empty.
                        arrayList.add(touchPointInfo);
                    }
                }
            }
            // If no entry matched, nothing is written and any earlier list for this id stays in
            // the cache.
            if (!arrayList.isEmpty()) {
                TouchPointCache cache = TouchPointCaches.get();
                Integer touchPointId = getTouchPointId();
                cache.touchPointData.put(touchPointId, arrayList);
                // The cache is written before the view model is built and notified, so
                // onDataUpdated runs with the new list already stored. A null view model means no
                // notification.
                BaseTouchPointDataVM vm = this.createViewModel();
                if (vm != null) {
                    vm.onDataUpdated();
                }
            }
        } catch (Exception e) {
        }
    }
}
