/*
 * A property reference that reads isLocating from a ProfileState as a boxed boolean.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class LocatingProperty extends PropertyReferenceBase {
    public static final LocatingProperty INSTANCE = new LocatingProperty();

    public LocatingProperty() {
        super(ProfileState.class, "isLocating", "isLocating()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Passing anything other than a ProfileState throws ClassCastException.
        return ((ProfileState) obj).isLocating();
    }
}
