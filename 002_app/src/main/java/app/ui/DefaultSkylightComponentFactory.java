/*
 * Keeps the base binder but swaps in FollowingInterestListProvider and
 * FollowingInterestUsersProvider as the list and users sources.
 */
package app.ui;

public final class DefaultSkylightComponentFactory extends SkylightComponentFactoryBase {
	@Override
	public final FollowingInterestListSource createListSource() {
		return new FollowingInterestListProvider();
	}

	@Override
	public final FollowingInterestUsersSource createUsersSource() {
		return new FollowingInterestUsersProvider();
	}
}
