package com.ss.android.ugc.gamora.editor.services;

import app.ui.ActivityScope;
import app.ui.BannerBuilder;

/**
 * 横转竖（LongToShort）创作者外联资料引导条的服务接口。
 */
public interface ILongToShortOutreachProfileBannerService {

    /**
     * 引导条是否处于展示状态
     */
    boolean isBannerShowing();

    /**
     * 展示引导条
     * @param hostActivityScope 宿主页面的 scope
     * @param bannerBuilder     引导条构建器
     */
    void showBanner(ActivityScope hostActivityScope, BannerBuilder bannerBuilder);

}
