/*
 * Read-only property handle for the currentPermissionState field of MediaSelectionState2; get
 * casts its argument to MediaSelectionState2 and returns the field as stored.
 */
package app.ui;

public final class CurrentPermissionStateProperty extends PropertyReference {
    public static final CurrentPermissionStateProperty INSTANCE = new CurrentPermissionStateProperty();

    public CurrentPermissionStateProperty() {
        super(MediaSelectionState2.class, "currentPermissionState", "getCurrentPermissionState()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/PermissionState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MediaSelectionState2) obj).currentPermissionState;
    }
}
