/*
 * Ability that exposes the anchor quick-connect view model to its callers.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect;

import app.ui.Ability2;

public interface IAnchorQuickConnectAbility extends Ability2 {

    MultiGuestAnchorQuickConnectViewModel getViewModel();
}
