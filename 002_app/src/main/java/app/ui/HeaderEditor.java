/*
 * Forwards header additions and removals for the request held by an ExecutionTargetRef to that
 * ref's INetworkApiService. Both operations do nothing when the event or the service is null.
 */
package app.ui;

import com.bytedance.helios.network.api.service.INetworkApiService;

import java.util.List;
import java.util.Map;

public final class HeaderEditor {

    public final ExecutionTargetRef executionRef;

    public HeaderEditor(ExecutionTargetRef executionRef) {
        this.executionRef = executionRef;
    }

    /**
     * 添加 headers
     */
    public final void addHeaders(Map<String, String> headers) {
        // The event is read at call time, so edits apply to whatever event the ref holds at that
        // moment.
        NetworkApiEvent event = executionRef.event;
        if (event == null) {
            return;
        }
        INetworkApiService apiService = executionRef.apiService;
        if (apiService != null) {
            apiService.addHeaders(event, headers);
        }
    }

    /**
     * 移除 headers
     *
     * @param keys 待移除的 headers 的 key 值
     */
    public static void removeHeaders(HeaderEditor editor, List<String> keys) {
        // Static form that takes the editor explicitly; a null editor throws NullPointerException
        // here.
        ExecutionTargetRef executionRef = editor.executionRef;
        NetworkApiEvent event = executionRef.event;
        if (event == null) {
            return;
        }
        INetworkApiService apiService = executionRef.apiService;
        if (apiService != null) {
            // The keys list and the flag true are passed unchanged to the service.
            apiService.removeHeaders(event, keys, true);
        }
    }
}
