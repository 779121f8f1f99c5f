/*
 * Singleton that reads bulletinChannelType from a BulletinProfileState, after giving _02qU the
 * owning class, property name and getter signature.
 */
package app.ui;

import X._02qU;

public final class BulletinChannelTypeAccessor extends _02qU {
    public static final BulletinChannelTypeAccessor INSTANCE = new BulletinChannelTypeAccessor();

    public BulletinChannelTypeAccessor() {
        super(BulletinProfileState.class, "bulletinChannelType", "getBulletinChannelType()Lcom/ss/android/ugc/aweme/inbox/bulletin/data/enums/BulletinChannelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a BulletinProfileState throws ClassCastException here.
        return ((BulletinProfileState) obj).bulletinChannelType;
    }
}
