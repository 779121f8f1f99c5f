/*
 * A callback for receiving dialog show events.
 */
package com.ss.android.ugc.aweme.tux.business.base;

import app.ui.DialogShowEvent;

public interface IDialogShowService {

	public abstract void onDialogShow(DialogShowEvent event);
}
