/*
 * Interface extending Ability2 that gives callers the panel data, its page key, countdown and
 * error live data, a log-extra map built from panel data, and keyed boolean status updates.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication;

import app.ui.Ability2;
import app.ui.CustomUrlSource;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public interface PackageListAbility extends Ability2 {
    HashMap<String, Object> buildLogExtra(CustomUrlSource data);

    MutableLiveData getCountdownLiveData();

    MutableLiveData getErrorLiveData();

    CustomUrlSource getPanelData();

    String getPageKey();

    void updateStatus(String key, boolean value);
}
