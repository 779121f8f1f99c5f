/*
 * Performs one operation with a HostActivity, a SendToDialogRequest and a BridgeSuccessCallback.
 * It returns nothing, so the callback is the only result channel in its signature.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.BridgeSuccessCallback;
import app.ui.HostActivity;
import app.ui.SendToDialogRequest;
import app.ui.SendToDialogServiceHolder;

public interface ISendToDialogService {
    SendToDialogServiceHolder Companion = SendToDialogServiceHolder.INSTANCE;

    void sendToDialog(HostActivity hostActivity, SendToDialogRequest sendToDialogRequest, BridgeSuccessCallback bridgeSuccessCallback);
}
