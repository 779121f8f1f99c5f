/*
 * Scheduled task that records a slot's index and token when it is created and compares them again
 * when it runs.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

// Loop restart: resumes play() on completion.
// Only fires if the slot hasn't been scrolled away since the engine signaled.
public final class CompletionLoopRestarter implements ScheduledTask {

    public final CarouselState2 state;
    public final PlayerSlot slot;
    public final int idx;
    public final int gen;
    public final TTVideoEngine engine;
    public final String reason;

    @Override public void run(boolean isCanceled) {
        restartLoop();
    }

    private void restartLoop() {
        // Once the shared carousel state is released, nothing is touched, so a late run does no
        // work after teardown.
        if (state.released) return;
        // Either field differing means the slot was rebound; for example, idx 2 against a
        // slotIndex of 3 returns here.
        if (slot.slotIndex != idx || gen != slot.token) return;
        // The parked flag is cleared before the readiness check, so it ends up false even when
        // play is not called.
        slot.parked = false;
        if (slot.isReadyToPlay()) {
            engine.play();
            AITheaterLogger.INSTANCE.info("AITheaterStageCarouselPlayerPool", "restartLoop done idx=" + idx + " reason=" + reason);
        }
    }

    public CompletionLoopRestarter(CarouselState2 state, PlayerSlot slot, int idx, int gen, TTVideoEngine engine) {
        this.state = state;
        this.slot = slot;
        this.idx = idx;
        this.gen = gen;
        this.engine = engine;
        this.reason = "onCompletion";
    }
}
