/*
 * Bundles 57 three-argument callbacks in one class: the constructor stores a selector in $t and
 * one captured object in l0, and invoke runs the static invoke$N whose number equals $t. Most
 * bodies take (int value, UiComposer, int flags), remember a Function0 keyed on value and open
 * ConfirmDialog.show with texts and a content lambda built around l0. Other bodies read a
 * ToolbarItemState from the third argument and hand its views to a ToolbarItemBinder, or look up a
 * toolbar behavior by string key and bind it. One body maps a zoom scale to a ZoomListener event.
 * Another decides whether to show a stable-mode notice, shows it as a toast or as a public-screen
 * capsule, and records how often it was shown. Callers must pair each selector with a captured
 * object of the type that body casts l0 to, or the cast throws ClassCastException on the first
 * call.
 */
package kotlin.jvm.internal;

import app.AlertDialogHost;
import app.ArityLambda;
import app.ComposableLambdas;
import app.ComposerCompanion;
import app.ConfirmDialog;
import app.ConfirmDialogHost;
import app.ui.DialogStyle;
import app.Dimens;
import app.LiveLog;
import app.LiveSettings;
import app.MessageDialogState;
import app.NotifyEvent;
import app.NotifyToast;
import app.PixelConverter;
import app.PromptDialogHost;
import app.PublicScreenItem;
import app.ResourceStrings;
import app.RoomIdUtils;
import app.ServiceLocator;
import app.SettingValue;
import app.SingleActionDialogHost;
import app.StableModeLevel;
import app.StableModeNotifyView;
import app.StateToolbarBehavior;
import app.StringBuilderPool;
import app.StringResources;
import app.ToolbarBehavior;
import app.ToolbarItemBinder;
import app.ToolbarItemState;
import app.ToolbarManager;
import app.TriFunction;
import app.UiComposer;
import app.ui.ZoomListener;
import app.ZoomPanel;
import app.ZoomScale;
import app.ZoomType;

import listeners.NotifyClickListener;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.mvi.core.MviViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USDeleteButtonViewHolder;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialogV2;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.PostedListFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.aweme.pcs.course.PcsCourseActivity;
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementContainerAssem;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContainerAssemV2;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AwS612S0100000_17_I1 extends ArityLambda implements TriFunction {
    /**
     * Fixed at construction and final, so an instance always runs the same body; 0 to 56 select
     * invoke$0 to invoke$56, and any other value makes invoke return null instead of Unit.
     */
    public final int $t;
    /**
     * Declared as Object, so each body casts it to the type it expects at every call; it is public
     * and not final, and bodies read self.l0 when they run, so reassigning it changes what later
     * calls act on.
     */
    public Object l0;

    // Runs the lambda body selected by $t.
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The three arguments pass through unchanged; their meaning depends on the body: dialog
        // bodies read an int, a UiComposer and an int of flags, toolbar bodies read a
        // ToolbarItemState from the third, and invoke$1 and invoke$54 read typed values from all
        // three.
        switch ($t) {
            case 0:
                return invoke$0(this, first, second, third);
            case 1:
                return invoke$1(this, first, second, third);
            case 2:
                return invoke$2(this, first, second, third);
            case 3:
                return invoke$3(this, first, second, third);
            case 4:
                return invoke$4(this, first, second, third);
            case 5:
                return invoke$5(this, first, second, third);
            case 6:
                return invoke$6(this, first, second, third);
            case 7:
                return invoke$7(this, first, second, third);
            case 8:
                return invoke$8(this, first, second, third);
            case 9:
                return invoke$9(this, first, second, third);
            case 10:
                return invoke$10(this, first, second, third);
            case 11:
                return invoke$11(this, first, second, third);
            case 12:
                return invoke$12(this, first, second, third);
            case 13:
                return invoke$13(this, first, second, third);
            case 14:
                return invoke$14(this, first, second, third);
            case 15:
                return invoke$15(this, first, second, third);
            case 16:
                return invoke$16(this, first, second, third);
            case 17:
                return invoke$17(this, first, second, third);
            case 18:
                return invoke$18(this, first, second, third);
            case 19:
                return invoke$19(this, first, second, third);
            case 20:
                return invoke$20(this, first, second, third);
            case 21:
                return invoke$21(this, first, second, third);
            case 22:
                return invoke$22(this, first, second, third);
            case 23:
                return invoke$23(this, first, second, third);
            case 24:
                return invoke$24(this, first, second, third);
            case 25:
                return invoke$25(this, first, second, third);
            case 26:
                return invoke$26(this, first, second, third);
            case 27:
                return invoke$27(this, first, second, third);
            case 28:
                return invoke$28(this, first, second, third);
            case 29:
                return invoke$29(this, first, second, third);
            case 30:
                return invoke$30(this, first, second, third);
            case 31:
                return invoke$31(this, first, second, third);
            case 32:
                return invoke$32(this, first, second, third);
            case 33:
                return invoke$33(this, first, second, third);
            case 34:
                return invoke$34(this, first, second, third);
            case 35:
                return invoke$35(this, first, second, third);
            case 36:
                return invoke$36(this, first, second, third);
            case 37:
                return invoke$37(this, first, second, third);
            case 38:
                return invoke$38(this, first, second, third);
            case 39:
                return invoke$39(this, first, second, third);
            case 40:
                return invoke$40(this, first, second, third);
            case 41:
                return invoke$41(this, first, second, third);
            case 42:
                return invoke$42(this, first, second, third);
            case 43:
                return invoke$43(this, first, second, third);
            case 44:
                return invoke$44(this, first, second, third);
            case 45:
                return invoke$45(this, first, second, third);
            case 46:
                return invoke$46(this, first, second, third);
            case 47:
                return invoke$47(this, first, second, third);
            case 48:
                return invoke$48(this, first, second, third);
            case 49:
                return invoke$49(this, first, second, third);
            case 50:
                return invoke$50(this, first, second, third);
            case 51:
                return invoke$51(this, first, second, third);
            case 52:
                return invoke$52(this, first, second, third);
            case 53:
                return invoke$53(this, first, second, third);
            case 54:
                return invoke$54(this, first, second, third);
            case 55:
                return invoke$55(this, first, second, third);
            case 56:
                return invoke$56(this, first, second, third);
            // A selector outside 0 to 56 falls through to here; null comes back instead of
            // Unit.INSTANCE and nothing runs.
            default:
                return null;
        }
    }

    /**
     * Every constructor passes 3 to ArityLambda and differs only in the declared type of the
     * captured object; Java picks the overload from the static type at the call site. The
     * ZoomPanel form serves invoke$1, which reads its zoomListener field without a null check, so
     * the panel must be non-null.
     */
    public AwS612S0100000_17_I1(ZoomPanel zoomPanel, int id) {
        super(3);
        this.$t = id;
        this.l0 = zoomPanel;
    }

    /**
     * Serves invoke$15, which wraps the host together with the remembered Function0 in that
     * dialog's content lambda.
     */
    public AwS612S0100000_17_I1(ConfirmDialogHost confirmHost, int id) {
        super(3);
        this.$t = id;
        this.l0 = confirmHost;
    }

    /**
     * Serves invoke$3, which reads the message field as the dialog text and also passes the state
     * object into the content lambda.
     */
    public AwS612S0100000_17_I1(MessageDialogState dialogState, int id) {
        super(3);
        this.$t = id;
        this.l0 = dialogState;
    }

    /**
     * Serves invoke$54, which reads dateFormat, roomSource and toastContext from the view and
     * fills its roomId field the first time one resolves.
     */
    public AwS612S0100000_17_I1(StableModeNotifyView notifyView, int id) {
        super(3);
        this.$t = id;
        this.l0 = notifyView;
    }

    /**
     * Serves the toolbar bodies invoke$30 to invoke$35, invoke$37, invoke$39, invoke$42 to
     * invoke$45, invoke$47 to invoke$50 and invoke$52, each of which checks the binder for null
     * and then does nothing.
     */
    public AwS612S0100000_17_I1(ToolbarItemBinder binder, int id) {
        super(3);
        this.$t = id;
        this.l0 = binder;
    }

    /**
     * Serves invoke$25, which shows a message-only dialog and captures the host in its content
     * lambda.
     */
    public AwS612S0100000_17_I1(SingleActionDialogHost singleActionHost, int id) {
        super(3);
        this.$t = id;
        this.l0 = singleActionHost;
    }

    /**
     * Serves invoke$28, which shows a dialog with both a title and a message from resources.
     */
    public AwS612S0100000_17_I1(AlertDialogHost alertHost, int id) {
        super(3);
        this.$t = id;
        this.l0 = alertHost;
    }

    /**
     * Serves invoke$14, which shows a titled dialog with content tag 18.
     */
    public AwS612S0100000_17_I1(PromptDialogHost promptHost, int id) {
        super(3);
        this.$t = id;
        this.l0 = promptHost;
    }

    /**
     * Serves invoke$55 and invoke$56, which read their texts through getString on the Activity; an
     * Activity stored here also passes the Context casts in invoke$6, invoke$18, invoke$26 and
     * invoke$27.
     */
    public AwS612S0100000_17_I1(Activity activity, int id) {
        super(3);
        this.$t = id;
        this.l0 = activity;
    }

    /**
     * Serves invoke$6, which reads its title and message through getString, and invoke$18,
     * invoke$26 and invoke$27, which pass the Context into their content lambdas.
     */
    public AwS612S0100000_17_I1(Context context, int id) {
        super(3);
        this.$t = id;
        this.l0 = context;
    }

    /**
     * Serves the six behavior-binding bodies, which use the same channel to obtain the
     * ToolbarManager, to call findBehavior and to call bindState.
     */
    public AwS612S0100000_17_I1(DataChannel dataChannel, int id) {
        super(3);
        this.$t = id;
        this.l0 = dataChannel;
    }

    /**
     * Serves invoke$12, which shows a titled dialog with content tag 15.
     */
    public AwS612S0100000_17_I1(USDeleteButtonViewHolder viewHolder, int id) {
        super(3);
        this.$t = id;
        this.l0 = viewHolder;
    }

    /**
     * Serves invoke$22; invoke$24 uses the same title and message resource IDs but takes the
     * second dialog type and content tag 29 instead of 27.
     */
    public AwS612S0100000_17_I1(AutoPostLivingPanelDialog autoPostLivingPanelDialog, int id) {
        super(3);
        this.$t = id;
        this.l0 = autoPostLivingPanelDialog;
    }

    /**
     * Serves invoke$24; see invoke$22 for the shared resource IDs.
     */
    public AwS612S0100000_17_I1(AutoPostLivingPanelDialogV2 autoPostLivingPanelDialogV2, int id) {
        super(3);
        this.$t = id;
        this.l0 = autoPostLivingPanelDialogV2;
    }

    /**
     * Serves invoke$23, a message-only dialog with content tag 28.
     */
    public AwS612S0100000_17_I1(PostedListFragment postedListFragment, int id) {
        super(3);
        this.$t = id;
        this.l0 = postedListFragment;
    }

    /**
     * Serves invoke$0, a message-only dialog with content tag 0.
     */
    public AwS612S0100000_17_I1(LiveHighLightPageFragment liveHighLightPageFragment, int id) {
        super(3);
        this.$t = id;
        this.l0 = liveHighLightPageFragment;
    }

    /**
     * Serves invoke$16, a message-only dialog whose second show argument is false.
     */
    public AwS612S0100000_17_I1(PcsCourseActivity pcsCourseActivity, int id) {
        super(3);
        this.$t = id;
        this.l0 = pcsCourseActivity;
    }

    /**
     * Serves invoke$29; invoke$53 shows the same message resource for the second container type.
     */
    public AwS612S0100000_17_I1(PcsCourseManagementContainerAssem pcsCourseManagementContainerAssem, int id) {
        super(3);
        this.$t = id;
        this.l0 = pcsCourseManagementContainerAssem;
    }

    /**
     * Serves invoke$53; see invoke$29.
     */
    public AwS612S0100000_17_I1(PcsCourseManagementContainerAssemV2 pcsCourseManagementContainerAssemV2, int id) {
        super(3);
        this.$t = id;
        this.l0 = pcsCourseManagementContainerAssemV2;
    }

    /**
     * Serves invoke$5, which accepts a null User and then formats an empty string into the
     * message.
     */
    public AwS612S0100000_17_I1(User user, int id) {
        super(3);
        this.$t = id;
        this.l0 = user;
    }

    /**
     * Serves invoke$8, invoke$9 and invoke$10, three message-only dialogs that differ in resource,
     * remember tag and content tag.
     */
    public AwS612S0100000_17_I1(EditCaptionScene editCaptionScene, int id) {
        super(3);
        this.$t = id;
        this.l0 = editCaptionScene;
    }

    /**
     * Serves invoke$13, which reads title and message through the fragment's getString.
     */
    public AwS612S0100000_17_I1(ProfileEditBioFragment profileEditBioFragment, int id) {
        super(3);
        this.$t = id;
        this.l0 = profileEditBioFragment;
    }

    /**
     * Serves invoke$4, which joins the throwable into the message text with string concatenation,
     * so a null throwable shows as "null".
     */
    public AwS612S0100000_17_I1(Throwable error, int id) {
        super(3);
        this.$t = id;
        this.l0 = error;
    }

    /**
     * Serves invoke$2, invoke$7 and invoke$17, which each pass the function into their dialog's
     * content lambda.
     */
    public AwS612S0100000_17_I1(Function0 function0, int id) {
        super(3);
        this.$t = id;
        this.l0 = function0;
    }

    /**
     * Serves invoke$11, invoke$19, invoke$20 and invoke$21, which call it with the composer and 0
     * unless the call can be skipped.
     */
    public AwS612S0100000_17_I1(Function2 function2, int id) {
        super(3);
        this.$t = id;
        this.l0 = function2;
    }

    public AwS612S0100000_17_I1(AwS423S0200000_27_I1 source, int id) {
        super(3);
        this.$t = id;
        this.l0 = source;
    }

    public AwS612S0100000_17_I1(AwS539S0100000_36_I1 source, int id) {
        super(3);
        this.$t = id;
        this.l0 = source;
    }

    /**
     * Composable dialog body for the fragment in l0: first is the int the remembered callback is
     * built from, second the UiComposer, third an int of change flags; it either skips or shows a
     * ConfirmDialog, and always returns Unit.
     */
    public static final Object invoke$0(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        // When both bits of mask 6 are clear, the caller has not said whether value changed, so
        // the composer is asked and 4 (changed) or 2 (unchanged) is ORed in; for example flags 0
        // with a new value become 4.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        // The body is skipped only when flags & 19 equals 18 and the composer reports skipping.
        // Flags 18 give 18 and may skip; flags 20 give 16 and run; flags 19 give 19 and run, so
        // any caller that leaves bit 1 set forces the body.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            // The group fences the remembered slot; endReplaceGroup below must run on both the
            // reuse and the rebuild paths, or the group structure is left unbalanced.
            composer.startReplaceGroup(5004770);
            // True only when flags & 14 equals 4, that is bit 4 set and bits 2 and 8 clear: flags
            // 4 or 20 give true, while flags 2, 6 or 12 give false and keep the stored callback.
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            // A new callback is built when value changed or the slot still holds the EMPTY
            // sentinel on first composition; otherwise the same instance is reused across
            // recompositions with the same value.
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                // The second argument, 1, is this body's own tag for that class; each dialog body
                // here passes a different tag, so changing it changes which callback the dialog
                // gets.
                remembered = new AwS43S0001000_17_I1(value, 1);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // This one object goes to ConfirmDialog.show as its first argument and into the
            // content lambda, so both share the same callback instance.
            Function0 dismiss = (Function0) remembered;
            // The second show argument is false and the title null, the message comes from a
            // resource looked up through the composer, and the content lambda is remembered under
            // key 390845755 around the fragment, the callback and tag 0.
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131857814, composer), null, null, ComposableLambdas.rememberLambda(390845755, new AwS444S0200000_17_I1((LiveHighLightPageFragment) self.l0, dismiss, 0), composer), null, composer, 805309872, 0, 1456);
        } else {
            // On the skip path nothing is remembered or shown, and the composer moves past this
            // group so its earlier output stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Converts a zoom change into a ZoomType event for the panel's listener: first and second are
     * the old and new zoom ints and third is the ZoomScale.
     */
    public static final Object invoke$1(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int oldZoom = ((Number) first).intValue();
        int newZoom = ((Number) second).intValue();
        ZoomScale scale = (ZoomScale) third;
        ZoomType zoomType;
        // Scale120 reports ZOOM_IN and Default reports DEFAULT; a null scale throws
        // NullPointerException here, as Java switches on enums require a non-null value.
        switch (scale) {
            case Scale120:
                zoomType = ZoomType.ZOOM_IN;
                break;
            case Default:
                zoomType = ZoomType.DEFAULT;
                break;
            // Any other scale reports ZOOM_OUT, so a new ZoomScale constant added later falls into
            // zoom-out unless it gets its own case.
            default:
                zoomType = ZoomType.ZOOM_OUT;
                break;
        }
        // The listener is read from the panel on each call; when none is set the change is dropped
        // and nothing else happens.
        ZoomListener listener = ((ZoomPanel) self.l0).zoomListener;
        if (listener != null) {
            listener.onZoomChanged(zoomType, oldZoom, newZoom);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps as invoke$0, with remember tag 19, second show argument true, a
     * message-only dialog for the EditCaptionScene and content tag 11.
     */
    public static final Object invoke$10(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 19);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131828744, composer), null, null, ComposableLambdas.rememberLambda(456332878, new AwS444S0200000_17_I1((EditCaptionScene) self.l0, dismiss, 11), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Thin wrapper that runs the captured Function2 with the composer and 0; first is ignored.
     * Flags 16 with a skipping composer skip, while flags 17 or 0 always run the function.
     */
    public static final Object invoke$11(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        UiComposer composer = (UiComposer) second;
        if ((((Number) third).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function2) self.l0).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps as invoke$0 with remember tag 26, showing both a title and a
     * message from resources for the view holder. Bodies here that pass a title end the show call
     * with 1424, and those with a null title and a message end with 1456.
     */
    public static final Object invoke$12(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 26);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131849680, composer), StringResources.stringResource(2131849679, composer), null, null, ComposableLambdas.rememberLambda(270538989, new AwS444S0200000_17_I1((USDeleteButtonViewHolder) self.l0, dismiss, 15), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as invoke$0 with remember tag 30 replaced by 29, but the title and message come
     * from the fragment's getString rather than the composer lookup; l0 is cast separately for
     * each string and for the content lambda.
     */
    public static final Object invoke$13(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 29);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, ((ProfileEditBioFragment) self.l0).getString(2131840017), ((ProfileEditBioFragment) self.l0).getString(2131840016), null, null, ComposableLambdas.rememberLambda(1264760432, new AwS444S0200000_17_I1((ProfileEditBioFragment) self.l0, dismiss, 17), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps with remember tag 30, a titled dialog for the PromptDialogHost
     * and content tag 18.
     */
    public static final Object invoke$14(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 30);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131852844, composer), StringResources.stringResource(2131852843, composer), null, null, ComposableLambdas.rememberLambda(773416063, new AwS444S0200000_17_I1((PromptDialogHost) self.l0, dismiss, 18), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 32 and a titled dialog for the ConfirmDialogHost; the
     * rememberLambda key is negative, which is an ordinary int key like the others.
     */
    public static final Object invoke$15(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 32);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131829981, composer), StringResources.stringResource(2131850763, composer), null, null, ComposableLambdas.rememberLambda(-1947424378, new AwS444S0200000_17_I1((ConfirmDialogHost) self.l0, dismiss, 20), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 34 and a message-only dialog for the activity; like invoke$0,
     * it passes false as the second show argument.
     */
    public static final Object invoke$16(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 34);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131857970, composer), null, null, ComposableLambdas.rememberLambda(1873914397, new AwS444S0200000_17_I1((PcsCourseActivity) self.l0, dismiss, 21), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 35 and a titled dialog; the captured Function0, not a screen
     * object, goes into the content lambda with tag 22.
     */
    public static final Object invoke$17(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 35);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131847756, composer), StringResources.stringResource(2131833161, composer), null, null, ComposableLambdas.rememberLambda(-476586343, new AwS444S0200000_17_I1((Function0) self.l0, dismiss, 22), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 37 and a titled dialog with false as the second show argument;
     * the Context is handed to the content lambda with tag 23.
     */
    public static final Object invoke$18(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 37);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, StringResources.stringResource(2131852127, composer), StringResources.stringResource(2131828704, composer), null, null, ComposableLambdas.rememberLambda(-567760780, new AwS444S0200000_17_I1((Context) self.l0, dismiss, 23), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as invoke$11: skip on flags & 17 equal to 16 with a skipping composer,
     * otherwise call the Function2 with the composer and 0.
     */
    public static final Object invoke$19(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        UiComposer composer = (UiComposer) second;
        if ((((Number) third).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function2) self.l0).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps with remember tag 4 and a message-only dialog; unlike the other
     * content lambdas, this one receives the callback first and the captured Function0 second,
     * with tag 3.
     */
    public static final Object invoke$2(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 4);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131837400, composer), null, null, ComposableLambdas.rememberLambda(43152988, new AwS444S0200000_17_I1(dismiss, (Function0) self.l0, 3), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as invoke$11; only the selector differs.
     */
    public static final Object invoke$20(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        UiComposer composer = (UiComposer) second;
        if ((((Number) third).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function2) self.l0).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as invoke$11; only the selector differs.
     */
    public static final Object invoke$21(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        UiComposer composer = (UiComposer) second;
        if ((((Number) third).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function2) self.l0).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 52 and a titled dialog for the first auto-post panel, with
     * content tag 27.
     */
    public static final Object invoke$22(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 52);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131853100, composer), StringResources.stringResource(2131853099, composer), null, null, ComposableLambdas.rememberLambda(-190238070, new AwS444S0200000_17_I1((AutoPostLivingPanelDialog) self.l0, dismiss, 27), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 53 and a message-only dialog for the posted list fragment, with
     * content tag 28.
     */
    public static final Object invoke$23(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 53);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131853087, composer), null, null, ComposableLambdas.rememberLambda(108473803, new AwS444S0200000_17_I1((PostedListFragment) self.l0, dismiss, 28), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 54, reusing the title and message resource IDs of invoke$22 for
     * the second panel type, with content tag 29.
     */
    public static final Object invoke$24(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 54);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131853100, composer), StringResources.stringResource(2131853099, composer), null, null, ComposableLambdas.rememberLambda(1421473994, new AwS444S0200000_17_I1((AutoPostLivingPanelDialogV2) self.l0, dismiss, 29), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 55 and a message-only dialog for the SingleActionDialogHost,
     * with content tag 30.
     */
    public static final Object invoke$25(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 55);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131834723, composer), null, null, ComposableLambdas.rememberLambda(-1442845535, new AwS444S0200000_17_I1((SingleActionDialogHost) self.l0, dismiss, 30), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 56 and a titled dialog with false as the second show argument,
     * passing the Context to content tag 31.
     */
    public static final Object invoke$26(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 56);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, StringResources.stringResource(2131851341, composer), StringResources.stringResource(2131851340, composer), null, null, ComposableLambdas.rememberLambda(1456445281, new AwS444S0200000_17_I1((Context) self.l0, dismiss, 31), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 57, like invoke$26 but with its own title and message resources
     * and content tag 32.
     */
    public static final Object invoke$27(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 57);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, StringResources.stringResource(2131851345, composer), StringResources.stringResource(2131851344, composer), null, null, ComposableLambdas.rememberLambda(-1799621136, new AwS444S0200000_17_I1((Context) self.l0, dismiss, 32), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 59 and a titled dialog for the AlertDialogHost, with content
     * tag 33.
     */
    public static final Object invoke$28(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 59);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131848689, composer), StringResources.stringResource(2131848676, composer), null, null, ComposableLambdas.rememberLambda(235118569, new AwS444S0200000_17_I1((AlertDialogHost) self.l0, dismiss, 33), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 64 and a message-only dialog with false as the second show
     * argument, with content tag 34; invoke$53 shows the same message for the second container
     * type.
     */
    public static final Object invoke$29(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 64);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131857965, composer), null, null, ComposableLambdas.rememberLambda(1198676248, new AwS444S0200000_17_I1((PcsCourseManagementContainerAssem) self.l0, dismiss, 34), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 6; the message is not a resource but the text held by the
     * MessageDialogState.
     */
    public static final Object invoke$3(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 6);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            // The message field is read only when the body runs, so a call skipped by the flag
            // check does not pick up a changed message.
            MessageDialogState dialogState = (MessageDialogState) self.l0;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, null, dialogState.message, null, null, ComposableLambdas.rememberLambda(268643014, new AwS444S0200000_17_I1(dialogState, dismiss, 4), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container from the ToolbarItemState in third to attachPreviewView; first and
     * second are ignored. A null binder makes the call a no-op, while a null state with a non-null
     * binder throws NullPointerException on the field read.
     */
    public static final Object invoke$30(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.attachPreviewView(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container and overlay of the state to setupGestureOverlay, under the same null
     * handling as invoke$30.
     */
    public static final Object invoke$31(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.setupGestureOverlay(state.container, state.overlay);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes four state fields (container, summary, detail, overlay) to bindFullState in that
     * order; swapping them changes which view the binder treats as which.
     */
    public static final Object invoke$32(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindFullState(state.container, state.summary, state.detail, state.overlay);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes only the container to updateView; a null binder skips it.
     */
    public static final Object invoke$33(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.updateView(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container and detail views to bindStateView; a null binder skips it.
     */
    public static final Object invoke$34(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindStateView(state.container, state.detail);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container and overlay to bindOverlayHost, like invoke$35's sibling invoke$37 but
     * through a different binder method.
     */
    public static final Object invoke$35(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindOverlayHost(state.container, state.overlay);
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the toolbar behavior registered under "STABLE_MODE" for the captured DataChannel:
     * second is the LifecycleOwner and third the ToolbarItemState, while first is ignored.
     */
    public static final Object invoke$36(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        LifecycleOwner owner = (LifecycleOwner) second;
        ToolbarItemState state = (ToolbarItemState) third;
        // The manager comes from the IToolbarService obtained through ServiceLocator; a null
        // manager leaves behavior null, and the instanceof test below then skips binding.
        ToolbarManager manager = ServiceLocator.getService(IToolbarService.class).getToolbarManager((DataChannel) self.l0);
        ToolbarBehavior behavior = null;
        if (manager != null) {
            behavior = manager.findBehavior((DataChannel) self.l0, "STABLE_MODE");
        }
        // The instanceof test filters out both a missing behavior and one of another type, so only
        // a StateToolbarBehavior gets bindState with the channel, owner and state.
        if (behavior instanceof StateToolbarBehavior) {
            ((StateToolbarBehavior) behavior).bindState((DataChannel) self.l0, owner, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container and overlay to setupOverlay; a null binder skips it.
     */
    public static final Object invoke$37(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.setupOverlay(state.container, state.overlay);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same lookup and binding as invoke$36, but for the behavior registered under "DUAL_DEVICE".
     */
    public static final Object invoke$38(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        LifecycleOwner owner = (LifecycleOwner) second;
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarManager manager = ServiceLocator.getService(IToolbarService.class).getToolbarManager((DataChannel) self.l0);
        ToolbarBehavior behavior = null;
        if (manager != null) {
            behavior = manager.findBehavior((DataChannel) self.l0, "DUAL_DEVICE");
        }
        if (behavior instanceof StateToolbarBehavior) {
            ((StateToolbarBehavior) behavior).bindState((DataChannel) self.l0, owner, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container to onPreviewReady; a null binder skips it.
     */
    public static final Object invoke$39(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.onPreviewReady(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps with remember tag 7, but with no content lambda; the trailing
     * int arguments differ from the other dialog bodies here.
     */
    public static final Object invoke$4(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 7);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            // String concatenation calls toString on the throwable, or writes "null" when none was
            // stored.
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, "(debug) error: " + (Throwable) self.l0, null, null, null, null, composer, 3504, 0, 1968);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same lookup and binding as invoke$36, but for the behavior registered under "DONATION".
     */
    public static final Object invoke$40(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        LifecycleOwner owner = (LifecycleOwner) second;
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarManager manager = ServiceLocator.getService(IToolbarService.class).getToolbarManager((DataChannel) self.l0);
        ToolbarBehavior behavior = null;
        if (manager != null) {
            behavior = manager.findBehavior((DataChannel) self.l0, "DONATION");
        }
        if (behavior instanceof StateToolbarBehavior) {
            ((StateToolbarBehavior) behavior).bindState((DataChannel) self.l0, owner, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same lookup and binding as invoke$36, but for the behavior registered under
     * "COMMERCIAL_CONTENT_TOGGLE".
     */
    public static final Object invoke$41(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        LifecycleOwner owner = (LifecycleOwner) second;
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarManager manager = ServiceLocator.getService(IToolbarService.class).getToolbarManager((DataChannel) self.l0);
        ToolbarBehavior behavior = null;
        if (manager != null) {
            behavior = manager.findBehavior((DataChannel) self.l0, "COMMERCIAL_CONTENT_TOGGLE");
        }
        if (behavior instanceof StateToolbarBehavior) {
            ((StateToolbarBehavior) behavior).bindState((DataChannel) self.l0, owner, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container and red-dot views to bindPairedViews; a null binder skips it.
     */
    public static final Object invoke$42(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindPairedViews(state.container, state.redDot);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the same two views as invoke$42 to linkViews instead.
     */
    public static final Object invoke$43(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.linkViews(state.container, state.redDot);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container, red dot and status views to bindSettingsItem; a null binder skips it.
     */
    public static final Object invoke$44(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindSettingsItem(state.container, state.redDot, state.status);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container to releaseView; a null binder skips it.
     */
    public static final Object invoke$45(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.releaseView(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same lookup and binding as invoke$36, but for the behavior registered under "MESSAGE_ALERT".
     */
    public static final Object invoke$46(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        LifecycleOwner owner = (LifecycleOwner) second;
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarManager manager = ServiceLocator.getService(IToolbarService.class).getToolbarManager((DataChannel) self.l0);
        ToolbarBehavior behavior = null;
        if (manager != null) {
            behavior = manager.findBehavior((DataChannel) self.l0, "MESSAGE_ALERT");
        }
        if (behavior instanceof StateToolbarBehavior) {
            ((StateToolbarBehavior) behavior).bindState((DataChannel) self.l0, owner, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container, status and detail views, in that order, to bindDualState; a null
     * binder skips it.
     */
    public static final Object invoke$47(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindDualState(state.container, state.status, state.detail);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container to onPreviewHidden; a null binder skips it.
     */
    public static final Object invoke$48(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.onPreviewHidden(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container, red dot and status to refreshPairedState, the same three fields as
     * invoke$44 in the same order.
     */
    public static final Object invoke$49(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.refreshPairedState(state.container, state.redDot, state.status);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps with remember tag 9: a titled dialog whose message is a format
     * resource filled with the user's unique id.
     */
    public static final Object invoke$5(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 9);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            // The title is looked up before the format argument is built, but both come from the
            // composer with the same lookup.
            String title = StringResources.stringResource(2131859731, composer);
            Object[] formatArgs = new Object[1];
            User user = (User) self.l0;
            String uniqueId;
            // A missing User or a null unique id both fall back to "", so the formatted message
            // still renders, with an empty id.
            if (user == null || (uniqueId = user.getUniqueId()) == null) {
                uniqueId = "";
            }
            formatArgs[0] = uniqueId;
            // The content lambda here wraps only the callback, with tag 25; no screen object is
            // captured.
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, title, StringResources.formatStringResource(2131859732, formatArgs, composer), null, null, ComposableLambdas.rememberLambda(2113768035, new AwS582S0100000_17_I1(dismiss, 25), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container to bindEntryView; a null binder skips it.
     */
    public static final Object invoke$50(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.bindEntryView(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same lookup and binding as invoke$36, but for the behavior registered under "AI_GENERATED".
     */
    public static final Object invoke$51(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        LifecycleOwner owner = (LifecycleOwner) second;
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarManager manager = ServiceLocator.getService(IToolbarService.class).getToolbarManager((DataChannel) self.l0);
        ToolbarBehavior behavior = null;
        if (manager != null) {
            behavior = manager.findBehavior((DataChannel) self.l0, "AI_GENERATED");
        }
        if (behavior instanceof StateToolbarBehavior) {
            ((StateToolbarBehavior) behavior).bindState((DataChannel) self.l0, owner, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the container to showSettingsView; a null binder skips it.
     */
    public static final Object invoke$52(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        ToolbarItemState state = (ToolbarItemState) third;
        ToolbarItemBinder binder = (ToolbarItemBinder) self.l0;
        if (binder != null) {
            binder.showSettingsView(state.container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as invoke$29 with remember tag 65, for the second container type, with content
     * tag 35.
     */
    public static final Object invoke$53(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 65);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, false, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131857965, composer), null, null, ComposableLambdas.rememberLambda(497160468, new AwS444S0200000_17_I1((PcsCourseManagementContainerAssemV2) self.l0, dismiss, 35), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Decides whether a stable-mode level change produces a notice: first is a Boolean isClose,
     * second the old level, third the new level. It applies a per-day limit kept in LiveSettings,
     * shows a toast or a capsule, then records the showing.
     */
    public static final Object invoke$54(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        // Unboxing requires a non-null Boolean; null throws NullPointerException.
        boolean isClose = (Boolean) first;
        StableModeLevel oldLevel = (StableModeLevel) second;
        StableModeLevel newLevel = (StableModeLevel) third;
        Integer messageId;
        // Closing picks the message from the new level and any other change picks it from the old
        // level; only HEAVY and MEDIUM have a message. For example, isClose false with an old
        // level of MEDIUM takes the MEDIUM entry of the second table.
        if (isClose) {
            // A null level reaching either switch throws NullPointerException, as Java enum
            // switches do.
            switch (newLevel) {
                case HEAVY:
                    messageId = 2131857212;
                    break;
                case MEDIUM:
                    messageId = 2131857208;
                    break;
                default:
                    messageId = null;
                    break;
            }
        } else {
            switch (oldLevel) {
                case HEAVY:
                    messageId = 2131857211;
                    break;
                case MEDIUM:
                    messageId = 2131857207;
                    break;
                default:
                    messageId = null;
                    break;
            }
        }
        // A null message means neither table matched; the else branch at the end only logs, and
        // the stored counters stay untouched.
        if (messageId != null) {
            StableModeNotifyView view = (StableModeNotifyView) self.l0;
            // One timestamp serves both the date string and the minute check, so the two agree for
            // this call.
            long now = System.currentTimeMillis();
            // Formatted with the view's own dateFormat, the same formatter used when the showing
            // is recorded below, so the stored and compared strings share one format.
            String today = view.dateFormat.format(new Date(now));
            SettingValue<String> dateSetting = LiveSettings.STABLE_MODE_TOAST_DATE;
            String lastDate = dateSetting.getValue();
            SettingValue<Long> timeSetting = LiveSettings.STABLE_MODE_TOAST_TIME;
            Long lastTime = timeSetting.getValue();
            SettingValue<Integer> countSetting = LiveSettings.STABLE_MODE_TOAST_COUNT;
            // Read before any reset; on a new day this snapshot is stale but is no longer
            // consulted.
            Integer showCount = countSetting.getValue();
            // At most two notices a day, more than a minute apart.
            if (!Intrinsics.areEqual(today, lastDate)) {
                // On a new day the count restarts at 0 and the one-minute gap is not checked at
                // all, so the first notice after the date changes shows even if the last one was
                // seconds before.
                dateSetting.setValue(today);
                countSetting.setValue(0);
            } else if (showCount.intValue() >= 2 || now - lastTime <= 60000L) {
                // Suppression path: on the same day, a count of 2 blocks the notice, and so does a
                // gap of 60000 ms or less. A count of 1 with a gap of 60000 is blocked; with a gap
                // of 60001 it shows.
                LiveLog.info("StableModeNotifyView", StringBuilderPool.release(StringBuilderPool.acquire().append("showNotify: messageId = ").append(messageId).append(", isClose = ").append(isClose).append(", level = ").append(oldLevel).append(", but not show")));
                // Returning here skips the recording step, so a suppressed notice changes neither
                // the count nor the stored time.
                return Unit.INSTANCE;
            }
            LiveLog.info("StableModeNotifyView", StringBuilderPool.release(StringBuilderPool.acquire().append("showNotify: messageId = ").append(messageId).append(", isClose = ").append(isClose).append(", level = ").append(oldLevel)));
            StableModeNotifyView notifyView = (StableModeNotifyView) self.l0;
            // Unboxed once here; later code uses this int for the toast text or the capsule text.
            int message = messageId;
            // The level name always comes from the old level, even on close where the message came
            // from the new level. For example, closing from HEAVY to MEDIUM shows the MEDIUM
            // message with HEAVY as levelName, so the type below is 3.
            String levelName = oldLevel.getLevelName();
            // The room id is resolved once and cached on the view; if the lookup leaves it null,
            // the next notice tries again.
            if (notifyView.roomId == null) {
                notifyView.roomId = RoomIdUtils.getRoomId(notifyView.roomSource);
            }
            // Closing shows a toast, and any other change inserts a capsule into the public
            // screen.
            if (isClose) {
                LiveLog.info("StableModeNotifyView", StringBuilderPool.release(StringBuilderPool.acquire().append("showNotify: messageId = ").append(message).append(", isClose = ").append(isClose).append(", level = ").append(levelName).append(", roomId = ").append(notifyView.roomId).append(", show toast")));
                int type;
                // HEAVY gives type 3 and every other level gives 4; the same type goes to the
                // dispatched event and to the click listener.
                if (Intrinsics.areEqual(levelName, StableModeLevel.HEAVY.getLevelName())) {
                    type = 3;
                } else {
                    type = 4;
                }
                // The view model comes from a static accessor, not from the view instance;
                // String.valueOf writes "null" when no room id was found.
                MviViewModel viewModel = StableModeNotifyView.getViewModel();
                String roomIdText = String.valueOf(notifyView.roomId);
                viewModel.dispatch(new NotifyEvent("toast", roomIdText, type));
                // Built on the view's toastContext; every setting below must be applied before
                // show is called.
                NotifyToast toast = new NotifyToast(notifyView.toastContext);
                toast.setStyle(online.lihon.tiktok.R.style.y1);
                toast.setMessage(message);
                // Action type and listener are written straight into the toast's params; the
                // listener receives the view, the type, this toast and 0.
                toast.params.actionType = 2;
                toast.setActionText(2131857209);
                toast.params.actionListener = new NotifyClickListener(notifyView, type, toast, 0);
                // A 70 dp offset converted to pixels for the current display.
                toast.setOffset(PixelConverter.toPx(Dimens.dp(70)));
                // Stays 5000 ms and cannot be cancelled.
                toast.setDuration(5000L);
                toast.setCancelable(false);
                toast.show();
            } else {
                LiveLog.info("StableModeNotifyView", StringBuilderPool.release(StringBuilderPool.acquire().append("showNotify: messageId = ").append(message).append(", isClose = ").append(isClose).append(", level = ").append(levelName).append(", roomId = ").append(notifyView.roomId).append(", show capsule")));
                // The capsule path uses its own types: 1 for HEAVY and 2 for any other level.
                int type = Intrinsics.areEqual(levelName, StableModeLevel.HEAVY.getLevelName()) ? 1 : 2;
                IPublicScreenService service = ServiceLocator.getService(IPublicScreenService.class);
                Long roomId = notifyView.roomId;
                // With no room id, the capsule is inserted under room 0.
                long roomIdValue = roomId != null ? roomId.longValue() : 0L;
                CapsuleMessage capsule = new CapsuleMessage();
                capsule.capsuleType = 91;
                Text desc = new Text();
                // The capsule text is the same message resource the toast would have used, read
                // through ResourceStrings.
                desc.defaultPattern = ResourceStrings.getString(message);
                capsule.desc = desc;
                Text buttonText = new Text();
                buttonText.defaultPattern = ResourceStrings.getString(2131857210);
                capsule.buttonText = buttonText;
                // The schema ends with the type, so it finishes with 1 or 2 and tells whoever
                // opens it which level triggered the capsule.
                capsule.schema = StringBuilderPool.release(StringBuilderPool.acquire().append("sslocal://webcast_broadcast?page=broadcast&scene=open_panel&params=panel_name%3Dmore_panel%26cell_name%3DSTABLE_MODE%26enter_from%3Dtoast%26extra%3D").append(type));
                // The level name also travels as an extra parameter, next to the type encoded in
                // the schema.
                capsule.getExtraParams().put("level_name", levelName);
                // The capsule is wrapped in a PublicScreenItem together with two style attributes
                // and inserted under the room id.
                service.insertMessage(roomIdValue, new PublicScreenItem(capsule, null, null, online.lihon.tiktok.R.attr.eg2, online.lihon.tiktok.R.attr.f2h, null, 38));
            }
            // Reached after either path; the date and time are taken again, so the recorded time
            // is when the notice went out.
            StableModeNotifyView shownView = (StableModeNotifyView) self.l0;
            long shownAt = System.currentTimeMillis();
            String shownDate = shownView.dateFormat.format(new Date(shownAt));
            // Read again after a possible reset, so the first notice of a new day stores 1 and a
            // second notice on the same day turns 1 into 2, which blocks any further notices that
            // day.
            Integer lastCount = countSetting.getValue();
            dateSetting.setValue(shownDate);
            timeSetting.setValue(shownAt);
            countSetting.setValue(lastCount.intValue() + 1);
        } else {
            // No message matched the level, so the change is only logged.
            LiveLog.info("StableModeNotifyView", StringBuilderPool.release(StringBuilderPool.acquire().append("showNotify: messageId = ").append(messageId).append(", isClose = ").append(isClose).append(", level = ").append(oldLevel).append(", but not show")));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same remember-and-show steps with remember tag 70 and a message-only dialog whose text comes
     * from the Activity's getString, with content tag 38.
     */
    public static final Object invoke$55(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 70);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, ((Activity) self.l0).getString(2131840264), null, null, ComposableLambdas.rememberLambda(1505033673, new AwS444S0200000_17_I1((Activity) self.l0, dismiss, 38), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 71 and a titled dialog, both strings from the Activity's
     * getString, with content tag 39.
     */
    public static final Object invoke$56(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 71);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, ((Activity) self.l0).getString(2131840267), ((Activity) self.l0).getString(2131840266), null, null, ComposableLambdas.rememberLambda(-945867546, new AwS444S0200000_17_I1((Activity) self.l0, dismiss, 39), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 13 and a titled dialog read from the Context; the content
     * lambda wraps only the callback, with tag 26.
     */
    public static final Object invoke$6(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 13);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, ((Context) self.l0).getString(2131822802), ((Context) self.l0).getString(2131822801), null, null, ComposableLambdas.rememberLambda(-167308264, new AwS582S0100000_17_I1(dismiss, 26), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 14; this dialog sets a title but a null message, and its
     * trailing int differs from both the message-only and the titled bodies.
     */
    public static final Object invoke$7(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 14);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            // The content lambda receives the captured Function0 before the callback, with tag 7.
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, StringResources.stringResource(2131822476, composer), null, null, null, ComposableLambdas.rememberLambda(-1315316397, new AwS444S0200000_17_I1((Function0) self.l0, dismiss, 7), composer), null, composer, 805309872, 0, 1488);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 16 and a message-only dialog for the EditCaptionScene, with
     * content tag 8.
     */
    public static final Object invoke$8(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 16);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131831189, composer), null, null, ComposableLambdas.rememberLambda(-654590849, new AwS444S0200000_17_I1((EditCaptionScene) self.l0, dismiss, 8), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps with remember tag 17 and a message-only dialog for the EditCaptionScene, with
     * content tag 9.
     */
    public static final Object invoke$9(AwS612S0100000_17_I1 self, Object first, Object second, Object third) {
        int value = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int dirty = ((Number) third).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(value) ? 4 : 2;
        }
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new AwS43S0001000_17_I1(value, 17);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Function0 dismiss = (Function0) remembered;
            ConfirmDialog.show(dismiss, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131828737, composer), null, null, ComposableLambdas.rememberLambda(-391200234, new AwS444S0200000_17_I1((EditCaptionScene) self.l0, dismiss, 9), composer), null, composer, 805309872, 0, 1456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
