/*
 * Keeps two registries for subclasses: a concurrent set of MessageListener4 observers and a lazily
 * created list of EffectStateListener entries. Observer add and remove ignore null and are not
 * synchronized, leaving thread safety to the concurrent set. Message add and remove, and
 * setListener, synchronize on the instance.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.FixCameraCaptureLeakABSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageDispatcher2 implements MessageSource {
    public FrameListener2 handler;
    public Listener listener;
    public final ConcurrentHashSet<MessageListener4> observers = new ConcurrentHashSet<>();
    /**
     * Null until the first addMessage call; being a list, it can hold the same entry more than
     * once.
     */
    public List<EffectStateListener> messages;

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void removeObserver(MessageListener4 messageListener) {
        if (messageListener == null) {
            return;
        }
        this.observers.remove(messageListener);
    }

    @Override
    public final void addObserver(MessageListener4 messageListener) {
        if (messageListener == null) {
            return;
        }
        this.observers.add(messageListener);
    }

    @Override
    public final synchronized void addMessage(EffectStateListener effectStateListener) {
        // The list is created on first add, which is why removeMessage must handle a null list.
        if (this.messages == null) {
            this.messages = new ArrayList();
        }
        this.messages.add(effectStateListener);
    }

    @Override
    public final synchronized void removeMessage(EffectStateListener effectStateListener) {
        if (this.messages == null) {
            return;
        }
        if (FixCameraCaptureLeakABSetting.INSTANCE.enable()) {
            // Scanning backwards keeps the remaining indexes valid after each removal. For
            // example, removing a from [a, b, a] deletes index 2 and then index 0.
            for (int size = this.messages.size() - 1; size >= 0; size--) {
                // Entries are matched by reference (==), not by equals.
                if (ListProtector.get(this.messages, size) == effectStateListener) {
                    ListProtector.remove(this.messages, size);
                }
            }
        } else {
            // Without the setting, the entry at index 0 is never removed.
            for (int size2 = this.messages.size() - 1; size2 > 0; size2--) {
                if (ListProtector.get(this.messages, size2) == effectStateListener) {
                    ListProtector.remove(this.messages, size2);
                }
            }
        }
    }
}
