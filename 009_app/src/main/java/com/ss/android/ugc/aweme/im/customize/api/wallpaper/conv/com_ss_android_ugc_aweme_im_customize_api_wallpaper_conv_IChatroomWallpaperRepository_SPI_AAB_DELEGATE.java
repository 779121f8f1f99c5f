/*
 * Provides the chatroom wallpaper repository through the IAabDelegate contract. One static lazy
 * value, built with PUBLICATION mode from ChatroomWallpaperRepositoryInit, holds the
 * ChatroomWallpaperRepositoryImpl. getService returns it directly and getServices returns it
 * inside a list, so callers of either method share one repository instance.
 */
package com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv;

import X.ChatroomWallpaperRepositoryInit;
import X.LazyFactory;
import X.LazyMode;
import X.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.customize.wallpaper.conv.ChatroomWallpaperRepositoryImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_customize_api_wallpaper_conv_IChatroomWallpaperRepository_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_customize_api_wallpaper_conv_IChatroomWallpaperRepository_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_customize_api_wallpaper_conv_IChatroomWallpaperRepository_SPI_AAB_DELEGATE();
    public static final LazyValue ChatroomWallpaperRepositoryImplinstance$delegate;

    static {
        LazyValue lazy;
        lazy = LazyFactory.createLazy(LazyMode.PUBLICATION, new ChatroomWallpaperRepositoryInit());
        ChatroomWallpaperRepositoryImplinstance$delegate = lazy;
    }

    /**
     * Casts the shared lazy value to the concrete repository class.
     */
    private final ChatroomWallpaperRepositoryImpl getChatroomWallpaperRepositoryImplinstance() {
        return (ChatroomWallpaperRepositoryImpl)ChatroomWallpaperRepositoryImplinstance$delegate.getValue();
    }

    @Override
    public IChatroomWallpaperRepository getService() {
        return getChatroomWallpaperRepositoryImplinstance();
    }

    @Override
    public ArrayList<IChatroomWallpaperRepository> getServices() {
        ArrayList<IChatroomWallpaperRepository> serviceList;
        serviceList = new ArrayList<>();
        // A fresh list with the single shared repository is built per call, so a caller may change
        // it without affecting others.
        serviceList.add(getChatroomWallpaperRepositoryImplinstance());
        return serviceList;
    }
}
