/*
 * Event context for an in-app push about one aweme: it supplies the host activity as context, the
 * given page type, the push source "in_app_push", and fixed values for the entry point and shoot
 * entrance. The schema and extras getters return null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class PushEventContext implements AwemeEventContext {
    public final Aweme aweme;
    public final Context context;
    public final String pageType;
    public final String pushSource;

    @Override
    public final String getSchema() {
        return null;
    }

    /**
     * The host activity is held as the context for as long as this object is referenced.
     */
    public PushEventContext(HostActivity hostActivity, Aweme aweme, String str) {
        this.aweme = aweme;
        this.context = hostActivity;
        this.pageType = str;
        this.pushSource = "in_app_push";
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final String getPageType() {
        return this.pageType;
    }

    @Override
    public final String getShootEntrance() {
        return "myself";
    }

    @Override
    public final String getPushSource() {
        return this.pushSource;
    }

    @Override
    public final String getEnterFrom() {
        return "video";
    }

    @Override
    public final Map<String, Object> getExtra() {
        // Callers receive null here, not an empty map.
        return null;
    }

    @Override
    public final String getItemId() {
        // The id is read from the aweme on each call, so a null aweme fails here.
        return this.aweme.getAid();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
