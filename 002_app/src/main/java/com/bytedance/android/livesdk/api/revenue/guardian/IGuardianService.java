/*
 * Declares one operation that opens the guardian panel for a data channel, tagged with a source
 * string.
 */
package com.bytedance.android.livesdk.api.revenue.guardian;

import app.ui.IBaseService;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface IGuardianService extends IBaseService {
   void openGuardianPanel(DataChannel dataChannel, String source);
}
