/*
 * Access point for PCS. Each getter returns one collaborator: UI entrance, repository, state,
 * scenes, data API, tracking, actions, event bus, module loading or the ability host. Callers
 * fetch these pieces from this single service instead of creating them.
 */
package com.bytedance.android.livesdk.comp.api.pcs;

import app.ui.IBaseService;
import app.ui.ModuleLoader;
import app.ui.ActionHandler;
import app.ui.Repository;
import app.ui.PcsEntranceHelper;
import app.ui.SceneProvider;
import app.ui.TrackingService;
import app.ui.StateManager;
import app.ui.BoardCallback;
import app.ui.EventBus;
import app.ui.DataApi;

public interface IPcsService extends IBaseService {

  PcsEntranceHelper getUiAbility();

  Repository getRepository();

  StateManager getStateManager();

  SceneProvider getSceneProvider();

  DataApi getDataApi();

  TrackingService getTrackingService();

  ActionHandler getActionHandler();

  EventBus getEventBus();

  ModuleLoader getModuleLoader();

  BoardCallback getAbilityHost();

}
