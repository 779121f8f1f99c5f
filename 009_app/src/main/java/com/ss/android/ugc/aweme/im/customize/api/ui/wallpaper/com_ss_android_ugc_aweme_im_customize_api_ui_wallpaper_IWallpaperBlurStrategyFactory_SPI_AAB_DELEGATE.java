/*
 * Serves the wallpaper blur strategy factory through the IAabDelegate contract from one static
 * lazy value. BlurStrategyFactoryInit builds that value in PUBLICATION mode, and getService and
 * getServices both read the same value, so they hand out the same RealBlurStrategyFactory object.
 */
package com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper;

import X.BlurStrategyFactoryInit;
import X.LazyFactory;
import X.LazyMode;
import X.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.customize.df.wallpaper.RealBlurStrategyFactory;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_customize_api_ui_wallpaper_IWallpaperBlurStrategyFactory_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_customize_api_ui_wallpaper_IWallpaperBlurStrategyFactory_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_customize_api_ui_wallpaper_IWallpaperBlurStrategyFactory_SPI_AAB_DELEGATE();
    public static final LazyValue RealBlurStrategyFactoryinstance$delegate;

    static {
        LazyValue lazy;
        lazy = LazyFactory.createLazy(LazyMode.PUBLICATION, new BlurStrategyFactoryInit());
        RealBlurStrategyFactoryinstance$delegate = lazy;
    }

    /**
     * Casts the lazy value to the concrete factory; callers receive it widened to the interface.
     */
    private final RealBlurStrategyFactory getRealBlurStrategyFactoryinstance() {
        return (RealBlurStrategyFactory)RealBlurStrategyFactoryinstance$delegate.getValue();
    }

    @Override
    public IWallpaperBlurStrategyFactory getService() {
        return getRealBlurStrategyFactoryinstance();
    }

    @Override
    public ArrayList<IWallpaperBlurStrategyFactory> getServices() {
        ArrayList<IWallpaperBlurStrategyFactory> serviceList;
        serviceList = new ArrayList<>();
        // A new one-element list is built on each call, so a caller's changes to it do not reach
        // other callers.
        serviceList.add(getRealBlurStrategyFactoryinstance());
        return serviceList;
    }
}
