/*
 * Packs six unrelated three-argument callbacks into one type: each constructor stores two captured
 * objects plus a kind, and invoke dispatches on that kind to a static body that casts the captured
 * objects back to their concrete types. The bodies refresh a selected-media strip, build a
 * closeable share view or dialog for a long-image or video share package, show alert dialogs
 * through a composer with a remembered dismiss callback, or toggle an image item's selected state.
 * Only the kind that matches the constructor used works, because each body casts owner and
 * argument to the types that constructor stored.
 */
package kotlin.jvm.internal;

import app.ui.ActionCaptureArg;
import app.ui.ActionConfig4;
import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.AlertDialog2;
import app.ui.CloseableDialog;
import app.CloseableView;
import app.ui.ComposableLambdaFactory;
import app.ComposerCompanion;
import app.ui.DialogStyle;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LongShareCallbacks;
import app.PropertyRef;
import app.ui.SharePackageRegistry;
import app.ui.SharePanelConfig2;
import app.SharePreviewTracker;
import app.ui.StringResources2;
import app.ui.TextMotionPresenter;
import app.ThreeArgFunction;
import app.UiComposer;
import app.ValueRef;
import app.VideoPipeline;
import app.VideoSharePackageRegistry;
import app.ui.ViewAttachListener9;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState;
import com.ss.android.ugc.aweme.tako.share.panel.TakoLongImageSharePackage;
import com.ss.android.ugc.aweme.tako.share.panel.TakoSharePackage;
import com.ss.android.ugc.aweme.tako.share.panel.TakoVideoSharePackage;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS481S0200000_33_I1 extends LambdaBase implements ThreeArgFunction {
    // Selects which of the merged lambda bodies invoke() runs
    public final int kind;
    /**
     * First captured object; each invoke$ body casts it to the type its constructor stored, so a
     * kind paired with the wrong constructor fails with a ClassCastException.
     */
    public Object owner;
    /**
     * Second captured object; it is cast the same way as owner.
     */
    public Object argument;

    public AwS481S0200000_33_I1(SharePanelConfig2 config, TakoLongImageSharePackage takoPackage, int kind) {
        // Passes 3 as the arity, matching the three parameters of invoke.
        super(3);
        this.kind = kind;
        this.owner = config;
        this.argument = takoPackage;
    }

    public AwS481S0200000_33_I1(SharePanelConfig2 config, TakoVideoSharePackage takoPackage, int kind) {
        super(3);
        this.kind = kind;
        this.owner = config;
        this.argument = takoPackage;
    }

    public AwS481S0200000_33_I1(ActionConfig4 action, TakoAnswerImageListItemAssem assem, int kind) {
        super(3);
        this.kind = kind;
        this.owner = action;
        this.argument = assem;
    }

    public AwS481S0200000_33_I1(TextMotionPresenter presenter, Effect effect, int kind) {
        super(3);
        this.kind = kind;
        this.owner = presenter;
        this.argument = effect;
    }

    /**
     * The fields are filled opposite to the parameter order: the action goes in owner and the
     * fragment in argument, which is the layout invoke$4 casts to.
     */
    public AwS481S0200000_33_I1(HistoryRecordFragment fragment, ActionCaptureArg action, int kind) {
        super(3);
        this.kind = kind;
        this.owner = action;
        this.argument = fragment;
    }

    public AwS481S0200000_33_I1(BottomSelectedMediaAssem assem, View view, int kind) {
        super(3);
        this.kind = kind;
        this.owner = assem;
        this.argument = view;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Kinds 0 to 5 each map to one body; any other value returns null without calling
        // anything.
        switch (this.kind) {
            case 0:
                return AwS481S0200000_33_I1.invoke$0(this, arg1, arg2, arg3);
            case 1:
                return AwS481S0200000_33_I1.invoke$1(this, arg1, arg2, arg3);
            case 2:
                return AwS481S0200000_33_I1.invoke$2(this, arg1, arg2, arg3);
            case 3:
                return AwS481S0200000_33_I1.invoke$3(this, arg1, arg2, arg3);
            case 4:
                return AwS481S0200000_33_I1.invoke$4(this, arg1, arg2, arg3);
            case 5:
                return AwS481S0200000_33_I1.invoke$5(this, arg1, arg2, arg3);
            default:
                return null;
        }
    }

    /**
     * p1 is ignored; p2 is the media list and p3 the preview state, forwarded with the captured
     * view and a fixed false flag.
     */
    public static final Object invoke$0(AwS481S0200000_33_I1 lambda, Object p1, Object p2, Object p3) {
        List list = (List) p2;
        PreviewMediaState state = (PreviewMediaState) p3;
        BottomSelectedMediaAssem assem = (BottomSelectedMediaAssem) lambda.owner;
        View view = (View) lambda.argument;
        PropertyRef<Object>[] properties = BottomSelectedMediaAssem.delegatedProperties;
        assem.showSelectedMedia(state, list, false, view);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS481S0200000_33_I1 lambda, Object p1, Object p2, Object p3) {
        ValueRef wrappedRef;
        // Of the three inputs, only p3, a height in pixels, drives the result; p1 and p2 are still
        // cast, so wrong argument types throw.
        int p1Int = ((Number) p1).intValue();
        ((Boolean) p2).booleanValue();
        int p3Int = ((Number) p3).intValue();
        View anchorView = ((SharePanelConfig2) lambda.owner).getAnchorView();
        Context context;
        // Prefers the anchor view's context and falls back to the tracked activity; if neither
        // yields a context, the callback returns null and builds no view.
        if (anchorView == null || (context = anchorView.getContext()) == null) {
            ActivityHolder holder = ActivityTracker.getActivityHolder();
            if (holder == null) {
                return null;
            }
            context = holder.getContext();
            if (context == null) {
                return null;
            }
        }
        // Converts pixels to density-independent units: a p3 of 600 on a screen with density 2.0
        // gives 300.
        float densityDpi = p3Int / context.getResources().getDisplayMetrics().density;
        SharePreviewTracker.INSTANCE.reportHeightDp(densityDpi);
        // The converted height is forwarded to the package's height callback only when both the
        // looked-up callbacks object and its handler are non-null.
        LongShareCallbacks lsc = SharePackageRegistry.getPipeline((TakoLongImageSharePackage) lambda.argument);
        if (lsc != null) {
            AwS567S0100000_33_I1 onHeightChanged = lsc.onHeightChanged;
            if (onHeightChanged != null) {
                onHeightChanged.invoke(densityDpi);
            }
        }
        // The close handler receives this holder before the view is stored in it, so the handler
        // sees the view through the holder rather than at construction.
        wrappedRef = new ValueRef<>();
        final CloseableView view = new CloseableView(context);
        TakoLongImageSharePackage takoPackage = (TakoLongImageSharePackage) lambda.argument;
        view.setDefaultCloseIconProvider(new AwS536S0100000_33_I1(takoPackage, 1015));
        view.setOnCloseClick(new AwS398S0200000_33_I1(takoPackage, view, wrappedRef, 80));
        view.addOnAttachStateChangeListener(new ViewAttachListener9(takoPackage, 13));
        wrappedRef.element = view;
        // The second member of the pair is always null here.
        return new Pair<>(view, null);
    }

    /**
     * Same flow as invoke$1, but for a video share package, and it builds a dialog instead of a
     * view.
     */
    public static final Object invoke$2(AwS481S0200000_33_I1 lambda, Object p1, Object p2, Object p3) {
        ValueRef wrappedRef;
        int p1Int = ((Number) p1).intValue();
        ((Boolean) p2).booleanValue();
        int p3Int = ((Number) p3).intValue();
        View anchorView = ((SharePanelConfig2) lambda.owner).getAnchorView();
        Context context;
        // Context resolution matches invoke$1: anchor view first, then the tracked activity, else
        // null.
        if (anchorView == null || (context = anchorView.getContext()) == null) {
            ActivityHolder holder = ActivityTracker.getActivityHolder();
            if (holder == null) {
                return null;
            }
            context = holder.getContext();
            if (context == null) {
                return null;
            }
        }
        // Pixel-to-dp conversion as in invoke$1, for example 900 pixels at density 3.0 gives 300.
        float densityDpi = p3Int / context.getResources().getDisplayMetrics().density;
        SharePreviewTracker.INSTANCE.reportHeightDp(densityDpi);
        VideoPipeline pipeline = VideoSharePackageRegistry.getPipeline((TakoVideoSharePackage) lambda.argument);
        if (pipeline != null) {
            AwS567S0100000_33_I1 onHeightChanged = pipeline.onHeightChanged;
            if (onHeightChanged != null) {
                onHeightChanged.invoke(densityDpi);
            }
        }
        wrappedRef = new ValueRef<>();
        final CloseableDialog dialog = new CloseableDialog(context);
        TakoVideoSharePackage takoPackage = (TakoVideoSharePackage) lambda.argument;
        // Full-screen mode is turned on only when the package is a TakoSharePackage whose
        // screenType equals "full_screen"; otherwise the comparison against null is false.
        dialog.setFullScreen(Intrinsics.areEqual(
                takoPackage instanceof TakoSharePackage && takoPackage != null ? takoPackage.screenType : null,
                "full_screen"));
        dialog.setDefaultCloseIconProvider(new AwS536S0100000_33_I1(takoPackage, 1016));
        dialog.setOnCloseClick(new AwS429S0200000_33_I1(takoPackage, dialog, wrappedRef, 35));
        // Stored after the close handler is attached, as in invoke$1, so the handler reaches the
        // dialog through the holder.
        wrappedRef.element = dialog;
        return new Pair<>(dialog, null);
    }

    public static final Object invoke$3(AwS481S0200000_33_I1 lambda, Object p1, Object p2, Object p3) {
        int index = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        // If neither of the low bits for the index is set in changed, the composer is asked
        // whether index changed and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(index) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer is skipping; for example, a
        // changed of 16 with an unchanged index becomes 18, so composition is skipped, while a
        // changed of 0 becomes 2 and the dialog is emitted.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(5004770);
            // True only when the index was flagged as changed, for example a changed of 4, which
            // forces a new dismiss callback instead of reusing the remembered one.
            final boolean invalid = (changed & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            // A new callback is also created on first composition, when nothing has been
            // remembered yet.
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS53S0001000_33_I1(index, 0);
                composer.updateRememberedValue(remembered);
            }
            final Function0 onDismiss = (Function0) remembered;
            composer.endReplaceGroup();
            // Title and message come from string resources, and the dialog body is a composable
            // lambda that captures the presenter, the effect and the same dismiss callback.
            AlertDialog2.AlertDialog(onDismiss, true, DialogStyle.Normal, false, null,
                    StringResources2.stringResource(2131828715, composer),
                    StringResources2.stringResource(2131828713, composer),
                    null, null,
                    ComposableLambdaFactory.composableLambda(-1540417056,
                            new AwS285S0300000_33_I1((TextMotionPresenter) lambda.owner, (Effect) lambda.argument, onDismiss, 8),
                            composer),
                    null, composer, 805309872, 0, 1424);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS481S0200000_33_I1 lambda, Object p1, Object p2, Object p3) {
        int index = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        // Change flags and skipping follow the same rules as invoke$3.
        if ((changed & 6) == 0) {
            changed |= composer.changed(index) ? 4 : 2;
        }
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(5004770);
            final boolean invalid = (changed & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                // The same callback type as invoke$3, but built with 1 as its second argument
                // instead of 0.
                remembered = new AwS53S0001000_33_I1(index, 1);
                composer.updateRememberedValue(remembered);
            }
            final Function0 onDismiss = (Function0) remembered;
            composer.endReplaceGroup();
            final DialogStyle normal = DialogStyle.Normal;
            final ActionCaptureArg actionCaptureArg = (ActionCaptureArg) lambda.owner;
            // Unlike invoke$3, the title and message come from the captured action's fields, and
            // the body captures the fragment and that action.
            AlertDialog2.AlertDialog(onDismiss, true, normal, false, null,
                    actionCaptureArg.title, actionCaptureArg.description, null, null,
                    ComposableLambdaFactory.composableLambda(1091393751,
                            new AwS285S0300000_33_I1((HistoryRecordFragment) lambda.argument, actionCaptureArg, onDismiss, 10),
                            composer),
                    null, composer, 805309872, 0, 1424);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS481S0200000_33_I1 lambda, Object p1, Object p2, Object p3) {
        // Only p3 is read as the new state; p1 is ignored, and p2 is only checked against the
        // image URL list.
        boolean selected = (Boolean) p3;
        BaseImage image = ((ActionConfig4) lambda.owner).image;
        // A missing image or URL list leaves the item unchanged; the state is updated only when
        // ListUtils3.contains reports a match between p2 and the list.
        if (image != null) {
            List<String> urlList = image.urlList;
            if (urlList != null && ListUtils3.contains(p2, urlList)) {
                ((TakoAnswerImageListItemAssem) lambda.argument).setSelectedState(selected);
            }
        }
        return Unit.INSTANCE;
    }
}
