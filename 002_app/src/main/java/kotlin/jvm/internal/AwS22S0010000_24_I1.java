/*
 * Packs forty-eight one-argument functions into one Function1 class. The constructor's index picks
 * which static updateN body invoke runs, and the boolean flag is the only instance data those
 * bodies read. Most bodies cast the argument to one state type and return a copy with one or two
 * fields driven by flag. The rest set fields on a builder, config or event in place and return
 * Unit.INSTANCE. Nearly every body casts its argument, so a caller that passes the wrong type for
 * the chosen index gets a ClassCastException. An index outside 0–47 makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.AssemDefaultPolicy;
import app.ui.AuthHandler;
import app.ui.AutoRotationState;
import app.ui.CellUserInfo;
import app.ui.CollectionUtils;
import app.ui.ComponentBuilder;
import app.ui.ConfigState5;
import app.ui.ContentState4;
import app.ui.DialogConfig;
import app.ui.DialogMode;
import app.ui.DialogSource;
import app.ui.EmptyList2;
import app.ui.ErrorResult;
import app.ui.FeedConfigState;
import app.ui.FFPMainVMState;
import app.ui.FlagNode;
import app.ui.HostState;
import app.ui.InitialViewState2;
import app.ui.InvertedFlagState;
import app.ui.LambdaBase;
import app.ui.ListLoadState;
import app.ui.ListState3;
import app.ui.LoadingState17;
import app.ui.LoadingState2;
import app.ui.MixPageEvent;
import app.ui.MovieDetailState;
import app.ui.MusicAssemState;
import app.ui.NavAction;
import app.ui.NavIconAction;
import app.ui.PageState;
import app.ui.PlayerState;
import app.ui.PopupState3;
import app.ui.ProfileInfoState;
import app.ui.ProfileState;
import app.ui.Reflection;
import app.ui.SeriesFlagState;
import app.ui.SeriesProfileTabState;
import app.ui.SeriesState;
import app.ui.ValueHolder5;
import app.ui.ViewStateHolder;
import app.ui.AssemConfig2;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsRelationState;
import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem;
import com.ss.android.ugc.aweme.template.assem.TemplateDescLayoutAssem;
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS22S0010000_24_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the body in invoke. It is final and set once per instance, so one object always runs
     * the same update.
     */
    public final int index;
    /**
     * The value every update body reads at invoke time, not when the instance is built. Because
     * the field is public and mutable, a change after construction alters later results.
     */
    public boolean flag;

    /**
     * Single-argument form: the flag defaults to true.
     */
    public AwS22S0010000_24_I1(int index) {
        super(1);
        this.index = index;
        this.flag = true;
    }

    /**
     * Used by update18 to pass its own flag down to a nested index-17 instance.
     */
    public AwS22S0010000_24_I1(boolean flag, int index) {
        super(1);
        this.index = index;
        this.flag = flag;
    }

    // Dispatches to the lambda body selected by index.
    @Override
    public final Object invoke(Object p0) {
        switch (index) {
            case 0:
                return update0(this, p0);
            case 1:
                return update1(this, p0);
            case 2:
                return update2(this, p0);
            case 3:
                return update3(this, p0);
            case 4:
                return update4(this, p0);
            case 5:
                return update5(this, p0);
            case 6:
                return update6(this, p0);
            case 7:
                return update7(this, p0);
            case 8:
                return update8(this, p0);
            case 9:
                return update9(this, p0);
            case 10:
                return update10(this, p0);
            case 11:
                return update11(this, p0);
            case 12:
                return update12(this, p0);
            case 13:
                return update13(this, p0);
            case 14:
                return update14(this, p0);
            case 15:
                return update15(this, p0);
            case 16:
                return update16(this, p0);
            case 17:
                return update17(this, p0);
            case 18:
                return update18(this, p0);
            case 19:
                return update19(this, p0);
            case 20:
                return update20(this, p0);
            case 21:
                return update21(this, p0);
            case 22:
                return update22(this, p0);
            case 23:
                return update23(this, p0);
            case 24:
                return update24(this, p0);
            case 25:
                return update25(this, p0);
            case 26:
                return update26(this, p0);
            case 27:
                return update27(this, p0);
            case 28:
                return update28(this, p0);
            case 29:
                return update29(this, p0);
            case 30:
                return update30(this, p0);
            case 31:
                return update31(this, p0);
            case 32:
                return update32(this, p0);
            case 33:
                return update33(this, p0);
            case 34:
                return update34(this, p0);
            case 35:
                return update35(this, p0);
            case 36:
                return update36(this, p0);
            case 37:
                return update37(this, p0);
            case 38:
                return update38(this, p0);
            case 39:
                return update39(this, p0);
            case 40:
                return update40(this, p0);
            case 41:
                return update41(this, p0);
            case 42:
                return update42(this, p0);
            case 43:
                return update43(this, p0);
            case 44:
                return update44(this, p0);
            case 45:
                return update45(this, p0);
            case 46:
                return update46(this, p0);
            case 47:
                return update47(this, p0);
            default:
                return null;
        }
    }

    /**
     * Copies the feed config with flag placed into one boolean slot. The trailing mask is passed
     * to copy unchanged, as in every copy call below.
     */
    public static final Object update0(AwS22S0010000_24_I1 p0, Object p1) {
        return FeedConfigState.copy(
                (FeedConfigState) p1, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, false, null, null, null,
                null, null, p0.flag, null, null, null, null, null,
                -67108865
        );
    }

    /**
     * Ignores its argument and builds a new state from the negated flag, so flag true yields
     * InvertedFlagState(false).
     */
    public static final Object update1(AwS22S0010000_24_I1 p0, Object p1) {
        return new InvertedFlagState(!p0.flag);
    }

    /**
     * flag true puts fresh LoadingState2 objects in both the nested ListState3 and the second
     * slot. flag false puts the shared EmptyList2.INSTANCE in both.
     */
    public static final Object update2(AwS22S0010000_24_I1 p0, Object p1) {
        ListLoadState it = (ListLoadState) p1;

        return ListLoadState.copy(
                it,
                new ListState3<>(
                        p0.flag ? new LoadingState2() : EmptyList2.INSTANCE, null, null, null, 14
                ),
                p0.flag ? new LoadingState2<>() : EmptyList2.INSTANCE,
                6
        );
    }

    /**
     * flag true records an ErrorResult wrapping a new Exception. flag false records
     * EmptyList2.INSTANCE.
     */
    public static final Object update3(AwS22S0010000_24_I1 p0, Object p1) {
        return ListLoadState.copy(
                (ListLoadState) p1,
                null,
                p0.flag ?
                        new ErrorResult<>(new Exception("load data fail")) :
                        EmptyList2.INSTANCE, 7
        );
    }

    /**
     * A null argument yields null rather than failing, so this body suits optional user info.
     * Otherwise flag is wrapped in a new ValueHolder5.
     */
    public static final Object update4(AwS22S0010000_24_I1 p0, Object p1) {
        CellUserInfo c = (CellUserInfo) p1;
        return c == null ? null : CellUserInfo.copy(
                c,
                null,
                null,
                null,
                new ValueHolder5<>(p0.flag),
                3967
        );
    }

    public static final Object update5(AwS22S0010000_24_I1 p0, Object p1) {
        // Maps the flag to a small code: true gives 1, false gives 2.
        return MusicAssemState.copy((MusicAssemState) p1, p0.flag ? 1 : 2, 0, null, null, 14);
    }

    /**
     * Only NavIconAction receivers have selected set. Any other NavAction passes through
     * untouched, and the body still returns Unit.
     */
    public static final Object update6(AwS22S0010000_24_I1 p0, Object p1) {
        NavAction p = (NavAction) p1;
        if (p instanceof NavIconAction) {
            NavIconAction a = p instanceof NavIconAction ? (NavIconAction) p : null;
            if (a != null) {
                a.selected = p0.flag;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same error-or-empty choice as update3, applied to InitialViewState2 instead of
     * ListLoadState.
     */
    public static final Object update7(AwS22S0010000_24_I1 p0, Object p1) {
        return InitialViewState2.copy(
                (InitialViewState2) p1,
                null,
                p0.flag ? new ErrorResult<>(new Exception("load data fail")) : EmptyList2.INSTANCE,
                null, null, null, 119
        );
    }

    /**
     * Same loading-or-empty choice as update2, applied to InitialViewState2.
     */
    public static final Object update8(AwS22S0010000_24_I1 p0, Object p1) {
        return InitialViewState2.copy(
                (InitialViewState2) p1,
                new ListState3<>(
                        p0.flag ? new LoadingState2() : EmptyList2.INSTANCE, null, null, null, 14
                ),
                p0.flag ? new LoadingState2<>() : EmptyList2.INSTANCE,
                null, null, null, 118
        );
    }

    /**
     * Mutates the event in place. isCacheData becomes 1 or 0 from flag, and cacheSource is reset
     * to "none" whichever way flag goes.
     */
    public static final Object update9(AwS22S0010000_24_I1 p0, Object p1) {
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent event =
                (MiniDramaPagePerformanceMonitor.PagePerformanceEvent) p1;
        event.isCacheData = p0.flag ? 1 : 0;
        event.cacheSource = "none";
        return Unit.INSTANCE;
    }

    /**
     * Same copy as update24: flag goes into SeriesState's boolean slot.
     */
    public static final Object update10(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesState.copy(
                (SeriesState) p1, null, p0.flag, null, null, null, null, null, null, 253
        );
    }

    /**
     * The boolean slot is forced to false while flag travels inside a new LoadingState17. update30
     * does the same on SeriesFlagState.
     */
    public static final Object update11(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesState.copy(
                (SeriesState) p1,
                null,
                false,
                new LoadingState17<>(p0.flag),
                null,
                null,
                null,
                null,
                null,
                251
        );
    }

    /**
     * Identical to update31.
     */
    public static final Object update12(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesFlagState.copy((SeriesFlagState) p1, null, p0.flag, null, null, null, 29);
    }

    /**
     * Sets mixPageType to 1 when flag is true and 2 otherwise. No zero value is produced here.
     */
    public static final Object update13(AwS22S0010000_24_I1 p0, Object p1) {
        ((MiniDramaPagePerformanceMonitor.PagePerformanceEvent) p1).mixPageType =
                p0.flag ? 1 : 2;
        return Unit.INSTANCE;
    }

    /**
     * update14, update15 and update16 are identical. Each sets the first AutoRotationState field
     * from flag and passes false for the other boolean slots.
     */
    public static final Object update14(AwS22S0010000_24_I1 p0, Object p1) {
        return AutoRotationState.copy(
                (AutoRotationState) p1, p0.flag, null, null, false, null, false, false, false,
                false, null, false, 131070
        );
    }

    public static final Object update15(AwS22S0010000_24_I1 p0, Object p1) {
        return AutoRotationState.copy(
                (AutoRotationState) p1, p0.flag, null, null, false, null, false, false, false,
                false, null, false, 131070
        );
    }

    public static final Object update16(AwS22S0010000_24_I1 p0, Object p1) {
        return AutoRotationState.copy(
                (AutoRotationState) p1, p0.flag, null, null, false, null, false, false, false,
                false, null, false, 131070
        );
    }

    /**
     * Configures the child built by update18. It fixes the assem class and default policy and
     * stores flag under the "show_loading" key.
     */
    public static final Object update17(AwS22S0010000_24_I1 p0, Object p1) {
        AssemConfig2 a = (AssemConfig2) p1;
        a.assemClass = Reflection.kotlinClass(TemplateDescAssem.class);
        a.policy = AssemDefaultPolicy.DEFAULT;
        a.putBoolean(p0.flag, "show_loading");
        return Unit.INSTANCE;
    }

    /**
     * Registers a child under "desc" as a new index-17 instance carrying this flag. When that
     * child function is invoked, update17 therefore writes show_loading equal to this instance's
     * flag.
     */
    public static final Object update18(AwS22S0010000_24_I1 p0, Object p1) {
        ComponentBuilder a = (ComponentBuilder) p1;
        a.assemClass = Reflection.kotlinClass(TemplateDescLayoutAssem.class);
        a.addChild("desc", new AwS22S0010000_24_I1(p0.flag, 17));
        return Unit.INSTANCE;
    }

    public static final Object update19(AwS22S0010000_24_I1 p0, Object p1) {
        // Stores the inverse of flag. update20 and update21 apply the same inversion to
        // MovieDetailState.
        return PageState.copy((PageState) p1, null, !p0.flag, 1);
    }

    public static final Object update20(AwS22S0010000_24_I1 p0, Object p1) {
        return MovieDetailState.copy((MovieDetailState) p1, null, !p0.flag, 1);
    }

    public static final Object update21(AwS22S0010000_24_I1 p0, Object p1) {
        return MovieDetailState.copy((MovieDetailState) p1, null, !p0.flag, 1);
    }

    /**
     * Calls copy on the state instance itself with flag as its only argument.
     */
    public static final Object update22(AwS22S0010000_24_I1 p0, Object p1) {
        return ((FindFriendsRelationState) p1).copy(p0.flag);
    }

    public static final Object update23(AwS22S0010000_24_I1 p0, Object p1) {
        // flag fills the fourth copy argument; the others are null.
        return FFPMainVMState.copy((FFPMainVMState) p1, null, null, null, p0.flag, null, 23);
    }

    public static final Object update24(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesState.copy(
                (SeriesState) p1, null, p0.flag, null, null, null, null, null, null, 253
        );
    }

    /**
     * The unconditional cast means a NavAction that is not a NavIconAction throws
     * ClassCastException here, unlike update6.
     */
    public static final Object update25(AwS22S0010000_24_I1 p0, Object p1) {
        ((NavIconAction) (NavAction) p1).enabled = p0.flag;
        return Unit.INSTANCE;
    }

    /**
     * flag chooses between two raw icon resources, true picking the first. The tint attribute is
     * set to one fixed value either way.
     */
    public static final Object update26(AwS22S0010000_24_I1 p0, Object p1) {
        StandardFeedBottomBannerConfig.IconBuilder a =
                (StandardFeedBottomBannerConfig.IconBuilder) p1;
        a.setLocalRes(
                p0.flag ?
                        online.lihon.tiktok.R.raw.icon_tiktok_plus :
                        online.lihon.tiktok.R.raw.icon_live_tv_fill
        );
        a.setTintRes(online.lihon.tiktok.R.attr.er);
        return Unit.INSTANCE;
    }

    public static final Object update27(AwS22S0010000_24_I1 p0, Object p1) {
        // flag fills the second copy argument of HostState.
        return HostState.copy((HostState) p1, null, p0.flag, null, null, null, null, 61);
    }

    public static final Object update28(AwS22S0010000_24_I1 p0, Object p1) {
        // update28 and update29 wrap flag in ValueHolder5 but place it in different slots of
        // ViewStateHolder.
        return ViewStateHolder.copy((ViewStateHolder) p1, null, new ValueHolder5<>(p0.flag), null, 5);
    }

    public static final Object update29(AwS22S0010000_24_I1 p0, Object p1) {
        return ViewStateHolder.copy((ViewStateHolder) p1, null, null, new ValueHolder5<>(p0.flag), 3);
    }

    /**
     * See update11: the boolean slot is false and flag rides in LoadingState17.
     */
    public static final Object update30(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesFlagState.copy(
                (SeriesFlagState) p1, null, false, new LoadingState17<>(p0.flag), null, null, 27
        );
    }

    public static final Object update31(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesFlagState.copy((SeriesFlagState) p1, null, p0.flag, null, null, null, 29);
    }

    /**
     * update32 and update33 are mirror images: each puts flag in one boolean slot and false in the
     * other.
     */
    public static final Object update32(AwS22S0010000_24_I1 p0, Object p1) {
        return ProfileState.copy((ProfileState) p1, p0.flag, null, false, 6);
    }

    public static final Object update33(AwS22S0010000_24_I1 p0, Object p1) {
        // flag goes into the third copy argument; the first is forced false.
        return ProfileState.copy((ProfileState) p1, false, null, p0.flag, 3);
    }

    public static final Object update34(AwS22S0010000_24_I1 p0, Object p1) {
        // flag becomes the first field of ProfileInfoState.
        return ProfileInfoState.copy((ProfileInfoState) p1, p0.flag, null, 2);
    }

    /**
     * update35 and update36 are mirror images over the last two PlayerState boolean slots.
     */
    public static final Object update35(AwS22S0010000_24_I1 p0, Object p1) {
        return PlayerState.copy(
                (PlayerState) p1, null, null, null, null, null, null, p0.flag, false, 3071
        );
    }

    public static final Object update36(AwS22S0010000_24_I1 p0, Object p1) {
        return PlayerState.copy(
                (PlayerState) p1, null, null, null, null, null, null, false, p0.flag, 2047
        );
    }

    /**
     * flag fills the second copy argument of PopupState3.
     */
    public static final Object update37(AwS22S0010000_24_I1 p0, Object p1) {
        return PopupState3.copy((PopupState3) p1, null, p0.flag, null, 5);
    }

    /**
     * The cast targets FlagNode, so any other NavAction throws ClassCastException.
     */
    public static final Object update38(AwS22S0010000_24_I1 p0, Object p1) {
        ((FlagNode) (NavAction) p1).enabled = p0.flag;
        return Unit.INSTANCE;
    }

    /**
     * Unlike update14–16, flag goes into the fourth argument and the first boolean is forced
     * false.
     */
    public static final Object update39(AwS22S0010000_24_I1 p0, Object p1) {
        return AutoRotationState.copy(
                (AutoRotationState) p1, false, null, null, p0.flag, null, false, false, false,
                false, null, false, 131063
        );
    }

    /**
     * Fills a contact dialog config. It always sets showDialog to true and records the source;
     * only authorized depends on flag.
     */
    public static final Object update40(AwS22S0010000_24_I1 p0, Object p1) {
        DialogConfig d = (DialogConfig) p1;
        d.platform = AuthHandler.CONTACT;
        d.authorized = p0.flag;
        d.mode = DialogMode.DIALOG_ACTUAL;
        d.showDialog = true;
        d.source = DialogSource.SETTINGS_SYNC;
        return Unit.INSTANCE;
    }

    /**
     * Same as update40 for Facebook, but source is not written, so any earlier value stays.
     */
    public static final Object update41(AwS22S0010000_24_I1 p0, Object p1) {
        DialogConfig d = (DialogConfig) p1;
        d.platform = AuthHandler.FACEBOOK;
        d.authorized = p0.flag;
        d.mode = DialogMode.DIALOG_ACTUAL;
        d.showDialog = true;
        return Unit.INSTANCE;
    }

    /**
     * update42, update43 and update44 each place flag in a different one of the three boolean
     * slots. They set the other two to false and pass 0L first.
     */
    public static final Object update42(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesProfileTabState.copy(
                (SeriesProfileTabState) p1, 0L, p0.flag, false, false, null, null, null, 125
        );
    }

    public static final Object update43(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesProfileTabState.copy(
                (SeriesProfileTabState) p1, 0L, false, false, p0.flag, null, null, null, 119
        );
    }

    public static final Object update44(AwS22S0010000_24_I1 p0, Object p1) {
        return SeriesProfileTabState.copy(
                (SeriesProfileTabState) p1, 0L, false, p0.flag, false, null, null, null, 123
        );
    }

    /**
     * flag is wrapped in ValueHolder5 in the third slot; the numeric and boolean slots are passed
     * as zero and false.
     */
    public static final Object update45(AwS22S0010000_24_I1 p0, Object p1) {
        return MixPageEvent.copy(
                (MixPageEvent) p1, null, null, new ValueHolder5<>(p0.flag), 0, false, 0, null, null,
                null, 1019
        );
    }

    /**
     * flag true keeps the aid list as is. flag false drops every aid already carried by a loaded
     * aweme; for example, aids [a, b, c] with loaded awemes [b] gives [a, c]. A null aweme or aid
     * list yields null.
     */
    public static final Object update46(AwS22S0010000_24_I1 p0, Object p1) {
        ConfigState5 a = (ConfigState5) p1;
        List<String> list;
        if (!p0.flag) {
            // Unless the flag is set, keep only the aids that no loaded aweme carries.
            List<Aweme> awemes = a.awemes;
            if (awemes != null) {
                // Each loaded aweme adds its aid here, so duplicates are kept. Lookups with
                // contains are linear, making the filter cost grow with aids times awemes.
                List<String> loadedAids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(awemes, 10));
                for (Aweme aweme : awemes) {
                    loadedAids.add(aweme.getAid());
                }
                List<String> aids = a.aids;
                if (aids != null) {
                    List<String> remaining = new ArrayList<>();
                    list = remaining;
                    for (String aid : aids) {
                        // Keeps aids in their original order, including repeated ones that are not
                        // loaded.
                        if (!loadedAids.contains(aid)) {
                            remaining.add(aid);
                        }
                    }
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
        } else {
            list = a.aids;
        }
        // The filtered or original list goes into the second slot, and flag is wrapped in
        // ValueHolder5 in the fourth.
        return ConfigState5.copy(
                a,
                null,
                list,
                null,
                new ValueHolder5<>(p0.flag),
                null,
                null,
                null,
                117
        );
    }

    public static final Object update47(AwS22S0010000_24_I1 p0, Object p1) {
        // Maps flag to 1 or 0 in the second ContentState4 field.
        return ContentState4.copy((ContentState4) p1, null, p0.flag ? 1 : 0, null, 13);
    }
}
