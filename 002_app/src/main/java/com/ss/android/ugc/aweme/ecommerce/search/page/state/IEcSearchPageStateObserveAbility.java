/*
 * Contract for an ability that exposes the current PageState and lets callers register a
 * PageStateObserver, returning a Disposable2 handle.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.state;

import app.ui.Ability2;
import app.ui.Disposable2;
import app.ui.PageState;
import app.ui.PageStateObserver;

public interface IEcSearchPageStateObserveAbility extends Ability2 {
    PageState getPageState();

    Disposable2 observePageState(PageStateObserver pageStateObserver);
}
