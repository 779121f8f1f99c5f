/*
 * Defines a DataChannel key carrying GameTipContent values, with no default value given.
 */
package com.bytedance.android.livesdk.comp.api.gamecommon.tips;

import app.ui.GameTipContent;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class GameTipContentChannel extends Channel<GameTipContent> {
}
