package com.ss.android.ugc.gamora.editor.services;

import app.ui.ComponentRegistry3;
import app.ui.SceneHost;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

/**
 * ExternalVideoEditComponentService
 * <p>
 * 视频编辑组件服务接口，用于在 ComponentRegistry3 中注册视频编辑组件。
 */
public interface ExternalVideoEditComponentService {
    /**
     * 注册视频编辑组件到共享的容器中
     *
     * @param container             共享的 ComponentRegistry3 实例
     * @param creativeModel         创作模型
     * @param HostContext           编辑页上下文
     */
    void registerComponents(
            ComponentRegistry3 container,
            CreativeModel creativeModel,
            SceneHost HostContext
    );
}
