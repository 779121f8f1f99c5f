/*
 * Typed key for passing AnimationData over the data channel as a plain Event.
 */
package com.bytedance.android.livesdk.unityanimation.event;

import app.ui.AnimationData;

import com.bytedance.ies.sdk.datachannel.Event;

public final class UnityAnimationDataChannel extends Event<AnimationData> {}
