/*
 * Factory that returns a new AIGERemixService on every invocation rather than a shared one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RemixServiceFactory extends Lambda implements Function0<AIGERemixService> {
    public RemixServiceFactory() {
        super(0);
    }

    @Override
    public final AIGERemixService invoke() {
        return new AIGERemixService();
    }
}
