/*
 * Zero-argument function that reports the login state from the IMContext it holds. The state is
 * read again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoginCheck extends Lambda implements Function0 {
	public final IMContext userService;

	@Override
	public final Object invoke() {
		return userService.isLogin();
	}


	public LoginCheck(IMContext iMContext) {
		super(0);
		this.userService = iMContext;
	}
}
