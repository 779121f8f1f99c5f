/*
 * Resolves a display label string from a request body and a user. The no-op resolver returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public interface LabelResolver2 {
    String resolveLabel(B2CRequestBody request2, IMUser iMUser);
}
