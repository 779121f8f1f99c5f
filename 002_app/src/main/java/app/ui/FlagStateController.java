/*
 * Contract for a boolean flag exposed both as a live event and as a held value, with set, toggle,
 * reset and clear operations.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface FlagStateController extends ApiComponent {
    void clear();

    LiveEvent<Boolean> getEnabledEvent();

    ValueHolder3<Boolean> getEnabledState();

    boolean isEnabled();

    void reset();

    void setEnabled(boolean enabled);

    void toggle();
}
