/*
 * Handles player engine callbacks for one PlayerSlot of a PlayerPoolHolder, keeping the slot's
 * flags in step with playback. The preload, start and size callbacks return early once the holder
 * is released or the slot's currentIndex is negative. The slot at the holder's focusIndex that is
 * attached keeps playing, while other slots are paused or preloaded. Completions restart attached
 * slots by bumping loopSeq and scheduling a LoopRestartCheck, and errors on the focused slot go to
 * the holder's errorCallback.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

public final class StageCarouselPlayerListener implements PlayerListener {
    public final PlayerPoolHolder holder;
    public final PlayerSlot playerState;

    public StageCarouselPlayerListener(PlayerPoolHolder holder, PlayerSlot playerState) {
        this.holder = holder;
        this.playerState = playerState;
    }

    @Override
    public void onPreloadReady(TTVideoEngine engine) {
        if (this.holder.released || this.playerState.currentIndex < 0) {
            return;
        }
        this.playerState.started = true;
        this.playerState.errored = false;
        // The focused, attached slot is paused only when it has completed or is prepared or the
        // holder keeps players alive.
        if (this.playerState.currentIndex == this.holder.focusIndex && this.playerState.attached) {
            if ((this.playerState.completed || this.playerState.prepared || this.holder.keepAlive) && engine != null) {
                engine.pause();
            }
            return;
        }
        // Other slots stay paused if parked, else get a first-frame preload.
        if (this.playerState.parked) {
            if (engine != null) {
                engine.pause();
            }
        } else {
            this.playerState.preload("preloadFirstFrame");
        }
    }

    @Override
    @CallbackMethod
    public void onPlayerStart(TTVideoEngine engine) {
        if (this.holder.released || this.playerState.currentIndex < 0) {
            return;
        }
        // An attached slot always resumes; a detached one plays only while started is false, it is
        // not the focus index and none of keepAlive, completed or prepared holds.
        if (this.playerState.isAttachedNow()) {
            if (engine != null) {
                engine.play();
            }
            return;
        }
        if (!this.playerState.started && this.playerState.currentIndex != this.holder.focusIndex && !this.holder.keepAlive && !this.playerState.completed && !this.playerState.prepared && engine != null) {
            engine.play();
        }
    }

    @Override
    public void onPlayerCompletion(TTVideoEngine engine) {
        TTVideoEngine activeEngine;
        boolean reachedEnd;
        // A null engine falls back to the slot's own engine; with neither there is nothing to
        // check.
        if (engine == null) {
            activeEngine = this.playerState.engine;
            if (activeEngine == null) {
                return;
            }
        } else {
            activeEngine = engine;
        }
        int duration = activeEngine.getDuration();
        // Counts as the end only within 400 of the duration: duration 10000 with LJII 9700 reaches
        // it (9700 >= 9600), while 5000 does not. A duration of zero or less counts as reached.
        if (duration > 0) {
            if (activeEngine.LJII() < duration - 400) {
                reachedEnd = false;
            } else {
                reachedEnd = true;
            }
        } else {
            reachedEnd = true;
        }
        if (!reachedEnd) {
            PlayerLogger.INSTANCE.log("AITheaterStageCarouselPlayerPool", StringBuilderPool.release(StringBuilderPool.obtain().append("ignore mid-play completion idx=").append(this.playerState.currentIndex).append(" pos=").append(activeEngine.LJII()).append(" dur=").append(activeEngine.getDuration())));
            // Early completions are logged and ignored; the engine resumes only if the slot is
            // attached and not mid-restart.
            if (!this.playerState.isAttachedNow() || this.playerState.restarting) {
                return;
            }
            activeEngine.play();
            return;
        }
        PlayerSlot slot = this.playerState;
        if (slot.isAttachedNow()) {
            TTVideoEngine loopEngine = slot.engine;
            // Needs an attached slot whose engine LLIIIJ() is not 1 and that is not already
            // restarting, so repeated completions do not stack restarts.
            if (loopEngine != null && loopEngine.LLIIIJ() != 1 && !slot.restarting) {
                // Seek back to the start and schedule a delayed check of the restarted loop.
                loopEngine.setLooping(true);
                int index = slot.currentIndex;
                // The new loopSeq invalidates tasks holding the old value, such as a
                // ParkAtStartTask whose loopId no longer matches.
                int loopSeq = slot.loopSeq + 1;
                slot.loopSeq = loopSeq;
                slot.restarting = true;
                slot.parked = false;
                loopEngine.LJJLIIIJL(0, new RestartSeekCallback(slot.owner, slot, index, loopSeq, loopEngine));
                slot.cancelLoop();
                PlayerPoolHolder owner = slot.owner;
                LoopRestartCheck check = new LoopRestartCheck(index, loopSeq, slot, owner, loopEngine);
                slot.pendingLoopCheck = check;
                DelayedTasks.schedule(800L, owner.scheduler, check);
                PlayerLogger.INSTANCE.log("AITheaterStageCarouselPlayerPool", StringBuilderPool.release(StringBuilderPool.obtain().append("restartLoop start idx=").append(index).append(" reason=").append("onCompletion")));
            }
        }
    }

    @Override
    public void onBufferStart(TTVideoEngine engine) {
    }

    @Override
    public void onBufferEnd(TTVideoEngine engine) {
    }

    @Override
    public void onPlayerError(PlayerError error) {
        PlayerLogger.INSTANCE.logError("AITheaterStageCarouselPlayerPool", StringBuilderPool.release(StringBuilderPool.obtain().append("playback error idx=").append(this.playerState.currentIndex).append(": ").append(error != null ? error.getMessage() : null)), null);
        this.playerState.errored = true;
        this.playerState.cancelLoop();
        boolean restarting = this.playerState.restarting;
        this.playerState.restarting = false;
        int index = this.playerState.currentIndex;
        if (index == this.holder.focusIndex && this.playerState.attached) {
            // Only the focused, attached slot reports: code 1204 if a restart was in progress when
            // the error arrived, else 1203, with a null message sent as "".
            int errorCode = restarting ? 1204 : 1203;
            ErrorCallback errorCallback = this.holder.errorCallback;
            if (errorCallback != null) {
                String message = error != null ? error.getMessage().toString() : null;
                if (message == null) {
                    message = "";
                }
                errorCallback.invoke(index, errorCode, message);
            }
        }
    }

    @Override
    public void onStreamChanged(int i, TTVideoEngine engine) {
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
    }

    @Override
    public void onProgress(int i, TTVideoEngine engine) {
    }

    @Override
    public void onLoadStateChanged(int i, TTVideoEngine engine) {
    }

    @Override
    public void onVolumeChanged(int i) {
    }

    @Override
    public void onFirstFrame(int i, TTVideoEngine engine) {
    }

    @Override
    @CallbackMethod
    public void onVideoSizeChanged(int width, int height, TTVideoEngine engine) {
        // Non-positive widths or heights are ignored, so a 0x0 report never overwrites a known
        // size.
        if (this.holder.released || this.playerState.currentIndex < 0 || width <= 0 || height <= 0) {
            return;
        }
        this.playerState.videoWidth = width;
        this.playerState.videoHeight = height;
        this.playerState.updateVideoSize();
    }
}
