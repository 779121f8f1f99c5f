/*
 * Abstract view model for an archive notice: subclasses expose the notice as MutableLiveData and
 * reload it in refreshNotice.
 */
package com.ss.android.ugc.aweme.inbox.widget;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class InboxArchiveNoticeViewModel extends ViewModel {
    public static final int NO_FLAGS = 0;

    public abstract MutableLiveData getNoticeLiveData();

    public abstract void refreshNotice();
}
