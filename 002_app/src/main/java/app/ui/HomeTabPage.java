/*
 * Declares the contract for one page in the home tab bar: creating and attaching its view, binding
 * data, a fragment and a tab item, lifecycle callbacks, visibility, badge count and selection
 * state.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.main.MainFragment;

public interface HomeTabPage {
    void attachView(View view);

    View createView(Context context);

    void bindData(TabHostContext param);

    void bindFragment(MainFragment param, TabHostContext param2);

    void bindItem(TabItem param, int index);

    void refresh();

    void setBadgeCount(Integer param);

    void setPosition(int index);

    void init();

    boolean enabled();

    void release();

    void hide();

    void show();

    void onCreate();

    void onResume();

    void setVisibleFlag(boolean param);

    void onPause();

    boolean isSelected();

    void reset();

    String getTag();

    void onDestroyView();

    boolean isLoading();
}
