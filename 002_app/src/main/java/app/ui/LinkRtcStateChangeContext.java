/*
 * Bundles the link and RTC state that go with one state change, so a listener gets them as a
 * single value. LinkRoomEventHandler reads innerArchLinkState from it when mapping a link type.
 */
package app.ui;

/**
 * Immutable event payload carrying both aggregated and per-architecture link state, the new and
 * old RTC state and the trigger source.
 */
public final class LinkRtcStateChangeContext {
    public final LinkStateInfo allLinkState;
    /**
     * Inner-architecture state, the one LinkRoomEventHandler maps to a link type.
     */
    public final LinkStateInfo innerArchLinkState;
    public final LinkStateInfo crossArchLinkState;
    public final RtcState newRtcState;
    /**
     * Previous RTC state, kept beside newRtcState so a listener can compare the two.
     */
    public final RtcState oldRtcState;
    public final TriggerSource triggerSource;

    public LinkRtcStateChangeContext(LinkStateInfo allLinkState, LinkStateInfo innerArchLinkState,
                                     LinkStateInfo crossArchLinkState, RtcState newRtcState,
                                     RtcState oldRtcState, TriggerSource triggerSource) {
        this.allLinkState = allLinkState;
        this.innerArchLinkState = innerArchLinkState;
        this.crossArchLinkState = crossArchLinkState;
        this.newRtcState = newRtcState;
        this.oldRtcState = oldRtcState;
        this.triggerSource = triggerSource;
    }

    @Override
    public final String toString() {
        // Obtains a builder from StringBuilderPool, appends every field in declaration order and
        // returns the string produced by recycle.
        return StringBuilderPool.recycle(StringBuilderPool.obtain().append("LinkRtcStateChangeContext(allLinkState=").append(this.allLinkState)
                .append(", innerArchLinkState=").append(this.innerArchLinkState).append(", crossArchLinkState=").append(this.crossArchLinkState)
                .append(", newRtcState=").append(this.newRtcState).append(", oldRtcState=").append(this.oldRtcState).append(", triggerSource=")
                .append(this.triggerSource).append(')'));
    }
}
