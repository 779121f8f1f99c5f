/*
 * Provides zero-argument callbacks that each read one captured receiver, with the branch chosen by
 * a selector fixed at construction. Selectors 0 to 11 all return the "assem_" prefix joined with
 * the receiver's resolved Java class name. Selector 12 reads a sheet state's current value, and 13
 * and 14 start work through CoroutineLauncher on a LaunchTracker's scope. Selector 15 formats a
 * log message from a map, and 16 turns a QueryParams map into a URL-encoded query string.
 */
package lambdas;

import app.ui.AutoPickSheetScope;
import shared.StringBuilderUtils;
import app.ui.AssemClass;
import app.ui.ListUtils;
import app.ui.ClassNameResolver;
import shared.CoroutineLauncher;
import app.ui.LoadMoreContinuation;
import app.ui.LaunchTracker;
import app.ui.StartLaunchAction;
import app.ui.UrlEncoder;
import app.ui.QueryParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AssemProviderLambda implements Function0 {
    /**
     * Selector for invoke; only 0 to 16 lead to a method, and other values make invoke return
     * null.
     */
    public final int classId;
    /**
     * Captured object whose required type depends on classId; it is cast at each use, never at
     * construction.
     */
    public Object receiver;

    public static final Object assemName(AssemProviderLambda lambda) {
        // Builds the key in a builder from StringBuilderUtils.acquire and reads it back through
        // release; every assemName variant here has this same body.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameB(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameK(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameL(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object pickSheetScope(AssemProviderLambda lambda) {
        // Returns currentValue of the scope's sheet state as it is at call time, so repeated
        // invocations can give different values.
        return ((AutoPickSheetScope) lambda.receiver).sheetState().currentValue();
    }

    public static final Object startLaunch(AssemProviderLambda lambda) {
        LaunchTracker tracker = (LaunchTracker) lambda.receiver;
        // Hands a new StartLaunchAction bound to the tracker to CoroutineLauncher.launch on
        // tracker.scope, then returns Unit as soon as that call returns.
        CoroutineLauncher.launch(tracker.scope, null, null, new StartLaunchAction(tracker, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object loadMore(AssemProviderLambda lambda) {
        LaunchTracker tracker = (LaunchTracker) lambda.receiver;
        // Same launch pattern as selector 13 but with a LoadMoreContinuation, so both kinds of
        // work run on the same tracker.scope.
        CoroutineLauncher.launch(tracker.scope, null, null, new LoadMoreContinuation(tracker, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object logLaunchParams(AssemProviderLambda lambda) {
        HashMap params = (HashMap) lambda.receiver;
        // The map goes through StringBuilder.append(Object), that is its toString, so the message
        // lists every entry present at call time.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("client_low_active_user_launch, parsms: ").append(params));
    }

    public static final Object buildQuery(AssemProviderLambda lambda) {
        // Walks the params entries in the map's own iteration order, so the pairs appear in
        // whatever order that map yields.
        Iterator<Map.Entry<String, String>> iterator = ((QueryParams) lambda.receiver).params.entrySet().iterator();
        // With no entries the loop never runs, and query stays as initialised here.
        String query = "";
        int index = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after the int counter wraps past Integer.MAX_VALUE entries.
            // ListUtils.throwIndexOverflow is called then, and throw null follows in case it
            // returns.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Map.Entry entry = (Map.Entry) element;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // A separator goes in front of every pair but the first: entries a→1 and b→2 give
            // encode(a)=encode(1)&encode(b)=encode(2).
            if (index > 0) {
                query = StringBuilderUtils.release(StringBuilderUtils.acquire().append(query).append('&'));
            }
            // Key and value each pass through UrlEncoder.encode, while '=' and '&' are added raw,
            // so only they act as separators; every step builds a new String from the previous
            // one.
            String withKey = StringBuilderUtils.release(StringBuilderUtils.acquire().append(query).append(UrlEncoder.encode(key)));
            String withEquals = StringBuilderUtils.release(StringBuilderUtils.acquire().append(withKey).append('='));
            query = StringBuilderUtils.release(StringBuilderUtils.acquire().append(withEquals).append(UrlEncoder.encode(value)));
            index = nextIndex;
        }
        return query;
    }

    public static final Object assemNameC(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameD(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameE(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameF(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameG(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameH(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameI(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    public static final Object assemNameJ(AssemProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.receiver).getName()));
    }

    /**
     * Stores the receiver without checking it; the selector decides later which cast it has to
     * pass.
     */
    public AssemProviderLambda(Object receiver, int classId) {
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 9 run assemName through assemNameJ and 10 and 11 run assemNameK and
        // assemNameL, so all twelve give the same key for the same receiver; the other cases
        // follow.
        switch (classId) {
            case 0:
                return assemName(this);
            case 1:
                return assemNameB(this);
            case 2:
                return assemNameC(this);
            case 3:
                return assemNameD(this);
            case 4:
                return assemNameE(this);
            case 5:
                return assemNameF(this);
            case 6:
                return assemNameG(this);
            case 7:
                return assemNameH(this);
            case 8:
                return assemNameI(this);
            case 9:
                return assemNameJ(this);
            case 10:
                return assemNameK(this);
            case 11:
                return assemNameL(this);
            case 12:
                return pickSheetScope(this);
            case 13:
                return startLaunch(this);
            case 14:
                return loadMore(this);
            case 15:
                return logLaunchParams(this);
            case 16:
                return buildQuery(this);
            default:
                return null;
        }
    }
}
