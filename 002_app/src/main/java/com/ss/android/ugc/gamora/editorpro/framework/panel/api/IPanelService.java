package com.ss.android.ugc.gamora.editorpro.framework.panel.api;

import X.EditorContext;
import X.ParentScene;

import com.bytedance.news.common.service.manager.IService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IPanelService extends IService {
    /**
     * Must run before open is used.
     */
    void init();

    <I, O> void open(
            ParentScene scene,
            EditorContext context,
            Class<Object> clazz,
            I input,
            Function1<? super O, Unit> callback);
}
