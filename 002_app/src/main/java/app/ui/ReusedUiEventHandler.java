/*
 * Callback for a reused UI component: when the second argument is non-null and the item's event
 * type is not supported, the component's view goes to ViewRecycler.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReusedUiEventHandler extends LambdaBase implements Function2 {

    public ReusedUiEventHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReusedUIAssem assem = (ReusedUIAssem) obj;
        if (obj2 != null && !EventTypeChecker3.isSupported(((VideoItemParams) ItemParamsHolder2.getParams(assem)).mEventType)) {
            ViewRecycler.recycle(assem.getView4());
        }
        return Unit.INSTANCE;
    }
}
