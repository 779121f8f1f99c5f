/*
 * Classifies a login method against the saved login methods and the current SOTL share list, then
 * wraps the result with source info in a LoginState. classifyAndStore is the entry point and
 * publishes its result through lastResult. classifyMethod rereads LoginMethodManager and
 * LoginMethodStore on each call, so its answer follows their state at that moment.
 */
package app.ui;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.account.model.LoginMethodName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LoginMethodClassifier {

    /**
     * Last state built by classifyAndStore. It is volatile so readers on other threads see the
     * latest write.
     */
    public static volatile LoginState lastResult;

    public static LoginState classifyAndStore(BaseLoginMethod method, String source, String sourceTab)  {
        // The flag is 1 when the store's current state is a SotlState, otherwise 0.
        int isSotlFragment = LoginMethodStore.currentState.getValue() instanceof SotlState ? 1 : 0;

        // A null method skips classification and leaves the classified value null.
        String classifiedMethod = (method != null) ? classifyMethod(method) : null;

        LoginState state = new LoginState(
                isSotlFragment,
                classifiedMethod,
                null,
                source,
                sourceTab
        );

        lastResult = state;
        return state;
    }

    // Relates a SOTL account to the saved login methods: "popup", "kept", "lost" or null.
    public static String classifyMethod(BaseLoginMethod method) {
        List<BaseLoginMethod> methods = LoginMethodManager.INSTANCE.getLoginMethods(null);
        List<String> methodUids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(methods, 10));
        for (BaseLoginMethod loginMethod : methods) methodUids.add(loginMethod.getUid());
        Set<String> uids = ListUtils3.toSet(methodUids);

        Iterable<OneTapLoginShareInfo> shareInfos = (Iterable<OneTapLoginShareInfo>) LoginMethodStore.sotlShareInfos.getValue();
        List<String> shareUids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shareInfos, 10));
        for (OneTapLoginShareInfo shareInfo : shareInfos) shareUids.add(shareInfo.userId);
        Set<String> shareUidSet = ListUtils3.toSet(shareUids);

        // Example: a SOTL method whose uid is absent from the saved methods gives "popup". If the
        // first saved entry for the uid is SOTL, the result is "kept" when the uid is in the share
        // list and "lost" otherwise. Anything else gives null.
        if (method.getLoginMethodName() == LoginMethodName.SOTL && !uids.contains(method.getUid())) {
            return "popup";
        }
        BaseLoginMethod firstByUid = ListUtils3.firstOrNull(LoginMethodManager.INSTANCE.findByUid(method.getUid()));
        if ((firstByUid != null ? firstByUid.getLoginMethodName() : null) == LoginMethodName.SOTL) {
            if (shareUidSet.contains(method.getUid())) return "kept";
            return "lost";
        }
        return null;
    }

}
