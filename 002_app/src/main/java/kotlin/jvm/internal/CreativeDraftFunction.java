/*
 * Packs seven no-argument callbacks for the creative edit flow into one Function0 class. Each
 * constructor stores up to three captured values in the shared target, flag and callback fields,
 * and their types differ by constructor. invoke runs the body chosen by kind, and that body casts
 * the fields back to the types it expects, so a kind must be built with a matching constructor or
 * a ClassCastException follows. The bodies report and dispatch chat-session actions, save drafts,
 * dismiss loading dialogs with an optional toast, post a delayed toolbar task, and test whether an
 * effect click is a recover action.
 */
package kotlin.jvm.internal;

import app.ui.ActivityHost;
import app.ui.AiChatSession;
import app.ui.BottomPanel;
import app.ui.ClickTrigger;
import app.ui.DraftGuard;
import app.ui.DmGroupChatTooltipTask;
import app.ui.EditModelHolder2;
import app.ui.EditPreviewApi2;
import app.ui.EffectExtraParser;
import app.ui.LambdaBase;
import app.ui.Logger39;
import app.ui.NewEditToolbarScene;
import app.ui.RecoverEvent;
import app.ui.ServiceLocator5;
import app.ui.StringBuilderUtils;
import app.ui.ToastHelper10;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toolbar.ToolbarView;

/**
 * Merged no-argument lambdas; {@code kind} selects the body that runs.
 */
public class CreativeDraftFunction extends LambdaBase implements Function0 {
    /**
     * Index of the body that invoke runs. Values outside 0 to 6 make invoke return null.
     */
    public final int kind;
    /**
     * First captured object. Its runtime type depends on which constructor was used: a session, a
     * scene, a dialog wrapper, an effect or an action.
     */
    public Object target;
    public boolean flag;
    /**
     * Second captured object, which is a Function0, a BottomPanel or a RecoverEvent depending on
     * the constructor.
     */
    public Object callback;

    // (AiChatSession, Function0)
    public CreativeDraftFunction(AiChatSession chat, Function0 action, int kind) {
        super(0); // arity 0
        this.kind = kind;
        this.target = chat;
        this.flag = false;
        this.callback = action;
    }

    // (AiChatSession, boolean, Function0)
    public CreativeDraftFunction(AiChatSession chat, boolean flag, Function0 action, int kind) {
        super(0);
        this.kind = kind;
        this.target = chat;
        this.flag = flag;
        this.callback = action;
    }

    // (NewEditToolbarScene, Function0, boolean)
    public CreativeDraftFunction(NewEditToolbarScene scene, Function0 action, boolean flag, int kind) {
        super(0);
        this.kind = kind;
        this.target = scene;
        this.flag = flag;
        this.callback = action;
    }

    // (CreativeDialogWrapper, boolean, BottomPanel)
    public CreativeDraftFunction(CreativeDialogWrapper wrapper, boolean flag, BottomPanel panel, int kind) {
        super(0);
        this.kind = kind;
        this.target = wrapper;
        this.flag = flag;
        this.callback = panel;
    }

    // (boolean, Effect, RecoverEvent)
    public CreativeDraftFunction(boolean flag, Effect effect, RecoverEvent event, int kind) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        this.target = effect;
        this.callback = event;
    }

    // (boolean, Function0, BottomPanel)
    public CreativeDraftFunction(boolean flag, Function0 action, BottomPanel panel, int kind) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        // In this constructor target holds a Function0, not a session or a scene. confirmSaveDraft
        // invokes it directly when flag is true.
        this.target = action;
        this.callback = panel;
    }

    // --- bodies ---

    public static final Object showPopupFromEdit(CreativeDraftFunction self) {
        ((AiChatSession) self.target).reportAction(2131848072, self.flag);
        ((AiChatSession) self.target).dispatchAction(
                "clickPopupFromEdit",
                new DraftDetailCallback((AiChatSession) self.target, (Function0) self.callback, 47),
                ArrayLookupB.forKind(291),
                false,
                false,
                true);
        // Returns Boolean.TRUE, unlike the bodies that return Unit.
        return Boolean.TRUE;
    }

    public static final Object confirmSaveDraft(CreativeDraftFunction self) {
        // When flag is true, only the captured action runs, and no draft is recorded or saved.
        // When flag is false, the BottomPanel held in callback drives the save.
        if (self.flag) {
            ((Function0) self.target).invoke();
        } else {
            DraftGuard.record();
            BottomPanel panel = (BottomPanel) self.callback;
            // Throws NullPointerException at once if no panel was captured, before the draft
            // service is consulted.
            panel.getClass();
            // If the draft service disables the record for this edit model, a toast is shown
            // instead of saving. Otherwise the model is saved and the preview, if one exists, is
            // refreshed.
            if (ServiceLocator5.get().getDraftService().shouldDisable10MinDraftRecord(panel.editModel)) {
                ActivityHost host = panel.host;
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(2131824892);
                ToastHelper10.show(host, 1047, builder);
            } else {
                EditModelHolder2.save(panel.editModel);
                EditPreviewApi2 preview = panel.preview;
                if (preview != null) {
                    preview.refresh();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object logSaveDraftPopup(CreativeDraftFunction self) {
        ((AiChatSession) self.target).reportAction(2131848074, self.flag);
        StringBuilder builder = StringBuilderUtils.obtain()
                .append("pop dialog save draft creationId = ")
                .append(((AiChatSession) self.target).editModel.getCreationId())
                .append(" imageList = ");
        ImageAlbumData imageAlbumData = ((AiChatSession) self.target).editModel.getImageAlbumData();
        List<SingleImageData> imageList;
        Integer integer;
        // The image count is appended as null when there is no album data or no image list, so the
        // creation id is still logged.
        if (imageAlbumData != null && (imageList = imageAlbumData.getImageList()) != null) {
            integer = imageList.size();
        } else {
            integer = null;
        }
        Logger39.info(
                StringBuilderUtils.release(builder.append(integer)));
        ((Function0) self.callback).invoke();
        return Boolean.TRUE;
    }

    public static final Object handleSuccessDismiss(CreativeDraftFunction self) {
        ((CreativeLoadingDialog) self.target).dismiss();
        // The toast appears only when flag is set and the panel has a host. The dialog is
        // dismissed before this check, and the panel is dismissed in every case.
        if (self.flag) {
            ActivityHost host = ((BottomPanel) self.callback).host;
            if (host != null) {
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(2131830235);
                builder.acrossActivities(true);
                ToastHelper10.show(host, 1007, builder);
            }
        }
        BottomPanel.dismissPanel((BottomPanel) self.callback);
        return Unit.INSTANCE;
    }

    public static final Object handleFailureDismiss(CreativeDraftFunction self) {
        ((CreativeLoadingDialog) self.target).dismiss();
        // Same flow as handleSuccessDismiss, with a different message resource and toast code.
        if (self.flag) {
            ActivityHost host = ((BottomPanel) self.callback).host;
            if (host != null) {
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(2131830234);
                builder.acrossActivities(true);
                ToastHelper10.show(host, 1008, builder);
            }
        }
        BottomPanel.dismissPanel((BottomPanel) self.callback);
        return Unit.INSTANCE;
    }

    public static final Object postDelayedScene(CreativeDraftFunction self) {
        NewEditToolbarScene scene = (NewEditToolbarScene) self.target;
        ToolbarView view = scene.toolbarView;
        ToolbarView viewOrNull = view != null ? view : null;
        boolean flag = self.flag;
        Function0 callback = (Function0) self.callback;
        // Schedules a task that carries the scene, the action and the flag to run 300 ms later.
        // The value returned by viewPostDelay becomes the lambda's result.
        return HandlerHook.viewPostDelay(viewOrNull, new DmGroupChatTooltipTask(scene, callback, flag), 300L);
    }

    public static final Object isRecoverEffect(CreativeDraftFunction self) {
        boolean result;
        // Returns true only when flag is false, the effect is recoverable and the event's trigger
        // is RECOVER. For example, flag false with a recoverable effect and a RECOVER trigger
        // gives true, while any other trigger gives false.
        if (!self.flag) {
            EffectExtraParser parser = EffectExtraParser.INSTANCE;
            Effect effect = (Effect) self.target;
            parser.getClass();
            if (EffectExtraParser.isRecoverable(effect)) {
                RecoverEvent event = (RecoverEvent) self.callback;
                result = event.trigger == ClickTrigger.RECOVER;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return showPopupFromEdit(this);
            case 1: return confirmSaveDraft(this);
            case 2: return logSaveDraftPopup(this);
            case 3: return handleSuccessDismiss(this);
            case 4: return handleFailureDismiss(this);
            case 5: return postDelayedScene(this);
            case 6: return isRecoverEffect(this);
            default: return null;
        }
    }
}
