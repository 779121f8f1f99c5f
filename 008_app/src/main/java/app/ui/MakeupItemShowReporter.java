/*
 * Sends the show event for one makeup item in the page adapter, identified by its position.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MakeupItemShowReporter extends Lambda implements Function0<Unit> {
    public final MakeupPageFragment fragment;
    public final int position;

    @Override
    public final Unit invoke() {
        // No event is sent when the adapter has no item at this position.
        ResourceItem3 item = fragment.adapter.getItem(position);
        if (item != null) {
            MakeupPageFragment pageFragment = fragment;
            List<String> eventKeys = MakeupEventReporter.eventKeys;
            String category = pageFragment.categoryKey;
            // The report carries the item, the event name, the fragment's category key, a style id
            // taken from the view model's category, and the page source.
            MakeupEventReporter.report(item, "ame_makeup_show", category != null ? category : null,
                    ChangeStyleReporter.getStyleId(pageFragment.getViewModel().category),
                    pageFragment.getViewModel().pageSource);
        }
        return Unit.INSTANCE;
    }

    public MakeupItemShowReporter(int i, MakeupPageFragment makeupPageFragment) {
        super(0);
        this.fragment = makeupPageFragment;
        this.position = i;
    }
}
