/*
 * Handles two results through one accept entry point chosen by switchId. Case 0 passes a
 * viewer-list refresh response to its view model, case 1 handles a trash-bin restore response, and
 * other ids do nothing. The three Object fields change meaning per case. For 0 they hold the view
 * model, a refresh completion and a reference to a list. For 1 they hold the requested item list,
 * a success function and a fallback function.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.ElementRef;
import X.RefreshCompletion;
import X.EventBus4;
import X.StoryToPostEvent;

import com.ss.android.ugc.aweme.comment.viewerlist.model.ViewerListResponse;
import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewerListVM;
import com.ss.android.ugc.aweme.detail.component.biz.TrashBinBottomComponent;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ViewerListTrashConsumer implements Consumer2 {
    public final int switchId;
    public Object viewModel;
    public Object callback;
    public Object resultRef;

    public ViewerListTrashConsumer(Object viewModel, Object callback, Object resultRef, int switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
        this.callback = callback;
        this.resultRef = resultRef;
    }

    public static final void accept$0(ViewerListTrashConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("VideoViewerListVM@1c66.config$1$onRefresh$2");
        // The list is read from the reference at the moment the response arrives, not when the
        // consumer was built.
        ViewerListResponse state = (ViewerListResponse) stateObject;
        ((VideoViewerListVM) consumer.viewModel).handleRefreshResponse(state, (RefreshCompletion) consumer.callback, (List) ((ElementRef) consumer.resultRef).element);
        TraceLogger.endSection("VideoViewerListVM@1c66.config$1$onRefresh$2");
    }

    public static final void accept$1(ViewerListTrashConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("TrashBinBottomComponent$TrashBinRestoreApiManager@90b1.trashBinRestore$1");
        TrashBinBottomComponent.TrashBinRestoreApiManager.TrashBinUpdateResponse stateObj = (TrashBinBottomComponent.TrashBinRestoreApiManager.TrashBinUpdateResponse) stateObject;
        List<String> recoverSuccessItems;
        // Success is judged by size alone: the restored list must be as long as the requested
        // list; for example, 3 requested and 2 restored runs the fallback, as does a null response
        // or list.
        if (stateObj != null && (recoverSuccessItems = stateObj.recoverSuccessItems) != null && recoverSuccessItems.size() == ((List) consumer.viewModel).size()) {
            Function0 callback = (Function0) consumer.callback;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Function0 fallback = (Function0) consumer.resultRef;
            if (fallback != null) {
                fallback.invoke();
            }
        }
        // The event is posted in both branches, carrying the restored items, or null when the
        // response is null.
        EventBus4.post(new StoryToPostEvent(stateObj != null ? stateObj.recoverSuccessItems : null));
        TraceLogger.endSection("TrashBinBottomComponent$TrashBinRestoreApiManager@90b1.trashBinRestore$1");
    }

    @Override
    public final void accept(Object value) {
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            default:
                return;
        }
    }
}
