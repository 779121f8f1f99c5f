/*
 * App-scoped key named is_rtl with default false, shared through INSTANCE.
 */
package app.ui;

public final class IsRtlKey
    extends ChannelKey<Boolean> {
    public static final IsRtlKey INSTANCE = new IsRtlKey();
    public IsRtlKey() {
        super(DecisionScope.APP,false,"is_rtl");
    }
}
