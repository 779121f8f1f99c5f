/*
 * Function0 that loads the path of a reload-effect-resource request through the task's
 * resourceLoader. It does nothing when casting the captured DataEvent yields null.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.DataEvent;
import com.bytedance.ies.effectcreator.swig.DataEventRequestReloadEffectResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ReloadEffectResourceTask - Reloads effect resources on request.
 */
public final class ReloadEffectResourceTask extends Lambda implements Function0<Unit> {
    public final EffectResourceTask task;
    public final DataEvent event;
    public ReloadEffectResourceTask(DataEvent event, EffectResourceTask task) {
        super(0);
        this.task = task;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        DataEventRequestReloadEffectResource request = DataEventRequestReloadEffectResource.dynamicCast(event);
        if (request != null) {
            // The path is read from the request at call time, not when this object is built, and
            // is passed to load unchanged.
            String path = request.getPath();
            task.resourceLoader.load(path);
        }
        return Unit.INSTANCE;
    }


}
