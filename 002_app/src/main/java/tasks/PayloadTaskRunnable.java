/*
 * Runs one of four deferred actions, chosen by taskType, using the target, payload and boolean
 * captured at construction. Type 0 enqueues a FlowRequest into a GiftTrayMessageQueue, type 2
 * enqueues a FlowCallback into a GiftEffectPresenter, type 1 has a PermissionConfigRepository read
 * its stored permission response, and type 3 hands a sampler to ResourcePsiMonitor.LIZJ. The
 * caller must pair target and payload types with the taskType, since each branch casts them and a
 * mismatch throws ClassCastException.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.FlowCallback;
import app.ui.FlowRequest;
import app.ui.GiftEffectPresenter;
import app.ui.GiftTrayMessageQueue;
import app.ui.PermissionCallback6;
import app.ui.PermissionConfigRepository;
import app.ui.PermissionKey;
import app.ui.ConfigEvent;
import app.ui.PermissionResponseListener;
import app.ui.ResourcePsiSampler;
import app.ui.TraceLogger;

import com.bytedance.otis.resource.psi.ResourcePsiMonitor;

public class PayloadTaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 makes run return without doing
     * anything.
     */
    public final int taskType;
    public Object target;
    public Object payload;
    public boolean flag;

    public PayloadTaskRunnable(Object target, Object payload, boolean flag, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixing the task type makes otherwise identical instances distinguishable in logs by
        // which branch they run.
        return this.taskType + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.taskType;
        if (type == 0) {
            TraceLogger.begin("GiftTrayMessageQueue@b0e6.pushMsgInQueueOrStoreInMap$2");
            try {
                ((GiftTrayMessageQueue) this.target).enqueue((FlowRequest) this.payload, this.flag, false, false);
            } catch (Throwable e) {
                // Only throwables that ExceptionFilter reports as ignorable are swallowed; any
                // other is rethrown, and then the matching TraceLogger.end below is skipped.
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e;
                }
            }
            TraceLogger.end("GiftTrayMessageQueue@b0e6.pushMsgInQueueOrStoreInMap$2");
            return;
        }
        if (type == 1) {
            boolean flag = this.flag;
            PermissionCallback6 callback = (PermissionCallback6) this.payload;
            PermissionConfigRepository permissionConfigRepository = (PermissionConfigRepository) this.target;
            permissionConfigRepository.getClass();
            TraceLogger.begin("PermissionConfigRepository@e3b5.handleLocalPermissionConfig$1L");
            ConfigEvent configEvent = new ConfigEvent();
            configEvent.putValue(Boolean.FALSE, "fetch_permission_config");
            configEvent.put("label_enable_permission_check", PermissionKey.enablePermissionCheck);
            // The stored response under this key goes to a PermissionResponseListener built from
            // the repository, the flag and the callback, so the callback is reached through that
            // listener rather than from here.
            permissionConfigRepository.storageProvider.get().read("com.bytedance.ies.web.jsbridge2.PermissionConfigRepository.permission_config_response", new PermissionResponseListener(permissionConfigRepository, flag, callback));
            TraceLogger.end("PermissionConfigRepository@e3b5.handleLocalPermissionConfig$1L");
            return;
        }
        if (type == 2) {
            TraceLogger.begin("LiveGiftTrayQueueV2@e220.pushMsgInQueueOrStoreInMap$1");
            try {
                ((GiftEffectPresenter) this.target).enqueue((FlowCallback) this.payload, this.flag, false);
            } catch (Throwable e) {
                // Same filtering as type 0: ignorable throwables are dropped, others propagate and
                // leave the trace section unclosed.
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e;
                }
            }
            TraceLogger.end("LiveGiftTrayQueueV2@e220.pushMsgInQueueOrStoreInMap$1");
            return;
        }
        if (type != 3) {
            return;
        }
        // Unlike the other branches, this call has no trace markers or exception filtering, so
        // anything it throws propagates straight out of run.
        ResourcePsiMonitor.LIZJ((ResourcePsiMonitor) this.target, (ResourcePsiSampler) this.payload, this.flag);
    }
}
