/*
 * Contract for any source that hands out a list of LynxBehavior objects.
 */
package app.ui;

import java.util.List;

public interface BehaviorProvider {
    List<LynxBehavior> getBehaviors();
}
