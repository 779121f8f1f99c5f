/*
 * Opens a URL in a view intent started from an activity, or returns a flow for a context. openUrl
 * parses the string into the intent data and tags the intent through the sandbox service when one
 * exists. It then notifies the router page monitor, prepares the intent and starts it. openUrlFlow
 * passes the URL and context to a suspend task and returns the flow built from that task.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.api.ISandboxService;

import kotlinx.coroutines.flow.b;

public final class ActivityUrlLauncher implements UrlLauncher {
    @Override
    public final void openUrl(Activity activity, String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(UriProtector.parse(str));
        ISandboxService service = SandboxServiceProvider.get();
        // With no sandbox service the intent is still started, just without the data-flow tag.
        if (service != null) {
            service.appendDataFlowId(intent, 1207965953);
        }
        // The monitor is told about the intent before it is prepared and started.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, activity);
        EditTextUtils.startActivity(activity, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyNZ7DBFH+OBgVa/YtmBJvlVLLUyswb8b9ASPg5g6DJJXNwWJ6tGGOyjCObC4gZHRBkEHG9Uv2mk2KveBMCAPBfX2fHOllL1RZcG5TiKqwDvZVKFd+RqXDrtXTXftzenos8MDJX48gkau1D/KldcJMH2hgV23EoE65Unwl5XxP4yyDJ9WFAmWz8/JiwNGtViTLQQMTRkoUiEz74WZ3/5KFmHlNTogaICaKuJI6s91xHqHJJ7zphmBc6CsDuv7+EHFucA27nbmWUUyTB5wXoMilQmzd7Asxl7051Jg50", null));
    }

    @Override
    public final b openUrlFlow(Context context, String str) {
        return FlowKt2.buildFlow(new SuspendTask(str, context, null));
    }
}
