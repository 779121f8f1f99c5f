/*
 * Composable body of the debug scene. On first composition it reads every key from the view
 * model's store and keeps those matched against "task_id :". It turns each kept key's stored
 * string array into a TaskInfo, sorts the results and remembers them as mutable state. It then
 * lays out a full-size LazyColumn on the theme background. Its item builder, TaskListBuilder, is
 * remembered and rebuilt only when the scene, the clipboard or the context changes.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.c;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ss.android.ugc.aweme.aime.debugtask.AiselfDebugViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

public final class DebugTaskListContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final AiselfDebugScene scene;

    public DebugTaskListContent(AiselfDebugScene aiselfDebugScene) {
        super(2);
        this.scene = aiselfDebugScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When the low two flag bits equal 2, the caller reports no change. If the composer also
        // allows skipping, the whole body is skipped.
        if ((num.intValue() & 3) == 2 && composer2.isSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceableGroup(1849434622);
            AiselfDebugScene aiselfDebugScene = this.scene;
            Object rememberedValue = composer2.rememberedValue();
            // The task list is built once from the stored "task_id :" entries and remembered.
            if (rememberedValue == ComposerEmpty.Empty) {
                AiselfDebugViewModel value = (AiselfDebugViewModel) aiselfDebugScene.viewModel.getValue();
                ArrayList arrayList = new ArrayList();
                Iterable allKey = value.store.getAllKey();
                // Holds only the keys that pass the "task_id :" check; the other store keys are
                // ignored.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : allKey) {
                    if (b0.LJJIJIIJI((String) obj, "task_id :", false)) {
                        arrayList2.add(obj);
                    }
                }
                // These five holders are declared outside the per-key loop and never reset. A key
                // whose array lacks a field therefore inherits that field from the previous key,
                // and only the first key starts from the empty string.
                String str = "";
                String str2 = str;
                String str3 = str2;
                String str4 = str3;
                String str5 = str4;
                for (String str6 : (ArrayList<String>) arrayList2) {
                    // getStringArray falls back to an empty array. An empty array leaves every
                    // holder unchanged, but a TaskInfo is still added for the key.
                    ArrayList arrayList4 = (ArrayList) ArrayUtils.asList(value.store.getStringArray(str6, new String[0]));
                    if (!arrayList4.isEmpty()) {
                        Iterator it = arrayList4.iterator();
                        while (it.hasNext()) {
                            String str7 = (String) it.next();
                            if (b0.LJJIJIIJI(str7, "log_id :", false)) {
                                // The whole entry is kept, label included, not only the text after
                                // the label.
                                str = str7;
                            } else if (b0.LJJIJIIJI(str7, "creation_time :", false)) {
                                str3 = str7;
                            } else if (b0.LJJIJIIJI(str7, "style_id :", false)) {
                                str2 = str7;
                            } else if (!b0.LJJIJIIJI(str7, "status_message :", false)) {
                                if (b0.LJJIJIIJI(str7, "task_status :", false)) {
                                    // The digit checks run in this order and the first match wins.
                                    // An entry matching none of them is shown as "No Status
                                    // Found".
                                    str4 = (b0.LJJIJIIJI(str7, "1", false) ? "Submit" : b0.LJJIJIIJI(str7, "2", false) ? "Process" : b0.LJJIJIIJI(str7, "3", false) ? "Success" : b0.LJJIJIIJI(str7, "4", false) ? "Failed" : b0.LJJIJIIJI(str7, "5", false) ? "Discard_Submit" : b0.LJJIJIIJI(str7, "6", false) ? "Discard_Process" : b0.LJJIJIIJI(str7, "7", false) ? "Discard_Failed" : b0.LJJIJIIJI(str7, "8", false) ? "Job_Status_No_Valid_Image" : b0.LJJIJIIJI(str7, "9", false) ? "Job_Status_delete" : b0.LJJIJIIJI(str7, "10", false) ? "Pre_generate" : "No Status Found");
                                } else if (b0.LJJIJIIJI(str7, "job_type :", false)) {
                                    str5 = str7;
                                }
                            }
                        }
                    }
                    // Constructor order is key, log entry, status label, creation entry, style
                    // entry, job entry.
                    arrayList.add(new TaskInfo(str6, str, str4, str3, str2, str5));
                }
                // Sorting happens only with two or more tasks, and the order comes from
                // TaskInfoComparator.
                if (arrayList.size() > 1) {
                    ListSorter.sort(arrayList, new TaskInfoComparator<>());
                }
                // Wrapping the list in mutableStateOf lets TaskListBuilder and the row lambdas
                // observe one shared list. Because this runs once, store entries added later are
                // not shown while the remembered value survives.
                rememberedValue = SnapshotStateFactory.mutableStateOf(arrayList);
                composer2.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            composer2.endReplaceableGroup();
            // Both context and clipboard come from composition locals, and a change to either one
            // invalidates the builder below.
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.LIZIZ);
            TextClipboard textClipboard = (TextClipboard) composer2.consume(CompositionLocals.LOCAL_CLIPBOARD);
            Modifier background = BackgroundModifier.background(c.LJ(Modifier.Companion), AppTheme.current(composer2).backgroundColor, BackgroundShapes.DEFAULT);
            composer2.startReplaceableGroup(-1224400529);
            boolean changed = composer2.changed(this.scene) | composer2.changed(textClipboard) | composer2.changed(context);
            Object taskListBuilder = composer2.rememberedValue();
            if (changed || taskListBuilder == ComposerEmpty.Empty) {
                taskListBuilder = new TaskListBuilder(context, mutableState, textClipboard, this.scene);
                composer2.updateRememberedValue(taskListBuilder);
            }
            composer2.endReplaceableGroup();
            // The remembered builder is passed as the LazyColumn content, so the list body is
            // built from the shared task state.
            LazyColumnHelper.LazyColumn(background, null, null, false, null, null, null, false, null, (Function1) taskListBuilder, composer2, 0, 510);
        }
        return Unit.INSTANCE;
    }
}
