package app.ui;

/**
 * Carrier event class for notifying the karaoke view model of the host's cumulative
 * sing request count. Created by KaraokeRedDotMessageCoroutine.
 */
public final class HostSingReqCountEvent extends CarrierMessage {
    /**
     * Running total of sing requests as reported, kept as a long.
     */
    public final long count;

    public HostSingReqCountEvent(long count) {
        this.count = count;
    }
}
