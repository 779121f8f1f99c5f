/*
 * Maps a platform number to the decision SkylightViewFactory uses to choose the mix-rank repo, and
 * to a business group key.
 */
package app.ui;

public final class SkylightPolicy {
	public static final boolean shouldShow(int platform) {
		// Platform 0 needs FriendsGate off and mode 1 or 2; platform 1 needs any mode but 0;
		// platform 2 needs mode 1 or 3; platform 3 follows ColdStartCheck.isEnabled; any other
		// value gives false. For example, platform 2 with mode 2 gives false.
		switch (platform) {
			case 0: {
				if (FriendsGate.isEnabled()) {
					return false;
				} else {
					switch (ColdStartCheck.getMode()) {
						case 1:
						case 2:
							return true;
						default:
							return false;
					}
				}
			}

			case 1:
				return ColdStartCheck.getMode() != 0;
			case 2:
				switch (ColdStartCheck.getMode()) {
					case 1:
					case 3:
						return true;
					default:
						return false;
				}

			case 3:
				return ColdStartCheck.isEnabled();
			default:
				return false;
		}
	}


	/**
	 * Platforms 0 to 3 map to FriendsBizGroup, FypBizGroup, FollowBizGroup and InboxBizGroup; any
	 * other value gives null.
	 */
	public static final BizGroupKey bizGroupKeyOf(int platform) {
		switch (platform) {
			case 0:
				return FriendsBizGroup.INSTANCE;
			case 1:
				return FypBizGroup.INSTANCE;
			case 2:
				return FollowBizGroup.INSTANCE;
			case 3:
				return InboxBizGroup.INSTANCE;
			default:
				return null;
		}
	}
}
