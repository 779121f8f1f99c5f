/*
 * Ignores its argument and passes the captured item host's content view to the host's onClick,
 * then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Invokes host.onClick with the item's content view.
 */
public final class ContentViewClickDispatcher extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;
    public final ItemHost itemHost;

    public ContentViewClickDispatcher(QuickConnectBehavior host, ItemHost itemHost) {
        super(1);
        this.host = host;
        this.itemHost = itemHost;
    }

    @Override
    public final Object invoke(Object obj) {
        // The content view is read at call time, so if the view was replaced, the newer one is
        // passed.
        host.onClick(itemHost.getContentView());
        return Unit.INSTANCE;
    }
}
