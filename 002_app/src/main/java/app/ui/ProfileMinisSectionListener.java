/*
 * Mirrors a profile minis section's kit view display and hide onto the component's section-visible
 * and loaded flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.sidebar.components.section.ProfileSideBarMinisLynxSectionComponent;

public final class ProfileMinisSectionListener extends BaseSchemaTask {
    public final ProfileSideBarMinisLynxSectionComponent component;

    public ProfileMinisSectionListener(ProfileSideBarMinisLynxSectionComponent profileSideBarMinisLynxSectionComponent) {
        this.component = profileSideBarMinisLynxSectionComponent;
    }

    @Override
    public final void onDisplay(KitView kitView) {
        // Display sets both flags, visible first.
        this.component.setSectionVisible(true);
        this.component.setLoaded(true);
    }

    @Override
    public final void onHide(KitView kitView, String str) {
        // Hiding clears only the visible flag and leaves loaded set, then sets the section view
        // gone through ViewVisibility3.
        this.component.setSectionVisible(false);
        ViewVisibility3.setGone(this.component.sectionView);
    }
}
