package app.ui;

import java.util.ArrayList;
import java.util.List;

// Pending URL list
public final class PendingUrlList {

    // Store pending URLs
    public static final List<String> pendingUrls = new ArrayList<>();
}
