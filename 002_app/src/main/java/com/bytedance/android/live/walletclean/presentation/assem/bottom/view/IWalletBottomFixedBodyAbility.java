/*
 * Ability exposing the fixed bottom area's content as an event flow, plus its visibility.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.view;

import helpers.Ability2;
import helpers.EventFlow;

public interface IWalletBottomFixedBodyAbility extends Ability2 {
    EventFlow getBottomContent();

    boolean isBottomVisible();
}
