/*
 * Records a CTA's display type under its id in the component's ctaDisplayTypes map, then registers
 * the CTA with the component.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.cta.assemble.ProfileHeaderCTAComponent;

public final class ProfileHeaderCtaHelper {
  public static void bindCta(
      ProfileHeaderCTAComponent comp,
      String stId,
      KClassRef kClassRef,
      CtaDisplayType displayType) {

    comp.ctaDisplayTypes.put(stId, displayType);
    comp.registerCta(stId, kClassRef, null, -1, false);
  }
}
