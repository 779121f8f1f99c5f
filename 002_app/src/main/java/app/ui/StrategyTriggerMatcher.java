/*
 * Works as a strategy filter for application-log events, with a one-way switch that turns it off
 * for good.
 */
package app.ui;

import webcast.api.room.StrategyTriggerEvent;

/** 仅匹配 APPLOG 源且名称在触发事件值集合内的事件；stop 后不再匹配。 */
public final class StrategyTriggerMatcher implements StrategyFilter2 {
    public final StrategyTriggerEvent event;
    /**
     * Set only by stop and never cleared, so once stopped the matcher rejects every payload.
     */
    public boolean frozen = false;

    public StrategyTriggerMatcher(StrategyTriggerEvent event) {
        this.event = event;
    }

    @Override
    public StrategySource getSource() {
        return StrategySource.APPLOG;
    }

    @Override
    public boolean accepts(StrategyEventData payload) {
        if (frozen) return false;
        if (payload.source != StrategySource.APPLOG) return false;
        // Checks both getName() and the name field, so a match on either one is enough.
        return event.values.contains(payload.getName()) || event.values.contains(payload.name);
    }

    @Override
    public void stop() {
        frozen = true;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
