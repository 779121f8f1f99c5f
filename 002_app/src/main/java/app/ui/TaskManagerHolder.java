/*
 * Looks up the task service and returns its shareChannelItem field when the instance is a
 * DmCanvasTaskServiceImpl; any other implementation, or a null service, yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.task.DmCanvasTaskServiceImpl;
import com.ss.android.ugc.aweme.im.ai.canvas.task.IDmCanvasTaskService;

/**
 * 从任务服务实现中取出 ShareChannelItem。
 */
public final class TaskManagerHolder {
    public static ShareChannelItem getTaskController() {
        IDmCanvasTaskService.Companion.getClass();
        IDmCanvasTaskService service = TaskServiceLocator.getInstance();
        DmCanvasTaskServiceImpl impl = service instanceof DmCanvasTaskServiceImpl ? (DmCanvasTaskServiceImpl) service : null;
        if (impl != null) {
            return impl.shareChannelItem;
        }
        return null;
    }
}
