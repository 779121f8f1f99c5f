/*
 * Maps a User to its numeric id as a decimal string; for example, id 42 becomes "42".
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import kotlin.jvm.functions.Function1;

public final class UserIdMapper extends Lambda implements Function1 {

	public UserIdMapper() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The long id is boxed and then formatted, and a non-User argument throws
		// ClassCastException.
		String id = Long.valueOf(((User) o).getId()).toString();
		return id == null ? "" : id;
	}
}
