/*
 * Singleton that reads commentStyleOverrideEvent from a BulletinProfileState, after giving _02qU
 * the owning class, property name and getter signature.
 */
package app.ui;

import X._02qU;

public final class CommentStyleOverrideEventProperty extends _02qU {
    public static final CommentStyleOverrideEventProperty INSTANCE = new CommentStyleOverrideEventProperty();

    public CommentStyleOverrideEventProperty() {
        super(BulletinProfileState.class, "commentStyleOverrideEvent", "getCommentStyleOverrideEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a BulletinProfileState throws ClassCastException here.
        return ((BulletinProfileState) obj).commentStyleOverrideEvent;
    }
}
