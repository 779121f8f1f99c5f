package app.ui;

/**
 * Key typed to NoticeboardImageInfo that declares no default of its own.
 */
public final class GiftLimitStateTypeToken extends DefaultValueKey<NoticeboardImageInfo> {
}
