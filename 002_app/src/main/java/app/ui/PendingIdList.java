package app.ui;

import java.util.ArrayList;
import java.util.List;

// Pending ID list
public final class PendingIdList {

    // Store pending IDs
    public static final List<String> pendingIds = new ArrayList<>();
}
