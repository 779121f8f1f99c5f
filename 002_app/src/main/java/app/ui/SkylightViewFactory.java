/*
 * Chooses the SkylightDataSource for a card type and request. A type whose slot in the migration
 * settings array holds 1 gets a coordinator repo. Otherwise the request's platform selects a repo
 * assembled from that platform factory's users source, list source and binder.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowingSkylightAddRecentFollowExp;

public final class SkylightViewFactory {
	public static SkylightDataSource createCard(FeedRequest request, int type) {
		// Slot of this platform type in the migration settings array
		int platformIndex = -1;
		// Types 0, 1 and 2 map to slots 2, 0 and 1; any other type skips the migration check.
		switch (type) {
			case 0:
				platformIndex = 2;
				break;
			case 1:
				platformIndex = 0;
				break;
			case 2:
				platformIndex = 1;
				break;
		}

		if (platformIndex >= 0) {
			final int[] validMigrationData = (int[]) SkylightMigrationConfig.migrationDataLazy.getValue();

			// The length check keeps a short settings array from indexing out of range, and only a
			// slot value of 1 leads to a coordinator repo; for example, type 1 with {1, 0, 0}
			// returns FeedSkylightCoordinatorRepo.
			if (platformIndex < validMigrationData.length && validMigrationData[platformIndex] == 1) {
				if (type == 2 && FollowingSkylightAddRecentFollowExp.isEnabled()) {
					return new FollowingSkylightCoordinatorRepo(type);
				}
				// Type 0 with FriendsGate on falls through to the factory path even when its slot
				// is 1.
				if (type != 0 || !FriendsGate.isEnabled()) {
					return new FeedSkylightCoordinatorRepo(type);
				}
			}
		}

		SkylightComponentFactoryBase factory;
		// This path keys on request.platform, not on type: platform 2 with the recent-follow
		// experiment gives FollowingSkylightRepo, a platform accepted by SkylightPolicy.shouldShow
		// gives MixRankSkylightRepo, and any other gives FeedSkylightRepoV2.
		if (request.platform != 2 || !FollowingSkylightAddRecentFollowExp.isEnabled()) {
			if (SkylightPolicy.shouldShow(request.platform)) {
				factory = SkylightComponentFactoryProvider.forPlatform(request.platform);
				return new MixRankSkylightRepo(factory.createUsersSource(), factory.createListSource(), factory.createBinder());
			} else {
				factory = SkylightComponentFactoryProvider.forPlatform(request.platform);
				return new FeedSkylightRepoV2(factory.createUsersSource(), factory.createListSource(), factory.createBinder());
			}
		} else {
			factory = SkylightComponentFactoryProvider.forPlatform(request.platform);
			return new FollowingSkylightRepo(factory.createUsersSource(), factory.createListSource(), factory.createBinder());
		}
	}


}
