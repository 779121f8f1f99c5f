/*
 * Creates click handlers for fake message bodies. Only body type 0 is supported; it gets a new
 * GroupShotMessageClickHandler on each call and any other type gets null.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class GroupShotHandlerFactory implements FakeMsgBodyProvider {
    public final Set<Integer> supportedTypes = Collections.singleton(0);

    public final Processor createHandler(int bodyType) {
        if (bodyType != 0) {
            return null;
        }
        return new GroupShotMessageClickHandler();
    }

    public final Set<Integer> getSupportedTypes() {
        return this.supportedTypes;
    }
}
