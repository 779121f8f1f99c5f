/*
 * Presenter that accepts every call and does nothing, so code holding an ExtendedPresenter can run
 * without null checks on the presenter itself. Each lifecycle, delegate, message, touch and
 * animation callback has an empty body; query methods return fixed empty or zero results. Callers
 * still must handle the two methods that return null.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.model.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public final class NoOpExtendedPresenter implements ExtendedPresenter {

    @Override
    public final void onStop() {
    }

    @Override
    public final void registerDelegate(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void addMessage(ExtendedMessage message) {
    }

    @Override
    public final void setMessageKeys(List<ExtendedMessageKey> list) {
    }

    /**
     * Returns the shared EMPTY constant cast through a raw type; no data is ever emitted from this
     * presenter's own state.
     */
    @Override
    public final Observable2<List<MessageHolder<? extends BaseMessage2>>> getDataObservable() {
        return (Observable2<List<MessageHolder<? extends BaseMessage2>>>) (Observable2) EmptyApiCall.EMPTY;
    }

    @Override
    public final void updateCounters(int onlyInBlock, long onlyInNonBlock, long onlyInGuardian) {
    }

    @Override
    public final void onChatMessage(ChatMessage msg) {
    }

    /**
     * Returns null rather than a task, so callers must check before running it.
     */
    @Override
    public final MessageTask<? extends BaseMessage2> createTask(BaseMessage2 msg) {
        return null;
    }

    /**
     * A new list on each call, so changes a caller makes to it never show up in later calls.
     */
    @Override
    public final List<ExtendedMessageKey> getMessageKeys() {
        return new ArrayList<>();
    }

    @Override
    public final void unregisterDelegate(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void bindReport(MessageHolder<? extends BaseMessage2> holder, ReportInfo report) {
    }

    /**
     * Counters, position and timestamp are all fixed at zero, whatever messages were added.
     */
    @Override
    public final int getPendingCount() {
        return 0;
    }

    @Override
    public final int getPosition() {
        return 0;
    }

    @Override
    public final void onMessageRemoved(ExtendedMessage message) {
    }

    @Override
    public final void removeDelegate(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void onMessageUpdated(ExtendedMessage message) {
    }

    @Override
    public final void setItemFlag(ExtendedMessageKey id, boolean flag) {
    }

    /**
     * Widget animation listeners call this at animation end; here it has no effect.
     */
    @Override
    public final void onAnimationEnd() {
    }

    @Override
    public final void onMessageChanged(ExtendedMessage message) {
    }

    @Override
    public final void attachDelegate(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void removeKey(ExtendedMessageKey key) {
    }

    @Override
    public final void bindDelegate(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void onDelegateReady(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void onDelegateReset(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final void onMessageClick(ExtendedMessage message) {
    }

    /**
     * A fresh FilteredList built with 0 on each call; nothing added through addMessage ever
     * appears in it.
     */
    @Override
    public final FilteredList<? extends ExtendedMessage> getDataSource() {
        return new FilteredList<>(0);
    }

    @Override
    public final void onViewHolderBound(PublicScreenViewHolder<? extends ExtendedMessage> publicScreenViewHolderBase) {
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
    }

    /**
     * Returns null for every message, so callers must not convert through the result without a
     * check.
     */
    @Override
    public final UserConverter<? extends BaseMessage2> getConverter(BaseMessage2 message) {
        return null;
    }

    @Override
    public final void onDelegateAttached(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }

    @Override
    public final void bindHolder(PublicScreenViewHolder<? extends ExtendedMessage> holder, ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase) {
    }
}
