/*
 * Ability2 contract for the panel's host: close or refresh the panel and read its recharge input
 * parameters, looked up from the campaign scope by ConsumptionTaskContainerAssem.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication;

import app.ui.Ability2;

import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;

public interface PanelHostAbility extends Ability2 {
    void closePanel();

    RechargePanelInputParams getInputParams();

    void refreshPanel();
}
