/*
 * One step of a chain of responsibility over a shared listener list. Each step records its
 * position and the state handed to it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ComponentChain {
    public final List<ComponentStateListener> items;
    public final ChainState state;
    public final int index;

    public ComponentChain(List<? extends ComponentStateListener> list, ChainState chainState, int i) {
        this.items = (List<ComponentStateListener>) list;
        this.state = chainState;
        this.index = i;
    }

    /**
     * Past the last listener, the incoming state is wrapped as the result. Otherwise the next step
     * is built at index + 1 with that state and passed to the current listener. With two
     * listeners, apply at 0 calls listener 0 with step 1, and if apply is called on step 1 it
     * calls listener 1 with step 2.
     */
    public final ChainResult apply(Object obj) {
        ChainState chainState = (ChainState) obj;
        if (this.index >= this.items.size()) {
            return new ChainResult<>(chainState);
        }
        ComponentChain next = new ComponentChain(this.items, chainState, this.index + 1);
        return ((ViewBinder4<ChainState>) ListProtector.get(this.items, this.index)).bindChain(next);
    }
}
