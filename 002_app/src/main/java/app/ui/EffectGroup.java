/*
 * Holds one list of LoadPhase items, stored by reference as given rather than copied.
 */
package app.ui;

import java.util.List;

public final class EffectGroup {
    public final List<LoadPhase> items;

    public EffectGroup(List<LoadPhase> list) {
        this.items = list;
    }
}
