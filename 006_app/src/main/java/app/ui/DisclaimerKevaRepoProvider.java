/*
 * Returns, when invoked, the Keva store named for the disclaimer, letting callers open it lazily.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DisclaimerKevaRepoProvider extends Lambda implements Function0<Keva> {
    public DisclaimerKevaRepoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Keva invoke() {
        return Keva.getRepo("ai_theater_disclaimer");
    }
}
