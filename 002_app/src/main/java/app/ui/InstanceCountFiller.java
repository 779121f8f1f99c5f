/*
 * Function that writes the current size of InstanceRegistry.instances, as a decimal string, into
 * the map it receives under "instance_count".
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InstanceCountFiller extends LambdaBase implements Function1 {
    public InstanceCountFiller() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("instance_count", String.valueOf(InstanceRegistry.instances.size()));
        return Unit.INSTANCE;
    }
}
