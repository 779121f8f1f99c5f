/*
 * Label resolver that returns null for every request and user, so no label is ever resolved.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class NoOpLabelResolver implements LabelResolver2 {

    public static final NoOpLabelResolver INSTANCE = new NoOpLabelResolver();

    @Override
    public final String resolveLabel(B2CRequestBody request2, IMUser iMUser) {
        return null;
    }
}
