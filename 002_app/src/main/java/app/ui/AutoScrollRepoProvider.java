/*
 * Returns the Keva repository named feed_auto_scroll each time it is invoked; no repository is
 * kept in a field.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AutoScrollRepoProvider extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return Keva.getRepo("feed_auto_scroll");
    }

    public AutoScrollRepoProvider() {
        super(0);
    }
}
