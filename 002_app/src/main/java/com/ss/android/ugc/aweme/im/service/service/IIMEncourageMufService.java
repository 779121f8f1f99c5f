/*
 * Keeps encourage bookkeeping keyed either by a String or by an EncourageMessage. getEncourageUids
 * maps an int to a list of strings, and unlike its siblings this interface has no Companion
 * constant.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.EncourageMessage;

import java.util.List;

public interface IIMEncourageMufService {
    void clearEncourage(String str);

    int getEncourageCount(String str);

    List<String> getEncourageUids(int i);

    boolean isEncourageEnabled(String str);

    boolean isEncourageRecorded(EncourageMessage encourageMessage);

    boolean isEncourageSent(String str);

    void recordEncourage(EncourageMessage encourageMessage);

    void removeEncourage(EncourageMessage encourageMessage);
}
