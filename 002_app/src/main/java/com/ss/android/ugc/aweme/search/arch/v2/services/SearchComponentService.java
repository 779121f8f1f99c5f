/*
 * Exposes twenty component class references, one per ordinal getter from first to twentieth, so
 * callers fetch each slot by its fixed position. Nothing in the interface ties a slot to a
 * particular component.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services;

import app.ui.KClassRef;

public interface SearchComponentService {
    KClassRef getFirstComponent();

    KClassRef getSecondComponent();

    KClassRef getThirdComponent();

    KClassRef getFourthComponent();

    KClassRef getFifthComponent();

    KClassRef getSixthComponent();

    KClassRef getSeventhComponent();

    KClassRef getEighthComponent();

    KClassRef getNinthComponent();

    KClassRef getTenthComponent();

    KClassRef getEleventhComponent();

    KClassRef getTwelfthComponent();

    KClassRef getThirteenthComponent();

    KClassRef getFourteenthComponent();

    KClassRef getFifteenthComponent();

    KClassRef getSixteenthComponent();

    KClassRef getSeventeenthComponent();

    KClassRef getEighteenthComponent();

    KClassRef getNineteenthComponent();

    KClassRef getTwentiethComponent();
}
