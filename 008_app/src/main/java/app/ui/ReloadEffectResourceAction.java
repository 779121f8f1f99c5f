/*
 * Function0 that checks whether the captured DataEvent is a reload-effect-resource request. If it
 * is, it asks the reloader's resourceLoader to load the path in that request.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.DataEvent;
import com.bytedance.ies.effectcreator.swig.DataEventRequestReloadEffectResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ReloadEffectResourceAction - Reloads the effect resource at the requested path.
 */
public final class ReloadEffectResourceAction extends Lambda implements Function0<Unit> {
    public final EffectResourceReloader reloader;
    public final DataEvent event;
    public ReloadEffectResourceAction(DataEvent event, EffectResourceReloader reloader) {
        super(0);
        this.reloader = reloader;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // A null from dynamicCast means the event is not such a request, so the load is skipped
        // and Unit is still returned.
        DataEventRequestReloadEffectResource request = DataEventRequestReloadEffectResource.dynamicCast(event);
        if (request != null) {
            String path = request.getPath();
            reloader.resourceLoader.load(path);
        }
        return Unit.INSTANCE;
    }


}
