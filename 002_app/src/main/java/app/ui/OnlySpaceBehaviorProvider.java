/*
 * Supplies a one-item behavior list holding an OnlySpacePageBehavior.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class OnlySpaceBehaviorProvider implements BehaviorProvider {
    @Override
    public final List<LynxBehavior> getBehaviors() {
        // A new mutable list is built on every call, so callers may add to it without affecting
        // later calls.
        ArrayList<LynxBehavior> arrayList = new ArrayList<>();
        arrayList.add(new OnlySpacePageBehavior());
        return arrayList;
    }
}
