/*
 * A typed data key for a Long value, told apart only by its class.
 */
package app.ui;

public final class LongChannelKeyA extends LongDataKey<Long> {
}
