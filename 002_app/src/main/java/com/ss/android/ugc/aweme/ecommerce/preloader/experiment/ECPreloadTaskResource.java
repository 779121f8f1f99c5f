/*
 * Per-task-type resource costs read from JSON: a type string plus integer weights for CPU, memory,
 * network and main thread, all final and set once by the constructor.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

public final class ECPreloadTaskResource {
    @JsonKey("cpu")
    public final int cpu;

    @JsonKey("main_thread")
    public final int mainThread;

    @JsonKey("memory")
    public final int memory;

    @JsonKey("net")
    public final int net;

    @JsonKey("task_type")
    public final String taskType;

    public ECPreloadTaskResource() {
        // Defaults are an empty type, cost 1 for CPU, memory and network, and 0 for main thread;
        // argument order is type, cpu, memory, net, mainThread.
        this("", 1, 1, 1, 0);
    }

    public ECPreloadTaskResource(String taskType, int cpu, int memory, int net, int mainThread) {
        this.taskType = taskType;
        this.cpu = cpu;
        this.memory = memory;
        this.net = net;
        this.mainThread = mainThread;
    }
}
