/*
 * Concrete cell that renders title-only models with the base behaviour.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.TitleOnlyModel;

public final class DefaultTitleOnlyCell extends TitleOnlyCell<TitleOnlyModel> {
}
