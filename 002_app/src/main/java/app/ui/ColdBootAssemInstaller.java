/*
 * Each invocation gives the ActivityAssemHost passed in a new ColdBootActivityAssem; any other
 * argument type makes the cast throw ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.ColdBootActivityAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColdBootAssemInstaller extends LambdaBase implements Function1 {
    public ColdBootAssemInstaller() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActivityAssemHost host = (ActivityAssemHost) obj;
        host.activityAssem = new ColdBootActivityAssem();
        return Unit.LIZ;
    }
}
