/*
 * Serializable holder for the emergency channel item list read from the emergency_channel_config
 * JSON key.
 */
package com.ss.android.ugc.aweme.app.crash.emergencychannel;

import app.ui.EmergencyChannelItem;
import app.ui.JsonKey;

import java.io.Serializable;
import java.util.List;

public class EmergencyConfig implements Serializable {
    @JsonKey("emergency_channel_config")
    public List<EmergencyChannelItem> emergencyChannelConfig;
}
