/*
 * Base tab page fragment that gives every PageStateListener callback an empty body and reports
 * empty tracking parameters, so subclasses override only the events they need. Subclasses use the
 * tabPresenter field to reach the host's fragment transaction and to trigger preloading.
 */
package com.ss.android.ugc.aweme.live.root.tab;

import app.ui.FragmentTransaction;
import app.ui.MapUtils2;
import app.ui.PageEvent6;
import app.ui.PageStateListener;
import app.ui.TabDataEvent;
import app.ui.TabPageHost;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Map;

public abstract class AbsTabFragment extends Fragment implements PageStateListener {
  public TabPageHost tabPresenter;
  
  @Override
  public Map<String, String> getTrackParams() {
    return MapUtils2.empty();
  }
  
  @Override
  public void onNewIntent(EnterRoomConfig enterRoomConfig, TabDataEvent<?> event, FragmentTransaction transaction) {}
  
  @Override
  public void onPageEvent(PageEvent6 event) {}
  
  @Override
  public void onPagePause() {}
  
  @Override
  public void onPageReady() {}
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageSelected() {}
}
