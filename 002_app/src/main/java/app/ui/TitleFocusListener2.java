/*
 * Toggles an edit field's hint and the keyboard as the field gains or loses focus, and records
 * each change in a shared BooleanRef. Gaining focus clears the hint, reports a title interaction
 * and requests the soft keyboard. Losing focus restores the default hint, but only when the field
 * is empty.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishContentAssem;

public final class TitleFocusListener2 implements View.OnFocusChangeListener {
	public final PcsCoursePublishContentAssem contentAssem;
	public final CharSequence defaultHint;
	public final BooleanRef focusState;
	public final EditTextView editText;

	@Override
	public final void onFocusChange(final View it, final boolean hasFocus) {
		// The assignment stores hasFocus in the shared flag before the test, so other holders of
		// the BooleanRef see the current focus on both branches.
		if (this.focusState.element = hasFocus) {
			this.editText.setHint((CharSequence)"");
			final EditSourceState defaultSource = this.contentAssem.getDefaultSource();
			CoverReporter.report(defaultSource != null ? defaultSource.source : null, this.contentAssem.getModelSource(), this.contentAssem.getEditVm(), false, "title", null, 32);
			final Context context = this.editText.getContext();
			if (context != null && it != null) {
				Object service = ViewUtils.getSystemService(context, "input_method");
				if (!(service instanceof InputMethodManager)) {
					service = null;
				}
				final InputMethodManager inputMethodManager = (InputMethodManager)service;
				if (inputMethodManager != null) {
					// Flag 1 is InputMethodManager.SHOW_IMPLICIT, a request the system may
					// decline.
					inputMethodManager.showSoftInput(it, 1);
				}
			}
			return;
		}
		final CharSequence text = EditTextUtils.getText(this.editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qOURvevv8aVVjboogexbm8jKL2lEz9RoxCdP1RoZUaCbsmWrmO1q+dU0O3xHpTEwkK0tvlhasqH6NFE8Nb/IaV1duF4432Dlsqwnhe7PHihHEA7ilyeM=", null));
		// Null or zero-length text brings back the default hint; any typed text keeps the hint
		// blank.
		if (text == null || text.length() == 0) {
			this.editText.setHint(this.defaultHint);
		}
	}

	public TitleFocusListener2(final BooleanRef focusState, final EditTextView editText, final PcsCoursePublishContentAssem contentAssem, final CharSequence defaultHint) {
		this.focusState = focusState;
		this.editText = editText;
		this.contentAssem = contentAssem;
		this.defaultHint = defaultHint;
	}
}
