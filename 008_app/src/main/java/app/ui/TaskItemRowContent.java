/*
 * Per-row content for the task LazyColumn. Given a row index, it looks up that TaskInfo in the
 * shared list state, remembers a CopyTaskInfoAction for it and hands drawing to the scene's
 * renderItem.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskItemRowContent extends LambdaBase implements QuadFunction<ColumnScope, Integer, Composer, Integer, Unit> {
    public final AiselfDebugScene scene;

    public final TextClipboard clipboard;
    public final Context context;
    public final MutableState<List<TaskInfo>> taskList;

    public TaskItemRowContent(Context context, MutableState taskList, TextClipboard textClipboard, AiselfDebugScene aiselfDebugScene) {
        super(4);
        this.scene = aiselfDebugScene;
        this.clipboard = textClipboard;
        this.context = context;
        this.taskList = taskList;
    }

    @Override // app.ui.QuadFunction
    public final Unit invoke(ColumnScope columnScope, Integer num, Composer composer, Integer num2) {
        int index = num.intValue();
        int changed = num2.intValue();
        // If the caller gave no change flag for the index, it is compared here and recorded as 32
        // when changed or 16 when the same.
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        // The row is skipped only when the flags show the index unchanged and the composer allows
        // skipping.
        if ((changed & 145) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AiselfDebugScene aiselfDebugScene = this.scene;
            TaskInfo item = (TaskInfo) ListProtector.get((List) this.taskList.getValue(), index);
            composer.startReplaceableGroup(-1224400529);
            // The copy action is rebuilt when the index, the clipboard or the context changes.
            // taskList is not compared, because the action reads it only at click time.
            boolean invalid = (changed & 112) == 32 | composer.changed(this.clipboard) | composer.changed(this.context);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new CopyTaskInfoAction(index, this.clipboard, this.context, this.taskList);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // Passing 0 gives renderItem no change flags, so it compares item and onCopy itself.
            aiselfDebugScene.renderItem(item, (Function0<Unit>) rememberedValue, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
