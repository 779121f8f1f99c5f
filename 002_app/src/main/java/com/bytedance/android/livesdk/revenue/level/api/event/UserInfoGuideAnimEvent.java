/*
 * An Event carrying AnimGuideData, kept as a separate type from UserInfoPlayGuideAnimEvent.
 */
package com.bytedance.android.livesdk.revenue.level.api.event;

import app.ui.AnimGuideData;

import com.bytedance.ies.sdk.datachannel.Event;

public final class UserInfoGuideAnimEvent extends Event<AnimGuideData> {

}
