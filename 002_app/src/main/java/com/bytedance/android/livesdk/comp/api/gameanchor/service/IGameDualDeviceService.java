/*
 * Defines a dual-device contract: check and fetch the connection, build a URL from a type, url and
 * name, show a dialog, and disconnect.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor.service;

import app.ui.DualDeviceConnection;
import app.ui.IBaseService;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public interface IGameDualDeviceService extends IBaseService {
    void disconnectDualDevice();
    String buildDualDeviceUrl(int type, String url, String name);
    boolean isDualDeviceConnected();
    DualDeviceConnection getDualDeviceConnection();
    void showDualDeviceDialog(FragmentManager fm, HashMap<String, Object> args);
}
