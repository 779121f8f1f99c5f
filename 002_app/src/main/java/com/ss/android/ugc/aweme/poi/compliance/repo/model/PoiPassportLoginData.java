/*
 * Serializable login result carrying an error code, a description, a user id, a new-user flag, a
 * gec_token string and toast data under the exception_ux key. Every field is nullable.
 */
package com.ss.android.ugc.aweme.poi.compliance.repo.model;

import X._02u2;

import java.io.Serializable;

public final class PoiPassportLoginData implements Serializable {
    @_02u2("description")
    public final String description;
    @_02u2("error_code")
    public final Integer errorCode;
    @_02u2("exception_ux")
    public final ToastData toastData;
    @_02u2("gec_token")
    public final String gecToken;
    @_02u2("is_new_user")
    public final Boolean isNewUser;
    @_02u2("user_id")
    public final String userId;

    public PoiPassportLoginData() {
        this(null, null, null, null, null, null);
    }

    /**
     * The argument order differs from the field order: errorCode comes first and toastData last.
     */
    public PoiPassportLoginData(Integer errorCode, String description, String userId, Boolean isNewUser,
            String gecToken, ToastData toastData) {
        this.errorCode = errorCode;
        this.description = description;
        this.userId = userId;
        this.isNewUser = isNewUser;
        this.gecToken = gecToken;
        this.toastData = toastData;
    }

    /**
     * Returns the boxed flag, so callers must handle null before unboxing it.
     */
    public final Boolean isNewUser() {
        return this.isNewUser;
    }
}
