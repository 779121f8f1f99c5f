/*
 * Contract for a paged cohost history list. It exposes the items, consumes each response or error,
 * reports whether more pages remain and releases its state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;

import java.util.List;

public interface CohostHistoryContract {
    List<CohostItem> getItems();

    void processResponse(CohostHistoryResponse.ResponseData responseData, boolean z);

    void handleError(Throwable th, boolean z);

    boolean isHasMore();

    void release();
}
