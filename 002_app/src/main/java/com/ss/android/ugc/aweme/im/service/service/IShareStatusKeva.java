/*
 * Stores int share status per String key. Save takes the boxed Integer value before the key; get
 * returns a primitive int.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ShareStatusKevaHolder;

public interface IShareStatusKeva {
    ShareStatusKevaHolder Companion = ShareStatusKevaHolder.INSTANCE;

    void clearShareStatus();

    int getShareStatus(String str);

    void saveShareStatus(Integer num, String str);
}
