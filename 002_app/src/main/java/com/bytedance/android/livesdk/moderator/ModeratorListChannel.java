/*
 * Declares a data channel whose value is a list of ModeratorInfo entries.
 */
package com.bytedance.android.livesdk.moderator;

import app.ui.ModeratorInfo;

import com.bytedance.ies.sdk.datachannel.Channel;

import java.util.List;

public final class ModeratorListChannel extends Channel<List<ModeratorInfo>> {
}
