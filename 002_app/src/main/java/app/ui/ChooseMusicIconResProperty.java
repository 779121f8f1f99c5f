/*
 * Singleton reference to EditToolbarState's chooseMusicIconRes, whose getter descriptor declares a
 * boxed Integer; get casts the receiver and returns that getter's result as an Object.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.chooseMusicIconRes.
public final class ChooseMusicIconResProperty extends StatePropertyReference {
    public static final ChooseMusicIconResProperty INSTANCE = new ChooseMusicIconResProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getChooseMusicIconRes();
    }

    public ChooseMusicIconResProperty() {
        super(EditToolbarState.class, "chooseMusicIconRes", "getChooseMusicIconRes()Ljava/lang/Integer;", 0);
    }
}
