package app.ui;

/** Reports gift panel analytics events. */
public final class GiftEventReporter
{
    public static final int REPORT_VERSION = 0;

    /**
     * Report a gift long-press event.
     *
     * @param giftIndex     reported gift position
     * @param adjustedIndex zero-based actual gift position, reported plus one
     * @param giftId        gift identifier
     * @param anchorId      anchor identifier
     */
    public static void reportGiftLongPress(int giftIndex, int adjustedIndex, long giftId, long anchorId)
    {
        // put takes the value first, then the key.
        EventBuilder3 builder = EventFactory.create("gift_longpress");
        builder.begin();
        builder.put(anchorId, "anchor_id");
        builder.put(giftId, "gift_id");
        builder.put(giftIndex, "gift_position");
        // Example: an adjustedIndex of 0 is reported as actual_gift_position 1.
        builder.put(adjustedIndex + 1, "actual_gift_position");
        boolean isFirstScreen = GiftStateHolderSingleton.holder.firstScreen;
        builder.put(isFirstScreen ? "first_screen" : "other_screen", "is_first_screen");
        // Always reported as the string "0".
        builder.put("0", "can_group_send");
        builder.report();
    }
}
