/*
 * Immutable outcome of a Pitaya task, holding a success flag, an error and task data, with no
 * package info.
 */
package app.ui;

import com.bytedance.pitaya.api.bean.PTYError;
import com.bytedance.pitaya.api.bean.PTYTaskData;

public final class PitayaTaskResult {
    public final boolean success;
    public final PTYError error;
    public final PTYTaskData taskData;

    // Bit 2 of flags drops the given error, as for a defaulted argument
    public PitayaTaskResult(PTYError error, int flags) {
        // Example: flags 0 keeps the error, while flags 15, as the no-argument constructor uses,
        // leaves every field null and success false.
        this(false, (flags & 2) != 0 ? null : error, null);
    }

    public PitayaTaskResult(boolean success, PTYError error, PTYTaskData taskData) {
        this.success = success;
        this.error = error;
        this.taskData = taskData;
    }

    public PitayaTaskResult() {
        this(null, 15);
    }
}
