/*
 * Holds one generation task's status in immutable form, with each field bound to its JSON key
 * through @JsonKey. Every field is a boxed or reference type, so any of them can be null.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker;

import app.ui.JsonKey;
import app.ui.StringBuilderUtils;

import java.util.List;

public final class AISelfTask {
    
    @JsonKey("task_id")
    public final String taskId;
    
    @JsonKey("job_status")
    public final Integer status;
    
    /**
     * Progress value as sent; this class neither scales nor checks it.
     */
    @JsonKey("complete_percentage")
    public final Float completePercentage;
    
    @JsonKey("status_message")
    public final String statusMessage;
    
    @JsonKey("job_type")
    public final String jobType;
    
    @JsonKey("waiting_time")
    public final Long waitingTimeMs; // 等待时间（毫秒）
    
    /**
     * Per-task outputs; they stay null when not supplied, and toString then prints null.
     */
    @JsonKey("results")
    public final List<AIGCTaskResult> results;

    public AISelfTask(String taskId, Integer status, Float completePercentage, String statusMessage, String jobType,
            Long waitingTimeMs, List<AIGCTaskResult> results) {
        this.taskId = taskId;
        this.status = status;
        this.completePercentage = completePercentage;
        this.statusMessage = statusMessage;
        this.jobType = jobType;
        this.waitingTimeMs = waitingTimeMs;
        this.results = results;
    }

    @Override
    public final String toString() {
        // Appends to a builder obtained from StringBuilderUtils and hands that builder back
        // through release, which returns the text. Null fields print as null, and results uses the
        // list's own toString.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("AISelfTask(taskId=").append(taskId)
                .append(", status=").append(status)
                .append(", completePercentage=").append(completePercentage).append(", statusMessage=")
                .append(statusMessage).append(", jobType=").append(jobType).append(", waitingTimeMs=")
                .append(waitingTimeMs).append(", results=").append(results).append(')'));
    }
}
