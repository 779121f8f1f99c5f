/*
 * Describes one topic tab: which fragment class it shows, its id and title, the argument bundle
 * for that fragment, and a pending-refresh flag that callers check and then clear.
 */
package com.ss.android.ugc.aweme.explore.topic;

import app.ui.ButtonProtocol;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IExploreTopicTabProtocol extends ButtonProtocol {
    void clearPendingRefresh();

    Class<? extends Fragment> getFragmentClass();

    long getTabId();

    String getTitle(Context context);

    boolean isPendingRefresh();

    Bundle createArguments(Context context);
}
