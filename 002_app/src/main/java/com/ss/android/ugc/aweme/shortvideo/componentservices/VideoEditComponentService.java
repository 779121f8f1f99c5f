/*
 * Contract for video edit components: register them against a root scene with a listener and
 * factory, bind an edit model into the registry, signal enter and exit, and clear components.
 */
package com.ss.android.ugc.aweme.shortvideo.componentservices;

import app.ui.ComponentRegistry3;
import app.ui.EditComponentFactory;
import app.ui.EditComponentListener;
import app.ui.EditRootScene;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface VideoEditComponentService {
    void clearComponents();

    void bindEditModel(ComponentRegistry3 registry, VideoPublishEditModel editModel);

    void onEnter();

    void onExit();

    void registerEditComponents(
        ComponentRegistry3 registry,
        EditRootScene rootScene,
        EditComponentListener listener,
        EditComponentFactory factory
    );
}
