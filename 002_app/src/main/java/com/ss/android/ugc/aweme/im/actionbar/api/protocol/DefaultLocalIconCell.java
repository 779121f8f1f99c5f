/*
 * Concrete cell that renders local icon and title models unchanged.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.LocalIconAndTitleModel;

public final class DefaultLocalIconCell extends LocalIconAndTitleCell<LocalIconAndTitleModel> {
}
