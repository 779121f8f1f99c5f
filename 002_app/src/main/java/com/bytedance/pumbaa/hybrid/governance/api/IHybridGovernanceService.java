/*
 * Top-level governance entry: one config init, plus routing of actions to areas.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import app.ui.HybridAction;
import common.HybridGovConfig;

import org.json.JSONException;

public interface IHybridGovernanceService {
    void addAction(HybridAction action);

    void init(HybridGovConfig config) throws JSONException;
}
