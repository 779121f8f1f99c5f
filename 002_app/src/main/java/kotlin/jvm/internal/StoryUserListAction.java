/*
 * Provides two one-argument callbacks behind one Function1 chosen by kind. Kind 0 receives a user
 * panel state, adds the stored user to a copy of its user list or filters the copy against that
 * user depending on flag, and pushes the result to the view model through a state reducer. Kind 1
 * receives an action button and sets its look, text and click listener for a QR payment screen,
 * picking one of two variants by flag.
 */
package kotlin.jvm.internal;

import X.ActionButton;
import X.AndroidUtils;
import X.CollectionUtils;
import X.LambdaBase;
import X.QrPaymentResult;
import X.UserPanelState;

import Y.QrFragmentClickListener;
import Y.QrResultClickListener;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListContainerViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StoryUserListAction extends LambdaBase implements Function1 {
    public final int kind;
    public boolean flag;
    public Object first;
    public Object second;

    public StoryUserListAction(boolean flag, QrPaymentResult result, QrCodeFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        first = result;
        second = fragment;
    }

    public StoryUserListAction(boolean flag, User user, StoryUserListContainerViewModel model, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        first = user;
        second = model;
    }

    /**
     * The users are copied into a new list first, so the state's own list is not changed here.
     * flag true appends the user with no check for an existing entry; false filters the copy in
     * place with a predicate built from that user, selector 881. The reducer then receives the new
     * list, the flag and the user.
     */
    public static final Object updateSelection(StoryUserListAction action, Object listState) {
        UserPanelState state = (UserPanelState) listState;
        ArrayList list = new ArrayList<>();
        list.addAll(state.userList.data.users);
        if (action.flag) {
            list.add((User) action.first);
        } else {
            User user = (User) action.first;
            CollectionUtils.filterInPlace(list, true, new UserPredicateLambda(user, 881));
        }
        AssemViewModel viewModel = (StoryUserListContainerViewModel) action.second;
        User selectedUser = (User) action.first;
        boolean selected = action.flag;
        viewModel.setState(new StateReducerLambda(list, selected, selectedUser, 477));
        return Unit.INSTANCE;
    }

    public static Object setupButton(StoryUserListAction action, Object view) {
        // Variant 1 and size 3 are set the same way in both branches.
        ActionButton button = (ActionButton) view;
        button.setButtonVariant(1);
        button.setButtonSize(3);
        // flag true shows one text and a listener that gets both the payment result and the
        // fragment; false shows another text and a listener that gets only the fragment.
        if (action.flag) {
            button.setText(2131841659);
            AndroidUtils.setClickListener(button, new QrResultClickListener((QrPaymentResult) action.first, (QrCodeFragment) action.second, 30));
        } else {
            button.setText(online.lihon.tiktok.R.string.sz5);
            AndroidUtils.setClickListener(button, new QrFragmentClickListener((QrCodeFragment) action.second, 107));
        }
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke(Object o) {
        // Any other kind returns null, and the argument must match the kind: a UserPanelState for
        // 0 and an ActionButton for 1.
        switch (kind) {
            case 0:
                return updateSelection(this, o);
            case 1:
                return setupButton(this, o);
            default:
                return null;
        }
    }
}
