/*
 * A one-argument function object that stands in for five lambda bodies, chosen by the branch given
 * to whichever constructor built it. Each constructor stores its main object in receiver and a
 * second object in target, along with two strings. Each body casts these fields back to the types
 * one particular constructor stores, so a branch paired with a different constructor fails with
 * ClassCastException. Branches 0 to 2 register params and assems on a fragment through the
 * Assembler passed to invoke. Branch 3 shares an Aweme and ignores the argument. Branch 4 adds
 * buttons to the DialogBuilder4 passed in.
 */
package kotlin.jvm.internal;

import app.ui.ChatViewUtils;
import app.ui.DialogBuilder4;
import app.ui.LambdaBase;
import app.ui.MediaTabType;
import app.ui.ShareContext2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyFragment;
import com.ss.android.ugc.aweme.im.ui.ChatSearchMediaGridFragment;
import com.ss.android.ugc.aweme.poll.create.GroupPollCreateFragment;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S2200000_15_I1 extends LambdaBase implements Function1 {
    public final int branch;
    public String extra;
    public String key;
    /**
     * receiver and target are typed Object because the five constructors store different classes
     * here. Only the casts in the invoked body decide what each field must hold.
     */
    public Object receiver;
    public Object target;

    /**
     * Matches buildDialogButtons: the ShareContext2 goes to receiver and the Dialog array to
     * target.
     */
    public AwS15S2200000_15_I1(ShareContext2 shareContext2, Dialog[] dialogArr, String str, String str2, int i) {
        super(1);
        this.branch = i;
        this.receiver = shareContext2;
        this.target = dialogArr;
        this.key = str;
        this.extra = str2;
    }

    /**
     * Matches share: the Context goes to receiver and the Aweme to target.
     */
    public AwS15S2200000_15_I1(Context context, Aweme aweme, String str, String str2, int i) {
        super(1);
        this.branch = i;
        this.receiver = context;
        this.target = aweme;
        this.key = str;
        this.extra = str2;
    }

    /**
     * Matches bindPrivacyFragment. Here the two strings come before the View in the argument
     * order, unlike the first two constructors.
     */
    public AwS15S2200000_15_I1(AiChatPrivacyFragment aiChatPrivacyFragment, String str, String str2, View view, int i) {
        super(1);
        this.branch = i;
        this.receiver = aiChatPrivacyFragment;
        this.key = str;
        this.extra = str2;
        this.target = view;
    }

    /**
     * Matches bindSearchMediaGrid: the MediaTabType is stored in target.
     */
    public AwS15S2200000_15_I1(ChatSearchMediaGridFragment chatSearchMediaGridFragment, String str, String str2, MediaTabType mediaTabType, int i) {
        super(1);
        this.branch = i;
        this.receiver = chatSearchMediaGridFragment;
        this.key = str;
        this.extra = str2;
        this.target = mediaTabType;
    }

    /**
     * Matches bindPollCreate: the View is stored in target.
     */
    public AwS15S2200000_15_I1(GroupPollCreateFragment groupPollCreateFragment, String str, String str2, View view, int i) {
        super(1);
        this.branch = i;
        this.receiver = groupPollCreateFragment;
        this.key = str;
        this.extra = str2;
        this.target = view;
    }

    @Override
    public final Object invoke(Object obj) {
        // branch selects which lambda body this instance stands for
        switch (this.branch) {
            case 0:
                return bindPrivacyFragment(this, obj);
            case 1:
                return bindSearchMediaGrid(this, obj);
            case 2:
                return bindPollCreate(this, obj);
            case 3:
                return share(this, obj);
            case 4:
                return buildDialogButtons(this, obj);
            default:
                return null;
        }
    }

    /**
     * Binds four things to the same fragment, in this order: a params object built from key and
     * extra, a UI assem wrapping the stored View, and two shared assems taken by index from
     * AFwS177S0000000_15_I1.get$arr$.
     */
    public static final Object bindPrivacyFragment(AwS15S2200000_15_I1 lambda, Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.bindParams((AiChatPrivacyFragment) lambda.receiver, new AwS5S2000000_13_I1(lambda.key, lambda.extra, 0));
        assembler.bindUiAssem((AiChatPrivacyFragment) lambda.receiver, new AwS549S0100000_15_I1((View) lambda.target, 185));
        assembler.bindUiAssem((AiChatPrivacyFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(70));
        assembler.bindUiAssem((AiChatPrivacyFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(71));
        return Unit.INSTANCE;
    }

    /**
     * Passes key, extra and the stored MediaTabType into the params object, then binds one shared
     * assem with bindAssem. No UI assem is bound here.
     */
    public static final Object bindSearchMediaGrid(AwS15S2200000_15_I1 lambda, Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.bindParams((ChatSearchMediaGridFragment) lambda.receiver, new AwS24S2100000_15_I1(lambda.key, lambda.extra, (MediaTabType) lambda.target, 2));
        assembler.bindAssem((ChatSearchMediaGridFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(79));
        return Unit.INSTANCE;
    }

    /**
     * Binds params built from key and extra, then five shared assems at consecutive indexes, and
     * last a UI assem wrapping the stored View.
     */
    public static final Object bindPollCreate(AwS15S2200000_15_I1 lambda, Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.bindParams((GroupPollCreateFragment) lambda.receiver, new AwS6S2000000_15_I1(lambda.key, lambda.extra, 2));
        assembler.bindAssem((GroupPollCreateFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(391));
        assembler.bindAssem((GroupPollCreateFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(392));
        assembler.bindAssem((GroupPollCreateFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(393));
        assembler.bindAssem((GroupPollCreateFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(394));
        assembler.bindAssem((GroupPollCreateFragment) lambda.receiver, AFwS177S0000000_15_I1.get$arr$(395));
        assembler.bindUiAssem((GroupPollCreateFragment) lambda.receiver, new AwS549S0100000_15_I1((View) lambda.target, 414));
        return Unit.INSTANCE;
    }

    /**
     * Ignores the invoke argument. key and extra go in as the third and fourth string arguments,
     * the other two strings are empty, and both flags are false.
     */
    public static final Object share(AwS15S2200000_15_I1 lambda, Object obj) {
        ShareDependServiceImpl.getInstance().shareAweme((Context) lambda.receiver, (Aweme) lambda.target, "", lambda.key, lambda.extra, "", false, false);
        return Unit.INSTANCE;
    }

    public static final Object buildDialogButtons(AwS15S2200000_15_I1 lambda, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        // The first button, at index 0, is added every time and receives the ShareContext2 and the
        // dialog array.
        dialogBuilder4.addButton(0, ChatViewUtils.getAppContext().getString(2131832630), new AwS380S0200000_15_I1((ShareContext2) lambda.receiver, (Dialog[]) lambda.target, 152));
        // The second button, at index 1, is added only while the ShareContext2 state is not
        // enabled, and it receives key and extra instead of the dialog array.
        if (!((ShareContext2) lambda.receiver).state.enabled) {
            dialogBuilder4.addButton(1, ChatViewUtils.getAppContext().getString(2131832632), new AwS27S2100000_21_I1((ShareContext2) lambda.receiver, lambda.key, lambda.extra, 3));
        }
        // Set after the buttons on both paths, so the builder ends up cancelable however many
        // buttons were added.
        dialogBuilder4.cancelable = true;
        return Unit.INSTANCE;
    }
}
