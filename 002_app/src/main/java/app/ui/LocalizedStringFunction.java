/*
 * Four-argument function that looks up a string resource and, when LocalizationGate is enabled,
 * passes it through StringFormatHelper with the app-name flag, context and language code.
 */
package app.ui;

import android.content.Context;

import X._02pH;
import X._02qf;

public final class LocalizedStringFunction extends _02pH implements _02qf {

	public LocalizedStringFunction() {
		super(4);
	}

	@Override
	public final Object invoke(Object contextArg, Object idResArg, Object addAppNameArg, Object langCodeArg) {
		Context context = (Context) contextArg;
		int idRes = ((Number) idResArg).intValue();
		boolean addAppName = (Boolean) addAppNameArg;
		String langCode = (String) langCodeArg;
		if (LocalizationGate.isEnabled()) {
			return StringFormatHelper.format(StringFormatHelper.INSTANCE, context.getString(idRes), addAppName, context, langCode);
		}
		// With the gate off, addAppName and langCode are ignored and the raw resource string is
		// returned.
		return context.getString(idRes);
	}
}
