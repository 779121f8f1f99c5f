/*
 * Fans public screen events out to registered listeners, with one method per event kind, each
 * forwarding to the matching listener callback. Listeners live in three lists: event listeners,
 * view listeners that the layout and recycler callbacks read directly, and lifecycle listeners.
 * pause() sets a flag that makes every dispatch method return at once. Events sent while paused
 * are dropped, not queued. pause() and resume() still notify every lifecycle listener.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.ArrayList;
import java.util.List;

public final class PublicScreenDispatcher {

    /**
     * Every dispatch method iterates this list with a for-each loop, so adding or removing a
     * listener from inside a callback throws ConcurrentModificationException.
     */
    public final List<PublicScreenEventListener> listeners = new ArrayList<>();

    /**
     * Filled from outside this class; addListener never adds to it. PublicScreenLayoutListener and
     * PublicScreenRecyclerCallback iterate it directly, without checking paused.
     */
    public final List<PublicScreenViewListener> viewListeners = new ArrayList<>();

    public final List<PublicScreenLifecycle> lifecycleListeners = new ArrayList<>();

    /**
     * Checked first by every dispatch method. While true, the call returns before any listener
     * sees it.
     */
    public boolean paused;

    public long sequenceIdA;

    public long sequenceIdB;

    public long batchId;

    public long sequenceId;

    /**
     * Registers the adapter both for events and for lifecycle callbacks. Calling this twice with
     * the same adapter makes it receive every event twice, because lists allow duplicates.
     */
    public final void addListener(PublicScreenEventAdapter listener) {
        listeners.add(listener);
        lifecycleListeners.add(listener);
    }

    /**
     * The message argument is not passed on; listeners receive only the number.
     */
    public final void dispatchNumber(BaseMessage2 message, int i) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onNumber(i);
        }
    }

    public final void dispatchProgress(BaseMessage2 message, int i) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onProgress(i);
        }
    }

    public final void dispatchLeave(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onLeave();
        }
    }

    public final void dispatchScrollPosition(BaseMessage2 message, int i) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onRange(i);
        }
    }

    public final void dispatchStart(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onEnter();
        }
    }

    public final void dispatchMessageA(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onSequenceA(this.sequenceIdA, message);
        }
        sequenceIdB++;
    }

    /**
     * Listeners see the counter value before it is incremented. The first call delivers 0, the
     * next 1, and so on, and the count advances only while not paused.
     */
    public final void dispatchMessageB(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onSequenceB(this.sequenceId, message);
        }
        this.sequenceId++;
    }

    public final void dispatchRefresh(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onFinish();
        }
    }

    public final void dispatchUserEvent(LiveChatMessage message, UserConverter converter, boolean z, User user) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onUserEvent(message, converter, z, user);
        }
    }

    public final void dispatchFlag(BaseMessage2 message, boolean z) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onFlagChanged(message, z);
        }
    }

    public final void dispatchFinish(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onStart();
        }
    }

    public final void dispatchMessage(MessageFilter<? extends IMessage> messageFilter, LiveChatMessage message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onBind(message);
        }
    }

    /**
     * The flag is set before lifecycle listeners run, so any dispatch they trigger from onPause is
     * already ignored.
     */
    public final void pause() {
        paused = true;
        for (PublicScreenLifecycle lifecycle : this.lifecycleListeners) {
            lifecycle.onPause();
        }
    }

    public final void dispatchList(List<? extends BaseMessage2> list, DiffResult result) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onListUpdated(list, result);
        }
    }

    /**
     * The flag is cleared before onResume runs, so listeners may dispatch from onResume and be
     * heard. Events dropped while paused are not replayed.
     */
    public final void resume() {
        paused = false;
        for (PublicScreenLifecycle lifecycle : this.lifecycleListeners) {
            lifecycle.onResume();
        }
    }

    /**
     * The raw List is passed through unchanged, along with the id in j.
     */
    public final void dispatchBatch(long j, List list) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onBatchLoaded(j, list);
        }
    }

    public final void dispatchClear(BaseMessage2 message) {
        if (paused) {
            return;
        }
        for (PublicScreenEventListener listener : this.listeners) {
            listener.onRemove(message);
        }
    }
}
