/*
 * Declares the calls a digital-wellbeing service offers: saving a string, reporting events,
 * reading usage time, sending screen-time actions with a callback, and setting the enabled,
 * suspended and upload-frequency state. In the implementation in this document, the periodic local
 * tracking starts only from init.
 */
package com.ss.android.ugc.tiktok.pns.screen.interfaces;

import app.ui.ActionButton;
import app.ui.ActionCallback;
import app.ui.ActionStatus;
import app.ui.ScreenTimeAction;
import app.ui.UploadTrigger;

import android.content.Context;

import java.util.Map;

public interface PnSDigitalWellbeingSDKService {
    void saveStorageString(String key, String value);

    void reportEvent(String event, Map<String, String> params);

    long getUsageTime();

    void sendAction(ScreenTimeAction action, ActionCallback callback);

    void sendActionWithStatus(ScreenTimeAction action, ActionButton button, String extra, ActionCallback callback);

    boolean shouldUpload();

    void setSuspended(boolean suspended);

    void setEnabled(boolean enabled);

    /**
     * Takes seconds; the implementation's init ignores a stored value of zero or below and uses
     * 300 instead.
     */
    void setUploadFrequency(int frequencyInSec);

    void triggerUpload(UploadTrigger trigger);

    boolean isEnabled();

    boolean isActive();

    void sendStatusAction(ScreenTimeAction action, ActionStatus status, ActionCallback callback);

    void init(Context context);
}
