package com.ss.android.ugc.gamora.editor.rootscene;

import app.ui.AiLiveHostContext;
import app.ui.DiContainer;

/**
 * IEditRootSceneFactory
 * <p>
 * 编辑页面根场景工厂。
 */
public interface IEditRootSceneFactory {
    /**
     * 创建编辑页面根场景实例。
     *
     * @param diContainer 依赖容器
     * @return 根场景实例
     */
    AiLiveHostContext createRootScene(DiContainer diContainer);
}
