/*
 * Receives gift messages of type 22, tags each as a music effect and queues it on a MusicGiftQueue
 * for playback. The lifecycle owner and data channel are pushed into the queue. start registers
 * with GiftEngineRegistry, and stop halts the player and playback. destroy also unregisters,
 * empties the waiting queue and removes the queue as a data-channel observer. There is no
 * running-game check or invite rejection: every accepted message is enqueued unless the handler or
 * queue is stopped.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicGiftHandler implements GiftRenderLifecycle, GiftHandler {
    /**
     * Holds the waiting queue, current message and player that the lifecycle and message methods
     * act on.
     */
    public final MusicGiftQueue musicQueue;
    public LifecycleOwner lifecycleOwner;
    /**
     * Set by stop and destroy and never cleared here, so messages stay ignored after a stop even
     * if start is called again.
     */
    public boolean stopped;

    public MusicGiftHandler(DataChannel dataChannel) {
        // The data channel lives only in the queue; this handler keeps no copy of it.
        this.musicQueue = new MusicGiftQueue();
        this.musicQueue.dataChannel = dataChannel;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner2) {
        this.lifecycleOwner = lifecycleOwner2;
        // The queue keeps its own owner reference, so the owner must be set through this method to
        // keep both in step.
        this.musicQueue.lifecycleOwner = lifecycleOwner2;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public EffectMessage getCurrentGift() {
        return this.musicQueue.currentMessage;
    }

    @Override
    public void iterateQueue(Function1<? super EffectMessage, Boolean> function1) {
        Iterator<EffectMessage> iterator = this.musicQueue.waitingQueue.iterator();
        // stops as soon as the action returns true
        while (iterator.hasNext() && !function1.invoke(iterator.next())) {
        }
    }

    @Override
    public void onEffectEvent(Object obj, GiftMessageContext giftMessageContext, EffectMessage effectMessage) {
    }

    @Override
    public void onMessageReceived(int i, int i2, int i3, String str) {
    }

    @Override
    public void start() {
        Object constructor_impl;
        try {
            // Registration errors are caught and only logged, so start does not throw.
            GiftEngineRegistry.register(GiftType3.MUSIC_GIFT, this);
            constructor_impl = Unit.INSTANCE;
            Result2.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            constructor_impl = new ResultFailure(th);
            Result2.constructor_impl(constructor_impl);
        }
        Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(constructor_impl);
        if (exceptionOrNull_impl != null) {
            Logger13.logError("MusicGiftMessageHandler", "setGiftAnimEngine error for Music Gift", exceptionOrNull_impl);
        }
    }

    @Override
    public void stop() {
        // Stops the player and playback but keeps queued effects; the queue's stopped flag then
        // blocks further enqueuing.
        this.stopped = true;
        GiftEffectQueue queue = this.musicQueue;
        queue.logEvent("stopAnimation", null);
        queue.stopped = true;
        EffectPlayer player = queue.player;
        if (player != null) {
            player.stop();
        }
        queue.stopPlayback(200);
    }

    @Override
    public void destroy() {
        this.stopped = true;
        this.lifecycleOwner = null;
        // Unregisters, stops the queue, empties waiting effects and stops observing the data
        // channel; there is no invite helper to detach here.
        GiftEngineRegistry.unregister(GiftType3.MUSIC_GIFT);
        MusicGiftQueue musicGiftQueue = this.musicQueue;
        musicGiftQueue.stopped = true;
        musicGiftQueue.stopPlayback(200);
        musicGiftQueue.waitingQueue.clear();
        BaseDataChannel channel = musicGiftQueue.dataChannel;
        if (channel != null) {
            channel.removeObserver(musicGiftQueue);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setDataChannel(DataChannel dataChannel) {
        // Only the queue receives the channel.
        this.musicQueue.dataChannel = dataChannel;
    }

    @Override
    public void handleGiftMessage(GiftMessage giftMessage, GiftMessageContext giftMessageContext, EffectMessage effectMessage) {
        boolean z;
        EffectMessage effectMessage2;
        if (this.stopped) {
            Logger13.log("MusicGiftMessageHandler", "handleGiftMessage return due to stop");
            return;
        }
        // Accepts only gifts of type 22; a null message or gift counts as non-music.
        if (giftMessage == null || (giftMessage.mGift == null || giftMessage.mGift.type != 22)) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            Logger13.log("MusicGiftMessageHandler", "handleGiftMessage return due to non-Music-gift message");
            return;
        }
        // Reuses a supplied effect message; otherwise it builds one, and if that fails it reports
        // and drops the message.
        if (effectMessage == null) {
            effectMessage2 = EffectMessageFactory.create(giftMessage, giftMessageContext);
            if (effectMessage2 == null) {
                Logger13.log("MusicGiftMessageHandler", "handleGiftMessage error - effectMessage is null");
                EffectErrorReporter.report(giftMessage);
                return;
            }
        } else {
            effectMessage2 = effectMessage;
        }
        // Checked again after building, so a stop arriving in the meantime still drops the
        // message.
        if (this.stopped) {
            Logger13.log("MusicGiftMessageHandler", "handleGiftMessage ignore msg due to stop");
            return;
        }
        effectMessage2.tag = "effect_gift_music";
        MusicGiftQueue musicGiftQueue = this.musicQueue;
        // Enqueue tracking and insertion happen only while the queue is running; tryPlayNext then
        // asks it to play the next effect.
        if (!musicGiftQueue.stopped) {
            effectMessage2.getTracker().onEnqueued();
            GiftQueueUtils.insert(musicGiftQueue.waitingQueue, effectMessage2, false);
            musicGiftQueue.tryPlayNext();
        }
    }
}
