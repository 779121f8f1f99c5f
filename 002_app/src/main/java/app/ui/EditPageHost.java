/*
 * Declares what an edit page exposes: an editing flag, a Unit event stream, overlay show, hide and
 * query, and its container view.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface EditPageHost extends ApiComponent {
    boolean isEditing();
    void setEditing(boolean editing);
    LiveEvent<Unit> getEventLiveData();
    void showOverlay();
    void hideOverlay();
    boolean isOverlayShown();
    ViewGroup getContainerView();
}
