/*
 * One-argument function that writes the canonical class name of the owner's host component into
 * the given map under the key "host".
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HostNameMapFiller extends LambdaBase implements Function1 {
    public HostNameMapFiller(BattleHostOwner battleHostOwner) {
        super(1);
        this.battleHostOwner = battleHostOwner;
    }
    public final BattleHostOwner battleHostOwner;

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        // A missing host, or a class with no canonical name such as an anonymous class, gives an
        // empty string instead of null.
        AssemHost host = battleHostOwner.hostComponent;
        Class cls = host != null ? host.getClass() : null;
        String canonicalName = cls != null ? cls.getCanonicalName() : null;
        map.put("host", canonicalName != null ? canonicalName : "");
        return Unit.INSTANCE;
    }
}
