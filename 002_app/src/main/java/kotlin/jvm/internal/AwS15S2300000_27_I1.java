/*
 * A zero-argument function object covering four deferred actions chosen by branch: logging a
 * nested recycler view's layout state, building two kinds of bridge response for a node action,
 * and posting a download task to an executor. The constructors spread their arguments over the
 * shared fields receiver, name, key, params and extra, each in its own arrangement. Each body
 * casts those fields back to the types its constructor stored, so a branch paired with the wrong
 * constructor fails on the cast. The two response builders pass any failure through sneakyThrow,
 * so the caller of invoke sees the exception unwrapped.
 */
package kotlin.jvm.internal;

import app.ui.ActionParams2;
import app.ui.BridgeResponse;
import app.ui.BridgeResult;
import app.ui.DataActionParams;
import app.ui.DownloadListener;
import app.ui.DownloadTask;
import app.ui.ExecutorHolder4;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.NativeBridgeManager;
import app.ui.NestedFlingRecyclerView;
import app.ui.ProgressCallback;
import app.ui.RecyclerAdapter;
import app.ui.StringBuilderUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hybrid.spark.raven.page.RavenFragment;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class AwS15S2300000_27_I1 extends LambdaBase implements Function0 {
    public final int branch;
    public String key;
    public String name;
    /**
     * Typed Object because the constructors store a DownloadInfo, a NativeBridgeManager or a
     * NestedFlingRecyclerView here.
     */
    public Object params;
    public Object receiver;
    public Object extra;

    /**
     * Matches enqueue: the DownloadInfo goes to params and the ProgressCallback to extra, which
     * enqueue later casts to DownloadListener.
     */
    public AwS15S2300000_27_I1(HostActivity hostActivity, String str, DownloadInfo downloadInfo, String str2, ProgressCallback progressCallback, int i) {
        super(0);
        this.branch = i;
        this.receiver = hostActivity;
        this.name = str;
        this.params = downloadInfo;
        this.key = str2;
        this.extra = progressCallback;
    }

    /**
     * Java picks this overload when the fifth argument's static type is BridgeResult, and picks
     * the Object overload for any other type. Both overloads store the value in extra.
     */
    public AwS15S2300000_27_I1(ActionParams2 actionParams2, String str, String str2, NativeBridgeManager nativeBridgeManager, BridgeResult bridgeResult, int i) {
        super(0);
        this.branch = i;
        this.receiver = actionParams2;
        this.name = str;
        this.key = str2;
        this.params = nativeBridgeManager;
        this.extra = bridgeResult;
    }

    public AwS15S2300000_27_I1(ActionParams2 actionParams2, String str, String str2, NativeBridgeManager nativeBridgeManager, Object obj, int i) {
        super(0);
        this.branch = i;
        this.receiver = actionParams2;
        this.name = str;
        this.key = str2;
        this.params = nativeBridgeManager;
        this.extra = obj;
    }

    /**
     * Matches logRelayout: the layout manager goes to receiver, the recycler view to params and
     * the fragment to extra.
     */
    public AwS15S2300000_27_I1(String str, String str2, RecyclerView.LayoutManager layoutManager, NestedFlingRecyclerView nestedFlingRecyclerView, RavenFragment ravenFragment, int i) {
        super(0);
        this.branch = i;
        this.name = str;
        this.key = str2;
        this.receiver = layoutManager;
        this.params = nestedFlingRecyclerView;
        this.extra = ravenFragment;
    }

    @Override
    public final Object invoke() {
        // branch selects which lambda body this instance stands for
        switch (this.branch) {
            case 0:
                return logRelayout(this);
            case 1:
                return buildBridgeResponse(this);
            case 2:
                return buildBridgeResultResponse(this);
            case 3:
                return enqueue(this);
            default:
                return null;
        }
    }

    /**
     * Returns whatever logMessage returns, not Unit. A null layout manager or adapter is logged as
     * null. The recycler view and the fragment are dereferenced with no null check. Example
     * output: "insert supplement request relayout source=A reason=B
     * layoutManager=LinearLayoutManager adapterCount=3 childCount=2 " followed by the fragment's
     * describeState(null) text.
     */
    public static final Object logRelayout(AwS15S2300000_27_I1 lambda) {
        RecyclerAdapter adapter = ((NestedFlingRecyclerView) lambda.params).getAdapter();
        return StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("insert supplement request relayout source=").append(lambda.name).append(" reason=").append(lambda.key).append(" layoutManager=").append(((RecyclerView.LayoutManager) lambda.receiver) == null ? null : ((RecyclerView.LayoutManager) lambda.receiver).getClass().getSimpleName()).append(" adapterCount=").append(adapter == null ? null : Integer.valueOf(adapter.getItemCount())).append(" childCount=").append(((NestedFlingRecyclerView) lambda.params).getChildCount()).append(' ').append(((RavenFragment) lambda.extra).describeState((String) null)));
    }

    /**
     * The stored extra, of any type, is converted with NativeBridgeManager.toJsonValue. The result
     * is wrapped under "results" in a new JSONObject and returned inside a BridgeResponse.
     */
    public static final Object buildBridgeResponse(AwS15S2300000_27_I1 lambda) {
        try {
            ActionParams2 actionParams2 = (ActionParams2) lambda.receiver;
            if (actionParams2.root() != null) {
                actionParams2.root().getType();
            }
            actionParams2.getNodeName();
            JSONObject jSONObject = new JSONObject();
            // When the node has no params, null is put. org.json's put with a null value removes
            // the key instead of storing it.
            jSONObject.put("params", actionParams2.getParams() != null ? NativeBridgeManager.toJsonValue(actionParams2.getParams()) : null);
            jSONObject.put("name", lambda.name);
            // "next" comes from the node's data, else from its callback map, else "undefined"
            boolean isDataParams = actionParams2 instanceof DataActionParams;
            DataActionParams dataActionParams = isDataParams ? (DataActionParams) actionParams2 : null;
            Map<String, Object> data;
            Object next;
            // Example: data {next: "a"} yields "a". Data {callback: {k: "b"}} with key "k" yields
            // "b". A callback map without key, a callback that is not a Map, null data, or a
            // receiver that is not a DataActionParams all yield "undefined".
            if (dataActionParams == null || (data = dataActionParams.getData()) == null || (next = data.get("next")) == null) {
                Object callback = null;
                if (isDataParams) {
                    Map<String, Object> callbackData = ((DataActionParams) actionParams2).getData();
                    if (callbackData != null) {
                        callback = callbackData.get("callback");
                    }
                }
                if (callback instanceof Map) {
                    next = ((Map) callback).get(lambda.key);
                    if (next == null) {
                        next = "undefined";
                    }
                } else {
                    next = "undefined";
                }
            }
            jSONObject.put("next", next);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("results", NativeBridgeManager.toJsonValue(lambda.extra));
            return new BridgeResponse(jSONObject2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Follows the same steps as buildBridgeResponse, but casts extra to BridgeResult first. Any
     * other object in extra raises ClassCastException, which the catch then rethrows.
     */
    public static final Object buildBridgeResultResponse(AwS15S2300000_27_I1 lambda) {
        try {
            ActionParams2 actionParams2 = (ActionParams2) lambda.receiver;
            if (actionParams2.root() != null) {
                actionParams2.root().getType();
            }
            actionParams2.getNodeName();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("params", actionParams2.getParams() != null ? NativeBridgeManager.toJsonValue(actionParams2.getParams()) : null);
            jSONObject.put("name", lambda.name);
            // "next" comes from the node's data, else from its callback map, else "undefined"
            boolean isDataParams = actionParams2 instanceof DataActionParams;
            DataActionParams dataActionParams = isDataParams ? (DataActionParams) actionParams2 : null;
            Map<String, Object> data;
            Object next;
            if (dataActionParams == null || (data = dataActionParams.getData()) == null || (next = data.get("next")) == null) {
                Object callback = null;
                if (isDataParams) {
                    Map<String, Object> callbackData = ((DataActionParams) actionParams2).getData();
                    if (callbackData != null) {
                        callback = callbackData.get("callback");
                    }
                }
                if (callback instanceof Map) {
                    next = ((Map) callback).get(lambda.key);
                    if (next == null) {
                        next = "undefined";
                    }
                } else {
                    next = "undefined";
                }
            }
            jSONObject.put("next", next);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("results", NativeBridgeManager.toJsonValue((BridgeResult) lambda.extra));
            return new BridgeResponse(jSONObject2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Object enqueue(AwS15S2300000_27_I1 lambda) {
        // Builds a DownloadTask from all five fields and hands it to the shared executor. Whether
        // the download runs before invoke returns Unit depends on that executor.
        ExecutorHolder4.executor.execute(new DownloadTask((HostActivity) lambda.receiver, lambda.name, (DownloadInfo) lambda.params, lambda.key, (DownloadListener) lambda.extra));
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
