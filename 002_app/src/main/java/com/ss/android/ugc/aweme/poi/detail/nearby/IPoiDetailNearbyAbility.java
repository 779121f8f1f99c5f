/*
 * Lets other parts of the POI detail page drive the nearby section. Callers can observe its card
 * state, read or switch the current tab, scroll to the top, show loading and refresh.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby;

import ui.Ability2;
import app.ui.CardBuilder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IPoiDetailNearbyAbility extends Ability2 {
    void subscribeState(Function1<? super CardBuilder2, Unit> function1);

    String getCurrentTabCode();

    void scrollToTop();

    void showLoading();

    void refreshNearby();

    void selectTab(String str);
}
