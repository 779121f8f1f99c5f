/*
 * Supplies lazily built log text for image prefetching: kind 0 returns the stored message as is,
 * kind 1 prefixes it with a failure phrase and kind 2 with a success phrase, so concatenation only
 * happens when invoke() is called.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import X.StringBuilderUtils;

import kotlin.jvm.functions.Function0;

public class AwS90S1000000_38_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public String message;

    public AwS90S1000000_38_I1(String str, int i) {
        this.kind = i;
        this.message = str;
        super(0);
    }

    public static final Object rawMessage(AwS90S1000000_38_I1 prefetchImageLogFunction) {
        return prefetchImageLogFunction.message;
    }

    public static final Object successMessage(AwS90S1000000_38_I1 prefetchImageLogFunction) {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("prefetch image success: ").append(prefetchImageLogFunction.message));
    }

    public static final Object failureMessage(AwS90S1000000_38_I1 prefetchImageLogFunction) {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("prefetch image onFailure: ").append(prefetchImageLogFunction.message));
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 1 maps to failureMessage and kind 2 to successMessage, the reverse of the methods'
        // order above. Any other kind returns null.
        switch (this.kind) {
            case 0:
                return rawMessage(this);
            case 1:
                return failureMessage(this);
            case 2:
                return successMessage(this);
            default:
                return null;
        }
    }
}
