/*
 * Ties the action-bar button for avatar list cell models to AITheaterActionBarButtonCell, the cell
 * class the action bar should create for it.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.AvatarListCellModel;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;
import com.ss.android.ugc.aweme.im.actionbar.api.protocol.ActionBarButtonProtocol;

public final class AITheaterActionButtonProtocol implements ActionBarButtonProtocol<AvatarListCellModel> {
    @Override  // com.ss.android.ugc.aweme.im.actionbar.api.protocol.ActionBarButtonProtocol
    public final Class<? extends ActionBarCell<AvatarListCellModel>> getCellClass() {
        return AITheaterActionBarButtonCell.class;
    }
}
