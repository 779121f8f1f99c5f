/*
 * Deferred task that replays a live permission request on the adapter, using the captured
 * listener, key, source and params.
 */
package app.ui;

import java.util.Map;

// 触发权限请求
public final class LivePermissionRequestTask implements Task2 {
    public final LiveServiceAdapter adapter;
    public final LivePermissionListener listener;
    public final String key;
    public final String source;
    public final Map params;

    public LivePermissionRequestTask(final LiveServiceAdapter specification, final LivePermissionListener hso, final String livePermission, final String s, final Map source) {
        this.adapter = specification;
        this.listener = hso;
        this.key = livePermission;
        this.source = s;
        this.params = source;
    }

    @Override
    public final void run() {
        // The fourth argument is always null and the fifth is always Boolean.TRUE, so every replay
        // uses the same fixed flags.
        this.adapter.requestLivePermission(this.listener, this.key, this.source, null, Boolean.TRUE, this.params);
    }
}
