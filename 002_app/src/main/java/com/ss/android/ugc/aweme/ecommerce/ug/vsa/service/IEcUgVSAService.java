/*
 * Declares the VSA service: string-keyed checks for whether a card exists, is showing, is expired
 * or should be shown, card-info and tab icon or title lookups for an Aweme, and saving and
 * clearing cached info lists. saveVsaInfoList and getVsaInfoMap use raw List and Map types, so
 * callers get no element typing.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.vsa.service;

import app.VsaCardInfo;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public interface IEcUgVSAService {

    boolean isVsaEnabled();

    boolean isVsaShowing(String str);

    VsaCardInfo getVsaCardInfo(Aweme aweme, String str);

    boolean hasVsaCard(String str);

    void saveVsaInfoList(String str, List list);

    boolean isVsaCardExpired(String str);

    boolean shouldShowVsaCard(String str);

    String getVsaTabIconUrl(Context context, Aweme aweme, int i);

    String getVsaTabTitle(
            Context context, Aweme aweme, String str, String str2);

    void clearVsaCache();

    Map getVsaInfoMap(Context context);
}
