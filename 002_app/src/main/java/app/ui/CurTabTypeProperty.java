/*
 * A property reference that reads curTabType from a ProfileState and is exposed as a shared
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class CurTabTypeProperty extends PropertyReferenceBase {
    public static final CurTabTypeProperty INSTANCE = new CurTabTypeProperty();

    public CurTabTypeProperty() {
        super(ProfileState.class, "curTabType", "getCurTabType()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Passing anything other than a ProfileState throws ClassCastException, and the int result
        // is boxed to an Object.
        return ((ProfileState) obj).getCurTabType();
    }
}
