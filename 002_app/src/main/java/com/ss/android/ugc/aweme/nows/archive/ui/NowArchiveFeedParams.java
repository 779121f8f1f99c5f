/*
 * Carries four read-only values for opening an archive feed: a landing post time, an aid and two
 * entry labels, with getters that just return the fields.
 */
package com.ss.android.ugc.aweme.nows.archive.ui;

import app.ui.AddYoursDetailParams;
import app.ui.FeedParamsCompanion;

import java.io.Serializable;

public final class NowArchiveFeedParams implements Serializable, AddYoursDetailParams {
    /**
     * A single FeedParamsCompanion instance, created once when the class loads and shared by all
     * instances.
     */
    public static final FeedParamsCompanion Companion = new FeedParamsCompanion();
    public final String aid;
    public final String enterFrom;
    public final String enterPosition;
    public final long landingPostTime;

    /**
     * The no-argument form sets landing time 0 and an empty aid and leaves enterFrom and
     * enterPosition null, so readers must allow null entry values.
     */
    public NowArchiveFeedParams() {
        this(0L, "", null, null);
    }

    public NowArchiveFeedParams(long landingPostTime, String aid, String enterFrom, String enterPosition) {
        this.landingPostTime = landingPostTime;
        this.aid = aid;
        this.enterFrom = enterFrom;
        this.enterPosition = enterPosition;
    }

    public final String getAid() {
        return this.aid;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getEnterPosition() {
        return this.enterPosition;
    }

    public final long getLandingPostTime() {
        return this.landingPostTime;
    }
}
