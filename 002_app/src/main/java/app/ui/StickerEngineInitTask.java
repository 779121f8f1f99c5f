/*
 * Runnable that finishes text-sticker setup once the container view is attached. It scales the
 * sticker layer so the canvas height fits the container, applies a precomputed text-sticker diff
 * to the engine unless a restore is in progress, and then sets the component's loading LiveData to
 * true. The engine's text models are logged before and after the diff, or once if the diff is
 * skipped. run wraps the work in trace markers and rethrows only exceptions that the filter does
 * not count as ignorable.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.List;

public final class StickerEngineInitTask implements Runnable {
    /**
     * Checked first: if this view has no parent, the whole setup is skipped, including the loading
     * signal. Its height is the target height for scaling.
     */
    public final FrameLayout containerLayout;
    public final FrameLayout stickerLayout;
    /**
     * Holder read only when the task runs, so a size stored in element after construction is the
     * one used. first sets the pivot X and second is the height divisor.
     */
    public final ObjectRef<PairIntInt> canvasSize;
    public final TrackTask component;
    /**
     * When true, the three sticker lists are ignored and only one diagnostic log line is written.
     */
    public final boolean restoring;
    public final DiffState diffState;
    /**
     * The reorder, add and update lists may each be null or empty; in either case that step is
     * skipped.
     */
    public final List<TextStickerModel> stickersToReorder;
    public final List<TextStickerModel> stickersToAdd;
    public final List<TextStickerModel> stickersToUpdate;

    public final void initStickerEngine() {
        if (this.containerLayout.getParent() == null) {
            return;
        }
        ViewUtils.setAlpha(this.stickerLayout, 1.0f);
        // The scale is container height divided by canvas height and is applied to both axes,
        // which keeps the aspect ratio. For example, a 1200 px container over a 1920 canvas gives
        // 0.625.
        float height = ((float) this.containerLayout.getHeight()) / this.canvasSize.element.getSecond();
        FrameLayout frameLayout = this.stickerLayout;
        ViewUtils.setScaleX(frameLayout, height);
        ViewUtils.setScaleY(frameLayout, height);
        // The pivot sits at half the canvas width on the top edge, so the scaled layer stays
        // anchored to the top and centred horizontally.
        frameLayout.setPivotX(this.canvasSize.element.getFirst() / 2.0f);
        frameLayout.setPivotY(0.0f);
        LoadingState23 stickerHost = this.component.stickerHost;
        this.canvasSize.element.getFirst();
        stickerHost.getClass();
        if (!this.restoring) {
            LogTags4 logTag = LogTags4.DEFAULT;
            // Diagnostic snapshot of the engine's TEXT stickers, keeping only TextStickerModel
            // instances. The list stays null if there is no engine or the engine returns null, and
            // null is then passed to describeTextModels.
            StringBuilder sb = new StringBuilder("EditorProStickerEngineComponent.initStickerEngine beforeApplyDiff engine=");
            ArrayList list = null;
            TextStickerDiagnostics.INSTANCE.getClass();
            EditorHost3 stickerEngine = this.component.stickerEngine;
            if (stickerEngine != null) {
                List<StickerModel> stickersOf = stickerEngine.getStickersOf(StickerType.TEXT);
                if (stickersOf != null) {
                    list = new ArrayList<>();
                    for (Object obj : stickersOf) {
                        if (obj instanceof TextStickerModel) {
                            list.add(obj);
                        }
                    }
                }
            }
            Logger11.debug(logTag, "AutoPickTextDiag", sb.append(TextStickerDiagnostics.describeTextModels(8, list)).toString());
            DiffState state = this.diffState;
            // autoPick is saved and cleared before the diff is applied, then the saved value is
            // written back afterwards, so the reorder, add and update calls all run with it set to
            // false.
            boolean autoPick = state.autoPick;
            state.autoPick = false;
            List<TextStickerModel> list2 = this.stickersToReorder;
            if (list2 != null) {
                // Reordering works on ids rather than models. Each model is mapped through
                // StickerIdUtils.getId in list order, and the capacity is the list's size.
                ArrayList<Integer> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
                for (TextStickerModel model : list2) {
                    arrayList.add(Integer.valueOf(StickerIdUtils.getId(model)));
                }
                // An empty id list skips the engine call, and a null engine skips it silently. The
                // steps always run in the order reorder, add, update, and each one commits
                // immediately with CommitMode.COMMIT.
                if (!arrayList.isEmpty()) {
                    EditorHost3 engine = this.component.stickerEngine;
                    if (engine != null) {
                        engine.reorderStickers(arrayList, null, CommitMode.COMMIT);
                    }
                }
            }
            List<TextStickerModel> list3 = this.stickersToAdd;
            if (list3 != null && !list3.isEmpty()) {
                EditorHost3 engine = this.component.stickerEngine;
                if (engine != null) {
                    engine.addStickers(list3, CommitMode.COMMIT);
                }
            }
            List<TextStickerModel> list4 = this.stickersToUpdate;
            if (list4 != null && !list4.isEmpty()) {
                EditorHost3 engine = this.component.stickerEngine;
                if (engine != null) {
                    engine.updateStickers(list4, CommitMode.COMMIT);
                }
            }
            // Puts back the value saved before the diff, whatever the engine calls did to autoPick
            // in the meantime.
            this.diffState.autoPick = autoPick;
            LogTags4 logTag2 = LogTags4.DEFAULT;
            StringBuilder sb2 = new StringBuilder("EditorProStickerEngineComponent.initStickerEngine afterApplyDiff engine=");
            ArrayList list5 = null;
            TextStickerDiagnostics.INSTANCE.getClass();
            EditorHost3 stickerEngine2 = this.component.stickerEngine;
            if (stickerEngine2 != null) {
                List<StickerModel> stickersOf2 = stickerEngine2.getStickersOf(StickerType.TEXT);
                if (stickersOf2 != null) {
                    list5 = new ArrayList<>();
                    for (Object obj2 : stickersOf2) {
                        if (obj2 instanceof TextStickerModel) {
                            list5.add(obj2);
                        }
                    }
                }
            }
            Logger11.debug(logTag2, "AutoPickTextDiag", sb2.append(TextStickerDiagnostics.describeTextModels(8, list5)).toString());
        } else {
            LogTags4 logTag3 = LogTags4.DEFAULT;
            StringBuilder sb3 = new StringBuilder("EditorProStickerEngineComponent.initStickerEngine skipApplyDiffForRestore engine=");
            ArrayList list6 = null;
            TextStickerDiagnostics.INSTANCE.getClass();
            EditorHost3 stickerEngine3 = this.component.stickerEngine;
            if (stickerEngine3 != null) {
                List<StickerModel> stickersOf3 = stickerEngine3.getStickersOf(StickerType.TEXT);
                if (stickersOf3 != null) {
                    list6 = new ArrayList<>();
                    for (Object obj3 : stickersOf3) {
                        if (obj3 instanceof TextStickerModel) {
                            list6.add(obj3);
                        }
                    }
                }
            }
            Logger11.debug(logTag3, "AutoPickTextDiag", sb3.append(TextStickerDiagnostics.describeTextModels(8, list6)).toString());
        }
        // Reached from both branches but not after the early return, so observers see true only
        // once the container was attached.
        this.component.getLoadingLiveData().setValue(Boolean.TRUE);
    }

    @Override
    public final void run() {
        // Any other Throwable is rethrown before TraceLogger.end runs; an ignorable one is
        // swallowed and the trace section is still closed.
        TraceLogger.begin("EditorProStickerEngineComponent@106.initStickerEngine$6");
        try {
            initStickerEngine();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditorProStickerEngineComponent@106.initStickerEngine$6");
    }

    public StickerEngineInitTask(FrameLayout frameLayout, FrameLayout frameLayout2, ObjectRef<PairIntInt> objectRef, TrackTask trackTask, boolean z, DiffState diffState, List<TextStickerModel> list, List<TextStickerModel> list2, List<TextStickerModel> list3) {
        this.containerLayout = frameLayout;
        this.stickerLayout = frameLayout2;
        this.canvasSize = objectRef;
        this.component = trackTask;
        this.restoring = z;
        this.diffState = diffState;
        this.stickersToReorder = list;
        this.stickersToAdd = list2;
        this.stickersToUpdate = list3;
    }
}
