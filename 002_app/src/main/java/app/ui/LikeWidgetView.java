/*
 * Contract for a like-widget view that is also a ban-record view and a panel component. It exposes
 * its content view, like animator, owning fragment and focus mode. It accepts calls for messages,
 * touch events, item binding and diff updates, scrolling and offsets, loading and panel
 * visibility, and animated moves from one position to another.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface LikeWidgetView extends BanRecordView, PanelComponent {
    View getContentView();

    LikeAnimator getLikeAnimator();

    Fragment getFragment();

    FocusMode getFocusMode();

    boolean isActive();

    void onFinish();

    void onMessage(ExtendedMessage msg);

    void updateMessage(ExtendedMessageKey key, boolean show);

    void onTouch(MotionEvent e);

    void onPanelShown();

    void onResume();

    void collapse();

    void reset();

    void start(int type);

    void scrollTo(int index);

    void bindItem(int index, Object data);

    void updateItem(ExtendedMessage msg, Object data);

    /**
     * The data list is a raw List, so its element type is not checked at compile time.
     */
    void updateDiff(DiffResult newData, List dataList);

    void setVisible(boolean visible);

    void setState(int state);

    boolean canScroll(int direction);

    void refresh();

    void moveTo(int dx, int dy);

    void setInteractive(boolean interactive);

    void setAnimating(boolean animating);

    void setBottomOffset(int offset);

    void setTopOffset(int offset);

    void setRefreshing(boolean refreshing);

    void setPosition(int position);

    void showLoading();

    void hideLoading();

    void hideContent();

    void hidePanel();

    void expand();

    void animateTo(int from, int to, boolean animate);
}
