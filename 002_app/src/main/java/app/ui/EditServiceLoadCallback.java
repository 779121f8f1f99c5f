/*
 * Starts the edit screen once the asynchronously loaded AV service is ready, passing the context
 * and edit config captured at construction.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;

public final class EditServiceLoadCallback extends SimpleServiceLoadCallback {
    public final Context context;
    public final EditConfig config;

    public EditServiceLoadCallback(Context context, EditConfig config) {
        super();
        this.context = context;
        this.config = config;
    }

    @Override
    public final void onLoad(AsyncAVService service, long timestamp) {
        // The load timestamp is ignored, and only the service is used.
        service.uiService().editService().startEdit(this.context, this.config);
    }
}
