/*
 * Contract for a suspending fetch of a nonce reply for a given string value.
 */
package com.ss.android.ugc.aweme.account.interfaces;

import common.SuspendContinuation;

public interface IAccountNonceUtil {
    Object fetchNonce(String value, SuspendContinuation<? super GetNonceResponse> continuation);
}
