/*
 * Maintains an AF user list by adding an IMUser, looking up a MAFIMUser or membership by string,
 * refreshing, and updating a status from an int and a string.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.AFListManagerHolder;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser;

public interface IMAFListManager {
    AFListManagerHolder Companion = AFListManagerHolder.INSTANCE;

    void addToAfList(IMUser iMUser);

    MAFIMUser getAfUser(String str);

    boolean isInAfList(String str);

    void refreshAfList();

    void updateAfStatus(int i, String str);
}
