/*
 * Protocol that maps remote icon buttons with a dot to RemoteIconAndTitleWithDotCell for
 * rendering.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.RemoteIconWithDotModel;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

public final class RemoteIconAndTitleWithDotProtocol implements ActionBarButtonProtocol<RemoteIconWithDotModel> {

    /**
     * Fixed at construction and returned as is by getCellClass.
     */
    public final Class<? extends ActionBarCell<RemoteIconWithDotModel>> cellClass = RemoteIconAndTitleWithDotCell.class;

    @Override
    public final Class<? extends ActionBarCell<RemoteIconWithDotModel>> getCellClass() {
        return this.cellClass;
    }
}
