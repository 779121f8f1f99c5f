/*
 * Bundles six two-argument callbacks into one class. The int given to each constructor picks which
 * body invoke runs, and the four captured fields hold what that body reads. Indexes 0 to 4 draw a
 * pair of dialog buttons through the Composer passed as the first argument. Each button gets a
 * label string and a click callback that is cached in the composer and rebuilt only when one of
 * its captured inputs changes. Index 5 ignores both arguments, undoes a live effect's selection
 * and shows a toast. Each body casts the captured fields to fixed types, so the constructor used
 * must match the index.
 */
package kotlin.jvm.internal;

import app.ui.BannerPresenter;
import app.ui.BaseEffectAdapter;
import app.Composer;
import app.ComposerEmpty;
import app.ui.DspExperimentFlag;
import app.EffectCallback;
import app.ui.EffectListAdapter;
import app.LambdaBase;
import app.ui.ParamsBundle;
import app.ui.SelectionSummary;
import app.ui.StringResolver2;
import app.ui.ToastUtils;
import app.ui.AlertDialog2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedPendingCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every constructor calls super(2), recording an arity of two to match Function2.
 */
public class CollabActionsLambda extends LambdaBase implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int switchIndex;
    /**
     * Slots filled by the constructors, whose meaning depends on which constructor ran: for
     * example, captured0 holds a Context in the first constructor but a Fragment in the second.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;

    /**
     * Paired with index 0, which reads captured0 as a Context, captured1 as a SelectionSummary,
     * captured2 as a BannerPresenter and captured3 as a Function0.
     */
    public CollabActionsLambda(Context context, SelectionSummary selectionSummary, BannerPresenter bannerPresenter, Function0 function0, int i) {
        super(2);
        this.switchIndex = i;
        this.captured0 = context;
        this.captured1 = selectionSummary;
        this.captured2 = bannerPresenter;
        this.captured3 = function0;
    }

    /**
     * Paired with index 1. The Context goes to captured2 rather than captured0, and invoke$1 reads
     * it from there, so the slot order here and in invoke$1 must change together.
     */
    public CollabActionsLambda(Context context, Fragment fragment, MixStudioResultsBaseAssem mixStudioResultsBaseAssem, Function0 function0, int i) {
        super(2);
        this.switchIndex = i;
        this.captured0 = fragment;
        this.captured1 = mixStudioResultsBaseAssem;
        this.captured2 = context;
        this.captured3 = function0;
    }

    /**
     * Paired with index 5, which checks the adapter and the callback for null before using them,
     * so either may be passed as null.
     */
    public CollabActionsLambda(LiveEffect liveEffect, EffectListAdapter effectListAdapter, EffectCallback effectCallback, DataChannel dataChannel, int i) {
        super(2);
        this.switchIndex = i;
        this.captured0 = liveEffect;
        this.captured1 = effectListAdapter;
        this.captured2 = effectCallback;
        this.captured3 = dataChannel;
    }

    /**
     * Paired with index 3, whose body casts captured0 to CollabFeedInvitedCell.
     */
    public CollabActionsLambda(CollabFeedInvitedCell collabFeedInvitedCell, Function0 function0, Aweme aweme, User user, int i) {
        super(2);
        this.switchIndex = i;
        this.captured0 = collabFeedInvitedCell;
        this.captured1 = function0;
        this.captured2 = aweme;
        this.captured3 = user;
    }

    /**
     * Paired with indexes 2 and 4. Both cast captured0 to CollabFeedInvitedPendingCell and differ
     * only in their label resources and in the callback variants they build.
     */
    public CollabActionsLambda(CollabFeedInvitedPendingCell collabFeedInvitedPendingCell, Function0 function0, Aweme aweme, User user, int i) {
        super(2);
        this.switchIndex = i;
        this.captured0 = collabFeedInvitedPendingCell;
        this.captured1 = function0;
        this.captured2 = aweme;
        this.captured3 = user;
    }

    /**
     * Body for index 0, which draws a secondary button and an other button. The first argument is
     * cast to the Composer and the second to a Number holding change flags.
     */
    public static final Object invoke$0(CollabActionsLambda collabActionsLambda, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the low two bits of the flags equal 2 and the composer reports
        // that it may skip. For flags 6, 6 & 3 is 2, so a skipping composer draws nothing. Flags 7
        // give 3, so the buttons are always drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) collabActionsLambda.captured0;
            // The first button's label depends on DspExperimentFlag, which chooses between two
            // string resources.
            String string = context.getString(DspExperimentFlag.isEnabled() ? 2131833232 : 2131833231);
            composer.startReplaceableGroup(-1746271574);
            // The bitwise | is used instead of ||, so every change check runs on each pass rather
            // than stopping at the first true one. Captured instances are compared with
            // changedInstance, and the Function0 with changed.
            boolean changedInstance = composer.changedInstance((SelectionSummary) collabActionsLambda.captured1) | composer.changedInstance((BannerPresenter) collabActionsLambda.captured2) | composer.changed((Function0) collabActionsLambda.captured3);
            SelectionSummary selectionSummary = (SelectionSummary) collabActionsLambda.captured1;
            BannerPresenter bannerPresenter = (BannerPresenter) collabActionsLambda.captured2;
            Function0 function0 = (Function0) collabActionsLambda.captured3;
            Object rememberedValue = composer.rememberedValue();
            // The RoomLambda is built only on the first pass, when the composer returns the EMPTY
            // sentinel, or after an input has changed. Otherwise the stored callback is reused, so
            // the button keeps the same callback instance across passes.
            if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new RoomLambda(selectionSummary, bannerPresenter, function0, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            // Both buttons in this body pass false as the last argument, while the buttons in
            // indexes 1 to 4 pass true. The leading 0, 2 also differ from their 48, 0.
            AlertDialog2.showSecondaryButton(0, 2, composer, string, function02, false);
            // The second button reads the Context again and repeats the same cache pattern with
            // RoomLambda variant 5 instead of 4, under the same group key.
            String string2 = ((Context) collabActionsLambda.captured0).getString(2131833230);
            composer.startReplaceableGroup(-1746271574);
            boolean changedInstance2 = composer.changedInstance((SelectionSummary) collabActionsLambda.captured1) | composer.changedInstance((BannerPresenter) collabActionsLambda.captured2) | composer.changed((Function0) collabActionsLambda.captured3);
            SelectionSummary selectionSummary2 = (SelectionSummary) collabActionsLambda.captured1;
            BannerPresenter bannerPresenter2 = (BannerPresenter) collabActionsLambda.captured2;
            Function0 function03 = (Function0) collabActionsLambda.captured3;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new RoomLambda(selectionSummary2, bannerPresenter2, function03, 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            AlertDialog2.showOtherButton(0, 2, composer, string2, function04, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 1, which draws a primary button and a secondary button. Both labels come from
     * StringResolver2 rather than from a captured Context.
     */
    public static final Object invoke$1(CollabActionsLambda collabActionsLambda, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = StringResolver2.getString(2131836751);
            composer.startReplaceableGroup(-1224400529);
            // All four captured values key the first callback, because LiveRechargeLambda is built
            // from every one of them.
            boolean changedInstance = composer.changedInstance((Fragment) collabActionsLambda.captured0) | composer.changedInstance((MixStudioResultsBaseAssem) collabActionsLambda.captured1) | composer.changedInstance((Context) collabActionsLambda.captured2) | composer.changed((Function0) collabActionsLambda.captured3);
            Fragment fragment = (Fragment) collabActionsLambda.captured0;
            MixStudioResultsBaseAssem mixStudioResultsBaseAssem = (MixStudioResultsBaseAssem) collabActionsLambda.captured1;
            Function0 function0 = (Function0) collabActionsLambda.captured3;
            Context context = (Context) collabActionsLambda.captured2;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new LiveRechargeLambda(context, fragment, mixStudioResultsBaseAssem, function0, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            AlertDialog2.showPrimaryButton(48, 0, composer, string, function02, true);
            String string2 = StringResolver2.getString(2131836750);
            // The second group uses its own group key and tracks only the assem and the callback,
            // the two values FocusRequestCallback receives. A change of Fragment or Context alone
            // therefore leaves this callback cached.
            composer.startReplaceableGroup(-1633490746);
            boolean changedInstance2 = composer.changedInstance((MixStudioResultsBaseAssem) collabActionsLambda.captured1) | composer.changed((Function0) collabActionsLambda.captured3);
            MixStudioResultsBaseAssem mixStudioResultsBaseAssem2 = (MixStudioResultsBaseAssem) collabActionsLambda.captured1;
            Function0 function03 = (Function0) collabActionsLambda.captured3;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new FocusRequestCallback(mixStudioResultsBaseAssem2, function03, 58);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            AlertDialog2.showSecondaryButton(48, 0, composer, string2, function04, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 2, which draws the buttons for the pending invite cell. The labels are read
     * through the context of the cell's item view.
     */
    public static final Object invoke$2(CollabActionsLambda collabActionsLambda, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = ((CollabFeedInvitedPendingCell) collabActionsLambda.captured0).itemView.getContext().getString(2131829239);
            composer.startReplaceableGroup(-1224400529);
            boolean changedInstance = composer.changedInstance((CollabFeedInvitedPendingCell) collabActionsLambda.captured0) | composer.changed((Function0) collabActionsLambda.captured1) | composer.changedInstance((Aweme) collabActionsLambda.captured2) | composer.changedInstance((User) collabActionsLambda.captured3);
            CollabFeedInvitedPendingCell collabFeedInvitedPendingCell = (CollabFeedInvitedPendingCell) collabActionsLambda.captured0;
            Function0 function0 = (Function0) collabActionsLambda.captured1;
            Aweme aweme = (Aweme) collabActionsLambda.captured2;
            User user = (User) collabActionsLambda.captured3;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                // CollabInviteActionLambda variant 5 receives the cell, the callback, the Aweme
                // and the User, which is why all four are checked above.
                rememberedValue = new CollabInviteActionLambda(collabFeedInvitedPendingCell, function0, aweme, user, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            AlertDialog2.showPrimaryButton(48, 0, composer, string, function02, true);
            String string2 = ((CollabFeedInvitedPendingCell) collabActionsLambda.captured0).itemView.getContext().getString(2131829240);
            composer.startReplaceableGroup(-1746271574);
            // The User is left out of this check because RoomLambda variant 19 is built without
            // it. A change of User alone keeps the cached second callback.
            boolean changedInstance2 = composer.changedInstance((CollabFeedInvitedPendingCell) collabActionsLambda.captured0) | composer.changedInstance((Aweme) collabActionsLambda.captured2) | composer.changed((Function0) collabActionsLambda.captured1);
            CollabFeedInvitedPendingCell collabFeedInvitedPendingCell2 = (CollabFeedInvitedPendingCell) collabActionsLambda.captured0;
            Aweme aweme2 = (Aweme) collabActionsLambda.captured2;
            Function0 function03 = (Function0) collabActionsLambda.captured1;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new RoomLambda(collabFeedInvitedPendingCell2, aweme2, function03, 19);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            AlertDialog2.showSecondaryButton(48, 0, composer, string2, function04, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 3, which mirrors index 2 for the invited cell. It uses its own label
     * resources and lambda variants 6 and 20.
     */
    public static final Object invoke$3(CollabActionsLambda collabActionsLambda, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = ((CollabFeedInvitedCell) collabActionsLambda.captured0).itemView.getContext().getString(2131829265);
            composer.startReplaceableGroup(-1224400529);
            boolean changedInstance = composer.changedInstance((CollabFeedInvitedCell) collabActionsLambda.captured0) | composer.changed((Function0) collabActionsLambda.captured1) | composer.changedInstance((Aweme) collabActionsLambda.captured2) | composer.changedInstance((User) collabActionsLambda.captured3);
            CollabFeedInvitedCell collabFeedInvitedCell = (CollabFeedInvitedCell) collabActionsLambda.captured0;
            Function0 function0 = (Function0) collabActionsLambda.captured1;
            Aweme aweme = (Aweme) collabActionsLambda.captured2;
            User user = (User) collabActionsLambda.captured3;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new CollabInviteActionLambda(collabFeedInvitedCell, function0, aweme, user, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            AlertDialog2.showPrimaryButton(48, 0, composer, string, function02, true);
            // Index 4 also uses this label resource for its second button.
            String string2 = ((CollabFeedInvitedCell) collabActionsLambda.captured0).itemView.getContext().getString(2131829264);
            composer.startReplaceableGroup(-1746271574);
            boolean changedInstance2 = composer.changedInstance((CollabFeedInvitedCell) collabActionsLambda.captured0) | composer.changedInstance((Aweme) collabActionsLambda.captured2) | composer.changed((Function0) collabActionsLambda.captured1);
            CollabFeedInvitedCell collabFeedInvitedCell2 = (CollabFeedInvitedCell) collabActionsLambda.captured0;
            Aweme aweme2 = (Aweme) collabActionsLambda.captured2;
            Function0 function03 = (Function0) collabActionsLambda.captured1;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new RoomLambda(collabFeedInvitedCell2, aweme2, function03, 20);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            AlertDialog2.showSecondaryButton(48, 0, composer, string2, function04, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 4. It uses the pending cell like index 2, but with a different primary label
     * and lambda variants 7 and 21. Its secondary label is the same resource that index 3 uses.
     */
    public static final Object invoke$4(CollabActionsLambda collabActionsLambda, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string = ((CollabFeedInvitedPendingCell) collabActionsLambda.captured0).itemView.getContext().getString(2131829243);
            composer.startReplaceableGroup(-1224400529);
            boolean changedInstance = composer.changedInstance((CollabFeedInvitedPendingCell) collabActionsLambda.captured0) | composer.changed((Function0) collabActionsLambda.captured1) | composer.changedInstance((Aweme) collabActionsLambda.captured2) | composer.changedInstance((User) collabActionsLambda.captured3);
            CollabFeedInvitedPendingCell collabFeedInvitedPendingCell = (CollabFeedInvitedPendingCell) collabActionsLambda.captured0;
            Function0 function0 = (Function0) collabActionsLambda.captured1;
            Aweme aweme = (Aweme) collabActionsLambda.captured2;
            User user = (User) collabActionsLambda.captured3;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new CollabInviteActionLambda(collabFeedInvitedPendingCell, function0, aweme, user, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            AlertDialog2.showPrimaryButton(48, 0, composer, string, function02, true);
            String string2 = ((CollabFeedInvitedPendingCell) collabActionsLambda.captured0).itemView.getContext().getString(2131829264);
            composer.startReplaceableGroup(-1746271574);
            boolean changedInstance2 = composer.changedInstance((CollabFeedInvitedPendingCell) collabActionsLambda.captured0) | composer.changedInstance((Aweme) collabActionsLambda.captured2) | composer.changed((Function0) collabActionsLambda.captured1);
            CollabFeedInvitedPendingCell collabFeedInvitedPendingCell2 = (CollabFeedInvitedPendingCell) collabActionsLambda.captured0;
            Aweme aweme2 = (Aweme) collabActionsLambda.captured2;
            Function0 function03 = (Function0) collabActionsLambda.captured1;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new RoomLambda(collabFeedInvitedPendingCell2, aweme2, function03, 21);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            AlertDialog2.showSecondaryButton(48, 0, composer, string2, function04, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 5. It never reads either argument. It clears the effect's selected and
     * loading flags, removes the effect from the adapter, notifies the callback and then shows a
     * toast.
     */
    public static final Object invoke$5(CollabActionsLambda collabActionsLambda, Object obj, Object obj2) {
        ((LiveEffect) collabActionsLambda.captured0).setSelected(false);
        ((LiveEffect) collabActionsLambda.captured0).setLoading(false);
        BaseEffectAdapter baseEffectAdapter = (EffectListAdapter) collabActionsLambda.captured1;
        // The adapter and the callback are both optional. When one is null, only that step is
        // skipped and the remaining steps still run.
        if (baseEffectAdapter != null) {
            baseEffectAdapter.removeEffect((LiveEffect) collabActionsLambda.captured0);
        }
        EffectCallback effectCallback = (EffectCallback) collabActionsLambda.captured2;
        if (effectCallback != null) {
            effectCallback.onEffectChanged((LiveEffect) collabActionsLambda.captured0);
        }
        // The toast carries the captured DataChannel and a fixed event name alongside its text
        // resource, with enabled set to true.
        ParamsBundle paramsBundle = new ParamsBundle();
        paramsBundle.textResId = 2131844708;
        paramsBundle.enabled = true;
        paramsBundle.dataChannel = (DataChannel) collabActionsLambda.captured3;
        paramsBundle.eventName = "pm_multiWallpaper_wallpaperPanel_error_toast";
        ToastUtils.show(paramsBundle);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Dispatches on the index fixed at construction. Any index outside 0 to 5 runs nothing and
        // returns null instead of Unit.
        switch (this.switchIndex) {
            case 0:
                return invoke$0(this, obj, obj2);
            case 1:
                return invoke$1(this, obj, obj2);
            case 2:
                return invoke$2(this, obj, obj2);
            case 3:
                return invoke$3(this, obj, obj2);
            case 4:
                return invoke$4(this, obj, obj2);
            case 5:
                return invoke$5(this, obj, obj2);
            default:
                return null;
        }
    }
}
