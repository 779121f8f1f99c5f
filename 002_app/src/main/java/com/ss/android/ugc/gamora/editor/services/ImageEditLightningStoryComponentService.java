package com.ss.android.ugc.gamora.editor.services;

import app.ui.ComponentRegistry3;

/**
 * ImageEditLightningStoryComponentService
 * <p>
 * 图片编辑 LightningStory 组件服务接口，
 * 用于在 ComponentRegistry3 中注册图片编辑的 LightningStory 组件。
 */
public interface ImageEditLightningStoryComponentService {

    /**
     * 注册图片编辑页所需的 LightningStory 组件。
     *
     * @param container 组件注册容器
     */
    void registerComponents(ComponentRegistry3 container);
}
