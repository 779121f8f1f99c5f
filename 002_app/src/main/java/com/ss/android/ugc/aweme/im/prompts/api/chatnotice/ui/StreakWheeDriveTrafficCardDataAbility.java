/*
 * Exposes the traffic-card NoticeStateHolder as a readable and writable value on an Ability2.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui;

import app.ui.Ability2;
import app.ui.NoticeStateHolder;

public interface StreakWheeDriveTrafficCardDataAbility extends Ability2 {
    NoticeStateHolder getTrafficCardData();

    void setTrafficCardData(NoticeStateHolder state);
}
