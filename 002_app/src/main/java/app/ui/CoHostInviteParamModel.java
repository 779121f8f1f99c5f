/*
 * Declares the parameters the invite-panel bridge method reads. Each getter maps to the key named
 * in its keyPath, and every one is marked not required, so any getter may return null when the
 * caller leaves that key out.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@ParamModelAnnotation
public interface CoHostInviteParamModel extends XBaseParamModel {
    /**
     * primitiveClassType marks the elements as String, so room IDs, and UIDs below, arrive as
     * lists of strings rather than numbers.
     */
    @ModelProperty(required = false, isGetter = true, keyPath = "autoCohostRoomIDs", primitiveClassType = String.class)
    List<String> getAutoCohostRoomIDs();

    /**
     * Typed as Number rather than a primitive, so an absent value can be null. Null-check it
     * before unboxing, and treat the other Number getters the same way.
     */
    @ModelProperty(required = false, isGetter = true, keyPath = "autoCohostSourceType")
    Number getAutoCohostSourceType();

    @ModelProperty(required = false, isGetter = true, keyPath = "autoCohostUIDs", primitiveClassType = String.class)
    List<String> getAutoCohostUIDs();

    @ModelProperty(required = false, isGetter = true, keyPath = "autoMatchEntrance")
    Number getAutoMatchEntrance();

    @ModelProperty(required = false, isGetter = true, keyPath = "autoMatchScene")
    Number getAutoMatchScene();

    /**
     * Boolean getters may likewise return null when the key is absent, so do not assume null means
     * false.
     */
    @ModelProperty(required = false, isGetter = true, keyPath = "autoQuickCohostInvite")
    Boolean getAutoQuickCohostInvite();

    @ModelProperty(required = false, isGetter = true, keyPath = "enterFrom")
    String getEnterFrom();

    @ModelProperty(required = false, isGetter = true, keyPath = "isFriend")
    Boolean isFriend();

    @ModelProperty(required = false, isGetter = true, keyPath = "notOpenPanelWhenAutoCohostFailure")
    Boolean getNotOpenPanelWhenAutoCohostFailure();

    @ModelProperty(required = false, isGetter = true, keyPath = "showAnimationForAutoCohostUser")
    Boolean getShowAnimationForAutoCohostUser();

    /**
     * Values are untyped Objects, and a reader must cast each one.
     */
    @ModelProperty(required = false, isGetter = true, keyPath = "trackParams")
    Map<String, Object> getTrackParams();

    @ModelProperty(required = false, isGetter = true, keyPath = "uid")
    String getUid();
}
