/*
 * Cell model pairing a user with a label, text extras, a timestamp and a payload. The selected,
 * pinned and position fields stay writable after construction, while the rest are fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * Data model for the upvote user list cell.
 */
public final class UpvoteUserCellModel {

    public final User user;

    /**
     * Always initialised to {@code false}.
     */
    public boolean selected;

    /**
     * Set from the constructor, but any holder of the model can change pinned and position later.
     */
    public boolean pinned;

    public int position;

    public final String label;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through here.
     */
    public final List<TextExtraStruct> textExtras;

    public final long timestamp;

    public final CellPayload payload;

    public UpvoteUserCellModel(User user, boolean pinned, int position, String label,
                               List<TextExtraStruct> textExtras, long timestamp,
                               CellPayload payload) {
        this.user = user;
        this.selected = false;
        this.pinned = pinned;
        this.position = position;
        this.label = label;
        this.textExtras = textExtras;
        this.timestamp = timestamp;
        this.payload = payload;
    }

}
