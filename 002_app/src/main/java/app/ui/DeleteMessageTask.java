/*
 * Applies a delete message to the public-screen list. It removes each deletable user message whose
 * user id or message id is named in the delete message, tells the view about each removal, and
 * reports the removed items that carry extras. It then posts the same delete message for the model
 * queue and the message queue. Nothing happens when the presenter has no view.
 */
package app.ui;

import app.lambda.MergedRunnable;

import com.bytedance.android.livesdk.model.message.ImDeleteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public final class DeleteMessageTask implements Runnable {

    public final PublicScreenPresenter presenter;

    public final BaseMessage2 baseMessage;

    public DeleteMessageTask(PublicScreenPresenter presenter, BaseMessage2 baseMessage) {
        this.presenter = presenter;
        this.baseMessage = baseMessage;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.insertMessage$4L");
        ImDeleteMessage message = (ImDeleteMessage) baseMessage;
        if (presenter.mView != null) {
            ArrayList<ExtraMessageItem> removed = new ArrayList<>();
            // Walk backwards so removals do not shift the indices still to visit.
            for (int i = presenter.messageList.size() - 1; i >= 0; i--) {
                ExtendedMessage item = (ExtendedMessage) presenter.messageList.get(i);
                // Only deletable user messages are candidates; any other item stays, whatever ids
                // the delete message lists.
                if (item.canBeDeleted() && item instanceof UserMessageItem) {
                    UserMessageItem userItem = (UserMessageItem) item;
                    List<Long> deleteUserIds = message.deleteUserIds;
                    // A match in either list removes the item, and a null list counts as no match,
                    // e.g. deleteUserIds=[7] removes every message from user 7 even when
                    // deleteMsgIds is null.
                    if (deleteUserIds == null || !deleteUserIds.contains(userItem.getUserId())) {
                        List<Long> deleteMsgIds = message.deleteMsgIds;
                        if (deleteMsgIds == null || !deleteMsgIds.contains(userItem.message.getMessageId())) {
                            continue;
                        }
                    }
                    // The index is read before removal because the view is notified with the
                    // position the item had; -1 skips both notify calls.
                    int index = presenter.messageList.indexOf(item);
                    presenter.messageList.remove(item);
                    if (item instanceof ExtraMessageItem) {
                        ExtraMessageItem extraItem = (ExtraMessageItem) item;
                        if (extraItem.getExtra() != null) {
                            // Only extra items whose extra is non-null are collected for
                            // onItemsRemoved.
                            removed.add(extraItem);
                        }
                    }
                    if (index != -1) {
                        ((PublicScreenView) presenter.mView).notifyItemRemoved(index);
                        ((PublicScreenView) presenter.mView).notifyListChanged();
                    }
                }
            }
            presenter.onItemsRemoved(removed);
            Queue modelQueue = presenter.modelQueue;
            // The same delete message is posted for the model queue and then for the message
            // queue, after the visible list has been updated.
            presenter.scheduler.post(new MergedRunnable(modelQueue, message, 16));
            Queue messageQueue = presenter.messageQueue;
            presenter.scheduler.post(new MergedRunnable(messageQueue, message, 16));
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.insertMessage$4L");
    }
}
