/*
 * Declares a data channel type that carries PageDialogAction values and adds no members of its
 * own.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.util;

import app.ui.PageDialogAction;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class BoardsPageDialogActionChannel extends Channel<PageDialogAction> {
}
