/*
 * Adds primary and secondary text setters to the attach ability used by bottom sub-areas.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;

/**
 * 交互区底部子区域基础能力
 */
public interface InteractBottomBarAbility extends InteractAreaAttachAbility {

    void setPrimaryText(String text);

    void setSecondaryText(String text);
}
