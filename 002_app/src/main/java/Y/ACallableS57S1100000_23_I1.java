/*
 * Two tasks chosen by tag: initialising the voice clone engine for an activity, and reading media
 * file info for a trimmed clip.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.VoiceCloneInitializer;
import app.ui.EditorHolder;
import app.ui.EditorParams;

import com.ss.android.ugc.aweme.audiomode.vopclone.instantclone.InstantCloneVoiceActivity;
import com.ss.android.vesdk.VEEditor;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS57S1100000_23_I1 implements Callable {
    // selects which call$N body runs
    public final int tag;
    public Object target;
    public String text;

    public ACallableS57S1100000_23_I1(Object obj, String str, int i) {
        this.tag = i;
        this.target = obj;
        this.text = str;
    }

    @Override
    public final Object call() {
        switch (tag) {
            case 0: {
                return call$0(this);
            }
            case 1: {
                return call$1(this);
            }
            default: {
                return null;
            }
        }
    }

    public static final Object call$0(ACallableS57S1100000_23_I1 callable) {
        TraceLogger.beginSection("InstantCloneVoiceActivity@3bb3.onCreate$1$onSuccess$1");
        // Initialises the engine with text; only a return of 0 posts the follow-up runnable to the
        // activity's UI thread, and any other code is ignored, with Unit returned either way.
        if (VoiceCloneInitializer.engine.init(callable.text) == 0) {
            InstantCloneVoiceActivity instantCloneVoiceActivity = (InstantCloneVoiceActivity) callable.target;
            instantCloneVoiceActivity.runOnUiThread(new ARunnableS119S0100000_23_I1(instantCloneVoiceActivity, 15));
        }
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("InstantCloneVoiceActivity@3bb3.onCreate$1$onSuccess$1");
        return obj;
    }

    /**
     * Queries info for a single file, passing the path and the editor's trim in and trim out as
     * one-element arrays aligned by index; this body opens no trace section.
     */
    public static final Object call$1(ACallableS57S1100000_23_I1 callable) {
        EditorParams editorParams = ((EditorHolder) callable.target).params;
        return VEEditor.getFileInfo(new String[]{callable.text}, new int[]{editorParams.trimIn}, new int[]{editorParams.trimOut});
    }
}
