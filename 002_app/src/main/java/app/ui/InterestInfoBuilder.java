/*
 * Binds Message.Builder to InterestInfo; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InterestInfoBuilder extends Message.Builder<InterestInfo, InterestInfoBuilder> {
}
