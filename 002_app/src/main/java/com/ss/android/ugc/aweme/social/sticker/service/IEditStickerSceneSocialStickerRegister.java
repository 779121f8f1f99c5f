/*
 * Contract for wiring social stickers into the sticker editing scene: register and unregister
 * against a component registry, observe the edit model through a callback given the model
 * reference and editor state, and attach a scene.
 */
package com.ss.android.ugc.aweme.social.sticker.service;

import app.ui.ComponentRegistry3;
import app.ui.DiContainer;
import app.ui.EditModelRef;
import app.ui.EditorState4;
import app.ui.SceneHost;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IEditStickerSceneSocialStickerRegister {
   void register(ComponentRegistry3 registry);

   void unregister(ComponentRegistry3 registry);

   void observeEditModel(ComponentRegistry3 registry, Function2<? super EditModelRef, ? super EditorState4, Unit> callback);

   void registerScene(ComponentRegistry3 registry, DiContainer diContainer, SceneHost sceneHost, VideoPublishEditModel editModel);
}
