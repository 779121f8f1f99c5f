/*
 * A one-argument function object whose body is picked by branch at construction, and which carries
 * two strings that every body reads. Branch 0 writes the strings into the ParamsBuilder passed to
 * invoke. Branches 1 and 2 ignore the argument and log the strings. All three bodies return Unit,
 * and any other branch makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ParamsBuilder;
import app.ui.StringBuilderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S2000000_27_I1 extends LambdaBase implements Function1 {
    public final int branch;
    public String source;
    public String target;

    public AwS15S2000000_27_I1(String str, String str2, int i) {
        super(1);
        this.branch = i;
        this.source = str;
        this.target = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // branch selects which lambda body this instance stands for
        switch (this.branch) {
            case 0:
                return addPopupParams(this, obj);
            case 1:
                return resolveSource(this, obj);
            case 2:
                return logResolveSourceOk(this, obj);
            default:
                return null;
        }
    }

    /**
     * Casts the argument to ParamsBuilder without a check, so any other argument type throws
     * ClassCastException. source is stored as popup_name and target as action_type, next to a
     * fixed origin entry.
     */
    public static final Object addPopupParams(AwS15S2000000_27_I1 lambda, Object obj) {
        ParamsBuilder paramsBuilder = (ParamsBuilder) obj;
        paramsBuilder.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        paramsBuilder.put("popup_name", lambda.source);
        paramsBuilder.put("action_type", lambda.target);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and logs "resolveSource ok: from=<source>, to=<target>" through
     * StringBuilderUtils.
     */
    public static final Object resolveSource(AwS15S2000000_27_I1 lambda, Object obj) {
        StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("resolveSource ok: from=").append(lambda.source).append(", to=").append(lambda.target));
        return Unit.INSTANCE;
    }

    /**
     * Builds the same message from the same two fields as resolveSource; it is reached through
     * branch 2.
     */
    public static final Object logResolveSourceOk(AwS15S2000000_27_I1 lambda, Object obj) {
        StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("resolveSource ok: from=").append(lambda.source).append(", to=").append(lambda.target));
        return Unit.INSTANCE;
    }
}
