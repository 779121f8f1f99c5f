/*
 * Singleton that reads subscribeStatus from a BulletinProfileState, after giving _02qU the owning
 * class, property name and getter signature.
 */
package app.ui;

import X._02qU;

public final class SubscribeStatusProperty extends _02qU {
    public static final SubscribeStatusProperty INSTANCE = new SubscribeStatusProperty();

    public SubscribeStatusProperty() {
        super(BulletinProfileState.class, "subscribeStatus", "getSubscribeStatus()Lcom/ss/android/ugc/aweme/bulletin/ChannelSubscribeStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a BulletinProfileState throws ClassCastException.
        return ((BulletinProfileState) obj).subscribeStatus;
    }
}
