/*
 * Function of one argument that sets the given AssemComponentHost's value to
 * Reflection.getInstance(BackRefreshStrategyAssem.class) and returns Unit; any other argument type
 * fails the cast.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.BackRefreshStrategyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackRefreshStrategyInitializer extends Lambda implements Function1 {
    @Override
    final public Object invoke(Object host) {
        AssemComponentHost target = (AssemComponentHost) host;
        target.value = Reflection.getInstance(
                BackRefreshStrategyAssem.class);
        return Unit.INSTANCE;
    }
    public BackRefreshStrategyInitializer() {
        super(1);
    }
}
