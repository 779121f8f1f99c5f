/*
 * Chooses the BulletinChannelType for a user identity from a subscribe status (num) and a board
 * account status (num2). Channel types are searched in declaration order and the first that
 * satisfies the identity's rules wins. Every case without a match ends in UNINITIALIZED.
 * resolveSubscribeStatus is a separate lookup from an Integer to SubscribeStatus2.
 */
package app.ui;

public final class BulletinStatusResolver {

    public static final BulletinChannelType resolveBulletinStatus(IdentityType identityType, Integer num, Integer num2) {
        // Unresolved identity, or any identity other than creator or subscriber, yields
        // UNINITIALIZED.
        if (identityType == null) {
            return BulletinChannelType.UNINITIALIZED;
        }
        switch (identityType) {
            case IDENTITY_CREATOR:
                // A creator match needs only an account status equal to num2. num is ignored.
                for (BulletinChannelType bulletinChannelType : BulletinChannelType.values()) {
                    if (bulletinChannelType.getIdentityTpe() == identityType) {
                        BulletinAccountStatus matchedAccount = null;
                        for (BulletinAccountStatus bulletinAccountStatus : bulletinChannelType.getBulletinAccountStatus()) {
                            // A null num2 never matches, so a creator with no board status
                            // resolves to UNINITIALIZED.
                            if (num2 != null && bulletinAccountStatus.getStatus() == num2.intValue()) {
                                matchedAccount = bulletinAccountStatus;
                                break;
                            }
                        }
                        if (matchedAccount != null) {
                            return bulletinChannelType;
                        }
                    }
                }
                return BulletinChannelType.UNINITIALIZED;
            case IDENTITY_SUBSCRIBER:
                for (BulletinChannelType bulletinChannelType2 : BulletinChannelType.values()) {
                    if (bulletinChannelType2.getIdentityTpe() == identityType) {
                        SubscribeStatus2 matchedSubscribe = null;
                        for (SubscribeStatus2 subscribeStatus2 : bulletinChannelType2.getSubscribeStatus()) {
                            // A null num is compared as CHANNEL_NOT_SUBSCRIBED's status. For
                            // example, a subscriber with num null matches only channel types
                            // listing CHANNEL_NOT_SUBSCRIBED.
                            if (subscribeStatus2.getStatus() == (num != null ? num.intValue() : SubscribeStatus2.CHANNEL_NOT_SUBSCRIBED.getStatus())) {
                                matchedSubscribe = subscribeStatus2;
                                break;
                            }
                        }
                        if (matchedSubscribe != null) {
                            BulletinAccountStatus matchedAccount2 = null;
                            // Subscribers need both checks to pass: a matching subscribe status
                            // and an account status equal to num2. A null num2 fails here as well.
                            for (BulletinAccountStatus bulletinAccountStatus2 : bulletinChannelType2.getBulletinAccountStatus()) {
                                if (num2 != null && bulletinAccountStatus2.getStatus() == num2.intValue()) {
                                    matchedAccount2 = bulletinAccountStatus2;
                                    break;
                                }
                            }
                            if (matchedAccount2 != null) {
                                return bulletinChannelType2;
                            }
                        }
                    }
                }
                return BulletinChannelType.UNINITIALIZED;
            default:
                return BulletinChannelType.UNINITIALIZED;
        }
    }

    /**
     * The first SubscribeStatus2 whose status equals num is returned. A null num or no match gives
     * INVALID.
     */
    public static final SubscribeStatus2 resolveSubscribeStatus(Integer num) {
        for (SubscribeStatus2 subscribeStatus2 : SubscribeStatus2.values()) {
            if (num != null && subscribeStatus2.getStatus() == num.intValue()) {
                return subscribeStatus2;
            }
        }
        return SubscribeStatus2.INVALID;
    }
}
