/*
 * Bundles fifteen one-argument function bodies behind one Function1, and kind, fixed by the
 * constructor, picks which body runs. Each instance holds one target object and one int, argInt.
 * Every body casts target to the type it expects, so the kind and the constructor overload must be
 * chosen together or invoke throws ClassCastException. Some bodies change their argument and
 * return Unit; others return a new value, such as a copied CellParams, a string or a Boolean.
 * invoke is the only entry point: it dispatches on kind and returns null for any kind outside 0 to
 * 14.
 */
package kotlin.jvm.internal;

import app.ui.CarouselController;
import app.ui.CellParams;
import app.ui.CurrentUserHolder3;
import app.ui.DistrictListHolder;
import app.ui.FlagNode;
import app.ui.IntRef;
import app.ui.LambdaBase;
import app.ui.ListItem2;
import app.ui.ListPayload2;
import app.ui.NavIconAction;
import app.ui.PageCounter;
import app.ui.PositionedFooter;
import app.ui.PositionedItem;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.jedi.arch.ext.list.ListMiddleware;
import com.ss.android.ugc.aweme.contentlanguage.view.LanguageListFragment;
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.gift.SeaOneStepGiftCell;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.profile.business.live.notificationlive.adapter.PushSettingFollowListAdapter;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsAdapter;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;
import kotlin.text.v;

// Several one-argument lambdas merged into one class; kind selects the body that invoke runs.
public class AwS113S0101000_30_I1 extends LambdaBase implements Function1 {
    /**
     * Set once at construction. Values outside 0 to 14 make invoke return null without touching
     * the argument.
     */
    public final int kind;
    /**
     * The object the selected body reads or acts on. Its runtime type must match the cast in that
     * body.
     */
    public Object target;
    /**
     * Used, depending on kind, as a count, an item index, a string resource id, a threshold or an
     * expected value. The CarouselController constructor leaves it 0.
     */
    public int argInt;

    /**
     * Puts fixed gift-module labels, the gift count from argInt and is_clickable 1 into the
     * params, then adds the tracker params from the cell's order-submit view model last.
     */
    public static final Object invokeCase0(AwS113S0101000_30_I1 self, Object arg) {
        LaneParams p = (LaneParams) arg;
        p.plusAssign("module_name", "free_gift");
        p.plusAssign("click_area", "free_gift");
        p.plusAssign("free_gift_cnt", self.argInt);
        p.plusAssign("is_clickable", 1);
        p.putAll(((SeaOneStepGiftCell) self.target).getOrderSubmitViewModel().tracker.getParams("c99890.d0"));
        return Unit.INSTANCE;
    }

    /**
     * Differs from case 0 only by leaving out click_area.
     */
    public static final Object invokeCase1(AwS113S0101000_30_I1 self, Object arg) {
        LaneParams p = (LaneParams) arg;
        p.plusAssign("module_name", "free_gift");
        p.plusAssign("free_gift_cnt", self.argInt);
        p.plusAssign("is_clickable", 1);
        p.putAll(((SeaOneStepGiftCell) self.target).getOrderSubmitViewModel().tracker.getParams("c99890.d0"));
        return Unit.INSTANCE;
    }

    public static final Object invokeCase2(AwS113S0101000_30_I1 self, Object arg) {
        AccessibilityNodeInfoCompat record = (AccessibilityNodeInfoCompat) arg;
        // The node is checked only when argInt equals the holder's editPreviewApi. For example, 3
        // and 3 gives checked, and 4 and 3 gives unchecked.
        record.setChecked(self.argInt == ((DistrictListHolder) self.target).editPreviewApi);
        return Unit.INSTANCE;
    }

    public static final Object invokeCase3(AwS113S0101000_30_I1 self, Object arg) {
        FlagNode model = (FlagNode) arg;
        // flag is true when argInt differs from the fragment's editExitApi, which is the opposite
        // test to case 2.
        model.flag = self.argInt != ((LanguageListFragment) self.target).editExitApi;
        return Unit.INSTANCE;
    }

    public static final Object invokeCase4(AwS113S0101000_30_I1 self, Object arg) {
        CellParams prev = (CellParams) arg;
        // argInt is used as a string resource id here. The resolved text goes to CellParams.copy
        // as the first value after prev, along with three false flags and the constant 65534.
        String titleStr = ((CreatorToolsActivity) self.target).getString(self.argInt);
        CellParams next = CellParams.copy(prev, titleStr, false, false, false, 65534);
        return next;
    }

    public static final Object invokeCase5(AwS113S0101000_30_I1 self, Object arg) {
        NavIconAction model = (NavIconAction) arg;
        // Enabled when argInt is positive, or otherwise when the view model's diContainer is set.
        // argInt 0 with a null diContainer gives disabled.
        model.enabled = self.argInt > 0 || ((DistrictFragment) self.target).getViewModel().diContainer != null;
        return Unit.INSTANCE;
    }

    public static final Object invokeCase6(AwS113S0101000_30_I1 self, Object arg) {
        PostNotificationStatus state = (PostNotificationStatus) arg;
        ListMiddleware<PostNotificationStatus, ListItem2, ListPayload2> listMiddleware = ((PostNotificationSettingsAdapter.FriendOnlySwitchHolder) self.target).getViewModel().debugScoreView;
        int argInt = self.argInt;
        // Counts the entries after the first argInt ones: 10 items with argInt 4 gives 6. The
        // result is negative when argInt is larger than the list.
        int elapsedSum = state.getListState().getList().size() - self.argInt;

        AwS34S0102000_30_I1 diffLambda = new AwS34S0102000_30_I1(elapsedSum, argInt, listMiddleware, 1);
        // The lambda built from that count, argInt and the middleware runs through the
        // middleware's host, wrapped with code 176. refresh is then called on the same middleware.
        listMiddleware.getHost().execute(new AwS395S0200000_30_I1(listMiddleware, diffLambda, 176));

        ((PostNotificationSettingsAdapter.FriendOnlySwitchHolder) self.target).getViewModel().debugScoreView.refresh();
        return Unit.INSTANCE;
    }

    public static final Object invokeCase7(AwS113S0101000_30_I1 self, Object arg) {
        // Jumps to item argInt only while the carousel is idle, so a running scroll is left alone.
        if (!((CarouselController) self.target).isScrolling()) {
            ((CarouselController) self.target).scrollToItem(self.argInt);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase8(AwS113S0101000_30_I1 self, Object arg) {
        // Like case 7, but animated, and also skipped while scrolling.
        if (!((CarouselController) self.target).isScrolling()) {
            ((CarouselController) self.target).smoothScrollToItem(self.argInt);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike cases 7 and 8, selects item argInt even during a scroll.
     */
    public static final Object invokeCase9(AwS113S0101000_30_I1 self, Object arg) {
        ((CarouselController) self.target).selectItem(self.argInt);
        return Unit.INSTANCE;
    }

    /**
     * Turns a two-argument function into a one-argument one by fixing argInt as the second
     * argument. The inner result is dropped and Unit is returned.
     */
    public static final Object invokeCase10(AwS113S0101000_30_I1 self, Object arg) {
        ((Function2) self.target).invoke(arg, self.argInt);
        return Unit.INSTANCE;
    }

    public static final Object invokeCase11(AwS113S0101000_30_I1 self, Object arg) {
        MatchResult match = (MatchResult) arg;
        // The counter is incremented before the comparison, so the first match gets 1. With argInt
        // 2, matches 1 and 2 keep their text and match 3 onward are escaped. The IntRef persists
        // in target, so reusing this instance keeps counting from where it stopped.
        int matchIndex = ++((IntRef) self.target).element;
        boolean isForce = matchIndex <= self.argInt;
        String escapeStr = match.getValue();
        String str = null;
        // Matches beyond the allowed count get their percent signs escaped
        if (!isForce) {
            String s = v.LJJIII(escapeStr, "%", "%%", false);
            str = s;
        } else {
            str = escapeStr;
        }
        return str;
    }

    public static final Object invokeCase12(AwS113S0101000_30_I1 self, Object arg) {
        // Returns whether the featureEnabledCache of the item at position equals argInt. Items of
        // any other type count as 0, so argInt 0 also matches them.
        int position = ((Number) arg).intValue();
        int result = 0;
        int state = self.argInt;
        PushSettingFollowListAdapter adapter = (PushSettingFollowListAdapter) self.target;
        ListItem2 item = adapter.getItemAt(position, false);
        if (item instanceof PositionedItem) {
            result = ((PositionedItem) item).featureEnabledCache;
        } else if (item instanceof CurrentUserHolder3) {
            result = ((CurrentUserHolder3) item).featureEnabledCache;
        } else if (item instanceof PositionedFooter) {
            result = ((PositionedFooter) item).featureEnabledCache;
        }
        return state == result;
    }

    /**
     * Same test as case 12, but over the post-notification adapter's items.
     */
    public static final Object invokeCase13(AwS113S0101000_30_I1 self, Object arg) {
        int position = ((Number) arg).intValue();
        int result = 0;
        int state = self.argInt;
        PostNotificationSettingsAdapter adapter = (PostNotificationSettingsAdapter) self.target;
        ListItem2 item = adapter.getItemAt(position, false);
        if (item instanceof PositionedItem) {
            result = ((PositionedItem) item).featureEnabledCache;
        } else if (item instanceof CurrentUserHolder3) {
            result = ((CurrentUserHolder3) item).featureEnabledCache;
        } else if (item instanceof PositionedFooter) {
            result = ((PositionedFooter) item).featureEnabledCache;
        }
        return state == result;
    }

    public static final Object invokeCase14(AwS113S0101000_30_I1 self, Object arg) {
        int position = ((Number) arg).intValue();
        // How far position falls short of argInt: argInt 10 with position 7 gives 3, and with
        // position 12 gives -2.
        int overscrollY = self.argInt - position;
        PageCounter counter = (PageCounter) self.target;
        // diContainer keeps the largest shortfall seen so far, so it never decreases across calls.
        counter.diContainer = Math.max(counter.diContainer, overscrollY);

        counter = (PageCounter) self.target;
        // featureEnabledCache is set before start, so later calls with a positive maximum do not
        // start the counter a second time.
        if (counter.diContainer > 0 && !counter.featureEnabledCache) {
            counter.featureEnabledCache = true;
            counter.start();
        }
        return Unit.INSTANCE;
    }

    /**
     * argInt stays 0, so carousel bodies built with this constructor act on item 0.
     */
    public AwS113S0101000_30_I1(CarouselController target, int i) {
        super(1);
        this.kind = i;
        this.target = target;
        this.argInt = 0;
    }

    public AwS113S0101000_30_I1(int i, IntRef target, int i1) {
        super(1);
        this.kind = i1;
        this.target = target;
        this.argInt = i;
    }

    public AwS113S0101000_30_I1(int i, PageCounter target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, DistrictListHolder target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, LanguageListFragment target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, SeaOneStepGiftCell target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, DistrictFragment target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, PushSettingFollowListAdapter target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, PostNotificationSettingsAdapter target, int i1) {
        super(1);
        this.kind = i1;
        this.argInt = i;
        this.target = target;
    }

    public AwS113S0101000_30_I1(int i, Function2 target, int i1) {
        super(1);
        this.kind = i1;
        this.target = target;
        this.argInt = i;
    }

    public AwS113S0101000_30_I1(CreatorToolsActivity target, int i, int i1) {
        super(1);
        this.kind = i1;
        this.target = target;
        this.argInt = i;
    }

    public AwS113S0101000_30_I1(PostNotificationSettingsAdapter.FriendOnlySwitchHolder target, int i, int i1) {
        super(1);
        this.kind = i1;
        this.target = target;
        this.argInt = i;
    }

    /**
     * Each body casts arg to its own expected type, so the caller must pass the type that matches
     * kind.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return invokeCase0((AwS113S0101000_30_I1) this, arg);
            case 1:
                return invokeCase1((AwS113S0101000_30_I1) this, arg);
            case 2:
                return invokeCase2((AwS113S0101000_30_I1) this, arg);
            case 3:
                return invokeCase3((AwS113S0101000_30_I1) this, arg);
            case 4:
                return invokeCase4((AwS113S0101000_30_I1) this, arg);
            case 5:
                return invokeCase5((AwS113S0101000_30_I1) this, arg);
            case 6:
                return invokeCase6((AwS113S0101000_30_I1) this, arg);
            case 7:
                return invokeCase7((AwS113S0101000_30_I1) this, arg);
            case 8:
                return invokeCase8((AwS113S0101000_30_I1) this, arg);
            case 9:
                return invokeCase9((AwS113S0101000_30_I1) this, arg);
            case 10:
                return invokeCase10((AwS113S0101000_30_I1) this, arg);
            case 11:
                return invokeCase11((AwS113S0101000_30_I1) this, arg);
            case 12:
                return invokeCase12((AwS113S0101000_30_I1) this, arg);
            case 13:
                return invokeCase13((AwS113S0101000_30_I1) this, arg);
            case 14:
                return invokeCase14((AwS113S0101000_30_I1) this, arg);
            default:
                return null;
        }
    }
}
