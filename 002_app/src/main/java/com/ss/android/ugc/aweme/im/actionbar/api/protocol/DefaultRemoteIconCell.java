/*
 * Concrete cell that renders remote icon models with the base behaviour.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.RemoteIconModel;

public final class DefaultRemoteIconCell extends RemoteIconAndTitleCell<RemoteIconModel> {
}
