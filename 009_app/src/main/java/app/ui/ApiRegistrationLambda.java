/*
 * Factory that the component registry calls with a DiContainer to build the EditPreviewApiImpl for
 * the edit model captured here. It records a start time, builds an ApiFactory from the container
 * and model, builds the implementation with ApiKeyHolder.KEY, registers it with
 * ComponentRegistrar, and then runs its afterInit step with that start time.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class ApiRegistrationLambda extends Lambda implements Function1<DiContainer, EditPreviewApiImpl> {
    public final ComponentRegistrar registry;
    public final VideoPublishEditModel model;

    public ApiRegistrationLambda(ComponentBinder binder, ComponentRegistrar registry, VideoPublishEditModel model) {
        super(1);
        this.registry = registry;
        this.model = model;
    }

    @Override
    public EditPreviewApiImpl invoke(DiContainer container) {
        // The time is read before any construction, so the value passed to afterInit covers
        // ApiFactory setup and registration as well.
        long startTime = SystemClock.uptimeMillis();
        ApiFactory apiFactory = ApiFactory.create(container, model);
        EditPreviewApiImpl apiImpl = new EditPreviewApiImpl(container, apiFactory, ApiKeyHolder.KEY);
        // Registration runs before afterInit, so the registrar already knows the instance when its
        // post-init step runs.
        ComponentRegistrar.register(apiImpl);
        apiImpl.afterInit$als_release(startTime);
        return apiImpl;
    }
}
