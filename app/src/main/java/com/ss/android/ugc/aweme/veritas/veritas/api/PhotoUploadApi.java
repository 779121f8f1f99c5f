/*
 * Declares HTTP endpoints for a verification session and for a photo upload, with each path and
 * header name given in annotations. DEFAULT exposes the shared PhotoUploadApiDefault instance.
 */
package com.ss.android.ugc.aweme.veritas.veritas.api;

import X._04QC;
import X._06KP;
import X._074B;
import X._074W;
import X._074d;
import X._074j;
import X._074p;
import common.PhotoUploadApiDefault;

import java.util.List;

public interface PhotoUploadApi {
    public static final PhotoUploadApiDefault DEFAULT = PhotoUploadApiDefault.INSTANCE;

    @_074B("/compliance/v1/update_verification_session")
    _04QC<KYCSessionResponse> createSession(@_074j("Authorization") String str, @_074W KYCSessionRequest kYCSessionRequest);

    /**
     * Posts to the same path as createSession and differs only by the extra rpc-persist-probe-id
     * header.
     */
    @_074B("/compliance/v1/update_verification_session")
    _04QC<KYCSessionResponse> updateSession(@_074j("Authorization") String str, @_074j("rpc-persist-probe-id") String str2, @_074W KYCSessionRequest kYCSessionRequest);

    /**
     * Sends Authorization and Signature headers plus two separate List<_06KP> arguments, each
     * annotated with _074p.
     */
    @_074B("/risk/upload_file")
    @_074d
    _04QC<UploadPhotoResponse> uploadPhoto(@_074j("Authorization") String str, @_074j("Signature") String str2, @_074p List<_06KP> list, @_074p List<_06KP> list2);
}
