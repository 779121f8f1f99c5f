/*
 * Runs one of two deferred tasks chosen by type, reusing the fields list, model, flag and
 * callback. Type 0 hands a list to the gift dispatcher queue, reports the queued model with the
 * flag, and then invokes a completion callback. Type 1 applies a mute setting to a pre-render
 * strategy's player, unless the media format is "mp3". Both tasks run inside a TraceLogger
 * begin/end pair, and only non-ignorable throwables escape.
 */
package Y;

import app.ExceptionFilter;
import app.ui.FlowCallback;
import app.GiftDispatcher;
import app.GiftQueueState;
import app.ui.MediaSourceConfig;
import app.PreRenderStrategy;
import app.ui.QueueStatHelper;
import app.TraceLogger;

import android.text.TextUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ARunnableS9S0310000_39_I1 implements Runnable {

    public final int type;

    public Object list;
    public Object model;
    public boolean flag;
    public Object callback;

    public static final void runInsertIntoQueue(ARunnableS9S0310000_39_I1 i) {
        TraceLogger.begin("LiveGiftTrayQueueHelper@f614.insertIntoQueue$3");
        try {
            GiftQueueState queueState = GiftDispatcher.queueState;
            // Enqueueing comes before the report and the callback, so by the time the callback
            // runs, the entries are already in the queue.
            GiftDispatcher.enqueue((List) i.list, (FlowCallback) i.model);
            boolean flag = i.flag;
            QueueStatHelper.reportQueued((FlowCallback) i.model, flag);
            ((Function0) i.callback).invoke();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("LiveGiftTrayQueueHelper@f614.insertIntoQueue$3");
    }

    public static final void runTriggerPreRenderReal(ARunnableS9S0310000_39_I1 i) {
        TraceLogger.begin("PreRenderStrategy@3bb6.triggerPreRenderReal$1");
        try {
            // In this branch, callback holds the strategy, flag holds the mute value, and list
            // holds the MediaSourceConfig to check.
            PreRenderStrategy strategy = (PreRenderStrategy) i.callback;
            boolean muted = i.flag;
            MediaSourceConfig config = (MediaSourceConfig) i.list;
            // getClass() dereferences the strategy, so a null strategy throws at this point.
            strategy.getClass();
            // TextUtils.equals compares by content and accepts null, so a null or "aac" format
            // sets the mute state, while "mp3" leaves the player unchanged.
            if (!TextUtils.equals(config.getFormat(), "mp3")) {
                strategy.player.setMuted(muted);
            }
            throw null;
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("PreRenderStrategy@3bb6.triggerPreRenderReal$1");
    }

    /**
     * In this constructor, callback gets the strategy, list gets the first config, model gets the
     * second config, and i2 is the type.
     */
    public ARunnableS9S0310000_39_I1(PreRenderStrategy preRenderStrategy, int i, boolean z, MediaSourceConfig mediaSourceConfig, MediaSourceConfig mediaSourceConfig2, int i2) {
        this.type = i2;
        this.callback = preRenderStrategy;
        this.flag = z;
        this.list = mediaSourceConfig;
        this.model = mediaSourceConfig2;
    }

    /**
     * In this constructor, list gets the items to enqueue, model gets the FlowCallback, callback
     * gets the completion Function0, and i is the type.
     */
    public ARunnableS9S0310000_39_I1(FlowCallback flowCallback, List list, Function0 function0, boolean z, int i) {
        this.type = i;
        this.list = list;
        this.model = flowCallback;
        this.flag = z;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runInsertIntoQueue(this);
                break;
            case 1:
                runTriggerPreRenderReal(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append(this.type).append("_").append(super.toString()).toString();
    }
}
