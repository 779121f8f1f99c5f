/*
 * Binds Message.Builder to ShareAction2; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShareActionBuilder extends Message.Builder<ShareAction2, ShareActionBuilder> {
}
