/*
 * Stateless VORightOperationType singleton; if deserialized, readResolve returns INSTANCE, so
 * identity checks against INSTANCE still hold.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType;

/** Singleton right operation. */
public final class VORightOperationC implements VORightOperationType {
    public static final VORightOperationC INSTANCE = new VORightOperationC();

    private Object readResolve() {
        return INSTANCE;
    }
}
