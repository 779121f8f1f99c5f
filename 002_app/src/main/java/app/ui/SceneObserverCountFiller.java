/*
 * Function that ranks the scene source's scenes with SceneComparator(48) and writes the names and
 * observer counts of the first three into the map it receives, under keys numbered 1 to 3. With
 * fewer than three scenes, only the matching slots are written.
 */
package app.ui;

import app.lambda.SceneComparator;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneObserverCountFiller extends LambdaBase implements Function1 {
    public final SceneSource $sceneSource;

    public SceneObserverCountFiller(SceneSource sceneSource) {
        this.$sceneSource = sceneSource;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        // The entries are copied to a list before sorting, so the source map is not reordered.
        List list = CollectionsUtils.toList(this.$sceneSource.scenes.entrySet());
        int i = 0;
        // Reports the top three scenes after sorting.
        for (Object item : CollectionsUtils.take(CollectionsUtils.sortedWith(new SceneComparator(48), list), 3)) {
            int i2 = i + 1;
            // At most three items are taken, so the index never turns negative here.
            if (i < 0) {
                ListFactory.checkIndexOverflow();
                throw null;
            }
            Map.Entry entry2 = (Map.Entry) item;
            Object key = entry2.getKey();
            // The observer count is sent as a decimal string.
            String valueOf = String.valueOf(((SceneGroup) entry2.getValue()).observers.size());
            // Index 0 fills the no1 keys, 1 the no2 keys, and 2 the no3 keys; for a sorted list
            // [home, search, profile, feed], feed is dropped.
            if (i != 0) {
                if (i != 1) {
                    map.put("scene_no3_name", key);
                    map.put("scene_no3_observer_count", valueOf);
                } else {
                    map.put("scene_no2_name", key);
                    map.put("scene_no2_observer_count", valueOf);
                }
            } else {
                map.put("scene_no1_name", key);
                map.put("scene_no1_observer_count", valueOf);
            }
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
