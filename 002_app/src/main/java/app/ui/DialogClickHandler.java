/*
 * Routes a dialog button click to one of eleven fixed actions on a stored target object, chosen by
 * the type number given at construction. The class the target must have depends on the type: a
 * caption or image edit scene, a caption binder, a toolbar component, an inline caption fragment,
 * or a plain Function0. Each handler casts the target to that class. A target that does not match
 * its type fails with a ClassCastException when the button is clicked, not when the handler is
 * built.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;
import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.InlineCaptionTextFragment;

import kotlin.jvm.functions.Function0;

import captions.BlackSlotHelper;

public class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Fixed for the handler's life; selects which onClick$N runs, from 0 to 10.
     */
    public final int type;
    /**
     * Object the selected handler casts and acts on; the class it needs is set by type.
     */
    public Object target;

    public DialogClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // One listener class serves several dialogs; the type picks the handler.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A type outside 0 to 10 matches no case, so the click does nothing.
        switch (type) {
            case 0:
                onClick$0(this, dialog, which);
                break;
            case 1:
                onClick$1(this, dialog, which);
                break;
            case 2:
                onClick$2(this, dialog, which);
                break;
            case 3:
                onClick$3(this, dialog, which);
                break;
            case 4:
                onClick$4(this, dialog, which);
                break;
            case 5:
                onClick$5(this, dialog, which);
                break;
            case 6:
                onClick$6(this, dialog, which);
                break;
            case 7:
                onClick$7(this, dialog, which);
                break;
            case 8:
                onClick$8(this, dialog, which);
                break;
            case 9:
                onClick$9(this, dialog, which);
                break;
            case 10:
                onClick$10(this, dialog, which);
                break;
        }
    }

    /**
     * Types 0 and 1 both confirm the caption edit scene's dialog.
     */
    public static final void onClick$0(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((EditCaptionScene) thisRef.target).onDialogConfirm();
    }

    public static final void onClick$1(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((EditCaptionScene) thisRef.target).onDialogConfirm();
    }

    /**
     * Passes the binder's own currentState back into its update method.
     */
    public static final void onClick$2(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((CaptionBinder2) thisRef.target).update(((CaptionBinder2) thisRef.target).currentState);
    }

    /**
     * Types 3, 4, 5, 7 and 10 only invoke the stored Function0, so the code that builds the
     * handler decides the action.
     */
    public static final void onClick$3(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((Function0) thisRef.target).invoke();
    }

    public static final void onClick$4(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((Function0) thisRef.target).invoke();
    }

    public static final void onClick$5(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((Function0) thisRef.target).invoke();
    }

    public static final void onClick$6(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	// The edit effect API may be absent. The changed flag is set only when it exists, while
    	// audio track validation below runs in both cases.
    	AutoCutMediaBridge autoCutMediaBridge = ((EditToolBarClickCallbacksComponent) thisRef.target).getEditEffectApi2();
    	if (autoCutMediaBridge != null) {
    		autoCutMediaBridge.setChanged(true);
    	}
    	((EditToolBarClickCallbacksComponent) thisRef.target).validateAudioTrackBeforeSave();
    }

    public static final void onClick$7(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((Function0) thisRef.target).invoke();
    }

    public static final void onClick$8(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	// Four steps run in order: reset through BlackSlotHelper using featureEnabledCache, clear
    	// the editing flag on that same host, cancel any text sticker edit, then close the panel.
    	// Only the middle two are guarded against null.
    	BlackSlotHelper.reset(((InlineCaptionTextFragment) thisRef.target).featureEnabledCache);
    	EditorHost3 editorHost = ((InlineCaptionTextFragment) thisRef.target).featureEnabledCache;
    	if (editorHost != null) {
    		EditPageUtils.setEditing(editorHost, false);
    	}
    	TextStickerApi textStickerApi = ((InlineCaptionTextFragment) thisRef.target).textStickerApi;
    	if (textStickerApi != null) {
    		textStickerApi.cancelEdit();
    	}
    	((InlineCaptionTextFragment) thisRef.target).closePanel();
    }

    /**
     * Type 9 confirms the image edit root scene's dialog.
     */
    public static final void onClick$9(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((ImageEditRootScene) thisRef.target).onDialogConfirm();
    }

    public static final void onClick$10(DialogClickHandler thisRef, DialogInterface dialog, int which) {
    	((Function0) thisRef.target).invoke();
    }
}
