/*
 * Turns each CategoryItemCancelInfo it collects into a makeup_category_item_cancel analytics
 * event. The event copies the entry-source keys from the fragment's pass-through parameters and
 * adds the category and asset id. It is sent only when a tracker exists, and emit returns Unit
 * either way.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

import java.util.Map;

import kotlin.Unit;

public final class CategoryItemCancelCollector<T> implements _03Fx {
    public final MakeupPanelFragment fragment;
    public final _03W0 scope;

    public CategoryItemCancelCollector(_03W0 coroutineScope, MakeupPanelFragment makeupPanelFragment) {
        this.fragment = makeupPanelFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T t, _03X3<? super Unit> continuation) {
        CategoryItemCancelInfo cancelInfo = (CategoryItemCancelInfo) t;
        // Only the two entry-source keys are taken over; the extracted map then receives the extra
        // fields.
        Map event = PassThroughParamsReader.extract(this.fragment.getPassThroughParams(), new String[]{"ame_enter_from", "enter_from"});
        event.put("makeup_category", cancelInfo.category);
        event.put("ame_asset_id", cancelInfo.assetId);
        EventRecord2 eventRecord2 = new EventRecord2("makeup_category_item_cancel", event);
        EventTracker36 c = AnalyticsHolder4.getTracker();
        if (c != null) {
            c.onEvent(eventRecord2);
        }
        return Unit.INSTANCE;
    }
}
