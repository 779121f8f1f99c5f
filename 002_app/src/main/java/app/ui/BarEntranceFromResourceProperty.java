/*
 * Singleton that reads barEntranceFromResource from a BulletinProfileState, after giving _02qU the
 * owning class, property name and getter signature.
 */
package app.ui;

import X._02qU;

public final class BarEntranceFromResourceProperty extends _02qU {
    public static final BarEntranceFromResourceProperty INSTANCE = new BarEntranceFromResourceProperty();

    public BarEntranceFromResourceProperty() {
        super(BulletinProfileState.class, "barEntranceFromResource", "getBarEntranceFromResource()Lcom/ss/android/ugc/aweme/notice/repo/list/bean/BulletinBarEntrance;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a BulletinProfileState throws ClassCastException here.
        return ((BulletinProfileState) obj).barEntranceFromResource;
    }
}
