/*
 * Defines the main game service contract, extending both IBaseService and GameService2. It covers
 * setup (settings, public screen config, asset preload), view inflation, callback and listener
 * registration, state and drawer access, and teardown through clearGameState and
 * releaseGameResources.
 */
package com.bytedance.android.livesdk.comp.api.game.service;

import app.ui.FeedClickListener;
import app.ui.GameConfig;
import app.ui.GameDrawerManager;
import app.ui.GameListener;
import app.ui.GameService2;
import app.ui.GameStateHolder;
import app.ui.GameView;
import app.ui.IBaseService;
import app.ui.RedDotType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.game.chatroom.drawer.category.GameDrawerCategoryFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.Map;

public interface IGameService extends IBaseService, GameService2 {
    void initGameSettings();
    void initPublicScreenConfiguration();

    /**
     * Identical in signature to the method in IGamePartnershipService, so one implementation can
     * serve both.
     */
    Class<? extends LiveRecyclableWidget> getGameWidgetClass();
    GameConfig getGameConfig();
    void preloadGameAssets();
    GameView inflateGameView(LayoutInflater inflater, ViewGroup parent);
    void setGameCallback(FeedClickListener listener);
    void clearGameState();
    void releaseGameResources();
    GameStateHolder getGameStateHolder();
    void openGameSchema(Context context, String url, Map params);
    /**
     * Both parameters are typed Object, so the compiler checks nothing about what is passed in.
     */
    GameDrawerCategoryFragment createDrawerCategoryFragment(Object dialog, Object tag);
    GameDrawerManager getGameDrawerManager();
    /**
     * The decision is made from a DataChannel together with a RedDotType.
     */
    boolean shouldShowGameEntry(DataChannel dataChannel, RedDotType redDotType);

    void registerGameListener(GameListener listener);
}
