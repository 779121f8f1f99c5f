/*
 * Contract for bottom-tab signals: publishing events and tab-index changes, two trigger actions,
 * and getters for the streams and states they feed.
 */
package com.ss.android.ugc.gamora.recorder.bottom;

import X.BooleanPairSubject;
import X.TabIndexChange;

import com.bytedance.als.BackHandler2;

public interface IBottomTabChangeService {
    void publishEvent(Object obj);

    void publishTabIndexChange(TabIndexChange change);

    BooleanPairSubject getBottomTabIndexChangeEvent();

    BooleanPairSubject getTabChangeSubject();

    BackHandler2 getPrimaryState();

    BackHandler2 getSecondaryState();

    void triggerPrimary();

    void triggerSecondary();
}
