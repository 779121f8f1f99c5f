/*
 * Mutable pair of the game package description and the SurfaceView the game is given as its view
 * container; both can be replaced through setters.
 */
package com.bytedance.amg.minigameruntime.api.agame;

import android.view.SurfaceView;

public final class AGameLaunchConfig {

    public AGamePackageConfig gamePkg;

    public SurfaceView gameViewContainer;

    /**
     * The no-arg form builds the package from five AGameDirectoryConfig entries, each constructed
     * with an empty string and -1, -1. It leaves the view container null.
     */
    public AGameLaunchConfig() {
        this(new AGamePackageConfig(new AGameDirectoryConfig("", -1, -1),
            new AGameDirectoryConfig("", -1, -1), new AGameDirectoryConfig(
            "", -1, -1), new AGameDirectoryConfig("", -1, -1),
            new AGameDirectoryConfig("", -1, -1)), null);
    }

    public final AGamePackageConfig getGamePkg() {
        return this.gamePkg;
    }

    public final SurfaceView getGameViewContainer() {
        return this.gameViewContainer;
    }

    public final void setGamePkg(AGamePackageConfig packageConfig) {
        this.gamePkg = packageConfig;
    }

    public final void setGameViewContainer(SurfaceView surfaceView) {
        this.gameViewContainer = surfaceView;
    }

    public AGameLaunchConfig(AGamePackageConfig packageConfig, SurfaceView surfaceView) {
        gamePkg = packageConfig;
        gameViewContainer = surfaceView;
    }
}
