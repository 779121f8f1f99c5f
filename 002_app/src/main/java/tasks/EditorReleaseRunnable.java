/*
 * Defers one of five small UI or editor actions to a later run: the taskId passed at construction
 * makes run() pick one static handler, and each handler casts the untyped target to what that task
 * needs and uses the boolean flag as its argument. Every handler except task 4 wraps its call in a
 * TraceLogger section. All five pass a thrown error on only when ExceptionFilter does not class it
 * as ignorable. Task 4 goes through releaseEditorIfIdle, which checks the editor state and two
 * predicates held by an AudioFilterCache before it marks the controller as releasing and releases
 * the editor.
 */
package tasks;

import app.ui.AudioFilterCache;
import app.ui.CutOptimizedVideoHandler;
import app.ui.EditorState4;
import app.ui.ExceptionFilter;
import app.ui.PerfLogger3;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.view.View;

import com.ss.android.vesdk.VEEditor;

import kotlin.jvm.functions.Function1;

// Shared runnable: taskId selects which action run() performs.
public class EditorReleaseRunnable implements Runnable{
    /**
     * Read differently per task: the showDialog argument (0), the value passed to the callback (1
     * and 3), the visibility choice (2), and the gate for the whole release (4).
     */
    public boolean flag;
    /**
     * Cast per task to CutOptimizedVideoHandler (0), Function1 (1 and 3), View (2) or
     * AudioFilterCache (4), so a target that does not match its taskId fails with
     * ClassCastException when run() executes.
     */
    public Object target;
    public final int taskId;
    public EditorReleaseRunnable(Object target,boolean flag,int taskId){
        this.taskId=taskId;
        this.target=target;
        this.flag=flag;
    }
    /**
     * Always sets flag to true, so with taskId 2 the view is made visible.
     */
    public EditorReleaseRunnable(View view,int taskId){
        this.taskId=taskId;
        this.target=view;
        this.flag=true;
    }
    @Override
    public final void run(){
        // A taskId outside 0 to 4 matches no case, and run() then does nothing.
        switch (taskId){
            case 0:
                CutOptimizedVideoChosenHandler_delayShowDialog_1(this);
                break;
            case 1:
                FeedInsertHelper_notifyComplete_1(this);
                break;
            case 2:
                DramaTopTabMainFragmentDelegate_animateScale_1_1(this);
                break;
            case 3:
                StoryEditCoverSnapshotHelper_captureWysiwygCover_finishOnce_1_2(this);
                break;
            case 4:
                AudioFilterCache_releaseEditorOnDestroy(this);
                break;
        }
    }
    public static final void CutOptimizedVideoChosenHandler_delayShowDialog_1(EditorReleaseRunnable runnable){
        TraceLogger.beginSection("CutOptimizedVideoChosenHandler@f6e3.delayShowDialog$1");
        try {
            ((CutOptimizedVideoHandler) ((EditorReleaseRunnable) runnable).target).showDialog(0,((EditorReleaseRunnable) runnable).flag);
        }catch(Throwable error){
            // An ignorable error is swallowed and the trace section is closed as usual; any other
            // error is rethrown before endSection is reached.
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("CutOptimizedVideoChosenHandler@f6e3.delayShowDialog$1");
    }
    public static final void FeedInsertHelper_notifyComplete_1(EditorReleaseRunnable runnable){
        TraceLogger.beginSection("FeedInsertHelper@32b1.notifyComplete$1");
        try {
            ((Function1) ((EditorReleaseRunnable) runnable).target).invoke(((EditorReleaseRunnable) runnable).flag);
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("FeedInsertHelper@32b1.notifyComplete$1");
    }
    public static final void DramaTopTabMainFragmentDelegate_animateScale_1_1(EditorReleaseRunnable runnable){
        TraceLogger.beginSection("DramaTopTabMainFragmentDelegate@62ec.animateScale$1$1");
        try {
            View view=(View) ((EditorReleaseRunnable) runnable).target;
            // 0 and 8 are View.VISIBLE and View.GONE, so flag true shows the view and flag false
            // removes it from layout.
            int visibility=((EditorReleaseRunnable) runnable).flag?0:8;
            ViewUtils.setVisibility(visibility,view);
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("DramaTopTabMainFragmentDelegate@62ec.animateScale$1$1");
    }
    public static final void StoryEditCoverSnapshotHelper_captureWysiwygCover_finishOnce_1_2(EditorReleaseRunnable runnable){
        TraceLogger.beginSection("StoryEditCoverSnapshotHelper@db21.captureWysiwygCover$finishOnce$1$2");
        try {
            ((Function1) ((EditorReleaseRunnable) runnable).target).invoke(((EditorReleaseRunnable) runnable).flag);
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("StoryEditCoverSnapshotHelper@db21.captureWysiwygCover$finishOnce$1$2");
    }
    public static final void AudioFilterCache_releaseEditorOnDestroy(EditorReleaseRunnable runnable){
        try {
            ((EditorReleaseRunnable) runnable).releaseEditorIfIdle();
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
    }
    public final void releaseEditorIfIdle(){
        // With flag false the whole method is a no-op.
        if(this.flag){
            EditorState4 editState=(EditorState4) ((AudioFilterCache) this.target).getEditor();
            VEEditor.VEState state;
            // A missing editor yields a null state, which is not IDLE, so the first condition
            // still passes when there is no editor.
            if(editState!=null)
                state=editState.getState();
            else
                state=null;
            // Short-circuiting means shouldFadeOut is invoked only for a non-IDLE state, and
            // shouldRelease only when shouldFadeOut returns true.
            if(state!=VEEditor.VEState.IDLE&&((AudioFilterCache) this.target).shouldFadeOut.invoke().booleanValue()){
                if(((AudioFilterCache) this.target).shouldRelease.invoke().booleanValue()){
                    ((AudioFilterCache) this.target).controller.setReleasing(true);
                    // The editor is fetched again after setReleasing(true), so the release acts on
                    // whatever getEditor returns at that point and is skipped if it is null.
                    EditorState4 editState2=(EditorState4) ((AudioFilterCache) this.target).getEditor();
                    if(editState2!=null)
                        editState2.releaseEditor();
                    PerfLogger3 logger=PerfLogger3.INSTANCE;
                    String message="audio fadeout || release editor";
                    logger.log(message);
                }
            }
        }
    }
    @Override
    public String toString(){
        // Prefixes the taskId to the default Object.toString, so a task-4 instance prints as "4_"
        // followed by the class name and hash.
        return taskId+"_"+super.toString();
    }
}
