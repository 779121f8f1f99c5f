/*
 * Base factory that returns a fresh default list source, users source and
 * FollowingInterestBinderImpl on each call; subclasses override single parts, as
 * DefaultSkylightComponentFactory does for both sources.
 */
package app.ui;

public abstract class SkylightComponentFactoryBase implements SkylightComponentFactory {


	@Override
	public FollowingInterestListSource createListSource() {
		return new FollowingInterestListProviderDefault();
	}


	@Override
	public FollowingInterestUsersSource createUsersSource() {
		return new SkylightUserFetcherDefault();
	}


	@Override
	public FollowingInterestBinder createBinder() {
		return new FollowingInterestBinderImpl();
	}
}
