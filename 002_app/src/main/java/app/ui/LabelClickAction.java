/*
 * Function form of a label click. It opens the label's route URL through SmartRouter when one is
 * set. It then passes the argument to the label's click callback when both the callbacks and that
 * callback are non-null. It returns Unit in every case.
 */
package app.ui;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelClickAction extends LambdaBase implements Function1 {
    public final SearchTop1CardLabelAssem label;

    public LabelClickAction(SearchTop1CardLabelAssem searchTop1CardLabelAssem) {
        // Arity 1 is given to the base lambda type, matching Function1.
        super(1);
        this.label = searchTop1CardLabelAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 clickCallback;
        String routeUrl = this.label.getRouteUrl();
        if (routeUrl != null) {
            // Routing runs before the callback, so the callback sees the route already opened.
            SmartRouter.buildRoute(this.label.getContext(), routeUrl).open();
        }
        LabelCallbacks callbacks = this.label.getCallbacks();
        if (!(callbacks == null || (clickCallback = callbacks.clickCallback) == null)) {
            clickCallback.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
