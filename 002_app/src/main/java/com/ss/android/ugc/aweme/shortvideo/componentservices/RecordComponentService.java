/*
 * Contract for the record screen with two registration steps. One adds components to a registry
 * using the context, creative model, scene and callbacks. The other adds tasks through a registrar
 * using the context, model and a task provider.
 */
package com.ss.android.ugc.aweme.shortvideo.componentservices;

import app.ui.ComponentCallbacks;
import app.ui.ComponentRegistry3;
import app.ui.SceneHost;
import app.ui.TaskProvider;
import app.ui.TaskRegistrarBase;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public interface RecordComponentService {
    void registerComponents(
        ComponentRegistry3 registry,
        ShortVideoContext context,
        CreativeModel model,
        SceneHost scene,
        ComponentCallbacks callbacks
    );

    void registerTasks(
        TaskRegistrarBase registrar,
        ShortVideoContext context,
        CreativeModel model,
        TaskProvider provider
    );
}
