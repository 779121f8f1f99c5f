/*
 * Interface extending Ability2 that declares no members of its own.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm;

import app.ui.Ability2;

public interface IPcsOneStopShopVmAbility extends Ability2 {

}
