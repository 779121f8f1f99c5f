/*
 * A two-argument callback that takes a loaded designated-gift config as its second argument and
 * passes it on. The config goes first to onGiftConfig. Then, if a gift-binding listener is
 * present, the config is serialized to JSON and handed to that listener with the session's task
 * id; otherwise it is saved into the entity store through PlayEntityUtilKt.saveConfig.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DesignatedGiftCallback extends LambdaBase implements Function2 {
    public final PlayElement entityCallback;
    public final ItemListener5 itemListener;
    public final CoHostSession task;
    public final BasePlayEntity entityStore;
    public final Function1<DesignatedGiftConfig, Unit> onGiftConfig;

    public DesignatedGiftCallback(Function1<? super DesignatedGiftConfig, Unit> onGiftConfig, ItemListener5 iGiftBindingListener, CoHostSession playbookTask, BasePlayEntity iPlayEntityStore, PlayElement iEntityCallback) {
        // Arity 2 matches invoke(Object, Object).
        super(2);
        this.onGiftConfig = (Function1<DesignatedGiftConfig, Unit>) onGiftConfig;
        this.itemListener = iGiftBindingListener;
        this.task = playbookTask;
        this.entityStore = iPlayEntityStore;
        this.entityCallback = iEntityCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object cfg = obj2;
        if (cfg != null) {
            ((Function1) onGiftConfig).invoke(cfg);
            ItemListener5 iGiftBindingListener = itemListener;
            if (iGiftBindingListener != null) {
                String json = GsonProtectorUtils.toJson(GsonHolder3.gson, cfg);
                iGiftBindingListener.onGiftConfigLoaded(task.taskId, json, true);
            } else {
                PlayEntityUtilKt.saveConfig(entityStore, cfg, task, entityCallback, true);
            }
        }
        return Unit.INSTANCE;
    }
}
