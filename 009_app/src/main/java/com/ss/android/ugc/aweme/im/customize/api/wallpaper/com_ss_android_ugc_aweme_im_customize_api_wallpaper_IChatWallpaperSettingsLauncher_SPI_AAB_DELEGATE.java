/*
 * Provides the chat wallpaper settings launcher through the IAabDelegate contract. Its
 * ChatWallpaperSettingsLauncherImpl comes from one static lazy value, built in PUBLICATION mode
 * from ChatWallpaperSettingsLauncherInit. getService returns that object directly, and getServices
 * returns it wrapped in a list, so both routes give the same instance.
 */
package com.ss.android.ugc.aweme.im.customize.api.wallpaper;

import X.ChatWallpaperSettingsLauncherInit;
import X.LazyFactory;
import X.LazyMode;
import X.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.customize.wallpaper.launcher.ChatWallpaperSettingsLauncherImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_customize_api_wallpaper_IChatWallpaperSettingsLauncher_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_customize_api_wallpaper_IChatWallpaperSettingsLauncher_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_customize_api_wallpaper_IChatWallpaperSettingsLauncher_SPI_AAB_DELEGATE();
    public static final LazyValue ChatWallpaperSettingsLauncherImplinstance$delegate;

    static {
        LazyValue lazy;
        lazy = LazyFactory.createLazy(LazyMode.PUBLICATION, new ChatWallpaperSettingsLauncherInit());
        ChatWallpaperSettingsLauncherImplinstance$delegate = lazy;
    }

    /**
     * Casts the shared lazy value to the concrete launcher class.
     */
    private final ChatWallpaperSettingsLauncherImpl getChatWallpaperSettingsLauncherImplinstance() {
        return (ChatWallpaperSettingsLauncherImpl)ChatWallpaperSettingsLauncherImplinstance$delegate.getValue();
    }

    @Override
    public IChatWallpaperSettingsLauncher getService() {
        return getChatWallpaperSettingsLauncherImplinstance();
    }

    @Override
    public ArrayList<IChatWallpaperSettingsLauncher> getServices() {
        ArrayList<IChatWallpaperSettingsLauncher> serviceList;
        serviceList = new ArrayList<>();
        // The list is new on every call and holds exactly one element, the shared launcher;
        // changes to it do not affect other callers.
        serviceList.add(getChatWallpaperSettingsLauncherImplinstance());
        return serviceList;
    }
}
