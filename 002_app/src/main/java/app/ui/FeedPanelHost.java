/*
 * Contract that a feed panel host exposes: its context, fragment and list panel; the current,
 * previous and next Aweme; lookup of an AbilityHost4 by type, or of an Aweme by host; event type,
 * enter method, extra parameters and page type; and a setter for a panel callback.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

import java.util.HashMap;

public interface FeedPanelHost {
    Aweme getAwemeByHost(AbilityHost4 abilityHost4);

    Context getContext();

    Aweme getCurrentAweme();

    String getEnterMethod();

    String getEventType();

    HashMap<String, String> getExtraParams();

    Fragment getFragment();

    IBaseListFragmentPanel getListPanel();

    AbilityHost4 getHostByType(String str);

    Aweme getNextAweme();

    int getPageType();

    Aweme getPrevAweme();

    void setEventType(String str);

    void setPanelCallback(PanelCallback panelCallback);
}
