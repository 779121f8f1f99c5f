/*
 * Holds two zero-argument actions in one Function0 class, chosen by $t. Index 0 runs profile-tab
 * double-click handling, and index 1 shows a skippable logout bind prompt. Both pass on a uid and
 * secUid from s0 and s1. l2, l3 and l4 hold different objects per constructor, so the index must
 * match the constructor; any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.ActionTask2;
import app.ui.BindPromptLauncher;
import app.ui.BindPromptType;

import android.app.Activity;

import com.ss.android.ugc.aweme.IForceBindingAccountService;
import com.ss.android.ugc.aweme.account.switchaccount.ProfileTabDoubleClickHandlerImpl;
import com.ss.android.ugc.aweme.user.SignificantUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS16S2300000_30_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public Object l2;
    public Object l3;
    public String s0;
    public String s1;
    public Object l4;

    public static final Object invoke$0(AwS16S2300000_30_I1 self) {
        ProfileTabDoubleClickHandlerImpl profileTabDoubleClickHandlerImpl = (ProfileTabDoubleClickHandlerImpl) self.l2;
        // Removes the queued runnable first, so it does not also run on top of the double-click
        // handling.
        profileTabDoubleClickHandlerImpl.handler.removeCallbacks(profileTabDoubleClickHandlerImpl.pendingRunnable);
        ((ProfileTabDoubleClickHandlerImpl) self.l2).onDoubleClick((HostActivity) self.l3, (SignificantUserInfo) self.l4, self.s0, self.s1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS16S2300000_30_I1 self) {
        IForceBindingAccountService.BindPromptConfig bindPromptConfig = (IForceBindingAccountService.BindPromptConfig) self.l2;
        // With no config, nothing is shown and the task in l4 goes unused.
        if (bindPromptConfig != null) {
            Activity activity = (Activity) self.l3;
            String uid = self.s0;
            String secUid = self.s1;
            ActionTask2 task = (ActionTask2) self.l4;
            BindPromptLauncher launcher = BindPromptLauncher.INSTANCE;
            BindPromptType promptType = BindPromptType.SKIPPABLE_LOGOUT_PROMPT;
            launcher.getClass();
            // The prompt type is fixed to SKIPPABLE_LOGOUT_PROMPT, and the third argument is
            // passed as null.
            BindPromptLauncher.show(activity, bindPromptConfig, null, uid, secUid, promptType, task);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }

    /**
     * Matches index 1: l2 is the prompt config, l3 the activity, l4 the task run by the prompt.
     */
    public AwS16S2300000_30_I1(IForceBindingAccountService.BindPromptConfig config, Activity activity, String uid, String secUid, ActionTask2 task, int index) {
        super(0);
        this.$t = index;
        this.l2 = config;
        this.l3 = activity;
        this.s0 = uid;
        this.s1 = secUid;
        this.l4 = task;
    }

    /**
     * Matches index 0: l4 here holds the user info rather than a task.
     */
    public AwS16S2300000_30_I1(ProfileTabDoubleClickHandlerImpl handler, HostActivity host, SignificantUserInfo userInfo, String uid, String secUid, int index) {
        super(0);
        this.$t = index;
        this.l2 = handler;
        this.l3 = host;
        this.l4 = userInfo;
        this.s0 = uid;
        this.s1 = secUid;
    }
}
