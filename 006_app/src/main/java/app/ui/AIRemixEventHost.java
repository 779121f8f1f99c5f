/*
 * Chat feature that publishes open and close signals as Unit-typed LiveEvents.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface AIRemixEventHost extends MessageFeatureBase {

    LiveEvent<Unit> getCloseEvent();

    LiveEvent<Unit> getOpenEvent();

}
