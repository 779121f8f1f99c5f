/*
 * Keeps an int flag set in a LiveState holding a Pair of previous and current flags, starting at
 * (0, 0); getFlags reads the current half.
 */
package app.ui;

import com.bytedance.als.LiveState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class InputFlagStore {
    public static final int DEFAULT_FLAGS = 0;
    public final LiveState<Pair<Integer, Integer>> flagState;

    public InputFlagStore() {
        Integer zero = 0;
        Pair pair = new Pair(zero, zero);
        this.flagState = new LiveState(pair);
    }

    public final int getFlags() {
        return ((Number) this.flagState.getValue().getSecond()).intValue();
    }

    /**
     * Requires every bit of flag: flags 3 with flag 2 gives true, and flag 0 always gives true.
     */
    public final boolean hasFlag(int flag) {
        return (this.getFlags() & flag) == flag;
    }

    /**
     * The predicate sees the current flags; setting flag 4 on flags 1 yields 5, which setFlags
     * rejects, leaving 1.
     */
    public final void updateFlag(int flag, Function1<? super Integer, Boolean> enabled) {
        if(((Boolean)enabled.invoke( this.getFlags())).booleanValue()) {
            this.setFlags(this.getFlags() | flag);
            return;
        }
        this.setFlags(this.getFlags() & ~flag);
    }

    public final void setFlags(int flags) {
        if (this.getFlags() == flags) {
            return;
        }
        // Only these flag combinations are accepted
        if (!ArrayUtils2.listOf(new Integer[]{0, 1, 2, 3, 4, 8}).contains(flags)) {
            return;
        }
        ProgressStateMutator mutator = this.flagState;
        Integer current = this.getFlags();
        mutator.setValue(new Pair(current, flags));
    }
}
