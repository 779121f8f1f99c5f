/*
 * Request body holding one task id, sent to the discard endpoint under the JSON key task_id.
 */
package com.ss.android.ugc.aweme.socialavatar.network;

import app.ui.JsonField;

public final class AIGCTaskDiscardRequest {
    @JsonField("task_id")
    public final String taskId;

    public AIGCTaskDiscardRequest(String taskId) {
        this.taskId = taskId;
    }
}
