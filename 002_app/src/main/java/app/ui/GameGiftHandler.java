/*
 * Receives gift messages of type 21 and either queues them as game effects or, when a game is
 * already underway, rejects the invite they carry. The handler pushes its lifecycle owner and data
 * channel into its GameGiftQueue and that queue's invite helper, so these must be set through the
 * setters to stay in step. start registers the handler with GiftEngineRegistry. stop halts
 * playback but keeps the waiting queue, while destroy also unregisters, clears queued effects and
 * invite state, and detaches the queue from the data channel. Once the stopped flag is set,
 * handleGiftMessage drops every later message.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.gift.model.SecondaryEffectInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameGiftHandler implements GiftRenderLifecycle, GiftHandler {
    /**
     * Owns the waiting queue, current message, player and invite helper that every lifecycle and
     * message method works through.
     */
    public final GameGiftQueue gameQueue;
    public DataChannel dataChannel;
    public LifecycleOwner lifecycleOwner;
    /**
     * Set by stop and destroy and never cleared in this class, so a stopped handler keeps dropping
     * messages even if start runs again.
     */
    public boolean stopped;

    public GameGiftHandler(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.gameQueue = new GameGiftQueue();
        // Pushes the channel into the queue and its invite helper; the field assignment above
        // would not reach them on its own.
        setDataChannel(dataChannel);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner2) {
        this.lifecycleOwner = lifecycleOwner2;
        // The queue keeps its own copy of the owner, so the owner must be set through this method
        // to keep both in step.
        this.gameQueue.lifecycleOwner = lifecycleOwner2;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public EffectMessage getCurrentGift() {
        return this.gameQueue.currentMessage;
    }

    @Override
    public void iterateQueue(Function1<? super EffectMessage, Boolean> function1) {
        Iterator<EffectMessage> iterator = this.gameQueue.waitingQueue.iterator();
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
        // Registration failures are caught and only logged, so start does not throw even when
        // registering does.
        Object constructor_impl;
        try {
            GiftEngineRegistry.register(GiftType3.INTERACTIVE_GAME_GIFT, this);
            constructor_impl = Unit.INSTANCE;
            Result2.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            constructor_impl = new ResultFailure(th);
            Result2.constructor_impl(constructor_impl);
        }
        Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(constructor_impl);
        if (exceptionOrNull_impl != null) {
            Logger13.logError("GameGiftMessageHandler", "setGiftAnimEngine error for Game Gift", exceptionOrNull_impl);
        }
    }

    @Override
    public void stop() {
        // Halts the current player and playback but leaves waiting effects queued; the queue's own
        // stopped flag then blocks further enqueuing.
        this.stopped = true;
        GiftEffectQueue queue = this.gameQueue;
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
        // Unregisters first. It then stops the queue, empties waiting effects, detaches the invite
        // helper from the channel along with its pending entries, and removes the queue as a
        // channel observer.
        GiftEngineRegistry.unregister(GiftType3.INTERACTIVE_GAME_GIFT);
        GameGiftQueue gameGiftQueue = this.gameQueue;
        gameGiftQueue.stopped = true;
        gameGiftQueue.stopPlayback(200);
        gameGiftQueue.waitingQueue.clear();
        GameInviteHelper inviteHelper = gameGiftQueue.inviteHelper;
        inviteHelper.dataChannel = null;
        inviteHelper.pendingList.clear();
        BaseDataChannel channel = gameGiftQueue.dataChannel;
        if (channel != null) {
            channel.removeObserver(gameGiftQueue);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setDataChannel(DataChannel dataChannel2) {
        this.dataChannel = dataChannel2;
        GameGiftQueue gameGiftQueue = this.gameQueue;
        gameGiftQueue.dataChannel = dataChannel2;
        gameGiftQueue.inviteHelper.dataChannel = dataChannel2;
    }

    @Override
    public void handleGiftMessage(GiftMessage giftMessage, GiftMessageContext giftMessageContext, EffectMessage effectMessage) {
        EffectMessage effectMessage2 = effectMessage;
        // Checked before any parsing, so a stopped handler does no work.
        if (this.stopped) {
            Logger13.log("GameGiftMessageHandler", "handleGiftMessage return due to stop");
            return;
        }
        if (giftMessage != null) {
            Gift gift = giftMessage.mGift;
            if (gift != null && gift.type == 21) {
                // Effects are queued only when neither the invite helper's game state nor
                // GameManager report a game in progress.
                if (!this.gameQueue.inviteHelper.gameState.isInGaming() && !GameManager.instance.isGameRunning()) {
                    // A caller-supplied effect message is reused; otherwise one is built, and a
                    // failed build is reported and the message dropped.
                    if (effectMessage == null) {
                        effectMessage2 = EffectMessageFactory.create(giftMessage, giftMessageContext);
                        if (effectMessage2 == null) {
                            Logger13.log("GameGiftMessageHandler", "handleGiftMessage error - effectMessage is null");
                            EffectErrorReporter.report(giftMessage);
                            return;
                        }
                    }
                    // Checked again after building, so a stop that lands while the message is
                    // being prepared still drops it.
                    if (this.stopped) {
                        Logger13.log("GameGiftMessageHandler", "handleGiftMessage ignore msg due to stop");
                        return;
                    }
                    effectMessage2.tag = "effect_gift_game";
                    GameGiftQueue gameGiftQueue = this.gameQueue;
                    // Tracking records the enqueue only when the queue accepts the effect;
                    // tryPlayNext then asks the queue to start the next one.
                    if (!gameGiftQueue.stopped) {
                        effectMessage2.getTracker().onEnqueued();
                        GiftQueueUtils.insert(gameGiftQueue.waitingQueue, effectMessage2, false);
                        gameGiftQueue.tryPlayNext();
                    }
                    return;
                }
                // a game is already running: the invite carried by this gift is rejected
                GameGiftQueue gameGiftQueue = this.gameQueue;
                DataChannel channel = gameGiftQueue.dataChannel;
                if (channel != null) {
                    Room room = (Room) channel.get(RoomChannel.class);
                    // A reply needs a room with a non-zero id; without one, or without a channel,
                    // the rejection is only logged below.
                    if (room != null && room.getId() != 0L) {
                        SecondaryEffectInfo secondaryEffectInfo = giftMessage.secondaryEffectInfo;
                        // Each missing part defaults to 0; for example, a message with no sender
                        // is rejected with sender id 0.
                        long j2 = secondaryEffectInfo != null ? secondaryEffectInfo.minuteGameGameplayId : 0L;
                        CommonMessageData commonMessageData = giftMessage.baseMessage;
                        long j3 = commonMessageData != null ? commonMessageData.messageId : 0L;
                        User user = giftMessage.fromUser;
                        gameGiftQueue.respondInvite(j2, j3, user != null ? user.getId() : 0L, "rejectGameBeforeEnqueue",
                                giftMessage.giftId);
                        return;
                    }
                }
                Logger13.log("gift_game__ttlive_gift_render", "respond_invite skipped: roomId == 0, response=reject");
                return;
            }
        }
        // Reached for a null message, a message without a gift, or any gift type other than 21.
        Logger13.log("GameGiftMessageHandler", "handleGiftMessage return due to non-game-gift message");
    }
}
