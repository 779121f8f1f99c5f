/*
 * Shared base for playbook play conditions. It holds the collaborators the host injects through
 * setters: data channel, lifecycle owner, condition, callback and the attached session. Attaching
 * a session registers a listener so that each session update reaches onTaskUpdate, which
 * subclasses override. release unregisters that listener and nulls every reference, so subclass
 * code that runs afterwards sees nulls.
 */
package app.ui;

import app.runnable.PlaybookRunnable;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.condition.PlayCondition;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class PlaybookConditionBase implements PlayCondition {
    public ConditionUpdater callback;
    public Condition condition;
    public DataChannel dataChannel;
    public LifecycleOwner lifecycleOwner;
    public CoHostSession task;

    /**
     * Posts a PlaybookRunnable bound to this condition onto the handler from MainHandler2 instead
     * of running it inline.
     */
    public final void scheduleRun() {
        ViewUtils.post(MainHandler2.getHandler(), new PlaybookRunnable(this, 192));
    }

    @Override
    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void attachTask(CoHostSession coHostSession) {
        task = coHostSession;
        // The registered TaskAddHandler calls onTaskUpdate on this instance with the updated
        // session.
        TaskAddHandler listener = new TaskAddHandler(this);
        coHostSession.updateListeners.add(listener);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void setCondition(Condition condition) {
        Logger13.debug("playbook_auto_run", StringBuilderUtils.release(StringBuilderUtils.obtain().append("initCondition ").append(getConditionName()).append(": ").append(condition)));
        this.condition = condition;
    }

    @Override
    public void release() {
        CoHostSession coHostSession = task;
        // Without an earlier attachTask there is nothing to unregister, so only the fields are
        // cleared.
        if (coHostSession != null) {
            TaskRemoveHandler listener = new TaskRemoveHandler(this);
            coHostSession.updateListeners.remove(listener);
        }
        condition = null;
        dataChannel = null;
        task = null;
        lifecycleOwner = null;
        callback = null;
    }

    @Override
    public final void setCallback(ConditionUpdater conditionUpdater) {
        this.callback = conditionUpdater;
    }

    /**
     * Does nothing by default; subclasses react to session changes here.
     */
    public void onTaskUpdate(CoHostSession coHostSession) {
    }

    public final void logConditionMatch(String str) {
        Logger13.debug("playbook_auto_run", StringBuilderUtils.release(StringBuilderUtils.obtain().append("conditionMatch - ").append(getConditionName()).append(' ').append(str)));
    }
}
