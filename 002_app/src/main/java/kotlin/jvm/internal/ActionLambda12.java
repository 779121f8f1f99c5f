/*
 * Implements one-argument callbacks that share a single class, with invoke choosing among four
 * static handlers by kind. Each constructor stores the objects one handler needs in target, extra
 * and index, and that handler casts them back. A kind paired with the wrong constructor therefore
 * fails with a ClassCastException when invoked.
 */
package kotlin.jvm.internal;

import app.ui.CarouselController;
import app.ui.CoroutineLauncher;
import app.ui.EventCollector;
import app.ui.AwemeRef;
import app.ui.ErrorResult;
import app.ui.HeaderUserState;
import app.ui.HostActivity;
import app.ui.ItemsPayload;
import app.ui.LambdaBase;
import app.ui.LoadState;
import app.ui.LoadUserCardCoroutine;
import app.ui.DialogBuilder4;
import app.ui.EmptyList2;
import app.ui.LoadingState2;
import app.ui.ServiceLocator3;
import app.ui.SuccessResult;
import app.ui.SuccessState;
import app.ui.UserService2;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.privacy.setting.tpsc.account.ui.privateaccount.QuitBaAccountProcessor;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.UserProfileUserCardVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which body invoke runs.
public class ActionLambda12 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction. Values 0 to 3 select a handler in invoke.
     */
    public final int kind;
    public int index;
    public Object target;
    public Object extra;

    public static final Object handleAddItem(ActionLambda12 self, Object arg) {
        // The argument is the collector. It receives an ItemsPayload built from the captured list,
        // reference and index.
        EventCollector collector = (EventCollector) arg;
        collector.post(new ItemsPayload((List) self.target, (AwemeRef) self.extra, self.index));
        return Unit.INSTANCE;
    }

    /**
     * The argument is ignored. Index is always 0 here because the CarouselController constructor
     * sets it.
     */
    public static final Object handleOpenActivity(ActionLambda12 self, Object arg) {
        ((CarouselController) self.target).open(self.index, (Activity) self.extra);
        return Unit.INSTANCE;
    }

    /**
     * Picks the view model's next state in a fixed order. A logged-out user wins first. Next, any
     * load state other than EmptyList2 decides the state. Only an EmptyList2 with a non-null user
     * starts a load.
     */
    public static final Object handleUserCardState(ActionLambda12 self, Object arg) {
        HeaderUserState state = (HeaderUserState) arg;
        UserProfileUserCardVM vm = (UserProfileUserCardVM) self.target;
        LoadState state2 = (LoadState) self.extra;
        int position = self.index;
        User user = state.user;
        if (!((UserService2) ServiceLocator3.get()).isLogin()) {
            vm.setState(new RecFriendsLambda(vm, position, 4));
            return Unit.INSTANCE;
        }
        if (!(state2 instanceof EmptyList2)) {
            Integer value = (Integer) state2.getData();
            // Missing data counts as 0, so a SuccessResult with null data yields SuccessState(0,
            // position, vm).
            int intValue = value != null ? value : 0;
            if (state2 instanceof SuccessResult) {
                vm.setState(new SuccessState(intValue, position, vm));
            } else if (state2 instanceof ErrorResult) {
                vm.setState(new RecFriendsLambda(vm, position, 4));
            } else if (state2 instanceof LoadingState2) {
                // Load state types not matched above change nothing but still return Unit.
                vm.setState(new ErrorState(position, 2));
            }
            return Unit.INSTANCE;
        }
        if (user == null) {
            return Unit.INSTANCE;
        }
        if (vm.userCardLoadStarted) {
            return Unit.INSTANCE;
        }
        // The flag is set before launching, so later invocations on the same view model return
        // early and at most one user-card load is launched.
        vm.userCardLoadStarted = true;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null,
                new LoadUserCardCoroutine(vm, user, position, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object handleBuildDialog(ActionLambda12 self, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        // For this kind, index holds the primary button's text value rather than a position.
        int primaryText = self.index;
        builder.setPrimaryButton(primaryText, new CapturedLambda3((QuitBaAccountProcessor) self.target, (User) self.extra, 155));
        builder.setSecondaryButton(2131846591, ArgArray.get$arr$(99));
        builder.autoDismiss = true;
        return Unit.INSTANCE;
    }

    /**
     * Index is always 0 for this kind, which is what handleOpenActivity passes to open.
     */
    public ActionLambda12(CarouselController controller, HostActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.target = controller;
        this.index = 0;
        this.extra = activity;
    }

    public ActionLambda12(int index, QuitBaAccountProcessor processor, User user, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
        this.target = processor;
        this.extra = user;
    }

    public ActionLambda12(UserProfileUserCardVM vm, LoadState loadState, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = vm;
        this.extra = loadState;
        this.index = index;
    }

    public ActionLambda12(List list, AwemeRef ref, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = list;
        this.extra = ref;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        // An unknown kind returns null instead of Unit.
        switch (this.kind) {
            case 0: return handleAddItem(this, arg);
            case 1: return handleOpenActivity(this, arg);
            case 2: return handleUserCardState(this, arg);
            case 3: return handleBuildDialog(this, arg);
            default: return null;
        }
    }
}
