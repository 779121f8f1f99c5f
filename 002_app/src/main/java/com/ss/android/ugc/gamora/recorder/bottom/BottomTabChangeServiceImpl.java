/*
 * Backs the bottom-tab service with two BooleanPairSubject streams and two BackHandler2 triggers.
 * The publish and trigger methods write into these objects, and the getters hand out the same
 * objects to subscribers. State is shared only through these fields.
 */
package com.ss.android.ugc.gamora.recorder.bottom;

import X.BooleanPairSubject;
import X.TabIndexChange;

import com.bytedance.als.BackHandler2;

import kotlin.Unit;

public final class BottomTabChangeServiceImpl implements IBottomTabChangeService {
    /**
     * Receives publishEvent values; exposed through getBottomTabIndexChangeEvent.
     */
    public final BooleanPairSubject<Object> eventSubject = new BooleanPairSubject<>();
    public final BooleanPairSubject<TabIndexChange> tabIndexChangeSubject = new BooleanPairSubject<>();
    /**
     * Seeded with Unit, and every dispatch passes Unit as well.
     */
    public final BackHandler2<Unit> primaryTrigger = new BackHandler2<>(Unit.INSTANCE);
    public final BackHandler2<Unit> secondaryTrigger = new BackHandler2<>(Unit.INSTANCE);
    /**
     * Alias of eventSubject, not a separate stream.
     */
    public final BooleanPairSubject bottomTabIndexChangeEvent = eventSubject;
    /**
     * Alias of primaryTrigger, so getPrimaryState observers see triggerPrimary dispatches;
     * secondaryState does the same for the secondary trigger.
     */
    public final BackHandler2 primaryState = primaryTrigger;
    public final BackHandler2 secondaryState = secondaryTrigger;

    @Override
    public final BooleanPairSubject getBottomTabIndexChangeEvent() {
        return bottomTabIndexChangeEvent;
    }

    @Override
    public final BooleanPairSubject getTabChangeSubject() {
        return tabIndexChangeSubject;
    }

    @Override
    public final BackHandler2 getPrimaryState() {
        return primaryState;
    }

    @Override
    public final BackHandler2 getSecondaryState() {
        return secondaryState;
    }

    @Override
    public final void publishEvent(Object event) {
        eventSubject.postValue(event);
    }

    @Override
    public final void publishTabIndexChange(TabIndexChange change) {
        // Posts a new TabIndexChange with the same id, name and type, so subscribers get a
        // different instance from the caller's object.
        tabIndexChangeSubject.postValue(
            new TabIndexChange(change.tabId, change.tabName, change.tabType)
        );
    }

    @Override
    public final void triggerPrimary() {
        primaryTrigger.dispatch(Unit.INSTANCE);
    }

    @Override
    public final void triggerSecondary() {
        secondaryTrigger.dispatch(Unit.INSTANCE);
    }
}
