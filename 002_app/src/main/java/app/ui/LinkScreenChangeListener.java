/*
 * Callback for link screen change messages; each call also passes an onBackground flag alongside
 * the message.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkScreenChangeMessage;

public interface LinkScreenChangeListener extends BaseLinkListener {
    void onScreenChanged(LinkScreenChangeMessage inputWrapper, boolean onBackground);
}
