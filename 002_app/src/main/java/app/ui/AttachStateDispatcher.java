/*
 * Forwards View attach and detach callbacks to a pair of static handlers chosen by an integer kind
 * that is fixed at construction. The object those handlers act on is held in target and cast
 * inside each handler. Some pairs start work on attach and stop it on detach: coroutine jobs,
 * animations, layout listeners and scroll listeners. Other pairs record attach and detach marks on
 * a tracker under a fixed or computed key, and some only clean up on detach. Each handler is
 * static and receives the dispatcher, so it can read target and, for kinds 0 and 22, remove a
 * listener from the view. The kind must match the runtime type of target, because every handler
 * casts target without checking it first.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.ai.canvas.history.HistoryConversationCell;
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot;
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem;
import com.ss.android.ugc.aweme.im.pluspanel.impl.album.PlusPanelAlbumRowReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUIContentAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifCardReusedUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.StoreStickerCardReusedUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextBigEmojiAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.MediaThumbnailViewAssem;
import com.ss.android.ugc.aweme.poll.message.GroupPollBubbleSlot;
import com.ss.android.ugc.aweme.poll.message.GroupPollResultCardSlot;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.JobSupport;

import u4.AppConfig;

// One listener class shared by many owners; kind selects which owner's attach/detach handling runs.
public class AttachStateDispatcher implements View.OnAttachStateChangeListener {

    /**
     * Selects the handler pair. Values 0 through 27 are handled. Any other value makes both
     * callbacks do nothing, because neither switch has a default branch.
     */
    public final int kind;

    /**
     * The object the selected handlers cast and act on. If it is not the type those handlers
     * expect, the first callback throws ClassCastException. The field is public and not final, so
     * it can be replaced after construction.
     */
    public Object target;

    /**
     * The constructor takes only a reference to target. Which handlers run depends entirely on the
     * kind passed here.
     */
    public AttachStateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Each case returns as soon as its handler finishes, so only one handler runs for each
        // attach event.
        switch (kind) {
            case 0:
                attachedAction0(this, view);
                return;
            case 1:
                attachedAction1(this, view);
                return;
            case 2:
                attachedAction2(this, view);
                return;
            case 3:
                attachedAction3(this, view);
                return;
            case 4:
                attachedAction4(this, view);
                return;
            case 5:
                attachedAction5(this, view);
                return;
            case 6:
                attachedAction6(this, view);
                return;
            case 7:
                attachedAction7(this, view);
                return;
            case 8:
                attachedAction8(this, view);
                return;
            case 9:
                attachedAction9(this, view);
                return;
            case 10:
                attachedAction10(this, view);
                return;
            case 11:
                attachedAction11(this, view);
                return;
            case 12:
                attachedAction12(this, view);
                return;
            case 13:
                attachedAction13(this, view);
                return;
            case 14:
                attachedAction14(this, view);
                return;
            case 15:
                attachedAction15(this, view);
                return;
            case 16:
                attachedAction16(this, view);
                return;
            case 17:
                attachedAction17(this, view);
                return;
            case 18:
                attachedAction18(this, view);
                return;
            case 19:
                attachedAction19(this, view);
                return;
            case 20:
                attachedAction20(this, view);
                return;
            case 21:
                attachedAction21(this, view);
                return;
            case 22:
                attachedAction22(this, view);
                return;
            case 23:
                attachedAction23(this, view);
                return;
            case 24:
                attachedAction24(this, view);
                return;
            case 25:
                attachedAction25(this, view);
                return;
            case 26:
                attachedAction26(this, view);
                return;
            case 27:
                attachedAction27(this, view);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // This switch uses the same kind-to-handler mapping as the attach switch, so a kind always
        // detaches through the partner of the handler it attached with.
        switch (kind) {
            case 0:
                detachedAction0(this, view);
                return;
            case 1:
                detachedAction1(this, view);
                return;
            case 2:
                detachedAction2(this, view);
                return;
            case 3:
                detachedAction3(this, view);
                return;
            case 4:
                detachedAction4(this, view);
                return;
            case 5:
                detachedAction5(this, view);
                return;
            case 6:
                detachedAction6(this, view);
                return;
            case 7:
                detachedAction7(this, view);
                return;
            case 8:
                detachedAction8(this, view);
                return;
            case 9:
                detachedAction9(this, view);
                return;
            case 10:
                detachedAction10(this, view);
                return;
            case 11:
                detachedAction11(this, view);
                return;
            case 12:
                detachedAction12(this, view);
                return;
            case 13:
                detachedAction13(this, view);
                return;
            case 14:
                detachedAction14(this, view);
                return;
            case 15:
                detachedAction15(this, view);
                return;
            case 16:
                detachedAction16(this, view);
                return;
            case 17:
                detachedAction17(this, view);
                return;
            case 18:
                detachedAction18(this, view);
                return;
            case 19:
                detachedAction19(this, view);
                return;
            case 20:
                detachedAction20(this, view);
                return;
            case 21:
                detachedAction21(this, view);
                return;
            case 22:
                detachedAction22(this, view);
                return;
            case 23:
                detachedAction23(this, view);
                return;
            case 24:
                detachedAction24(this, view);
                return;
            case 25:
                detachedAction25(this, view);
                return;
            case 26:
                detachedAction26(this, view);
                return;
            case 27:
                detachedAction27(this, view);
                return;
        }
    }

    /**
     * Kind 0 does nothing on attach; all of its work happens when the view is detached.
     */
    public static final void attachedAction0(AttachStateDispatcher dispatcher, View view) {}

    /**
     * Tears down an InputPanelHelper. It clears the view listener and the insets callback on
     * rootView, removes the window-focus listener, and calls release(). It then cancels three
     * runnables posted on editText and pauses and clears the lifecycle callback. Last, it removes
     * this dispatcher from rootView, so the teardown runs at most once per registration.
     */
    public static final void detachedAction0(AttachStateDispatcher dispatcher, View view) {
        AppConfig.setViewListener(((InputPanelHelper) dispatcher.target).rootView, null);
        ViewInsetsHelper.setViewCallback(((InputPanelHelper) dispatcher.target).rootView, null);
        // ViewTreeObserver throws IllegalStateException when a listener is removed from an
        // observer that is no longer alive, so the removal runs only on a live observer.
        if (((InputPanelHelper) dispatcher.target).rootView.getViewTreeObserver().isAlive()) {
            ((InputPanelHelper) dispatcher.target).rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(((InputPanelHelper) dispatcher.target).listener);
        }
        ((InputPanelHelper) dispatcher.target).release();
        // Removing the show, padding and restore runnables from editText's queue stops them from
        // running against a panel that has already been torn down.
        HandlerHook.viewRemoveCallbacks(((InputPanelHelper) dispatcher.target).editText, ((InputPanelHelper) dispatcher.target).showRunnable);
        HandlerHook.viewRemoveCallbacks(((InputPanelHelper) dispatcher.target).editText, ((InputPanelHelper) dispatcher.target).applyPaddingRunnable);
        HandlerHook.viewRemoveCallbacks(((InputPanelHelper) dispatcher.target).editText, ((InputPanelHelper) dispatcher.target).restoreRunnable);
        // The callback is paused before the field is cleared. When it is already null, the field
        // is simply set to null again.
        PausableCallback callback = ((InputPanelHelper) dispatcher.target).lifecycleCallback;
        if (callback != null) {
            callback.onPause();
        }
        ((InputPanelHelper) dispatcher.target).lifecycleCallback = null;
        ((InputPanelHelper) dispatcher.target).rootView.removeOnAttachStateChangeListener(dispatcher);
    }

    public static final void attachedAction1(AttachStateDispatcher dispatcher, View view) {}

    /**
     * Removes any pending runnable from callbackView and then clears the field, so a later attach
     * starts with no leftover task. With a null runnable, only the clearing happens.
     */
    public static final void detachedAction1(AttachStateDispatcher dispatcher, View view) {
        Runnable runnable = ((DelayedTaskBinder) dispatcher.target).pendingRunnable;
        if (runnable != null) {
            ((DelayedTaskBinder) dispatcher.target).callbackView.removeCallbacks(runnable);
        }
        ((DelayedTaskBinder) dispatcher.target).pendingRunnable = null;
    }

    /**
     * Starts the refresh job unless the current one is still active, so repeated attach events do
     * not launch duplicates. A job that has completed or been cancelled is replaced with a new one
     * from startJob().
     */
    public static final void attachedAction2(AttachStateDispatcher dispatcher, View view) {
        JobSupport job = ((AttachedJobController) dispatcher.target).refreshJob;
        if (job != null && job.isActive()) {
            return;
        }
        ((AttachedJobController) dispatcher.target).refreshJob = ((AttachedJobController) dispatcher.target).startJob();
    }

    /**
     * All cleanup for kind 2 is delegated to stopJob(), which is the counterpart of the job
     * started on attach.
     */
    public static final void detachedAction2(AttachStateDispatcher dispatcher, View view) {
        ((AttachedJobController) dispatcher.target).stopJob();
    }

    /**
     * Follows the same rule as kind 2: an active attachJob is kept, and a null or finished one is
     * replaced by the result of launchJob().
     */
    public static final void attachedAction3(AttachStateDispatcher dispatcher, View view) {
        JobSupport job = ((AttachedJobHolder) dispatcher.target).attachJob;
        if (job != null && job.isActive()) {
            return;
        }
        ((AttachedJobHolder) dispatcher.target).attachJob = ((AttachedJobHolder) dispatcher.target).launchJob();
    }

    /**
     * Cancels the job and then nulls the field, so the next attach sees null and launches a fresh
     * job.
     */
    public static final void detachedAction3(AttachStateDispatcher dispatcher, View view) {
        JobSupport job = ((AttachedJobHolder) dispatcher.target).attachJob;
        if (job != null) {
            job.cancel(null);
        }
        ((AttachedJobHolder) dispatcher.target).attachJob = null;
    }

    /**
     * Forwards the window attach to the slot's card view. When the slot currently has no card
     * view, nothing happens.
     */
    public static final void attachedAction4(AttachStateDispatcher dispatcher, View view) {
        DynamicCardView cardView = ((DynamicCardReusedUISlot) dispatcher.target).getCardView();
        if (cardView != null) {
            cardView.onAttachedToWindow();
        }
    }

    /**
     * This is the mirror of the attach forwarding, and it is also skipped when there is no card
     * view.
     */
    public static final void detachedAction4(AttachStateDispatcher dispatcher, View view) {
        DynamicCardView cardView = ((DynamicCardReusedUISlot) dispatcher.target).getCardView();
        if (cardView != null) {
            cardView.onDetachedFromWindow();
        }
    }

    /**
     * Records an attach under the fixed key "live_card_protocol". The detach handler uses the same
     * key, so the two marks pair up.
     */
    public static final void attachedAction5(AttachStateDispatcher dispatcher, View view) {
        ((ShareLiveCardAssem) dispatcher.target).attachTracker.markAttached("live_card_protocol");
    }

    public static final void detachedAction5(AttachStateDispatcher dispatcher, View view) {
        ((ShareLiveCardAssem) dispatcher.target).attachTracker.markDetached("live_card_protocol");
    }

    /**
     * Registers this view in AlbumRowRegistry.rowViews under the conversation id, replacing any
     * earlier view for that id. The view is shown (0, VISIBLE) only if the id is in visibleIds,
     * and otherwise hidden (8, GONE). For example, if "a" is not in visibleIds, the view is set to
     * 8. With a null id the view is neither registered nor changed.
     */
    public static final void attachedAction6(AttachStateDispatcher dispatcher, View view) {
        String conversationId = ((PlusPanelAlbumRowReusedUISlotAssem) dispatcher.target).conversationId;
        if (conversationId != null) {
            AlbumRowRegistry.rowViews.put(conversationId, view);
            boolean isContain = AlbumRowRegistry.visibleIds.contains(conversationId);
            int visibility = isContain ? 0 : 8;
            ViewUtils.setVisibility(visibility, view);
        }
    }

    /**
     * Removes the entry only while it still points to this view. For example, view A attaches for
     * "a", then view B attaches for "a" and replaces the entry. When A later detaches, get returns
     * B, so B's entry stays.
     */
    public static final void detachedAction6(AttachStateDispatcher dispatcher, View view) {
        String conversationId = ((PlusPanelAlbumRowReusedUISlotAssem) dispatcher.target).conversationId;
        if (conversationId != null) {
            ConcurrentHashMap toRemove = AlbumRowRegistry.rowViews;
            if (toRemove.get(conversationId) == view) {
                toRemove.remove(conversationId);
            }
        }
    }

    /**
     * Kind 7 calls onContentAttached on attach. Its detach handler does no work beyond casting
     * target.
     */
    public static final void attachedAction7(AttachStateDispatcher dispatcher, View view) {
        ((ReusedSkeletonUIContentAssem) dispatcher.target).onContentAttached();
    }

    public static final void detachedAction7(AttachStateDispatcher dispatcher, View view) {
        ((ReusedSkeletonUIContentAssem) dispatcher.target).getClass();
    }

    /**
     * Kind 8 notifies the slot with onSlotReady when attached and with onRecycle5 when detached.
     */
    public static final void attachedAction8(AttachStateDispatcher dispatcher, View view) {
        ((ReusedSkeletonUISlotAssem) dispatcher.target).onSlotReady();
    }

    public static final void detachedAction8(AttachStateDispatcher dispatcher, View view) {
        ((ReusedSkeletonUISlotAssem) dispatcher.target).onRecycle5();
    }

    /**
     * Uses the fixed tracker key "aweme_card_assem" for both the attach mark and the detach mark.
     */
    public static final void attachedAction9(AttachStateDispatcher dispatcher, View view) {
        ((AwemeCardAssem) dispatcher.target).cardTracker.markAttached("aweme_card_assem");
    }

    public static final void detachedAction9(AttachStateDispatcher dispatcher, View view) {
        ((AwemeCardAssem) dispatcher.target).cardTracker.markDetached("aweme_card_assem");
    }

    /**
     * The lazily created scrollListener value is registered on its own recyclerView as both a
     * scroll listener and an item-touch listener, and the detach handler removes both. The attach
     * mark is recorded only when the view model's current content is a ResourceBubbleContent.
     */
    public static final void attachedAction10(AttachStateDispatcher dispatcher, View view) {
        AssemCoroutineScope it = (AssemCoroutineScope) ((VoiceAssem) dispatcher.target).scrollListener.getValue();
        it.recyclerView.addOnScrollListener(it);
        it.recyclerView.addOnItemTouchListener(it);
        if (((MessageHolder5) AssemViewModels.get((VoiceAssem) dispatcher.target)).getState().content instanceof ResourceBubbleContent) {
            ((VoiceAssem) dispatcher.target).attachTracker.markAttached("voice_assem");
        }
    }

    /**
     * Removes the same object from both listener lists. The same content test decides whether the
     * detach mark is recorded.
     */
    public static final void detachedAction10(AttachStateDispatcher dispatcher, View view) {
        AssemCoroutineScope it = (AssemCoroutineScope) ((VoiceAssem) dispatcher.target).scrollListener.getValue();
        it.recyclerView.removeOnScrollListener(it);
        it.recyclerView.removeOnItemTouchListener(it);
        if (((MessageHolder5) AssemViewModels.get((VoiceAssem) dispatcher.target)).getState().content instanceof ResourceBubbleContent) {
            ((VoiceAssem) dispatcher.target).attachTracker.markDetached("voice_assem");
        }
    }

    /**
     * Uses the fixed key "sticker_store" for both marks.
     */
    public static final void attachedAction11(AttachStateDispatcher dispatcher, View view) {
        ((GifCardReusedUISlot) dispatcher.target).attachTracker.markAttached("sticker_store");
    }

    public static final void detachedAction11(AttachStateDispatcher dispatcher, View view) {
        ((GifCardReusedUISlot) dispatcher.target).attachTracker.markDetached("sticker_store");
    }

    /**
     * The key comes from getCacheKey() at the moment of each call. Attach and detach therefore
     * mark whatever key the slot returns at that time.
     */
    public static final void attachedAction12(AttachStateDispatcher dispatcher, View view) {
        StoreStickerCardReusedUISlot it = (StoreStickerCardReusedUISlot) dispatcher.target;
        it.attachTracker.markAttached(it.getCacheKey());
    }

    public static final void detachedAction12(AttachStateDispatcher dispatcher, View view) {
        StoreStickerCardReusedUISlot it = (StoreStickerCardReusedUISlot) dispatcher.target;
        it.attachTracker.markDetached(it.getCacheKey());
    }

    /**
     * Runs only while ExperimentGate4.isEnabled() is true. It attaches the emoji span factory to
     * the slot's text view and then refreshes the emoji. When the gate is off, attach does
     * nothing.
     */
    public static final void attachedAction13(AttachStateDispatcher dispatcher, View view) {
        if (ExperimentGate4.isEnabled()) {
            EmojiSpanFactory emojiSpanFactory = EmojiSpanFactory.INSTANCE;
            TuxTextView view2 = ((TextBigEmojiAssem) dispatcher.target).getTextView();
            emojiSpanFactory.getClass();
            EmojiSpanFactory.attach(view2);
            ((TextBigEmojiAssem) dispatcher.target).refreshEmoji();
        }
    }

    /**
     * Detaches the text view from the emoji span factory under the same gate that the attach
     * handler checks.
     */
    public static final void detachedAction13(AttachStateDispatcher dispatcher, View view) {
        if (ExperimentGate4.isEnabled()) {
            EmojiSpanFactory emojiSpanFactory = EmojiSpanFactory.INSTANCE;
            TuxTextView view2 = ((TextBigEmojiAssem) dispatcher.target).getTextView();
            emojiSpanFactory.getClass();
            EmojiSpanFactory.detach(view2);
        }
    }

    /**
     * The translate helper is notified only while translateActive is set. The tracker mark is a
     * separate check that depends on the content being a ResourceBubbleContent.
     */
    public static final void attachedAction14(AttachStateDispatcher dispatcher, View view) {
        if (((TextTranslateAssem) dispatcher.target).translateActive) {
            ((TextTranslateAssem) dispatcher.target).getTranslateHelper().onAttached();
        }
        if (((TextMessageHolder) AssemViewModels.get((TextTranslateAssem) dispatcher.target)).getState().content instanceof ResourceBubbleContent) {
            ((TextTranslateAssem) dispatcher.target).attachTracker.markAttached("text_translate_assem");
        }
    }

    /**
     * Mirrors the attach handler: onDetached runs only while translateActive is set, and the
     * detach mark is recorded under the same content test.
     */
    public static final void detachedAction14(AttachStateDispatcher dispatcher, View view) {
        if (((TextTranslateAssem) dispatcher.target).translateActive) {
            ((TextTranslateAssem) dispatcher.target).getTranslateHelper().onDetached();
        }
        if (((TextMessageHolder) AssemViewModels.get((TextTranslateAssem) dispatcher.target)).getState().content instanceof ResourceBubbleContent) {
            ((TextTranslateAssem) dispatcher.target).attachTracker.markDetached("text_translate_assem");
        }
    }

    /**
     * Uses the fixed key "photo" on the analytics helper for both marks.
     */
    public static final void attachedAction15(AttachStateDispatcher dispatcher, View view) {
        ((DMCameraPhotoCardAssem) dispatcher.target).analyticsHelper.markAttached("photo");
    }

    public static final void detachedAction15(AttachStateDispatcher dispatcher, View view) {
        ((DMCameraPhotoCardAssem) dispatcher.target).analyticsHelper.markDetached("photo");
    }

    /**
     * Uses the fixed key "private_video" on the event logger for both marks.
     */
    public static final void attachedAction16(AttachStateDispatcher dispatcher, View view) {
        ((DMCameraVideoCardAssem) dispatcher.target).eventLogger.markAttached("private_video");
    }

    public static final void detachedAction16(AttachStateDispatcher dispatcher, View view) {
        ((DMCameraVideoCardAssem) dispatcher.target).eventLogger.markDetached("private_video");
    }

    /**
     * On each attach this cancels any previous animation job and creates the PhotoSwapAssemPair if
     * needed. It then launches a PhotoSwapAnimationTask in the lifecycle scope only when all the
     * conditions below hold. Otherwise photoHost ends up null.
     */
    public static final void attachedAction17(AttachStateDispatcher dispatcher, View view) {
        JobSupport previous = ((PhotoSwapAssem) dispatcher.target).photoHost;
        LaunchedJob job = null;
        if (previous != null) {
            previous.cancel(null);
        }
        PhotoSwapAssem assem = (PhotoSwapAssem) dispatcher.target;
        PhotoSwapAssemPair pair = assem.photoSwapAnimAbility;
        // Double-checked creation. The unlocked read avoids taking the lock on every attach, and
        // the read under the lock makes sure two racing callers store only one pair.
        if (pair == null) {
            synchronized (assem) {
                pair = assem.photoSwapAnimAbility;
                if (pair == null) {
                    MaskedMediaCard state = assem.getState();
                    pair = new PhotoSwapAssemPair(state, assem, assem);
                    assem.photoSwapAnimAbility = pair;
                }
            }
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((PhotoSwapAssem) dispatcher.target);
        MaskedMediaCard card = pair.card;
        // The task needs four things: a card, a message that passes MessageTypeChecker and is not
        // blocked, an available animation ability, and that ability's shouldAnimate returning true
        // for this message's index and uuid. If any is missing, no job is launched.
        if (card != null) {
            ImMessage msg = pair.host.getMsg();
            if (MessageTypeChecker.isEligible(msg) && !MessageStateChecker.isBlocked(msg) && pair.animationAbility.getValue() != null) {
                PhotoSwapAnimationAbility ability = (PhotoSwapAnimationAbility) pair.animationAbility.getValue();
                if (ability != null) {
                    String uuid = msg.getUuid();
                    if (ability.shouldAnimate(msg.getIndex(), uuid)) {
                        job = CoroutineLauncher.launch(lifecycleScope, null, null, new PhotoSwapAnimationTask(card, pair, msg, null), 3);
                    }
                }
            }
        }
        // photoHost is overwritten even when no job was launched, so a reference to the cancelled
        // previous job is not kept.
        assem.photoHost = job;
    }

    /**
     * Cancels the running animation but keeps the reference. The next attach cancels it again,
     * which has no further effect on a finished job, and then replaces it.
     */
    public static final void detachedAction17(AttachStateDispatcher dispatcher, View view) {
        JobSupport job = ((PhotoSwapAssem) dispatcher.target).photoHost;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Marks the attach and records the on-display status in priority order. Visible retry view
     * gives RETRY. Otherwise a visible spinner gives LOADING. Otherwise a playing player gives
     * PLAYING, and anything else gives UNKNOWN. For example, with the retry view hidden and the
     * spinner visible, the result is LOADING even if the player reports playing.
     */
    public static final void attachedAction18(AttachStateDispatcher dispatcher, View view) {
        ((QuickLiveReactionVideoAssem) dispatcher.target).attachTracker.markAttached("quick_live_react");
        QuickLiveReactionVideoAssem assem = (QuickLiveReactionVideoAssem) dispatcher.target;
        assem.reactionEvent.onDisplayStatus = ((View) assem.retryView.getValue()).getVisibility() == 0 ? PlayingState.RETRY.getValue()
                : ((View) assem.spinner.getValue()).getVisibility() == 0 ? PlayingState.LOADING.getValue()
                : assem.getPlayerView().isPlaying() ? PlayingState.PLAYING.getValue() : PlayingState.UNKNOWN.getValue();
    }

    /**
     * Marks the detach, settles the off-display status, and reports every collected field as one
     * performance event. It then resets the per-display state, so the next attach begins a new
     * record.
     */
    public static final void detachedAction18(AttachStateDispatcher dispatcher, View view) {
        ((QuickLiveReactionVideoAssem) dispatcher.target).attachTracker.markDetached("quick_live_react");
        QuickLiveReactionVideoAssem assem = (QuickLiveReactionVideoAssem) dispatcher.target;
        ReactionState state = assem.reactionEvent;
        PlayingState playing = PlayingState.PLAYING;
        // Once the off-display status holds the PLAYING value it is kept. Otherwise it is
        // recomputed with the same priority order used on attach.
        if (state.offDisplayStatus != playing.getValue()) {
            state.offDisplayStatus = ((View) assem.retryView.getValue()).getVisibility() == 0 ? PlayingState.RETRY.getValue()
                    : ((View) assem.spinner.getValue()).getVisibility() == 0 ? PlayingState.LOADING.getValue()
                    : assem.getPlayerView().isPlaying() ? playing.getValue() : PlayingState.UNKNOWN.getValue();
        }
        final ReactionState reaction = ((QuickLiveReactionVideoAssem) dispatcher.target).reactionEvent;
        EventReporter reporter = AccountService2.get();
        EventParams params = new EventParams();
        params.putInt(reaction.onDisplayStatus, "on_display_status");
        params.putInt(reaction.errorCode, "error_code");
        params.putInt(reaction.offDisplayStatus, "off_display_status");
        // Boolean flags are sent as 1 or 0, because the params object is filled here only through
        // putInt, putDouble and putString.
        params.putInt(reaction.usingLocalCache ? 1 : 0, "using_local_cache");
        params.putInt(reaction.requestedMessageRefresh ? 1 : 0, "requested_message_refresh");
        params.putInt(reaction.requestedRetry ? 1 : 0, "requested_retry");
        params.putInt(reaction.sentFromUserSelf ? 1 : 0, "sent_from_user_self");
        // Each nullable field is added only when it is present. A missing value is left out of the
        // event rather than sent as a default.
        Integer underlyingErrorCode = reaction.underlyingErrorCode;
        if (underlyingErrorCode != null) {
            params.putInt(underlyingErrorCode, "underlying_error_code");
        }
        Double firstFrameReadyDuration = reaction.firstFrameReadyDuration;
        if (firstFrameReadyDuration != null) {
            params.putDouble(firstFrameReadyDuration, "first_frame_ready_duration");
        }
        String messageId = reaction.messageId;
        if (messageId != null) {
            params.putString("message_id", messageId);
        }
        String messageTtl = reaction.messageTtl;
        if (messageTtl != null) {
            params.putString("message_ttl", messageTtl);
        }
        Boolean messageExpired = reaction.messageExpiredWhenDisplay;
        if (messageExpired != null) {
            params.putInt(messageExpired.booleanValue() ? 1 : 0, "message_expired_when_display");
        }
        // After the event is sent, reactionEvent is replaced and the display start time and last
        // playback info and error are cleared, so values from this display never leak into the
        // next report.
        reporter.sendEvent("im_live_reaction_message_display_perf", params.params);
        ((QuickLiveReactionVideoAssem) dispatcher.target).reactionEvent = new ReactionState();
        ((QuickLiveReactionVideoAssem) dispatcher.target).displayStartTime = 0L;
        ((QuickLiveReactionVideoAssem) dispatcher.target).lastPlaybackInfo = null;
        ((QuickLiveReactionVideoAssem) dispatcher.target).lastPlaybackError = null;
    }

    /**
     * The tracker key comes from getPageKey() at each call. Attach and detach each use whatever
     * page key is current at that time.
     */
    public static final void attachedAction19(AttachStateDispatcher dispatcher, View view) {
        ((MediaThumbnailViewAssem) dispatcher.target).perfTracker.markAttached(((MediaThumbnailViewAssem) dispatcher.target).getPageKey());
    }

    public static final void detachedAction19(AttachStateDispatcher dispatcher, View view) {
        ((MediaThumbnailViewAssem) dispatcher.target).perfTracker.markDetached(((MediaThumbnailViewAssem) dispatcher.target).getPageKey());
    }

    /**
     * Reports poll-card exposure on every attach, then marks the bound poll as visible in the view
     * model. The detach handler marks it invisible. A null boundUuid skips the view-model update.
     */
    public static final void attachedAction20(AttachStateDispatcher dispatcher, View view) {
        ((GroupPollBubbleSlot) dispatcher.target).reportPollCardExposure();
        String uuid = ((GroupPollBubbleSlot) dispatcher.target).boundUuid;
        if (uuid != null) {
            ((GroupPollBubbleSlot) dispatcher.target).getViewModel().setPollVisible(uuid, true);
        }
    }

    public static final void detachedAction20(AttachStateDispatcher dispatcher, View view) {
        String uuid = ((GroupPollBubbleSlot) dispatcher.target).boundUuid;
        if (uuid != null) {
            ((GroupPollBubbleSlot) dispatcher.target).getViewModel().setPollVisible(uuid, false);
        }
    }

    /**
     * Kind 21 only reports that the card was shown; its detach handler does nothing.
     */
    public static final void attachedAction21(AttachStateDispatcher dispatcher, View view) {
        ((GroupPollResultCardSlot) dispatcher.target).reportCardShow();
    }

    public static final void detachedAction21(AttachStateDispatcher dispatcher, View view) {}

    public static final void attachedAction22(AttachStateDispatcher dispatcher, View view) {}

    /**
     * Increments both generation counters, clears the loading flag, and cancels and clears both
     * tasks along with the pending request. It also removes invalidateRunnable from host's queue
     * and calls onHostAttached(). Finally it unregisters the stored attach listener.
     */
    public static final void detachedAction22(AttachStateDispatcher dispatcher, View view) {
        ((HostLoadBinder) dispatcher.target).loadGeneration.incrementAndGet();
        ((HostLoadBinder) dispatcher.target).loading = false;
        Cancellable2 loadTask = ((HostLoadBinder) dispatcher.target).loadTask;
        if (loadTask != null) {
            loadTask.cancel();
        }
        ((HostLoadBinder) dispatcher.target).loadTask = null;
        ((HostLoadBinder) dispatcher.target).alternateGeneration.incrementAndGet();
        Cancellable2 alternateTask = ((HostLoadBinder) dispatcher.target).alternateTask;
        if (alternateTask != null) {
            alternateTask.cancel();
        }
        ((HostLoadBinder) dispatcher.target).alternateTask = null;
        ((HostLoadBinder) dispatcher.target).pendingRequest = null;
        HandlerHook.viewRemoveCallbacks(((HostLoadBinder) dispatcher.target).host, ((HostLoadBinder) dispatcher.target).invalidateRunnable);
        ((HostLoadBinder) dispatcher.target).onHostAttached();
        // The field is cleared before the listener is removed from host, and removal happens only
        // when a listener was stored.
        AttachStateDispatcher listener = ((HostLoadBinder) dispatcher.target).attachListener;
        if (listener != null) {
            ((HostLoadBinder) dispatcher.target).attachListener = null;
            ((HostLoadBinder) dispatcher.target).host.removeOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Attaches the image controller if one exists. It then starts the animatable unless the binder
     * is suspended, and invokes onLoaded on every attach, whether or not a controller or
     * animatable is present.
     */
    public static final void attachedAction23(AttachStateDispatcher dispatcher, View view) {
        ImageHolder<ImageHierarchy> controller = ((AnimatedImageBinder) dispatcher.target).controller;
        if (controller != null) {
            controller.attach();
        }
        if (!((AnimatedImageBinder) dispatcher.target).suspended) {
            Animatable animatable = ((AnimatedImageBinder) dispatcher.target).animatable;
            if (animatable != null) {
                animatable.start();
            }
        }
        ((AnimatedImageBinder) dispatcher.target).onLoaded.invoke();
    }

    /**
     * Only the controller is detached here, and only when it is present.
     */
    public static final void detachedAction23(AttachStateDispatcher dispatcher, View view) {
        ImageHolder<ImageHierarchy> controller = ((AnimatedImageBinder) dispatcher.target).controller;
        if (controller != null) {
            controller.detach();
        }
    }

    public static final void attachedAction24(AttachStateDispatcher dispatcher, View view) {}

    /**
     * The popup window is read before reset() runs, and that captured window is dismissed
     * afterwards. A null window means there is nothing to dismiss.
     */
    public static final void detachedAction24(AttachStateDispatcher dispatcher, View view) {
        PopupWindow it = ((PopupController) dispatcher.target).popupWindow;
        ((PopupController) dispatcher.target).reset();
        if (it != null) {
            it.dismiss();
        }
    }

    public static final void attachedAction25(AttachStateDispatcher dispatcher, View view) {}

    /**
     * Clears the applied-background flag and the pressed state and cancels any retry. It then
     * dismisses an open menu dialog and drops both the dialog and its holder, so a recycled cell
     * comes back without stale UI.
     */
    public static final void detachedAction25(AttachStateDispatcher dispatcher, View view) {
        ((HistoryConversationCell) dispatcher.target).backgroundApplied = false;
        ((HistoryConversationCell) dispatcher.target).itemView.setPressed(false);
        ((HistoryConversationCell) dispatcher.target).cancelRetry();
        DialogHolder holder = ((HistoryConversationCell) dispatcher.target).menuDialogHolder;
        if (holder != null) {
            PopupDialog localDialog = holder.dialog;
            if (localDialog != null) {
                localDialog.dismiss();
            }
            holder.dialog = null;
        }
        ((HistoryConversationCell) dispatcher.target).menuDialogHolder = null;
    }

    /**
     * Re-registers the layout listener on every attach. It first removes it from any observer
     * saved earlier, if that observer is still alive, because the view may now return a different
     * ViewTreeObserver. The current observer is saved only when it is alive, so the detach handler
     * knows exactly where to remove the listener from.
     */
    public static final void attachedAction26(AttachStateDispatcher dispatcher, View view) {
        LayoutObserverBinder binder = (LayoutObserverBinder) dispatcher.target;
        ViewTreeObserver observer = binder.observer;
        if (observer != null) {
            if (observer.isAlive()) {
                GlobalLayoutHandler listener = binder.layoutListener;
                observer.removeOnGlobalLayoutListener(listener);
                // The ListenerRegistry entry is kept in step with the observer. Each removal here
                // is matched by an unregister call, and each addition below by a register call.
                ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
            binder.observer = null;
        }
        ViewTreeObserver vto = binder.view.getViewTreeObserver();
        if (vto.isAlive()) {
            GlobalLayoutHandler listener = binder.layoutListener;
            vto.addOnGlobalLayoutListener(listener);
            ListenerRegistry.register(vto, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            binder.observer = vto;
        }
    }

    /**
     * Mirrors the first half of the attach handler. The saved observer is cleared even if it is no
     * longer alive, so a later attach does not try to use it.
     */
    public static final void detachedAction26(AttachStateDispatcher dispatcher, View view) {
        LayoutObserverBinder binder = (LayoutObserverBinder) dispatcher.target;
        ViewTreeObserver observer = binder.observer;
        if (observer != null) {
            if (observer.isAlive()) {
                GlobalLayoutHandler listener = binder.layoutListener;
                observer.removeOnGlobalLayoutListener(listener);
                ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
            binder.observer = null;
        }
    }

    /**
     * Starts the icon animation only when animateIcon is set and the view is a TuxIconView whose
     * current drawable is the very same instance as iconDrawable. For a view of any other type,
     * drawable stays null, and since the icon is non-null the comparison fails and nothing starts.
     */
    public static final void attachedAction27(AttachStateDispatcher dispatcher, View view) {
        if (((IconAnimationBinder) dispatcher.target).animateIcon) {
            Drawable drawable = null;
            if (view instanceof TuxIconView) {
                drawable = ((ImageView) view).getDrawable();
            }
            AnimatedIconDrawable icon = ((IconAnimationBinder) dispatcher.target).iconDrawable;
            if (drawable == icon && icon != null) {
                icon.start();
            }
        }
    }

    /**
     * Stops the icon whenever one exists, without checking animateIcon or which drawable the view
     * currently shows.
     */
    public static final void detachedAction27(AttachStateDispatcher dispatcher, View view) {
        AnimatedIconDrawable icon = ((IconAnimationBinder) dispatcher.target).iconDrawable;
        if (icon != null) {
            icon.stop();
        }
    }

}
