/*
 * Mutable property handle for MediaSelectionState2.selectedPhotoMediaList. get reads the list
 * field; set casts the new value to List and writes it straight onto the given state object.
 */
package app.ui;

import java.util.List;

public final class SelectedPhotoMediaListProperty extends MutableBlockCountProperty {
    public static final SelectedPhotoMediaListProperty INSTANCE = new SelectedPhotoMediaListProperty();

    public SelectedPhotoMediaListProperty() {
        super(MediaSelectionState2.class, "selectedPhotoMediaList", "getSelectedPhotoMediaList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MediaSelectionState2) obj).selectedPhotoMediaList;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((MediaSelectionState2) obj).selectedPhotoMediaList = (List) obj2;
    }
}
