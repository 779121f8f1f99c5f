/*
 * Runs one of three deferred tasks for text and sticker screens, sharing an untyped owner and a
 * String message, with taskId choosing the task in run(). Task 0 shows the message as a toast from
 * the presenter's host activity. Task 1 handles a failed text reading: it signals the failure, may
 * show a toast that depends on network state and the error text, resumes looped playback, disables
 * sticker editing and launches a task in the view model's scope. Task 2 loads text stickers for
 * the message and inserts each one into the scene. Each handler brackets its call with a
 * TraceLogger section and rethrows only errors that ExceptionFilter does not classify as
 * ignorable.
 */
package tasks;

import app.ui.ActivityResolver;
import app.ui.ExceptionFilter;
import app.ui.HostActivity;
import app.ui.ChildStore;
import app.ui.EditorState4;
import app.ui.NetworkChecker5;
import app.ui.PopupPresenter2;
import app.ui.ReadTextViewModel;
import app.ui.ScopedLauncher;
import app.ui.TextStickerEditor2;
import app.ui.TextStickerInserter;
import app.ui.TextStickerLoader;
import app.ui.TextStickerPresenter;
import app.ui.TextStickerSceneHelper;
import app.ui.ToastBuilder;
import app.ui.ToastHelper10;
import app.ui.TraceLogger;

import android.app.Activity;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

// Shared runnable: taskId selects which action run() performs.
public class TextStickerRunnable implements Runnable{
    public final int taskId;
    public Object owner;
    /**
     * Holds the toast text (0), the failure text (1) or the input for loading stickers (2).
     */
    public String message;
    public TextStickerRunnable(Object owner,String message,int taskId){
        this.taskId=taskId;
        this.owner=owner;
        this.message=message;
    }
    @Override
    public final void run(){
        switch (taskId){
            case 0:
                LiveHighLightPublisher_showPublishToast_1(this);
                break;
            case 1:
                TTSPanelUIComponent_readTextWithOutUIFailed_1(this);
                break;
            case 2:
                EditTextStickerScene_onActivityCreated_2(this);
                break;
        }
    }
    public static final void LiveHighLightPublisher_showPublishToast_1(TextStickerRunnable runnable){
        TraceLogger.beginSection("LiveHighLightPublisher@1fdb.showPublishToast$1");
        try {
            PopupPresenter2 publisher=(PopupPresenter2) ((TextStickerRunnable) runnable).owner;
            HostActivity activityForToast=publisher.hostActivity;
            // Without a host activity no toast is shown, and nothing reports the skip.
            if(activityForToast!=null){
                String message=(String)((TextStickerRunnable) runnable).message;
                app.ui.ToastBuilder builder=new app.ui.ToastBuilder(activityForToast);
                builder.setMessage(message);
                builder.show();
            }
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("LiveHighLightPublisher@1fdb.showPublishToast$1");
    }
    public static final void TTSPanelUIComponent_readTextWithOutUIFailed_1(TextStickerRunnable runnable){
        TraceLogger.beginSection("TTSPanelUIComponent@ceaf.readTextWithOutUIFailed$1");
        try {
            ((TextStickerRunnable) runnable).startPlayback();
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("TTSPanelUIComponent@ceaf.readTextWithOutUIFailed$1");
    }
    public static final void EditTextStickerScene_onActivityCreated_2(TextStickerRunnable runnable){
        TraceLogger.beginSection("EditTextStickerScene@bc67.onActivityCreated$2");
        try {
            ((TextStickerRunnable) runnable).loadTextStickers();
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("EditTextStickerScene@bc67.onActivityCreated$2");
    }
    public final void startPlayback(){
        ReadTextViewModel viewModel=(ReadTextViewModel) ((TextStickerRunnable) this).owner;
        String message=this.message;
        // The failure event is dispatched before the suppression check, so listeners are notified
        // even when the early return below skips the toast, the playback resume and the editor
        // disabling.
        viewModel.readFailedEvent.dispatch(Unit.INSTANCE);
        if(viewModel.suppressFailureToast)
            return;
        CreativeToastBuilder toastBuilder=new CreativeToastBuilder();
        // When the network is unavailable, a fixed resource message is shown and the error text is
        // ignored. Otherwise a null or empty message falls back to a second resource string, and
        // any other message is shown as given.
        if(!NetworkChecker5.isNetworkAvailable(ActivityResolver.getContext((ReadTextViewModel) viewModel))){
            toastBuilder.messageRes(2131830266);
        }else {
            if(message==null||message.length()==0)
                toastBuilder.messageRes(2131851816);
            else {
                String string=this.message;
                if(string==null)
                    string="";
                toastBuilder.message(string);
            }
        }
        ToastHelper10.show(ActivityResolver.getActivity((ReadTextViewModel) viewModel),3022,toastBuilder);
        // The reading flag is cleared first; loop play and play are then applied to the editor
        // that the LiveData holds at each read, each step being skipped when it is null.
        viewModel.getPlayerViewModel().setReadingText(false);
        EditorState4 editorState=(EditorState4) ((EditorState4) viewModel.getPlayerViewModel().getEditorLiveData().getValue());
        if(editorState!=null)
            editorState.setLoopPlay(true);
        EditorState4 editorState2=(EditorState4) ((EditorState4) viewModel.getPlayerViewModel().getEditorLiveData().getValue());
        if(editorState2!=null)
            editorState2.play();
        // Editing is turned off in both the sticker editor and the presenter's child store, each
        // only when present.
        TextStickerEditor2 textStickerEditor2=viewModel.getStickerEditor();
        if(textStickerEditor2!=null)
            textStickerEditor2.setEnabled(false);
        TextStickerPresenter textStickerManager=viewModel.getStickerPresenter();
        if(textStickerManager!=null){
            ChildStore childStore=textStickerManager.getTextStickerEditor();
            if(childStore!=null)
                childStore.enabled=false;
        }
        // The scoped task is launched last, after playback and the editor states are updated.
        ScopedLauncher.launchTask(viewModel.getTaskScope());
    }
    public final void loadTextStickers(){
        TextStickerLoader loader=new TextStickerLoader();
        TextStickerSceneHelper stickerScene=(TextStickerSceneHelper) this.owner;
        String message=this.message;
        Activity activity=stickerScene.mActivity;
        // Without an activity this throws IllegalArgumentException, which the calling handler
        // rethrows unless ExceptionFilter classifies it as ignorable.
        if(activity==null){
          "Required value was null.".toString();
          throw new IllegalArgumentException("Required value was null.");
        }
        List<TextStickerData> stickerList=loader.loadStickers(activity,stickerScene.getEditModel(),message);
        Iterator<TextStickerData> iterator=stickerList.iterator();
        // Each loaded sticker is inserted in list order with true as the second argument, reading
        // the scene's inserter again for every item.
        while(iterator.hasNext()){
            TextStickerData data=iterator.next();
            TextStickerInserter inserter=stickerScene.stickerInserter;
            if(inserter==null)
                inserter=null;
            inserter.insert(data,true);
        }
    }
    @Override
    public String toString(){
        // Prefixes the taskId to the default Object.toString, so a task-2 instance prints as "2_"
        // followed by the class name and hash.
        return taskId+"_"+super.toString();
    }
}
