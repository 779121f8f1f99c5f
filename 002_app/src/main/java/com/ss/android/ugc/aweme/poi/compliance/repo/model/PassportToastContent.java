/*
 * Serializable toast description with duration, icon, icon height and width, message and toast
 * type, every field nullable, plus a converter to the ToastContent model.
 */
package com.ss.android.ugc.aweme.poi.compliance.repo.model;

import X._02u2;

import com.ss.android.ugc.aweme.poi.osp.repo.model.ToastContent;

import java.io.Serializable;

public final class PassportToastContent implements Serializable {
    @_02u2("duration")
    public final Integer duration;
    @_02u2("icon")
    public final String icon;
    @_02u2("icon_height")
    public final Integer iconHeight;
    @_02u2("icon_weight")
    public final Integer iconWidth;
    @_02u2("message")
    public final String message;
    @_02u2("toast_type")
    public final Integer toastType;

    /**
     * The default leaves every field null, so a toast converted from it also carries only nulls.
     */
    public PassportToastContent() {
        this(null, null, null, null, null, null);
    }

    public PassportToastContent(Integer duration, String icon, Integer iconHeight, Integer iconWidth, String message,
            Integer toastType) {
        this.duration = duration;
        this.icon = icon;
        this.iconHeight = iconHeight;
        this.iconWidth = iconWidth;
        this.message = message;
        this.toastType = toastType;
    }

    /**
     * Copies the six fields across in the same order and passes null for ToastContent's last two
     * arguments, so those stay unset.
     */
    public final ToastContent convertToLsToastContent() {
        return new ToastContent(this.duration, this.icon, this.iconHeight, this.iconWidth, this.message, this.toastType, null, null);
    }
}
