/*
 * Contract for registering the image editor into a component registry, together with the edit
 * model, host scene and callback. DEFAULT exposes ImageEditComponentServiceImpl.INSTANCE as a
 * constant on the interface.
 */
package com.ss.android.ugc.aweme.shortvideo.componentservices;

import app.ui.ComponentRegistry3;
import app.ui.ImageEditCallback;
import app.ui.ImageEditComponentServiceImpl;
import app.ui.SceneHost;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface ImageEditComponentService {
    void registerImageEditor(
        ComponentRegistry3 registry,
        VideoPublishEditModel editModel,
        SceneHost sceneHost,
        ImageEditCallback imageEditCallback
    );

    ImageEditComponentServiceImpl DEFAULT = ImageEditComponentServiceImpl.INSTANCE;
}
