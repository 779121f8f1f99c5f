/*
 * Contract for creating the three skylight parts: a list source, a users source and a binder.
 */
package app.ui;

public interface SkylightComponentFactory {
	FollowingInterestListSource createListSource();

	FollowingInterestUsersSource createUsersSource();

	FollowingInterestBinder createBinder();
}
