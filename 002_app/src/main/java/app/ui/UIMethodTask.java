/*
 * Invokes a named UI method on a component found by walking a chain of node selectors. It gets the
 * UI owner from the module's context, starts at the component with componentId, and narrows
 * through each node id in turn, searching inside the UI found so far. If every step resolves, the
 * method runs with params and the wrapped callback. Otherwise the callback gets code 2 with a
 * not-found message, or code 5 for a selector that is neither an id selector nor a ref id.
 */
package app.ui;

import com.lynx.jsbridge.LynxUIMethodModule;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.utils.LynxUIMethodsExecutor;

import xb7.s;

public final class UIMethodTask extends ContextTask {
    public final LynxUIMethodModule uiMethodModule;

    public final String componentId;

    public final ReadableArray nodes;

    public final String method;

    public final ReadableMap params;

    public final Callback callback;

    public UIMethodTask(LynxUIMethodModule uiMethodModule, s rootNanoId, String componentId, ReadableArray nodes, String method, ReadableMap params, Callback callback){
        super(rootNanoId);

        this.uiMethodModule = uiMethodModule;
        this.componentId = componentId;
        this.nodes = nodes;
        this.method = method;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // An empty component id falls back to "-1" as the lookup key.
        String id = componentId.isEmpty() ? "-1" : this.componentId;
        Callback wrappedCallback = LynxUIMethodModule.wrapCallback(callback);
        UiOwner uiOwner = uiMethodModule.mLynxContext.LLJJLIIIJLLLLLLLZ.get();
        // Without an owner the task ends silently and the callback is never invoked.
        if (uiOwner == null) {
            return;
        }
        LynxBaseUI lynxBaseUI = uiOwner.findUiById(id);
        // The default message describes the whole request; a single failing selector replaces it
        // with a message naming that node.
        String notFoundError = StringBuilderUtils.release(StringBuilderUtils.obtain().append("component not found, nodes: ").append(nodes.toString()).append(", method: ").append(method));
        boolean result = true;
        if (lynxBaseUI != null) {
            for (int i = 0; i < nodes.size(); i++) {
                String nodeId = nodes.getString(i);
                // A null or empty params map, or a missing key, counts as false.
                boolean isCallByRefId = params !=null && params.size()>0 && params.hasKey("_isCallByRefId")
                        ? params.getBoolean("_isCallByRefId") && true
                        : false;
                // Each lookup searches inside the previous result, so nodes ["#a", "#b"] find #b
                // within #a.
                if (nodeId.startsWith("#") || isCallByRefId) {
                    // Id-selector lookups use the node with its leading character dropped, while
                    // ref-id lookups pass the full node string.
                    String id2 = nodeId.substring(1);
                    if (isCallByRefId) {
                        lynxBaseUI = UiOwner.findUiByRefId(nodeId, lynxBaseUI);
                    } else {
                        lynxBaseUI = UiOwner.findUiByIdSelector(id2, lynxBaseUI);
                    }
                    if (lynxBaseUI != null) {
                        if (lynxBaseUI.getIdSelector() != null) {
                            lynxBaseUI.getIdSelector().equals(id2);
                        }
                    } else {
                        // The first node that does not resolve stops the walk, and no method runs.
                        result = false;
                        notFoundError = StringBuilderUtils.release(StringBuilderUtils.obtain().append("not found ").append(nodeId));
                        break;
                    }
                } else {
                    if (wrappedCallback != null) {
                        // Any node without a leading # and without the ref-id flag aborts the
                        // whole call with code 5, even after earlier nodes resolved.
                        wrappedCallback.invoke(5, StringBuilderUtils.release(StringBuilderUtils.obtain().append(nodeId).append(" not support, only support id selector currently")));
                    }
                    return;
                }
            }
        } else {
            // A missing root component reports code 2 with the default message.
            result = false;
        }
        if (result) {
            // Runs the method on the last UI resolved, or on the root component when nodes is
            // empty.
            LynxUIMethodsExecutor.LIZ(lynxBaseUI, method, params, wrappedCallback);
            return;
        }
        if (wrappedCallback != null) {
            wrappedCallback.invoke(2, notFoundError);
        }
    }
}
