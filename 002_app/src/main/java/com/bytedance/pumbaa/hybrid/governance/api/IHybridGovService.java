/*
 * One governance area: applyConfig takes its config type T, and actions are routed by its
 * getContext.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import app.ui.HybridAction;
import app.ui.HybridContext;

import org.json.JSONException;

public interface IHybridGovService<T> {
    void addAction(HybridAction hybridAction);

    void removeAction(HybridAction hybridAction);

    HybridContext getContext();

    void updateConfig();

    void applyConfig(T t) throws JSONException;
}
