/*
 * Immutable pair of a privacy popup and its checked flag, either of which may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyPopup;

public final class PrivacyPopupState {
    public final PrivacyPopup popup;
    public final Boolean checked;

    public PrivacyPopupState(PrivacyPopup popup, Boolean checked) {
        this.popup = popup;
        this.checked = checked;
    }

    /**
     * Builds an empty state with no popup and a null checked flag, which is not the same as false.
     */
    public PrivacyPopupState() {
        this(null, null);
    }
}
