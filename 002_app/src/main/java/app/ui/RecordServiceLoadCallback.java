/*
 * Starts a recording or album screen once the AV service has loaded, using the two arguments the
 * creator stored. onLoad switches on type to one static handler; each handler casts arg0 and arg1
 * to the types it expects and calls the service's record service. An unknown type falls back to
 * SimpleServiceLoadCallback. onOK also uses the superclass, except for type 8, which does nothing.
 * Builders are built only when onLoad runs, so changes to a stored RecordConfig.Builder made
 * before then are picked up.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.app.PushCameraBlurActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.IRecordService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;

// Several load callbacks share this class; type selects which one runs
public class RecordServiceLoadCallback extends SimpleServiceLoadCallback {
    /**
     * Must match the layout of arg0 and arg1; a mismatch fails with ClassCastException when onLoad
     * runs, not at construction.
     */
    public final int type;
    /**
     * The roles of arg0 and arg1 change with type. Types 0 to 5 and 9 keep the builder in arg0,
     * types 7, 8 and 10 keep the context source in arg0 and the builder in arg1, and type 6 keeps
     * a built config in arg0.
     */
    public Object arg0;
    public Object arg1;

    public RecordServiceLoadCallback(Object arg0, Object arg1, int type) {
        this.type = type;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void onLoad(AsyncAVService service, long loadConsumption) {
        // Types 0, 1, 4 and 5 reach handlers whose bodies are identical.
        switch (this.type) {
            case 0:
                onLoadRecordFromParams(this, service, loadConsumption);
                return;
            case 1:
                onLoadStartRecordFromParams(this, service, loadConsumption);
                return;
            case 2:
                onLoadImageEffectTemplateAlbum(this, service, loadConsumption);
                return;
            case 3:
                onLoadAlbum(this, service, loadConsumption);
                return;
            case 4:
                onLoadRecordWithParamsContext(this, service, loadConsumption);
                return;
            case 5:
                onLoadRecordWithBuiltConfig(this, service, loadConsumption);
                return;
            case 6:
                onLoadBlurActivityRecord(this, service, loadConsumption);
                return;
            case 7:
                onLoadRecordWithContext(this, service, loadConsumption);
                return;
            case 8:
                onLoadRecordWithContextTracked(this, service, loadConsumption);
                return;
            case 9:
                onLoadDetailFragmentRecord(this, service, loadConsumption);
                return;
            case 10:
                onLoadContextRecord(this, service, loadConsumption);
                return;
            default:
                // Any other type value gets the superclass's load behaviour, with arg0 and arg1
                // not used.
                super.onLoad(service, loadConsumption);
                return;
        }
    }

    @Override
    public final void onOK() {
        switch (this.type) {
            // For type 8 the superclass's onOK is replaced by an empty handler, so it is skipped.
            case 8:
                onOKDoNothing(this);
                return;
            default:
                super.onOK();
                return;
        }
    }

    /**
     * Takes the Context from the RecordParams in arg1 and builds the config from the builder in
     * arg0 at call time.
     */
    public static final void onLoadRecordFromParams(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startRecord(((RecordParams) callback.arg1).context, ((RecordConfig.Builder) callback.arg0).build());
    }

    public static final void onLoadStartRecordFromParams(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startRecord(((RecordParams) callback.arg1).context, ((RecordConfig.Builder) callback.arg0).build());
    }

    public static final void onLoadRecordWithParamsContext(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startRecord(((RecordParams) callback.arg1).context, ((RecordConfig.Builder) callback.arg0).build());
    }

    public static final void onLoadRecordWithBuiltConfig(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startRecord(((RecordParams) callback.arg1).context, ((RecordConfig.Builder) callback.arg0).build());
    }

    public static final void onLoadImageEffectTemplateAlbum(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startImageEffectTemplateAlbum(((RecordParams) callback.arg1).context, ((RecordConfig.Builder) callback.arg0).build());
    }

    public static final void onLoadAlbum(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        IRecordService recordService = service.uiService().recordService();
        // Looks up the data item by dataKey twice: once to read its album edit-effect style and
        // once to pass it whole. The first lookup must return non-null, since a method is called
        // on its result.
        recordService.startAlbum(((RecordParams) callback.arg1).context, ((RecordConfig.Builder) callback.arg0).build(), ((RecordParams) callback.arg1).dataSource.getData(((RecordParams) callback.arg1).dataKey).getEditEffectStyleForAlbum(), ((RecordParams) callback.arg1).dataSource.getData(((RecordParams) callback.arg1).dataKey));
    }

    public static final void onLoadBlurActivityRecord(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        // Here arg0 is an already built RecordConfig rather than a builder, and the activity
        // itself serves as the context; it is finished as soon as startRecord returns.
        service.uiService().recordService().startRecord((PushCameraBlurActivity) callback.arg1, (RecordConfig) callback.arg0);
        ((PushCameraBlurActivity) callback.arg1).finish();
    }

    public static final void onLoadRecordWithContext(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startRecord((Context) callback.arg0, ((RecordConfig.Builder) callback.arg1).build());
    }

    public static final void onLoadRecordWithContextTracked(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        service.uiService().recordService().startRecord((Context) callback.arg0, ((RecordConfig.Builder) callback.arg1).build());
        // Reads the tracker's delegate only after recording has started, so a null delegate throws
        // at this point, after startRecord has been called.
        AnalyticsTracker6.INSTANCE.delegate.getClass();
    }

    public static final void onLoadDetailFragmentRecord(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        // The fragment's host activity is used as the context; getActivity returns null while the
        // fragment is not attached.
        service.uiService().recordService().startRecord(((DetailFragment) callback.arg1).getActivity(), ((RecordConfig.Builder) callback.arg0).build());
    }

    public static final void onLoadContextRecord(RecordServiceLoadCallback callback, AsyncAVService service, long loadConsumption) {
        // The context is taken from the provider at load time, not when the callback was created.
        service.uiService().recordService().startRecord(((ActivityContextProvider) callback.arg0).getContext(), ((RecordConfig.Builder) callback.arg1).build());
    }

    public static final void onOKDoNothing(RecordServiceLoadCallback callback) {
    }
}
