/*
 * Analytics2 singleton that names the experience ttls_experience_acc_onsite_track and uses the
 * prefix osp; both getters return fixed strings.
 */
package app.ui;

public final class OspExperienceTrack extends Analytics2 {

    public static final String prefix;

    public static final OspExperienceTrack INSTANCE;

    static {
        // INSTANCE is built before prefix is assigned, so anything that reads prefix during
        // construction sees null.
        OspExperienceTrack ospExperienceTrack = new OspExperienceTrack();
        INSTANCE = ospExperienceTrack;
        prefix = "osp";
    }

    public OspExperienceTrack() {
    }

    @Override
    public final String getExperienceName() {
        return "ttls_experience_acc_onsite_track";
    }

    @Override
    public final String getPrefix() {
        return prefix;
    }
}
