/*
 * Declares a service with an init hook and a setter that takes a LiveEffect for the layout render
 * effect.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.IBaseService;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface IMultiGuestRenderEffectService extends IBaseService {
    void onInit();

    void setLayoutRenderEffect(LiveEffect liveEffect);
}
