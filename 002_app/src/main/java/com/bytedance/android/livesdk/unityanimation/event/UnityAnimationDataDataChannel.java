/*
 * Typed key for passing AnimationData over the data channel as a GlobalEvent.
 */
package com.bytedance.android.livesdk.unityanimation.event;

import app.ui.AnimationData;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class UnityAnimationDataDataChannel extends GlobalEvent<AnimationData> {
}
