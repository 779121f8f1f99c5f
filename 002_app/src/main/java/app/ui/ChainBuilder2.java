/*
 * Builds a listener chain from the given listeners in their order, then a terminal interceptor,
 * with a root step at index zero.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ChainBuilder2 {
    public final ComponentChain root;
    public final List<ComponentStateListener> chain;

    public ChainBuilder2(ChainState chainState, List<? extends ComponentStateListener> list) {
        // The listeners are added to a fresh list, so appending the terminal interceptor leaves
        // the caller's list unchanged.
        List<ComponentStateListener> list2 = new ArrayList<>();
        this.chain = list2;
        list2.addAll(list);
        this.chain.add(new TerminalInterceptor());
        this.root = new ComponentChain(this.chain, chainState, 0);
    }
}
