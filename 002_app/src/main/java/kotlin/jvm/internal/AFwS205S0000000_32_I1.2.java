/*
 * Holds many one-argument callbacks, each a static method that takes the shared instance and one
 * argument and ignores the instance. The callbacks fall into a few groups: some set a component
 * class, a view id or a tag on an assem host or binding header, and some flip enabled or badge
 * flags on navigation items. Others create a view from a Context, turn a float or int into a size,
 * or return an updated copy of a page state through that state type's copy method. Many simply
 * return Unit or null. No callback keeps state between calls, so the order in which they are
 * called does not matter.
 */
package kotlin.jvm.internal;

import app.ui.ArchivePageState;
import app.ui.AssemBindingBuilderHeader;
import app.ui.AssemComponentHost;
import app.ui.AvatarConfig2;
import app.ui.CAStepUIState;
import app.ui.CardViewState2;
import app.ui.CashierLogger;
import app.ui.CashierStep;
import app.ui.CollectionUtils;
import app.ui.DialogBuilder3;
import app.ui.DimensionUtils;
import app.ui.DoneStatus;
import app.ui.ErrorResult;
import app.ui.ErrorStateModel;
import app.ui.FeedItemType;
import app.ui.FloatValueHolder;
import app.ui.FlowState;
import app.ui.FollowFeedSkylight;
import app.ui.InterestUserWrapper;
import app.ui.KClassFactory;
import app.ui.LambdaBase;
import app.ui.ListItem;
import app.ui.ListMode;
import app.ui.LoadResult9;
import app.ui.LoadState32;
import app.ui.LoadState33;
import app.ui.LoadState34;
import app.ui.MediaState3;
import app.ui.MultiSelectAdapter;
import app.ui.NavAction;
import app.ui.NavActionItem;
import app.ui.NavBarIconConfig;
import app.ui.PageStateReducer;
import app.ui.PhoneChangeStep;
import app.ui.RefundResultError;
import app.ui.ResultState6;
import app.ui.ResultStatus;
import app.ui.SearchStateReducer;
import app.ui.SkylightMetrics;
import app.ui.SkylightScene;
import app.ui.StatusPageState;
import app.ui.StellarPageState;
import app.ui.StringBuilderUtils;
import app.ui.SubmitHost;
import app.ui.ValueHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.pipo.stellar.base.page.StellarPageAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightDrawerLogicAssem;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightMaskAssem;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem;
import com.ss.android.ugc.aweme.business.story.assem.SwitchToReportStoryNegativeFeedbackAssem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public class AFwS205S0000000_32_I1 extends LambdaBase implements Function1 {
    /**
     * Points the host at the drawer-logic assem class and returns Unit, so the caller gets a
     * completed action and no value; the same body appears again at 98 and 104.
     */
    public static final Object invoke$441(AFwS205S0000000_32_I1 self, Object arg) {
        AssemComponentHost host = (AssemComponentHost) arg;
        host.componentClass = KClassFactory.getKClass(FeedSkylightDrawerLogicAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Sets the component class and the view id on the same header, so the mask assem and the view
     * it binds to are always set together.
     */
    public static final Object invoke$442(AFwS205S0000000_32_I1 self, Object arg) {
        AssemBindingBuilderHeader header = (AssemBindingBuilderHeader) arg;
        header.componentClass = KClassFactory.getKClass(FeedSkylightMaskAssem.class);
        header.viewId = R.id.evh;
        return Unit.INSTANCE;
    }

    public static final Object invoke$443(AFwS205S0000000_32_I1 self, Object arg) {
        AssemComponentHost host = (AssemComponentHost) arg;
        host.componentClass = KClassFactory.getKClass(FeedSkylightToolbarIconBridgeAssem.class);
        // The tag is "follow_skylight_" followed by the canonical name of FollowFeedSkylight,
        // which gives "follow_skylight_app.ui.FollowFeedSkylight"; the name is fixed, so every
        // call yields the same tag.
        host.tag = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("follow_skylight_").append(FollowFeedSkylight.class.getCanonicalName()));
        return Unit.INSTANCE;
    }

    public static final Object invoke$444(AFwS205S0000000_32_I1 self, Object arg) {
        AssemComponentHost host = (AssemComponentHost) arg;
        host.componentClass = KClassFactory.getKClass(SwitchToReportStoryNegativeFeedbackAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$445(AFwS205S0000000_32_I1 self, Object arg) {
        AssemComponentHost host = (AssemComponentHost) arg;
        host.componentClass = KClassFactory.getKClass(FeedSkylightDrawerLogicAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$446(AFwS205S0000000_32_I1 self, Object arg) {
        AssemComponentHost host = (AssemComponentHost) arg;
        host.componentClass = KClassFactory.getKClass(FeedSkylightDrawerLogicAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Does the same as the callback at 78 and binds the mask assem to the same view id.
     */
    public static final Object invoke$447(AFwS205S0000000_32_I1 self, Object arg) {
        AssemBindingBuilderHeader header = (AssemBindingBuilderHeader) arg;
        header.componentClass = KClassFactory.getKClass(FeedSkylightMaskAssem.class);
        header.viewId = R.id.evh;
        return Unit.INSTANCE;
    }

    public static final Object invoke$448(AFwS205S0000000_32_I1 self, Object arg) {
        AssemComponentHost host = (AssemComponentHost) arg;
        host.componentClass = KClassFactory.getKClass(FeedSkylightToolbarIconBridgeAssem.class);
        host.tag = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("follow_skylight_").append(FollowFeedSkylight.class.getCanonicalName()));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns Unit; many later callbacks have this same no-op form.
     */
    public static final Object invoke$449(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    /**
     * Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean; when
     * it succeeds, the flag is dropped and null is returned.
     */
    public static final Object invoke$45(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$450(AFwS205S0000000_32_I1 self, Object arg) {
        NavAction navItem = (NavAction) arg;
        // Only NavActionItem instances are switched to enabled; any other NavAction is left as it
        // is, and Unit is still returned.
        if (navItem instanceof NavActionItem) {
            NavActionItem navActionItem = (NavActionItem) navItem;
            if (navActionItem != null) {
                navActionItem.enabled = true;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Classifies a feed element: StoryCollectionItemAlias gives STORY, InterestUserWrapper gives
     * LIVE, and anything else gives null, including null itself, because instanceof is false for
     * null.
     */
    public static final Object invoke$451(AFwS205S0000000_32_I1 self, Object arg) {
        if (arg instanceof StoryCollectionItemAlias) {
            return FeedItemType.STORY;
        }
        if (arg instanceof InterestUserWrapper) {
            return FeedItemType.LIVE;
        }
        return null;
    }

    public static final Object invoke$452(AFwS205S0000000_32_I1 self, Object arg) {
        // Casts the holder's value to float before boxing it, so a Float comes back whatever the
        // declared type of value is; 158 does the same.
        return Float.valueOf((float) ((FloatValueHolder) arg).value);
    }

    public static final Object invoke$453(AFwS205S0000000_32_I1 self, Object arg) {
        return Float.valueOf((float) ((FloatValueHolder) arg).value);
    }

    public static final Object invoke$454(AFwS205S0000000_32_I1 self, Object arg) {
        Context context = (Context) arg;
        // Returns a bare FrameLayout with no children or layout params; the caller has to attach
        // it.
        return new FrameLayout(context);
    }

    public static final Object invoke$455(AFwS205S0000000_32_I1 self, Object arg) {
        // Uses the INBOX_TOP_LIST scene for the size; 171 is identical, and 175 takes an int
        // through the Number interface instead of a holder.
        return SkylightMetrics.sizeFor(((FloatValueHolder) arg).value, SkylightScene.INBOX_TOP_LIST);
    }

    public static final Object invoke$456(AFwS205S0000000_32_I1 self, Object arg) {
        return SkylightMetrics.sizeFor(((FloatValueHolder) arg).value, SkylightScene.INBOX_TOP_LIST);
    }

    public static final Object invoke$457(AFwS205S0000000_32_I1 self, Object arg) {
        return SkylightMetrics.sizeForInt(((Number) arg).intValue(), SkylightScene.INBOX_TOP_LIST);
    }

    /**
     * Builds a new ArchivePageState that keeps pageStatus and listMode and rebuilds the item list.
     * A null list stays null, and otherwise the order and length are kept. Multi-select items are
     * swapped for their copies, and all other items are kept by reference. For example,
     * [adapterItem, plainItem] becomes [copyOfAdapterItem, plainItem].
     */
    public static final Object invoke$458(AFwS205S0000000_32_I1 self, Object arg) {
        ArchivePageState state = (ArchivePageState) arg;
        List<ListItem> list = state.chatItemList;
        ArrayList arrayList = null;
        if (list != null) {
            // The initial capacity comes from CollectionUtils.sizeOrDefault with a default of 10;
            // it only sizes the new list and does not limit it.
            ArrayList<Object> copiedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            Iterator<ListItem> it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                MultiSelectAdapter adapter;
                Object copied;
                // Elements that are not MultiSelectAdapter leave copied as null, so the ListItem
                // test below fails and the original element is added.
                if (!(next instanceof MultiSelectAdapter) || (adapter = (MultiSelectAdapter) next) == null) {
                    copied = null;
                } else {
                    // Only the second argument is a fixed false; every other argument is read from
                    // the adapter itself.
                    copied = adapter.copyData(adapter.isInMultiSelectMode(), false, adapter.isSelected(), adapter.isSwitchingMode(), adapter.getDisplayInMultiSelectMode(), adapter.getOnSelect());
                }
                // A copy replaces the element only if it is also a ListItem; any other copy result
                // is discarded.
                if ((copied instanceof ListItem) && copied != null) {
                    next = copied;
                }
                copiedItems.add(next);
            }
            arrayList = copiedItems;
        }
        LoadState34 pageStatus = state.pageStatus;
        ListMode listMode = state.listMode;
        return new ArchivePageState(pageStatus, listMode, arrayList);
    }

    public static final Object invoke$459(AFwS205S0000000_32_I1 self, Object arg) {
        ((ViewGroup.MarginLayoutParams) arg).bottomMargin = 0;
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the flag, which fails on null, and returns an empty string for both true and false.
     */
    public static final Object invoke$46(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    /**
     * Identity function: returns its argument unchanged, null included; 261, 265 and 269 are the
     * same.
     */
    public static Object invoke$460(AFwS205S0000000_32_I1 self, Object arg) {
        return arg;
    }

    /**
     * Clears the badge on the item. The two type checks are independent and not chained, so an
     * object that is both a NavBarIconConfig and a NavActionItem has both showBadge fields
     * cleared.
     */
    public static final Object invoke$461(AFwS205S0000000_32_I1 self, Object arg) {
        NavAction navItem = (NavAction) arg;
        NavBarIconConfig navBarIconConfig;
        if (navItem instanceof NavBarIconConfig) {
            navBarIconConfig = (NavBarIconConfig) navItem;
        } else {
            navBarIconConfig = null;
        }
        if (navBarIconConfig != null) {
            navBarIconConfig.showBadge = false;
        }
        if (navItem instanceof NavActionItem) {
            NavActionItem navActionItem = (NavActionItem) navItem;
            if (navActionItem != null) {
                navActionItem.showBadge = false;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirror of the callback at 221: it sets showBadge to true on whichever of the two types the
     * item is.
     */
    public static final Object invoke$462(AFwS205S0000000_32_I1 self, Object arg) {
        NavAction navItem = (NavAction) arg;
        NavBarIconConfig navBarIconConfig;
        if (navItem instanceof NavBarIconConfig) {
            navBarIconConfig = (NavBarIconConfig) navItem;
        } else {
            navBarIconConfig = null;
        }
        if (navBarIconConfig != null) {
            navBarIconConfig.showBadge = true;
        }
        if (navItem instanceof NavActionItem) {
            NavActionItem navActionItem = (NavActionItem) navItem;
            if (navActionItem != null) {
                navActionItem.showBadge = true;
            }
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$463(AFwS205S0000000_32_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$464(AFwS205S0000000_32_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$465(AFwS205S0000000_32_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$466(AFwS205S0000000_32_I1 self, Object arg) {
        // Builds an ERROR result whose code and message come from the PARAM_ERROR refund constant;
        // 286 does the same with the DEFAULT constant. Both pass 143 as the final argument.
        RefundResultError returnValue = RefundResultError.REFUND_RESULT_CLIENT_ERROR_PARAM_ERROR;
        return new LoadResult9(null, null, null, null, LoadState33.ERROR, Integer.valueOf(returnValue.getErrorCode()), returnValue.getErrorMessage(), null, 143);
    }

    public static final Object invoke$467(AFwS205S0000000_32_I1 self, Object arg) {
        // Builds a LOADING result with no code or message; 282 builds the SUCCESS form and passes
        // 175 as the final argument.
        return new LoadResult9(null, null, null, null, LoadState33.LOADING, null, null, null, 239);
    }

    public static final Object invoke$468(AFwS205S0000000_32_I1 self, Object arg) {
        return new LoadResult9(null, null, null, null, LoadState33.SUCCESS, null, null, null, 175);
    }

    public static final Object invoke$469(AFwS205S0000000_32_I1 self, Object arg) {
        RefundResultError returnValue = RefundResultError.REFUND_RESULT_CLIENT_ERROR_DEFAULT;
        return new LoadResult9(null, null, null, null, LoadState33.ERROR, Integer.valueOf(returnValue.getErrorCode()), returnValue.getErrorMessage(), null, 143);
    }

    public static final Object invoke$47(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns the boxed Integer 1 for either flag value, once the argument has unboxed.
        return 1;
    }

    public static final Object invoke$470(AFwS205S0000000_32_I1 self, Object arg) {
        // Replaces the search result with an ErrorResult that wraps a new Exception with no
        // message; the other copy arguments are null and 2.
        return SearchStateReducer.copy((SearchStateReducer) arg, new ErrorResult<>(new Exception()), null, 2);
    }

    public static final Object invoke$471(AFwS205S0000000_32_I1 self, Object arg) {
        // Moves the state to ERROR with an empty string in the next slot; the remaining arguments
        // and the 36 go straight to copy.
        return LoadState32.copy((LoadState32) arg, ResultStatus.ERROR, "", null, false, null, null, 36);
    }

    public static final Object invoke$472(AFwS205S0000000_32_I1 self, Object arg) {
        Context context = (Context) arg;
        // Builds an icon view from the context with null attributes; the other arguments 0, 6 and
        // null go directly to the constructor.
        return new TuxIconView(context, null, 0, 6, null);
    }

    public static final Object invoke$473(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$474(AFwS205S0000000_32_I1 self, Object arg) {
        ((Number) arg).intValue();
        // The index is unboxed and then ignored, so every position gets dpToPx(2).
        return DimensionUtils.dpToPx(2);
    }

    public static final Object invoke$475(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$476(AFwS205S0000000_32_I1 self, Object arg) {
        Context context = (Context) arg;
        // Each call creates a new image view from the given context; 331 does the same.
        return new SmartImageView(context);
    }

    public static final Object invoke$477(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$478(AFwS205S0000000_32_I1 self, Object arg) {
        Context context = (Context) arg;
        return new SmartImageView(context);
    }

    public static final Object invoke$479(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$48(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$480(AFwS205S0000000_32_I1 self, Object arg) {
        // Same as the INBOX_TOP_LIST callbacks above, but passes a null scene; 349 is identical.
        return SkylightMetrics.sizeFor(((FloatValueHolder) arg).value, null);
    }

    public static final Object invoke$481(AFwS205S0000000_32_I1 self, Object arg) {
        return SkylightMetrics.sizeFor(((FloatValueHolder) arg).value, null);
    }

    public static final Object invoke$482(AFwS205S0000000_32_I1 self, Object arg) {
        return ((FloatValueHolder) arg).value / DimensionUtils.dpToPx(64) * DimensionUtils.dpToPx(34);
    }

    public static final Object invoke$483(AFwS205S0000000_32_I1 self, Object arg) {
        return ((FloatValueHolder) arg).value / DimensionUtils.dpToPx(64) * DimensionUtils.dpToPx(34);
    }

    public static final Object invoke$484(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$485(AFwS205S0000000_32_I1 self, Object arg) {
        // Int version of the null-scene size lookup, reading the argument through Number.intValue.
        return SkylightMetrics.sizeForInt(((Number) arg).intValue(), null);
    }

    public static final Object invoke$486(AFwS205S0000000_32_I1 self, Object arg) {
        // Wraps a new Object in a ValueHolder, so the field gets a distinct instance on every call
        // even when nothing else changes.
        return CardViewState2.copy((CardViewState2) arg, null, null, null, new ValueHolder<>(new Object()), null, null, false, 119);
    }

    public static final Object invoke$487(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$488(AFwS205S0000000_32_I1 self, Object arg) {
        ((DialogBuilder3) arg).setButton(2131833860, get$arr$(487));
        return Unit.INSTANCE;
    }

    public static final Object invoke$489(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$49(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$490(AFwS205S0000000_32_I1 self, Object arg) {
        // Sets the step to ERROR and passes false for the next slot.
        return CAStepUIState.copy((CAStepUIState) arg, ResultStatus.ERROR, false, null, 6);
    }

    public static final Object invoke$491(AFwS205S0000000_32_I1 self, Object arg) {
        // Moves the flow to LOADING and passes an empty string in the third slot.
        return FlowState.copy((FlowState) arg, ResultStatus.LOADING, null, "", null, null, 58);
    }

    public static final Object invoke$492(AFwS205S0000000_32_I1 self, Object arg) {
        // Sets the status page to LOADING; the callbacks at 403 and 407 are identical to each
        // other and set ERROR.
        return StatusPageState.copy((StatusPageState) arg, ResultStatus.LOADING, null, null, null, null, null, null, null, null, 0L, 2046);
    }

    public static final Object invoke$493(AFwS205S0000000_32_I1 self, Object arg) {
        return StatusPageState.copy((StatusPageState) arg, ResultStatus.ERROR, null, null, null, null, null, null, null, null, 0L, 2046);
    }

    public static final Object invoke$494(AFwS205S0000000_32_I1 self, Object arg) {
        return StatusPageState.copy((StatusPageState) arg, ResultStatus.ERROR, null, null, null, null, null, null, null, null, 0L, 2046);
    }

    public static final Object invoke$495(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$496(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$497(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$498(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$499(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AFwS205S0000000_32_I1 self, Object arg) {
        // Wraps HANDLE_TAG_BA in a new ValueHolder; the wrapper is new on every call.
        return PageStateReducer.copy((PageStateReducer) arg, null, null, null, new ValueHolder<>(DoneStatus.HANDLE_TAG_BA), null, null, 55);
    }

    public static final Object invoke$50(AFwS205S0000000_32_I1 self, Object arg) {
        // Sets the page to LOADING; false and 0L are passed in their slots, along with 2042 as the
        // final argument.
        return StellarPageState.copy((StellarPageState) arg, ResultStatus.LOADING, null, false, null, null, null, null, null, null, null, 0L, 2042);
    }

    public static final Object invoke$500(AFwS205S0000000_32_I1 self, Object arg) {
        // Ignores its argument and returns a new ResultState6 built with 0.
        return new ResultState6(0);
    }

    public static final Object invoke$501(AFwS205S0000000_32_I1 self, Object arg) {
        ((View) arg).setBackgroundColor(0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$502(AFwS205S0000000_32_I1 self, Object arg) {
        // Writes three fields on the config directly: hasBorder false, borderWidth 68 and
        // borderAlpha 56.
        AvatarConfig2 avatarConfig = (AvatarConfig2) arg;
        avatarConfig.hasBorder = false;
        avatarConfig.borderWidth = 68;
        avatarConfig.borderAlpha = 56;
        return Unit.INSTANCE;
    }

    public static final Object invoke$503(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$504(AFwS205S0000000_32_I1 self, Object arg) {
        // Sets the step to REGISTRATION and passes nulls for the other slots.
        return ErrorStateModel.copy((ErrorStateModel) arg, null, null, null, null, null, PhoneChangeStep.REGISTRATION, 31);
    }

    public static final Object invoke$505(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$506(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$507(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$508(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$509(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$51(AFwS205S0000000_32_I1 self, Object arg) {
        AssemBindingBuilderHeader header = (AssemBindingBuilderHeader) arg;
        // Binds the page assem class to the view id R.id.uu5 on the same header.
        header.componentClass = KClassFactory.getKClass(StellarPageAssem.class);
        header.viewId = R.id.uu5;
        return Unit.INSTANCE;
    }

    public static final Object invoke$510(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$511(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$512(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$513(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$514(AFwS205S0000000_32_I1 self, Object arg) {
        // Returns null whatever the argument; 521, 528 and 529 do the same.
        return null;
    }

    public static final Object invoke$515(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$516(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$517(AFwS205S0000000_32_I1 self, Object arg) {
        return null;
    }

    public static final Object invoke$518(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$519(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$52(AFwS205S0000000_32_I1 self, Object arg) {
        ((SubmitHost) arg).setCallback(AFwS157S0000000_32_I1.get$arr$(21));
        return Unit.INSTANCE;
    }

    public static final Object invoke$520(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$521(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$522(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$523(AFwS205S0000000_32_I1 self, Object arg) {
        TextView textView = (TextView) arg;
        // Logs at level 4 under the "Cashier" tag, for example "date title count: 2". getLineCount
        // returns 0 when the TextView has no layout yet.
        CashierLogger.forTag("Cashier").log(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("date title count: ").append(textView.getLineCount())));
        return Unit.INSTANCE;
    }

    public static final Object invoke$524(AFwS205S0000000_32_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$525(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$526(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$527(AFwS205S0000000_32_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$528(AFwS205S0000000_32_I1 self, Object arg) {
        return null;
    }

    public static final Object invoke$529(AFwS205S0000000_32_I1 self, Object arg) {
        return null;
    }

    public static final Object invoke$53(AFwS205S0000000_32_I1 self, Object arg) {
        // Sets the first flag to false; zeros and nulls fill the other slots, and 507 is the final
        // argument.
        return CashierStep.copy((CashierStep) arg, false, null, null, null, null, 0L, null, null, 0L, 0L, 507);
    }

    public static final Object invoke$530(AFwS205S0000000_32_I1 self, Object arg) {
        // Passes true in the second slot and 1 as the final argument to copy.
        return MediaState3.copy((MediaState3) arg, null, true, 1);
    }
}
