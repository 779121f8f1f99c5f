/*
 * Bundles two two-argument callbacks behind one Function2, selected by actionIndex. Index 0 takes
 * a content assem and its list view and fills two ObjectRefs, one with the chat layout manager and
 * one with a lazily built entrance value. It then creates a scroll-to-bottom indicator tied to the
 * assem's lifecycle and the list's scroll events. Index 1 emits two dialog buttons through a
 * Composer and remembers each button's callback, so a callback is rebuilt only when its inputs
 * change. Index 0 throws when the fragment or the long-press ability cannot be found.
 */
package kotlin.jvm.internal;

import app.AIGCPickerAction;
import app.AbilityLocator;
import app.ui.AlertDialog2;
import app.Composer;
import app.ComposerEmpty;
import app.ui.EmptyFlow;
import app.ui.Flow;
import app.ui.FragmentUtils2;
import app.ui.FragmentUtils3;
import app.LambdaBase;
import app.ui.LazyFactory4;
import app.LazyValue;
import app.ObjectRef;
import app.ui.PowerListView;
import app.ScrollStateValue;
import app.ScrollToBottomListener;
import app.ui.StateFlow3;
import app.StateFlowAdapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility;
import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS76S0500000_17_I1 extends LambdaBase implements Function2 {
    public final int actionIndex;

    /**
     * The five Object fields are reused across constructors. For index 0 they hold two ObjectRefs,
     * the root view, a SessionInfo and a LazyValue; for index 1 they hold the activity, the
     * picture handler, the item list and two callbacks. Each action casts them back, so the index
     * must match the constructor.
     */
    public Object activity;
    public Object handler;
    public Object items;
    public Object onSelected;
    public Object onRetry;

    // ── Ctor: bindScrollIndicator (invoke code 0) ──
    public AwS76S0500000_17_I1(ObjectRef layoutManagerRef, ObjectRef entranceRef,
                               View rootView, SessionInfo sessionInfo,
                               LazyValue valueLazy, int actionIndex) {
        super(2);
        this.actionIndex = actionIndex;
        this.activity = layoutManagerRef;
        this.handler = entranceRef;
        this.items = rootView;
        this.onSelected = sessionInfo;
        this.onRetry = valueLazy;
    }

    // ── Ctor: bindDialogs (invoke code 1) ──
    public AwS76S0500000_17_I1(Activity activity, AIGCPictureHandler handler,
                               List items, Function0 function, Function1 function1,
                               int actionIndex) {
        super(2);
        this.actionIndex = actionIndex;
        this.activity = activity;
        this.handler = handler;
        this.items = items;
        this.onSelected = function1;
        this.onRetry = function;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        switch (actionIndex) {
            case 0: return bindScrollIndicator(this, composer, p2);
            case 1: return bindDialogs(this, composer, p2);
        }
        return null;
    }

    public static final Object bindScrollIndicator(
            AwS76S0500000_17_I1 i, Object assem, Object list) {

        UIContentAssem uiContentAssem = (UIContentAssem) assem;
        PowerListView mView = (PowerListView) list;

        // Both lazies wrap helpers built from the same assem. entranceLazy is shared by the
        // entrance action, the scroll action and the scroll listener, so all three see one
        // instance.
        LazyValue entranceLazy = LazyFactory4.create(new AwS520S0100000_17_I1(uiContentAssem, 360));

        LazyValue scrollStateLazy = LazyFactory4.create(new AwS518S0100000_15_I1(uiContentAssem, 200));

        // The first ref gets null unless the list uses a ChatLinearLayoutManager. The second ref
        // is then filled with entranceLazy's value.
        RecyclerView.LayoutManager layoutManager = mView.getLayoutManager();
        ((ObjectRef) i.activity).element = layoutManager instanceof ChatLinearLayoutManager
                ? layoutManager
                : null;

        ((ObjectRef) i.handler).element = entranceLazy.getValue();

        View rootView = (View) i.items;
        // The scroll state comes from the LazyValue supplied to the constructor, not from
        // scrollStateLazy, which is only handed to the scroll action.
        ScrollStateValue scrollState = (ScrollStateValue) ((LazyValue) i.onRetry).getValue();
        AwS520S0100000_17_I1 entranceAction = new AwS520S0100000_17_I1(entranceLazy, 361);
        AwS129S0400000_21_I1 scrollAction = new AwS129S0400000_21_I1(uiContentAssem, mView, entranceLazy, scrollStateLazy, 0);
        // Both refs are already written before this lookup. When no fragment or no
        // MessageListLongPressAbility is found, the method throws IllegalArgumentException and
        // those writes stay in place.
        Fragment fragment = FragmentUtils3.findFragment(uiContentAssem);
        if (fragment != null) {
            MessageListLongPressAbility sessionForLongPress = AbilityLocator.find(
                    FragmentUtils2.getAbilityScope(fragment, null), MessageListLongPressAbility.class, null);
            if (sessionForLongPress != null) {
                StateFlow3 stateFlow = sessionForLongPress.getStateFlow();
                // A null state flow from the ability is replaced by EmptyFlow, so the indicator
                // always receives a Flow.
                Flow longPressFlow = stateFlow != null ? new StateFlowAdapter(stateFlow) : EmptyFlow.INSTANCE;

                SessionInfo sessionInfo = (SessionInfo) i.onSelected;

                ScrollToBottomIndicator indicator = new ScrollToBottomIndicator(
                    rootView,
                    mView,
                    scrollState,
                    entranceAction,
                    scrollAction,
                    longPressFlow,
                    sessionInfo
                );
                // The indicator is registered as a lifecycle observer before the scroll listener
                // is attached. The listener receives the same indicator and the same entranceLazy.
                uiContentAssem.getLifecycle().addObserver(indicator);
                ScrollToBottomListener scrollToBottomListener = new ScrollToBottomListener(
                    mView,
                    indicator,
                    entranceLazy
                );
                Unit unit = Unit.INSTANCE;
                mView.addOnScrollListener(scrollToBottomListener);
                return unit;
            }
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public static final Object bindDialogs(
            AwS76S0500000_17_I1 i, Object composer, Object int1) {

        Composer mComposer = (Composer) composer;
        // The body runs unless the low two bits of the flag equal 2 and the composer is skipping.
        // For example, flag 2 or 6 with skipping true jumps to the group end, while flag 0 or a
        // non-skipping composer emits both buttons again.
        if ((((Number) int1).intValue() & 3) != 2 || !mComposer.isSkipping()) {

            String firstText = ((Activity) i.activity).getResources().getString(2131820652);
            mComposer.startReplaceableGroup(-1224400529);

            // Bitwise | rather than || means every changed and changedInstance call runs on each
            // pass, even after one has returned true.
            boolean needsPicker =
                mComposer.changed((AIGCPictureHandler) i.handler)
                    | mComposer.changed((Activity) i.activity)
                    | mComposer.changed((List) i.items)
                    | mComposer.changedInstance((Function1) i.onSelected)
                    | mComposer.changedInstance((Function0) i.onRetry);

            AIGCPictureHandler handler = (AIGCPictureHandler) i.handler;
            Function0 pickerCallback = (Function0) i.onRetry;
            Activity activity = (Activity) i.activity;
            // picHandler holds the item list and retryCallback holds the Function1 from
            // onSelected. Both are passed to AIGCPickerAction along with the handler and the
            // Function0 from onRetry.
            List picHandler = (List) i.items;
            Function1 retryCallback = (Function1) i.onSelected;

            // Reuse the remembered callback unless an input changed or nothing is remembered yet
            Object pickerAction = mComposer.rememberedValue();
            if (needsPicker || pickerAction == ComposerEmpty.EMPTY) {
                pickerAction = new AIGCPickerAction(activity, handler, picHandler, pickerCallback, retryCallback);
                mComposer.updateRememberedValue(pickerAction);
            }

            // The remembered value is cast to Function0, so whatever is stored in this group must
            // implement it.
            Function0 pickerCallback2 = (Function0) pickerAction;
            mComposer.endReplaceableGroup();

            AlertDialog2.primaryButton(48, 0, mComposer, firstText, pickerCallback2, true);

            // Each button's label is read again from the activity's resources on every pass that
            // is not skipped.
            String secondText = ((Activity) i.activity).getResources().getString(2131820653);
            mComposer.startReplaceableGroup(-1633490746);

            // The second group checks only the handler and the onRetry callback. A change to the
            // activity, the list or onSelected does not rebuild the secondary action.
            boolean needsRetry = mComposer.changed((AIGCPictureHandler) i.handler)
                    | mComposer.changedInstance((Function0) i.onRetry);

            AIGCPictureHandler retryHandler = (AIGCPictureHandler) i.handler;
            Function0 retryCallback2 = (Function0) i.onRetry;

            Object retryAction = mComposer.rememberedValue();
            if (needsRetry || retryAction == ComposerEmpty.EMPTY) {
                retryAction = new AwS435S0200000_39_I1(retryHandler, retryCallback2, 29);
                mComposer.updateRememberedValue(retryAction);
            }

            Function0 retryCallback3 = (Function0) retryAction;
            mComposer.endReplaceableGroup();

            AlertDialog2.secondaryButton(48, 0, mComposer, secondText, retryCallback3, true);
        } else {
            mComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
