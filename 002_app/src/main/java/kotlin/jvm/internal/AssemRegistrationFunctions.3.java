/*
 * Supplies single-argument functions for UI code. Each one is a static method that takes the
 * owning instance and one Object and returns an Object. None of them reads the instance argument,
 * and the class declares no fields, so calls share no state and may run in any order. Most cast
 * the argument to a state type and return the result of its copy call with one or two positions
 * changed. Some mutate a builder, request or binder in place and return Unit, a few test a value
 * and return a boxed Boolean, and the rest ignore or check their input and return Unit, an empty
 * string or null.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder2;
import app.ui.ProgressAnimationView;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.KClassFactory;
import app.ui.EmptyListValue;
import app.ui.CollectionHelpers;
import app.ui.AssemBinder;
import app.ui.ListItem2;
import app.ui.EmptyList2;
import app.ui.ValueHolder5;
import app.ui.AnimatedView;
import app.ui.PriorityItem;
import app.ui.ArrayHolder;
import app.ui.AvatarTextRequest;
import app.ui.SheetBuilder;
import app.ui.LoadingState2;
import app.ui.ErrorResult;
import app.ui.FriendsSkylightPage;
import app.ui.AwemeItem;
import app.ui.ViewHolderParams;
import app.ui.TimeProvider;
import app.ui.LoadStatus5;
import app.ui.TimelineState2;
import app.ui.ListDisplayMode;
import app.ui.OCRVerifyViewState;
import app.ui.DisplayMode;
import app.ui.ModeHolder;
import kotlin.jvm.internal.TitleBarSize;
import app.ui.ErrorStateModel;
import app.ui.SelectorState;
import app.ui.PanelStatus;
import app.ui.PanelViewState;
import app.ui.ListState16;
import kotlin.jvm.internal.ResultCode;
import kotlin.jvm.internal.ConfirmRegisterState;
import app.ui.PanelState;
import app.ui.CashierStringUtils;
import app.ui.FilterState4;
import app.ui.ImageState;
import app.ui.ImageStatus;
import app.ui.SpanInfo;
import app.ui.FallbackState;
import app.ui.TitleViewState;
import app.ui.CaptionTemplateState;
import app.ui.FeedUiState;
import app.ui.SearchViewModel;
import app.ui.CutoutStrokeAdjustState;
import app.ui.PageStateReducer;
import app.ui.DoneStatus;
import app.ui.EventParams16;
import android.view.View;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem;
import com.ss.android.ugc.aweme.business.followinguser.FollowingSkylightOperationAssem;
import com.ss.android.ugc.aweme.business.live.assem.FollowFeedLiveEventTrackAssem;
import com.ss.android.ugc.aweme.business.live.assem.FollowSkylightLifecycleAssem;
import com.ss.android.ugc.aweme.business.live.assem.FollowSkylightLiveRefreshAssem;
import com.ss.android.ugc.aweme.business.live.assem.InboxToFollowGuideAssem;
import com.ss.android.ugc.aweme.business.live.assem.WatchEventsInFollowAssem;
import com.ss.android.ugc.aweme.business.story.assem.SwitchToReportStoryNegativeFeedbackAssem;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every method below is static and casts its own argument, so a wrong argument type shows up as a
 * ClassCastException at that cast inside the method.
 */
public class AssemRegistrationFunctions extends LambdaBase implements Function1 {

    /**
     * Passes false in the boolean position of CutoutStrokeAdjustState.copy. It differs from
     * cutoutStrokeFlagOn only in that value, and both pass the same trailing argument 11.
     */
    public static final Object cutoutStrokeFlagOff(AssemRegistrationFunctions self, Object o) {
        return CutoutStrokeAdjustState.copy((CutoutStrokeAdjustState) o, null, null, false, null, 11);
    }

    /**
     * Same copy call as cutoutStrokeFlagOff, but with true in the boolean position.
     */
    public static final Object cutoutStrokeFlagOn(AssemRegistrationFunctions self, Object o) {
        return CutoutStrokeAdjustState.copy((CutoutStrokeAdjustState) o, null, null, true, null, 11);
    }

    /**
     * The Boolean value is read and discarded, so the result is "" for both true and false. A null
     * argument fails at the unboxing with NullPointerException, and a non-Boolean fails at the
     * cast, so the body acts only as a type and null check.
     */
    public static final Object booleanToEmptyString36(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Passes false to every boolean position and null to the others, with trailing value 79.
     * feedUiStateFlagOn below differs only in its sixth argument, which is true.
     */
    public static final Object feedUiStateFlagsOff(AssemRegistrationFunctions self, Object o) {
        return FeedUiState.copy((FeedUiState) o, false, false, false, null, false, false, null, 79);
    }

    /**
     * Builds a fresh ValueHolder2 around Unit.INSTANCE on every call, so two calls hand copy two
     * distinct holders even though both wrap the same Unit. Its trailing value 63 differs from the
     * 79 used by its neighbours.
     */
    public static final Object feedUiStateWithEvent(AssemRegistrationFunctions self, Object o) {
        return FeedUiState.copy((FeedUiState) o, false, false, false, null, false, false, new ValueHolder2<>(Unit.INSTANCE), 63);
    }

    /**
     * Same call as feedUiStateFlagsOff except for true in the sixth argument.
     */
    public static final Object feedUiStateFlagOn(AssemRegistrationFunctions self, Object o) {
        return FeedUiState.copy((FeedUiState) o, false, false, false, null, false, true, null, 79);
    }

    /**
     * Ignores its argument without casting it, so any value, null included, is accepted and
     * Unit.INSTANCE is returned.
     */
    public static final Object returnUnit363(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * All boolean positions are false and the others null, as in feedUiStateFlagsOff, but the
     * trailing value is 123 instead of 79.
     */
    public static final Object feedUiStateOtherFlagOff(AssemRegistrationFunctions self, Object o) {
        return FeedUiState.copy((FeedUiState) o, false, false, false, null, false, false, null, 123);
    }

    public static final Object returnUnit365(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Passes ListDisplayMode.SHOW_LOADING as the second argument with trailing value 123.
     * captionShowLoading368 makes the identical call.
     */
    public static final Object captionShowLoading366(AssemRegistrationFunctions self, Object o) {
        return CaptionTemplateState.copy((CaptionTemplateState) o, null, ListDisplayMode.SHOW_LOADING, null, null, null, 123);
    }

    /**
     * Same shape as captionShowLoading366, with SHOW_NET_ERROR as the display mode.
     */
    public static final Object captionShowNetError(AssemRegistrationFunctions self, Object o) {
        return CaptionTemplateState.copy((CaptionTemplateState) o, null, ListDisplayMode.SHOW_NET_ERROR, null, null, null, 123);
    }

    public static final Object captionShowLoading368(AssemRegistrationFunctions self, Object o) {
        return CaptionTemplateState.copy((CaptionTemplateState) o, null, ListDisplayMode.SHOW_LOADING, null, null, null, 123);
    }

    public static final Object returnUnit369(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Same check-and-discard as booleanToEmptyString36, returning "" whatever the value.
     */
    public static final Object booleanToEmptyString37(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Supplies a fresh ValueHolder2 wrapping Unit in the fourth position, with trailing value 95
     * and nulls elsewhere.
     */
    public static final Object captionWithEvent(AssemRegistrationFunctions self, Object o) {
        return CaptionTemplateState.copy((CaptionTemplateState) o, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, 95);
    }

    public static final Object returnUnit371(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Passes 0L in both long positions alongside a new ValueHolder2 wrapping Unit in the fourth
     * position, with trailing value 7.
     */
    public static final Object timelineWithEvent(AssemRegistrationFunctions self, Object o) {
        return TimelineState2.copy((TimelineState2) o, 0L, 0L, null, new ValueHolder2<>(Unit.INSTANCE), 7);
    }

    public static final Object returnUnit373(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Compares enum constants with ==, which is exact for enum values. A null mode gives false, a
     * null holder throws NullPointerException, and the result is autoboxed to Boolean.
     */
    public static final Object isOneTimeMode(AssemRegistrationFunctions self, Object o) {
        return ((ModeHolder) o).getMode() == DisplayMode.ONETIME;
    }

    /**
     * Calls setFlags(53) only when TimeProvider.get() returns zero or a negative value. For
     * example, 0 or -5 lead to the call, while 1 leaves the builder untouched. Either way the
     * builder is changed in place and Unit is returned.
     */
    public static final Object setFlagsWhenNoTime375(AssemRegistrationFunctions self, Object o) {
        SheetBuilder builder = (SheetBuilder) o;
        if (TimeProvider.get() <= 0L) {
            builder.setFlags(53);
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to setFlagsWhenNoTime375, including the <= 0L test.
     */
    public static final Object setFlagsWhenNoTime376(AssemRegistrationFunctions self, Object o) {
        SheetBuilder builder = (SheetBuilder) o;
        if (TimeProvider.get() <= 0L) {
            builder.setFlags(53);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unconditionally sets mode 1 and then flags 16 on the same builder, in that order. Unlike
     * setFlagsWhenNoTime375, it does not consult TimeProvider.
     */
    public static final Object configureSheet377(AssemRegistrationFunctions self, Object o) {
        SheetBuilder builder = (SheetBuilder) o;
        builder.setMode(1);
        builder.setFlags(16);
        return Unit.INSTANCE;
    }

    /**
     * Same two calls as configureSheet377.
     */
    public static final Object configureSheet378(AssemRegistrationFunctions self, Object o) {
        SheetBuilder builder = (SheetBuilder) o;
        builder.setMode(1);
        builder.setFlags(16);
        return Unit.INSTANCE;
    }

    /**
     * Passes EmptyList2.INSTANCE as the first argument, the only PanelState method here that
     * supplies a value in that position, with trailing value 250.
     */
    public static final Object panelStateReset(AssemRegistrationFunctions self, Object o) {
        return PanelState.copy((PanelState) o, EmptyList2.INSTANCE, null, false, null, false, null, null, null, 250);
    }

    public static final Object booleanToEmptyString38(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Passes only null and false values, with trailing value 255. panelStateClearMiddle passes the
     * same values with 479.
     */
    public static final Object panelStateClearTail(AssemRegistrationFunctions self, Object o) {
        return PanelState.copy((PanelState) o, null, null, false, null, false, null, null, null, 255);
    }

    public static final Object panelStateClearMiddle(AssemRegistrationFunctions self, Object o) {
        return PanelState.copy((PanelState) o, null, null, false, null, false, null, null, null, 479);
    }

    /**
     * True in the third position, otherwise null and false, with trailing value 507.
     */
    public static final Object panelStateFlagOn(AssemRegistrationFunctions self, Object o) {
        return PanelState.copy((PanelState) o, null, null, true, null, false, null, null, null, 507);
    }

    /**
     * Supplies a new LoadingState2 in the first position on each call, with trailing value 506.
     */
    public static final Object panelStateLoading(AssemRegistrationFunctions self, Object o) {
        return PanelState.copy((PanelState) o, new LoadingState2<>(), null, false, null, false, null, null, null, 506);
    }

    /**
     * The view is read from the params' view field. Only when it passes the AnimatedView check is
     * it treated as a ProgressAnimationView and its progress set to 0.0F. A null view fails the
     * instanceof test, so nothing changes and Unit is returned.
     */
    public static final Object resetAnimationProgress(AssemRegistrationFunctions self, Object o) {
        View view = ((ViewHolderParams) o).view;
        if (view instanceof AnimatedView) {
            ProgressAnimationView animationView = (ProgressAnimationView) view;
            if (animationView != null) {
                animationView.setProgress(0.0F);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a two-entry list of report types on each call and tests membership of getReportType()
     * through the List contract's equals, so matching is exact and case-sensitive. For example,
     * "ecommerce_review" gives true, while "Ecommerce" or "ecommerce_reviews" gives false.
     */
    public static final Object isEcommerceReport(AssemRegistrationFunctions self, Object o) {
        EventParams16 report = (EventParams16) o;
        return CollectionHelpers.listOf(new String[]{"ecommerce", "ecommerce_review"}).contains(report.getReportType());
    }

    /**
     * Ignores its argument without casting it and returns a new FallbackState per call, so callers
     * never share an instance.
     */
    public static final Object newFallbackState(AssemRegistrationFunctions self, Object o) {
        return new FallbackState();
    }

    /**
     * Passes null in all four value positions with trailing value 57. ocrStateClearOther makes the
     * same call with 47.
     */
    public static final Object ocrStateClearFields(AssemRegistrationFunctions self, Object o) {
        return OCRVerifyViewState.copy((OCRVerifyViewState) o, null, null, null, null, 57);
    }

    public static final Object ocrStateClearOther(AssemRegistrationFunctions self, Object o) {
        return OCRVerifyViewState.copy((OCRVerifyViewState) o, null, null, null, null, 47);
    }

    /**
     * Supplies Boolean.TRUE in the first position, with trailing value 62.
     */
    public static final Object ocrStateFlagOn(AssemRegistrationFunctions self, Object o) {
        return OCRVerifyViewState.copy((OCRVerifyViewState) o, Boolean.TRUE, null, null, null, 62);
    }

    /**
     * Validates a non-null Boolean the same way as booleanToEmptyString36, but returns null
     * instead of "".
     */
    public static final Object booleanToNull39(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return null;
    }

    /**
     * True in the first position, with trailing value 6.
     */
    public static final Object selectorStateOn(AssemRegistrationFunctions self, Object o) {
        return SelectorState.copy((SelectorState) o, true, null, null, 6);
    }

    /**
     * Passes false and a fresh ValueHolder5 wrapping "" in the third position, with trailing value
     * 2. The two methods that follow are identical copies.
     */
    public static final Object selectorStateOffWithEmptyText391(AssemRegistrationFunctions self, Object o) {
        return SelectorState.copy((SelectorState) o, false, null, new ValueHolder5<>(""), 2);
    }

    public static final Object selectorStateOffWithEmptyText392(AssemRegistrationFunctions self, Object o) {
        return SelectorState.copy((SelectorState) o, false, null, new ValueHolder5<>(""), 2);
    }

    public static final Object selectorStateOffWithEmptyText393(AssemRegistrationFunctions self, Object o) {
        return SelectorState.copy((SelectorState) o, false, null, new ValueHolder5<>(""), 2);
    }

    /**
     * Returns true in two cases: a StoryInboxItem whose priority is exactly 1500, or an AwemeItem
     * whose pinned field is true. A priority of 1499 or 1501 gives false. Any other ListItem2 type
     * gives false, and so does a null item, since instanceof is false for null. The ||
     * short-circuits, so the AwemeItem test runs only when the first case fails.
     */
    public static final Object isPinnedItem(AssemRegistrationFunctions self, Object o) {
        ListItem2 item = (ListItem2) o;
        return item instanceof StoryInboxItem && ((StoryInboxItem) item).getPriority() == 1500
                || item instanceof AwemeItem && ((AwemeItem) item).pinned;
    }

    /**
     * Returns its argument unchanged, null included, without a cast. identity396 behaves the same.
     */
    public static final Object identity395(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static final Object identity396(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    /**
     * Writes "head" into the request's position field in place. Other fields, source included,
     * keep their values, unlike setChatHead, which also sets source.
     */
    public static final Object setPositionHead(AssemRegistrationFunctions self, Object o) {
        ((AvatarTextRequest) o).position = "head";
        return Unit.INSTANCE;
    }

    /**
     * Passes true as the sixth argument and false elsewhere, with trailing value 479.
     * listStateSeventhFlagOn moves the true to the seventh argument and uses 447.
     */
    public static final Object listStateSixthFlagOn(AssemRegistrationFunctions self, Object o) {
        return ListState16.copy((ListState16) o, null, null, false, false, false, true, false, false, 0, 479);
    }

    public static final Object listStateSeventhFlagOn(AssemRegistrationFunctions self, Object o) {
        return ListState16.copy((ListState16) o, null, null, false, false, false, false, true, false, 0, 447);
    }

    /**
     * Supplies a fresh ValueHolder5 wrapping DoneStatus.CHECK_SKIPPED in the fourth position, with
     * trailing value 55.
     */
    public static final Object pageStateCheckSkipped(AssemRegistrationFunctions self, Object o) {
        return PageStateReducer.copy((PageStateReducer) o, null, null, null, new ValueHolder5<>(DoneStatus.CHECK_SKIPPED), null, null, 55);
    }

    public static final Object booleanToEmptyString40(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * True in the fourth argument with trailing value 487. listStateFourthFlagOff passes all false
     * with 503.
     */
    public static final Object listStateFourthFlagOn(AssemRegistrationFunctions self, Object o) {
        return ListState16.copy((ListState16) o, null, null, false, true, false, false, false, false, 0, 487);
    }

    public static final Object listStateFourthFlagOff(AssemRegistrationFunctions self, Object o) {
        return ListState16.copy((ListState16) o, null, null, false, false, false, false, false, false, 0, 503);
    }

    /**
     * Reads the counter from the incoming state and passes counter + 1, so a state with counter 3
     * leads to a copy call with 4. It also passes "" as the second argument and true as the fifth,
     * with trailing value 237.
     */
    public static final Object listStateRetry(AssemRegistrationFunctions self, Object o) {
        ListState16 state = (ListState16) o;
        return ListState16.copy(state, null, "", false, false, true, false, false, false, state.counter + 1, 237);
    }

    /**
     * Returns true only when the model is non-null, its editModel is a VideoPublishEditModel, and
     * that model's geofencingSetting list is non-null and non-empty. For example, a null model, a
     * different edit model type, a null list or an empty list each give false, while a list
     * holding one entry gives true.
     */
    public static final Object hasGeofencingSetting(AssemRegistrationFunctions self, Object o) {
        PublishModel model = (PublishModel) o;
        List<String> list = null;
        BaseShortVideoContext editModel;
        if (model != null) {
            editModel = model.editModel;
        } else {
            editModel = null;
        }
        if (editModel instanceof VideoPublishEditModel && editModel != null) {
            list = editModel.geofencingSetting;
        }
        return !(list == null || list.isEmpty());
    }

    /**
     * PanelStatus.LOADING goes in the second position, false in the fourth and 0 in the fifth,
     * with trailing value 61.
     */
    public static final Object panelViewLoading(AssemRegistrationFunctions self, Object o) {
        return PanelViewState.copy((PanelViewState) o, null, PanelStatus.LOADING, null, false, 0, 61);
    }

    /**
     * True in the fourth position and 0 in the fifth, with trailing value 55.
     */
    public static final Object panelViewFlagOn(AssemRegistrationFunctions self, Object o) {
        return PanelViewState.copy((PanelViewState) o, null, null, null, true, 0, 55);
    }

    /**
     * The only title method here that passes "" rather than null as the eighth argument. It pairs
     * that with TitleBarSize.NONE and trailing value 127.
     */
    public static final Object titleViewNoneSize(AssemRegistrationFunctions self, Object o) {
        return TitleViewState.copy((TitleViewState) o, null, null, null, false, null, false, null, "", TitleBarSize.NONE, false, 127);
    }

    /**
     * Passes null in the eighth position with TitleBarSize.LARGE and trailing value 511.
     * titleViewSmallSize differs in using SMALL and 1535.
     */
    public static final Object titleViewLargeSize(AssemRegistrationFunctions self, Object o) {
        return TitleViewState.copy((TitleViewState) o, null, null, null, false, null, false, null, null, TitleBarSize.LARGE, false, 511);
    }

    /**
     * Sets source to "chat" and then position to "head" on the same request, in place.
     */
    public static final Object setChatHead(AssemRegistrationFunctions self, Object o) {
        AvatarTextRequest request = (AvatarTextRequest) o;
        request.source = "chat";
        request.position = "head";
        return Unit.INSTANCE;
    }

    public static final Object titleViewSmallSize(AssemRegistrationFunctions self, Object o) {
        return TitleViewState.copy((TitleViewState) o, null, null, null, false, null, false, null, null, TitleBarSize.SMALL, false, 1535);
    }

    public static final Object booleanToEmptyString41(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object returnUnit410(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object returnUnit411(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Pairs the string with a fixed 1.0F. A null argument passes the cast and reaches the SpanInfo
     * constructor as null.
     */
    public static final Object newSpanInfo(AssemRegistrationFunctions self, Object o) {
        String s = (String) o;
        return new SpanInfo(s, 1.0F);
    }

    /**
     * ImageStatus.LOADING goes in the first position, with trailing value 14.
     */
    public static final Object imageStateLoading(AssemRegistrationFunctions self, Object o) {
        return ImageState.copy((ImageState) o, ImageStatus.LOADING, null, null, 14);
    }

    /**
     * Sets enabled to true in place, so repeated calls leave it true.
     */
    public static final Object enableHolder(AssemRegistrationFunctions self, Object o) {
        ((ArrayHolder) o).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object returnUnit415(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object returnUnit416(AssemRegistrationFunctions self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the displayText field as stored, so a null field gives null, while a null item
     * throws NullPointerException.
     */
    public static final Object getDisplayText(AssemRegistrationFunctions self, Object o) {
        return ((PriorityItem) o).displayText;
    }

    /**
     * Each call creates a new IllegalArgumentException with no message and wraps it in an
     * ErrorResult in the second position. The exception is created but never thrown, and its stack
     * trace records this method. filterStateSecondError421 is identical.
     */
    public static final Object filterStateSecondError418(AssemRegistrationFunctions self, Object o) {
        return FilterState4.copy((FilterState4) o, null, new ErrorResult<>(new IllegalArgumentException()), null, null, null, 509);
    }

    /**
     * Same error wrapping as filterStateSecondError418, placed in the first position, with
     * trailing value 510.
     */
    public static final Object filterStateFirstError(AssemRegistrationFunctions self, Object o) {
        return FilterState4.copy((FilterState4) o, new ErrorResult<>(new IllegalArgumentException()), null, null, null, null, 510);
    }

    public static final Object booleanToEmptyString42(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Error wrapping in the third position, with trailing value 507.
     */
    public static final Object filterStateThirdError(AssemRegistrationFunctions self, Object o) {
        return FilterState4.copy((FilterState4) o, null, null, new ErrorResult<>(new IllegalArgumentException()), null, null, 507);
    }

    public static final Object filterStateSecondError421(AssemRegistrationFunctions self, Object o) {
        return FilterState4.copy((FilterState4) o, null, new ErrorResult<>(new IllegalArgumentException()), null, null, null, 509);
    }

    /**
     * A new LoadingState2 in the second position, with trailing value 509, matching the position
     * used by the second-error methods.
     */
    public static final Object filterStateSecondLoading(AssemRegistrationFunctions self, Object o) {
        return FilterState4.copy((FilterState4) o, null, new LoadingState2<>(), null, null, null, 509);
    }

    /**
     * Puts LoadStatus5.ERROR first and the same message text in both the second and fourth
     * positions, with trailing value 36. walletLoading uses LOADING and "" in those positions with
     * the same 36.
     */
    public static final Object walletConfigMissing(AssemRegistrationFunctions self, Object o) {
        return ErrorStateModel.copy((ErrorStateModel) o, LoadStatus5.ERROR, "wallet flow config is null", null, "wallet flow config is null", null,
                null, 36);
    }

    public static final Object walletLoading(AssemRegistrationFunctions self, Object o) {
        return ErrorStateModel.copy((ErrorStateModel) o, LoadStatus5.LOADING, "", null, "", null, null, 36);
    }

    /**
     * Delegates directly to CashierStringUtils.parse. A null argument survives the cast and
     * reaches parse.
     */
    public static final Object parseCashierString(AssemRegistrationFunctions self, Object o) {
        return CashierStringUtils.parse((String) o);
    }

    /**
     * Both holders are built first. Then o.getClass() throws NullPointerException on a null input,
     * so a null argument fails before SearchViewModel is constructed. Otherwise the input's
     * content is unused, and each call returns a new model.
     */
    public static final Object newSearchState426(AssemRegistrationFunctions self, Object o) {
        ValueHolder5 listHolder = new ValueHolder5<>(EmptyListValue.INSTANCE);
        ValueHolder5 flagHolder = new ValueHolder5<>(Boolean.FALSE);
        // null check on the argument
        o.getClass();
        return new SearchViewModel(listHolder, flagHolder);
    }

    /**
     * Identical to newSearchState426.
     */
    public static final Object newSearchState427(AssemRegistrationFunctions self, Object o) {
        ValueHolder5 listHolder = new ValueHolder5<>(EmptyListValue.INSTANCE);
        ValueHolder5 flagHolder = new ValueHolder5<>(Boolean.FALSE);
        // null check on the argument
        o.getClass();
        return new SearchViewModel(listHolder, flagHolder);
    }

    /**
     * ResultCode.LOADING goes in the fifth position and 0 in the ninth, with trailing value 1007.
     */
    public static final Object confirmRegisterLoading(AssemRegistrationFunctions self, Object o) {
        return ConfirmRegisterState.copy((ConfirmRegisterState) o, null, null, null, false, ResultCode.LOADING, null, null, null, 0, null, 1007);
    }

    /**
     * Passes the state's counter plus one in the ninth position, so counter 0 becomes 1, with
     * trailing value 767.
     */
    public static final Object confirmRegisterIncrement(AssemRegistrationFunctions self, Object o) {
        ConfirmRegisterState state = (ConfirmRegisterState) o;
        return ConfirmRegisterState.copy(state, null, null, null, false, null, null, null, null, state.counter + 1, null, 767);
    }

    public static final Object booleanToNull43(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return null;
    }

    /**
     * Sets the binder's assemClass in place to the Kotlin class of the assem and leaves tag
     * untouched. bindReportStoryFeedbackAssem435 does exactly the same.
     */
    public static final Object bindReportStoryFeedbackAssem430(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(SwitchToReportStoryNegativeFeedbackAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Same in-place binding, for FollowingSkylightOperationAssem.
     */
    public static final Object bindFollowingSkylightOperationAssem(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(FollowingSkylightOperationAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds FollowSkylightLiveRefreshAssem. bindLiveRefreshAssem440 repeats it.
     */
    public static final Object bindLiveRefreshAssem432(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(FollowSkylightLiveRefreshAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Besides the class, sets tag to the text built by appending "friends_skylight_" and then
     * FriendsSkylightPage's canonical name. It is the only kind of binder here that writes tag.
     * bindToolbarIconBridgeAssem439 repeats it exactly.
     */
    public static final Object bindToolbarIconBridgeAssem433(AssemRegistrationFunctions self, Object o) {
        AssemBinder binder = (AssemBinder) o;
        binder.assemClass = KClassFactory.kotlinClassOf(FeedSkylightToolbarIconBridgeAssem.class);
        binder.tag = StringBuilderUtils.build(StringBuilderUtils.create().append("friends_skylight_").append(FriendsSkylightPage.class.getCanonicalName()));
        return Unit.INSTANCE;
    }

    /**
     * Binds WatchEventsInFollowAssem in place, returning Unit.
     */
    public static final Object bindWatchEventsAssem(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(WatchEventsInFollowAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object bindReportStoryFeedbackAssem435(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(SwitchToReportStoryNegativeFeedbackAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds FollowSkylightLifecycleAssem in place.
     */
    public static final Object bindSkylightLifecycleAssem(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(FollowSkylightLifecycleAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds FollowFeedLiveEventTrackAssem in place.
     */
    public static final Object bindLiveEventTrackAssem(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(FollowFeedLiveEventTrackAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds InboxToFollowGuideAssem in place.
     */
    public static final Object bindInboxGuideAssem(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(InboxToFollowGuideAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object bindToolbarIconBridgeAssem439(AssemRegistrationFunctions self, Object o) {
        AssemBinder binder = (AssemBinder) o;
        binder.assemClass = KClassFactory.kotlinClassOf(FeedSkylightToolbarIconBridgeAssem.class);
        binder.tag = StringBuilderUtils.build(StringBuilderUtils.create().append("friends_skylight_").append(FriendsSkylightPage.class.getCanonicalName()));
        return Unit.INSTANCE;
    }

    /**
     * Same null-and-type check as booleanToNull39, returning null.
     */
    public static final Object booleanToNull44(AssemRegistrationFunctions self, Object o) {
        // unboxes the argument
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object bindLiveRefreshAssem440(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = KClassFactory.kotlinClassOf(FollowSkylightLiveRefreshAssem.class);
        return Unit.INSTANCE;
    }
}
