/*
 * Four-argument predicate that matches when the first argument equals component and the fourth
 * equals animType; the second and third are ignored.
 */
package app.ui;

public final class NotifyTargetMatcher extends LambdaBase implements QuadFunction {
    public final int component;
    public final int animType;

    public NotifyTargetMatcher(int component, int animType) {
        super(4);
        this.component = component;
        this.animType = animType;
    }

    @Override
    public final Object invoke(Object eventComponent, Object eventType, Object extra, Object eventAnimType) {
        // Both arguments must be Number instances or the cast throws; the boolean result is
        // returned boxed.
        int eventComponentValue = ((Number) eventComponent).intValue();
        int eventAnimTypeValue = ((Number) eventAnimType).intValue();
        return component == eventComponentValue && eventAnimTypeValue == this.animType;
    }
}
