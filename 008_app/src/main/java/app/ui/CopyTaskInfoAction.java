/*
 * Click action for one task row. It reads the task at index from the shared list state, joins its
 * key, log id, status, creation time and style id, puts that text on the clipboard and then shows
 * a toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTaskInfoAction extends LambdaBase implements Function0<Unit> {
    /**
     * Position in taskList. It is looked up only when invoke runs, so the list value current at
     * click time is used, not the one present when this action was built.
     */
    public final int index;
    public final TextClipboard clipboard;
    public final Context context;
    public final MutableState<List<TaskInfo>> taskList;

    public CopyTaskInfoAction(int index, TextClipboard clipboard, Context context, MutableState<List<TaskInfo>> taskList) {
        super(0);
        this.index = index;
        this.clipboard = clipboard;
        this.context = context;
        this.taskList = taskList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ClipData.newPlainText("label", ListProtector.get((List) this.taskList.getValue(), this.index).toString());
        TextClipboard textClipboard = this.clipboard;
        int i = this.index;
        MutableState<List<TaskInfo>> mutableState = this.taskList;
        TextBuilder textBuilder = new TextBuilder();
        // Fields are written in the order key, log id, status, creation time, style id, and each
        // one is followed by appendLine("\n"). The job type held by the task is not copied.
        textBuilder.append(((TaskInfo) ListProtector.get((List) mutableState.getValue(), i)).taskKey);
        textBuilder.appendLine("\n");
        textBuilder.append(((TaskInfo) ListProtector.get((List) mutableState.getValue(), i)).logId);
        textBuilder.appendLine("\n");
        textBuilder.append(((TaskInfo) ListProtector.get((List) mutableState.getValue(), i)).taskStatus);
        textBuilder.appendLine("\n");
        textBuilder.append(((TaskInfo) ListProtector.get((List) mutableState.getValue(), i)).creationTime);
        textBuilder.appendLine("\n");
        textBuilder.append(((TaskInfo) ListProtector.get((List) mutableState.getValue(), i)).styleId);
        textBuilder.appendLine("\n");
        // The clipboard receives the built text before the toast appears, so the toast follows a
        // completed setText call.
        textClipboard.setText(textBuilder.build());
        // A duration of 0 is Toast.LENGTH_SHORT.
        ViewUtils.showToast(Toast.makeText(this.context, "Text copied to clipboard", 0));
        return Unit.INSTANCE;
    }
}
