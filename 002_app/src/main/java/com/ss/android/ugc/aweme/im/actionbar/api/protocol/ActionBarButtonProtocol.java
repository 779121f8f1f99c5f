/*
 * Button protocol that names the ActionBarCell subclass which renders its model type T.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.ActionBarModel;
import app.ui.ButtonProtocol;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

public interface ActionBarButtonProtocol<T extends ActionBarModel> extends ButtonProtocol {
    Class<? extends ActionBarCell<T>> getCellClass();
}
