/*
 * Wraps a GuideEntrance with a module name and a description; BizData also holds a field of the
 * same GuideEntrance type.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.anchor_certification.model.GuideEntrance;

public final class CertificationModule {
    @_02u2("module_name")
    public String moduleName = "";

    @_02u2("desc")
    public String desc = "";

    @_02u2("guide_entrance")
    public GuideEntrance guideEntrance;
}
