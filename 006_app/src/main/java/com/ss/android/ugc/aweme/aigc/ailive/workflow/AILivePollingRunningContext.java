/*
 * Immutable value object holding two ints, read from and written to JSON under the keys
 * server_status and remain_time_stage, with value-based equality, hashing and text form.
 */
package com.ss.android.ugc.aweme.aigc.ailive.workflow;

import app.ui.AILivePollingRunningContextCompanion;
import helpers.JsonValue;
import helpers.JsonFieldName;

public final class AILivePollingRunningContext implements JsonValue {
    public static final AILivePollingRunningContextCompanion Companion = new AILivePollingRunningContextCompanion();
    @JsonFieldName("server_status")
    public final int serverStatus;
    @JsonFieldName("remain_time_stage")
    public final int remainTimeStage;

    /**
     * Both fields default to 0.
     */
    public AILivePollingRunningContext() {
        this(0 , 0);

    }

    public AILivePollingRunningContext(int serverStatus, int remainTimeStage) {
        this.serverStatus = serverStatus;
        this.remainTimeStage = remainTimeStage;
    }

    public final int getRemainTimeStage() {
        return this.remainTimeStage;
    }

    public final int getServerStatus() {
        return this.serverStatus;
    }

    /**
     * Both values must be passed; this instance stays unchanged and a new one is returned.
     */
    public final AILivePollingRunningContext copy(int serverStatus, int remainTimeStage) {
        return new AILivePollingRunningContext(serverStatus, remainTimeStage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AILivePollingRunningContext)) {
            return false;
        }
        AILivePollingRunningContext aILivePollingRunningContext = (AILivePollingRunningContext) other;
        if (this.serverStatus != aILivePollingRunningContext.serverStatus) {
            return false;
        }
        // Equal only when both ints match, which keeps it consistent with hashCode.
        return this.remainTimeStage == aILivePollingRunningContext.remainTimeStage;
    }

    @Override
    public int hashCode() {
        // Combines the fields as status times 31 plus stage: status 2 and stage 3 give 65, and
        // large values wrap in int arithmetic.
        return (this.serverStatus * 31) + this.remainTimeStage;
    }

    @Override
    public String toString() {
        // Prints, for example, AILivePollingRunningContext(serverStatus=2, remainTimeStage=3).
        return "AILivePollingRunningContext(serverStatus=" + this.serverStatus + ", remainTimeStage=" + this.remainTimeStage + ')';
    }
}
