/*
 * Serializable wrapper around one PassportToastContent; it has no no-argument constructor, so the
 * content, possibly null, must be passed in.
 */
package com.ss.android.ugc.aweme.poi.compliance.repo.model;

import X._02u2;

import java.io.Serializable;

public final class ToastData implements Serializable {
    @_02u2("toast_content")
    public final PassportToastContent toastContent;

    public ToastData(PassportToastContent passportToastContent) {
        this.toastContent = passportToastContent;
    }
}
