/*
 * Groups four resource rules used when dispatching, one each for CPU, memory, network and main
 * thread, each read from its own JSON key. Every field is final and set once by the constructor.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

public final class ECDispatchResourceCondition {
    @JsonKey("cpu")
    public final ECDispatchResourceConditionItem cpu;

    @JsonKey("main_thread")
    public final ECDispatchResourceConditionItem mainThread;

    @JsonKey("memory")
    public final ECDispatchResourceConditionItem memory;

    @JsonKey("net")
    public final ECDispatchResourceConditionItem net;

    public ECDispatchResourceCondition() {
        // The default instance carries no rules: all four items are null, so any reader may see
        // null for each one.
        this((ECDispatchResourceConditionItem) null, (ECDispatchResourceConditionItem) null, (ECDispatchResourceConditionItem) null, (ECDispatchResourceConditionItem) null);
    }

    /**
     * Parameter order (cpu, memory, net, mainThread) differs from the field declaration order, so
     * callers must pass items by position carefully.
     */
    public ECDispatchResourceCondition(ECDispatchResourceConditionItem cpu, ECDispatchResourceConditionItem memory, ECDispatchResourceConditionItem net, ECDispatchResourceConditionItem mainThread) {
        this.cpu = cpu;
        this.memory = memory;
        this.net = net;
        this.mainThread = mainThread;
    }
}
