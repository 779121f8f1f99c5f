/*
 * Packs nine three-argument callbacks into one class. A constructor stores two captured values and
 * an index, and invoke uses that index to pick one static branch, which casts the stored pair to
 * the types it needs. Indices 0 through 7 each draw an alert dialog through the composer passed as
 * the second argument: they remember a Function0 built from the first argument and hand it to both
 * the dialog and its content. Index 8 instead binds a settings row to a coroutine tied to a
 * lifecycle owner. Callers must pair the index with a constructor whose stored types match that
 * branch's casts.
 */
package kotlin.jvm.internal;

import app.ui.AlertDialog2;
import app.ui.ComposableLambdaFactory;
import shared.ComposerEmpty;
import app.ui.DataChannelEvent;
import app.ui.DialogStyle;
import shared.HostActivity;
import shared.LambdaBase;
import app.ui.PostsTrafficSettingsCoroutine;
import app.ui.RetakeScene;
import app.ui.SettingsItemVhViews;
import app.ui.StringResources2;
import shared.TriFunction;
import shared.UiComposer;
import app.ui.ViewUtils4;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogActionLambda extends LambdaBase implements TriFunction {
    /**
     * Chooses the branch in invoke; it is final, so one instance runs the same branch on every
     * call.
     */
    public final int switchIndex;
    /**
     * Captured values are held as Object and cast inside each branch, so a constructor that does
     * not match the index fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public Object firstArg;
    public Object secondArg;

    /**
     * The eight constructors differ only in the declared types of the stored pair; each stores the
     * index and both values as given and passes 3 to the base class.
     */
    public DialogActionLambda(Activity activity, RetakeScene retakeScene, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = activity;
        this.secondArg = retakeScene;
    }

    public DialogActionLambda(Activity activity, Function0 function0, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = activity;
        this.secondArg = function0;
    }

    public DialogActionLambda(Context context, RecordProgressController progressController, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = context;
        this.secondArg = progressController;
    }

    public DialogActionLambda(Context context, BoardEntranceAction boardEntranceAction, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = context;
        this.secondArg = boardEntranceAction;
    }

    public DialogActionLambda(DataChannel dataChannel, DataChannelEvent dataChannelEvent, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = dataChannel;
        this.secondArg = dataChannelEvent;
    }

    public DialogActionLambda(LiveHighLightPageFragment liveHighLightPageFragment, HostActivity hostActivity, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = liveHighLightPageFragment;
        this.secondArg = hostActivity;
    }

    public DialogActionLambda(Map map, Context context, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = map;
        this.secondArg = context;
    }

    public DialogActionLambda(Function0 function0, Function0 function02, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = function0;
        this.secondArg = function02;
    }

    /**
     * Index 0 branch. obj is an int key for the remembered callback, obj2 is the composer and obj3
     * is a flags word. It rebuilds the Function0 only when the key changed or nothing is
     * remembered yet. It then shows the dialog, using that callback both as the dialog argument
     * and as the content's callback, and returns Unit on either path.
     */
    public static final Object invokeHighlightAlert(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // When bits 2 and 4 of the flags are both clear, no change information came in, so it is
        // computed here: bit 4 is set if the composer reports the key changed, bit 2 if not. For
        // example, flags 0 with an unchanged key become 2.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // Drawing is skipped only when the flags masked by 19 equal 18 and the composer allows
        // skipping. For example, flags 16 with an unchanged key become 18, so a skipping composer
        // jumps to the group end. Flags 0 become 2, and 2 masked by 19 is 2, so that case always
        // composes.
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            // True only when the flags masked by 14 equal 4, meaning the key was marked changed;
            // the remembered callback is then replaced even if one already exists.
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            // EMPTY marks a slot that was never written, so the first composition always creates
            // the callback.
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // The restart group is closed before the dialog is shown, so only the callback lookup
            // and creation sit inside it.
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            // Passes true as the second argument and null as the sixth, where the Activity and
            // Context branches pass a resource string. The content receives the fragment, the host
            // activity, the callback and variant 1.
            AlertDialog2.show(function0, true, DialogStyle.Normal, false, null, null, StringResources2.stringResource(2131857642, composer), null, null, ComposableLambdaFactory.composableLambda(-1772874990, new HighlightSheetContent((LiveHighLightPageFragment) dialogActionLambda.firstArg, (HostActivity) dialogActionLambda.secondArg, function0, 1), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 1 branch, with the same flow as index 0. It differs in the IntLambda2 variant (2
     * instead of 0), the false second argument, the message resource and content variant 0.
     */
    public static final Object invokeHighlightConfirm(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            AlertDialog2.show(function0, false, DialogStyle.Normal, false, null, null, StringResources2.stringResource(2131853062, composer), null, null, ComposableLambdaFactory.composableLambda(1609293971, new HighlightSheetContent((LiveHighLightPageFragment) dialogActionLambda.firstArg, (HostActivity) dialogActionLambda.secondArg, function0, 0), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 2 branch: it needs an Activity first and a RetakeScene second. Both text arguments are
     * read from the Activity's resources directly rather than through the composer, and the
     * content gets variant 2.
     */
    public static final Object invokeActivityAlert(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            AlertDialog2.show(function0, true, DialogStyle.Normal, false, null, ((Activity) dialogActionLambda.firstArg).getResources().getString(2131834763), ((Activity) dialogActionLambda.firstArg).getResources().getString(2131834762), null, null, ComposableLambdaFactory.composableLambda(118883529, new HighlightSheetContent((Activity) dialogActionLambda.firstArg, (RetakeScene) dialogActionLambda.secondArg, function0, 2), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 3 branch: like index 2, but it accepts any Context and a RecordProgressController,
     * with IntLambda2 variant 21 and content variant 5.
     */
    public static final Object invokeContextAlert(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 21);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            AlertDialog2.show(function0, true, DialogStyle.Normal, false, null, ((Context) dialogActionLambda.firstArg).getResources().getString(2131834763), ((Context) dialogActionLambda.firstArg).getResources().getString(2131834762), null, null, ComposableLambdaFactory.composableLambda(1653645652, new HighlightSheetContent((Context) dialogActionLambda.firstArg, (RecordProgressController) dialogActionLambda.secondArg, function0, 5), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 4 branch: both stored values must be Function0, and both texts are resolved through
     * the composer.
     */
    public static final Object invokeFunctionAlert(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 28);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            // The content receives the first stored function, then the remembered callback, then
            // the second stored function, so the argument order differs from most other branches.
            AlertDialog2.show(function0, true, DialogStyle.Normal, false, null, StringResources2.stringResource(2131834926, composer), StringResources2.stringResource(2131834923, composer), null, null, ComposableLambdaFactory.composableLambda(-2107024543, new HighlightSheetContent((Function0) dialogActionLambda.firstArg, function0, (Function0) dialogActionLambda.secondArg, 7), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 5 branch: it expects a Map first and a Context second, and passes false as the
     * dialog's second argument.
     */
    public static final Object invokeMapAlert(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 49);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            DialogStyle dialogStyle = DialogStyle.Normal;
            // The stored pair is handed to the content swapped, Context before Map, with variant
            // 14.
            AlertDialog2.show(function0, false, dialogStyle, false, null, StringResources2.stringResource(2131828890, composer), StringResources2.stringResource(2131828887, composer), null, null, ComposableLambdaFactory.composableLambda(-184109071, new HighlightSheetContent((Context) dialogActionLambda.secondArg, (Map) dialogActionLambda.firstArg, function0, 14), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 6 branch: it needs a Context first and a Function0 second, and uses the same two text
     * resources as index 5.
     */
    public static final Object invokeContextConfirm(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 58);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            DialogStyle dialogStyle = DialogStyle.Normal;
            // The content order is context, remembered callback, then stored function, with
            // variant 15.
            AlertDialog2.show(function0, false, dialogStyle, false, null, StringResources2.stringResource(2131828890, composer), StringResources2.stringResource(2131828887, composer), null, null, ComposableLambdaFactory.composableLambda(1796494247, new HighlightSheetContent((Context) dialogActionLambda.firstArg, function0, (Function0) dialogActionLambda.secondArg, 15), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 7 branch: it needs an Activity and a Function0 and reads its texts from the Activity's
     * resources. It passes the stored function before the remembered callback, with variant 16.
     */
    public static final Object invokeActivityConfirm(final DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        UiComposer composer = (UiComposer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            composer.startRestartGroup(5004770);
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new IntLambda2(intValue, 60);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endRestartGroup();
            Function0 function0 = (Function0) rememberedValue;
            AlertDialog2.show(function0, true, DialogStyle.Normal, false, null, ((Activity) dialogActionLambda.firstArg).getResources().getString(2131826073), ((Activity) dialogActionLambda.firstArg).getResources().getString(2131826072), null, null, ComposableLambdaFactory.composableLambda(1408586192, new HighlightSheetContent((Activity) dialogActionLambda.firstArg, (Function0) dialogActionLambda.secondArg, function0, 16), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 8 branch, which ignores obj. obj2 must be a LifecycleOwner, obj3 the row's view
     * holder, and the stored pair a DataChannel and a DataChannelEvent.
     */
    public static final Object bindPageView(DialogActionLambda dialogActionLambda, Object obj, Object obj2, Object obj3) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj2;
        SettingsItemVhViews settingsItemVhViews = (SettingsItemVhViews) obj3;
        View view = settingsItemVhViews.container;
        // A missing container is tolerated: clearing is skipped, but the coroutine is still
        // launched.
        if (view != null) {
            ViewUtils4.clearView(view);
        }
        // The coroutine receives the channel, the row views and the event, and is launched against
        // the lifecycle owner, so each call launches another one.
        ViewUtils4.launchIn(lifecycleOwner, null, new PostsTrafficSettingsCoroutine((DataChannel) dialogActionLambda.firstArg, settingsItemVhViews, (DataChannelEvent) dialogActionLambda.secondArg, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Maps indices 0 to 8 to the branches above; each branch casts obj, obj2 and obj3 itself,
        // so the expected argument types depend on the index.
        switch (this.switchIndex) {
            case 0:
                return invokeHighlightAlert(this, obj, obj2, obj3);
            case 1:
                return invokeHighlightConfirm(this, obj, obj2, obj3);
            case 2:
                return invokeActivityAlert(this, obj, obj2, obj3);
            case 3:
                return invokeContextAlert(this, obj, obj2, obj3);
            case 4:
                return invokeFunctionAlert(this, obj, obj2, obj3);
            case 5:
                return invokeMapAlert(this, obj, obj2, obj3);
            case 6:
                return invokeContextConfirm(this, obj, obj2, obj3);
            case 7:
                return invokeActivityConfirm(this, obj, obj2, obj3);
            case 8:
                return bindPageView(this, obj, obj2, obj3);
            // Any other index does nothing and returns null instead of Unit.
            default:
                return null;
        }
    }
}
