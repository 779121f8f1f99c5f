package com.ss.android.ugc.aweme.kids.homepage.ui;

/** The app's resources, as this package's files name them. */
public final class R {
    public static class id extends com.ss.android.ugc.aweme.app.R.id {
    }

    public static class layout extends com.ss.android.ugc.aweme.app.R.layout {
    }
}
