/*
 * Request body carrying one final task key under "task_key". The no-argument constructor sets it
 * to an empty string rather than null.
 */
package com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.model;

import app.ui.SerializedName;

public final class EcSearchCoinTaskDoneRequest {

    @SerializedName("task_key")
    public final String taskKey;

    public EcSearchCoinTaskDoneRequest() {
        this("");
    }

    public EcSearchCoinTaskDoneRequest(String taskKey) {
        this.taskKey = taskKey;
    }
}
