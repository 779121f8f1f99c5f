/*
 * Chat feature exposing a Unit-typed close LiveEvent and an enabled toggle.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface AIRemixEventView extends MessageFeatureBase {

    LiveEvent<Unit> getCloseEvent();

    void setEnabled(boolean enabled);

}
