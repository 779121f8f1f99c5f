/*
 * Contract for an ability that reports through isCoinEnabled whether coin handling is on.
 */
package com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.ability;

import app.ui.Ability2;

public interface IEcSearchCoinAbility extends Ability2 {
    boolean isCoinEnabled();
}
