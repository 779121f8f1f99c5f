package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

// Promotes a parked pooled player to playing once it is ready.
public final class ParkedPlayPromoter implements ScheduledTask {

    public final CarouselState2 state;
    public final PlayerSlot slot;
    public final int idx;
    public final int gen;
    public final TTVideoEngine engine;

    /**
     * isCanceled is not checked; the index and generation test below is what drops a stale run.
     */
    @Override public void run(boolean isCanceled) {
        promoteToPlaying();
    }

    private void promoteToPlaying() {
        // Once the carousel state is released, a late run must not touch the slot or the engine.
        if (state.released) return;
        // Skip if the slot has since been bound to another index or generation.
        if (slot.slotIndex != idx || gen != slot.token) return;
        // prepare runs before parked is cleared and before the readiness check, so a slot that is
        // still not ready stays unparked but silent.
        slot.prepare();
        slot.parked = false;
        if (slot.isReadyToPlay()) {
            engine.play();
            AITheaterLogger.INSTANCE.info("AITheaterStageCarouselPlayerPool", "promoteToPlaying idx=" + idx + " reseek→play (mid-park)");
        }
    }

    public ParkedPlayPromoter(int idx, int gen, PlayerSlot slot, CarouselState2 state, TTVideoEngine engine) {
        this.state = state;
        this.slot = slot;
        this.idx = idx;
        this.gen = gen;
        this.engine = engine;
    }
}
