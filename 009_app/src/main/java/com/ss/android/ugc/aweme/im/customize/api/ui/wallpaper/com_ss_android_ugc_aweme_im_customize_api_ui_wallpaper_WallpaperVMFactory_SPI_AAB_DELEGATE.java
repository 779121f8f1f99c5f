/*
 * Provides the wallpaper view-model factory through the IAabDelegate contract. A single static
 * lazy value, built with PUBLICATION mode from WallpaperVMFactoryInit, supplies the
 * RealWallpaperVMFactory, and getService and getServices both return that same object.
 */
package com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper;

import X.LazyFactory;
import X.LazyMode;
import X.LazyValue;
import X.WallpaperVMFactoryInit;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.customize.df.wallpaper.RealWallpaperVMFactory;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_customize_api_ui_wallpaper_WallpaperVMFactory_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_customize_api_ui_wallpaper_WallpaperVMFactory_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_customize_api_ui_wallpaper_WallpaperVMFactory_SPI_AAB_DELEGATE();
    public static final LazyValue RealWallpaperVMFactoryinstance$delegate;

    static {
        LazyValue lazy;
        lazy = LazyFactory.createLazy(LazyMode.PUBLICATION, new WallpaperVMFactoryInit());
        RealWallpaperVMFactoryinstance$delegate = lazy;
    }

    /**
     * Reads the shared lazy value and casts it to the concrete factory type.
     */
    private final RealWallpaperVMFactory getRealWallpaperVMFactoryinstance() {
        return (RealWallpaperVMFactory)RealWallpaperVMFactoryinstance$delegate.getValue();
    }

    @Override
    public WallpaperVMFactory getService() {
        return getRealWallpaperVMFactoryinstance();
    }

    @Override
    public ArrayList<WallpaperVMFactory> getServices() {
        ArrayList<WallpaperVMFactory> serviceList;
        serviceList = new ArrayList<>();
        // Each call builds a new list holding the one shared factory, so edits to one returned
        // list do not affect another.
        serviceList.add(getRealWallpaperVMFactoryinstance());
        return serviceList;
    }
}
