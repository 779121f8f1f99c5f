/*
 * Reports a show event for the AI makeup button, tagged with the fragment's category key and the
 * view model's page source.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AIButtonShowAction extends Lambda implements Function0<Unit> {
    public final MakeupPageFragment fragment;

    @Override
    public final Unit invoke() {
        MakeupPageFragment makeupPageFragment = this.fragment;
        EventTracker36 tracker = Modes.getTracker();
        // With no tracker available, the action sends nothing and still returns Unit.
        if (tracker != null) {
            String str = makeupPageFragment.categoryKey;
            if (str == null) {
                str = null;
            }
            // The key may be null, so the single map entry can be category_key mapped to null.
            Pair item = new Pair("category_key", str);
            Map<String, String> mapOf = MapUtils.mapOf(item);
            tracker.track(makeupPageFragment.getViewModel().pageSource, "ai_makeup_button_show", mapOf);
        }
        return Unit.INSTANCE;
    }

    public AIButtonShowAction(MakeupPageFragment makeupPageFragment) {
        super(0);
        this.fragment = makeupPageFragment;
    }
}
