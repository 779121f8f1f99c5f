/*
 * Immutable outcome of a Pitaya package request, holding a success flag, an error, task data and
 * package info; any of the three objects may be null.
 */
package app.ui;

import com.bytedance.pitaya.api.bean.PTYError;
import com.bytedance.pitaya.api.bean.PTYPackageInfo;
import com.bytedance.pitaya.api.bean.PTYTaskData;

public final class PitayaPackageResult {
    public final boolean success;
    public final PTYError error;
    public final PTYTaskData taskData;
    public final PTYPackageInfo packageInfo;

    // Bit 2 of flags drops the given error, as for a defaulted argument
    public PitayaPackageResult(PTYError error, int flags) {
        this(false, (flags & 2) != 0 ? null : error, null, null);
    }

    /**
     * Passes flags 15, which includes the 2 bit, so the error is dropped: success is false and
     * every field is null.
     */
    public PitayaPackageResult() {
        this(null, 15);
    }

    public PitayaPackageResult(boolean success, PTYError error, PTYTaskData taskData, PTYPackageInfo packageInfo) {
        this.success = success;
        this.error = error;
        this.taskData = taskData;
        this.packageInfo = packageInfo;
    }
}
