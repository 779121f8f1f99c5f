/*
 * Receives a status code from 0 to 4 with its skylight message.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.MultiGuestUpdateSkylightMessage;

public interface HangupApplyStatusListener {
   void onStatusChanged(int status, MultiGuestUpdateSkylightMessage message);
}
