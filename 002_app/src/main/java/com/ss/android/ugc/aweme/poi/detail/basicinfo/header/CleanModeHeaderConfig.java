/*
 * Serializable config holding one nullable Integer read from should_show_share. hashCode and
 * toString derive from that value alone.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.SerializedName;
import app.ui.StringBuilderUtils;

import java.io.Serializable;

public final class CleanModeHeaderConfig implements Serializable {

    @SerializedName("should_show_share")
    public final Integer shouldShowShare;

    public CleanModeHeaderConfig() {
        this(null);
    }

    public CleanModeHeaderConfig(Integer shouldShowShare) {
        this.shouldShowShare = shouldShowShare;
    }

    @Override
    public int hashCode() {
        Integer shouldShowShare = this.shouldShowShare;
        // A null flag hashes to 0, which is the same hash as an Integer 0, so those two configs
        // collide.
        if (shouldShowShare == null) {
            return 0;
        }
        return shouldShowShare.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as CleanModeHeaderConfig(shouldShowShare=1), or shouldShowShare=null
        // when the value is unset.
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("CleanModeHeaderConfig(shouldShowShare=");
        obtain.append(this.shouldShowShare);
        obtain.append(')');
        return StringBuilderUtils.releaseToString(obtain);
    }
}
