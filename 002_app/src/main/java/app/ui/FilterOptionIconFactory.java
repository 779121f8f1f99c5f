/*
 * Builds the InboxFilterOption entries for conversation filters, each with a localized title and
 * an optional icon resource. For most filters, the icon is set only when AppComponents reports
 * icons enabled, and is null otherwise. STARRED, SPAM, ALL_FOR_BUSINESS, LEAD, BUYER, SERVICE_PLUS
 * and AD always carry their icon. Titles use the same resources as FilterOptionFactory, so a
 * filter and its tab share a label. ALL, NULL and SAME_WITH_TAB yield null, and unlisted constants
 * throw UnknownStateException.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FilterOptionIconFactory {

    /**
     * Returns null for filters that have no option of their own; FilterTabListMapper drops those
     * nulls. The icon argument is an Integer, so null leaves the option without an icon resource.
     */
    public static InboxFilterOption createFilterOption(ConversationTypeFilter filter) {
        switch (filter) {
            case ALL:
            case NULL:
            case SAME_WITH_TAB:
                return null;
            // The title follows the same inbox-mode rule as
            // FilterOptionFactory.createUnansweredOption.
            case NOT_REPLIED:
                return new InboxFilterOption(ConversationTypeFilter.NOT_REPLIED,
                        AppComponents.instance.getInboxMode() == InboxMode.BUSINESS_INBOX
                                ? StringResolver4.resolve(2131846620) : StringResolver4.resolve(2131846673)
                        , AppComponents.instance.isIconsEnabled()
                                ? Integer.valueOf(R.raw.icon_question_mark_circle_ltr) : null);
            case UNREAD:
                return new InboxFilterOption(ConversationTypeFilter.UNREAD, StringResolver4.resolve(2131846706)
                        , AppComponents.instance.isIconsEnabled()
                                ? Integer.valueOf(R.raw.icon_envelope_dot) : null);
            // STARRED skips the icon-setting check, so its icon is always set.
            case STARRED:
                return new InboxFilterOption(ConversationTypeFilter.STARRED, StringResolver4.resolve(2131846705)
                        , R.raw.icon_star);
            // This ternary is written the other way round from its neighbours but gives the same
            // result: no icon when icons are disabled.
            case PRIMARY:
                return new InboxFilterOption(ConversationTypeFilter.PRIMARY, StringResolver4.resolve(InboxStrings.instance.getPrimaryTitle())
                        , !AppComponents.instance.isIconsEnabled() ? null : R.raw.icon_inbox);
            case SECONDARY:
                return new InboxFilterOption(ConversationTypeFilter.SECONDARY, StringResolver4.resolve(InboxStrings.instance.getSecondaryTitle())
                        , AppComponents.instance.isIconsEnabled() ? Integer.valueOf(R.raw.icon_box_arrow_right) : null);
            case FOLLOWING:
                return new InboxFilterOption(ConversationTypeFilter.FOLLOWING, StringResolver4.resolve(2131846675)
                        , AppComponents.instance.isIconsEnabled() ? Integer.valueOf(R.raw.icon_person_tick) : null);
            case BUSINESS:
                return new InboxFilterOption(ConversationTypeFilter.BUSINESS, StringResolver4
                        .resolve(2131846672), AppComponents.instance.isIconsEnabled()
                        ? Integer.valueOf(R.raw.icon_store) : null);
            case CREATOR:
                return new InboxFilterOption(ConversationTypeFilter.CREATOR, StringResolver4
                        .resolve(2131846677), AppComponents.instance.isIconsEnabled()
                        ? Integer.valueOf(R.raw.icon_person_star) : null);
            case WITH_MUTUAL_FRIEND:
                return new InboxFilterOption(ConversationTypeFilter.WITH_MUTUAL_FRIEND
                        , StringResolver4.resolve(2131835654), AppComponents.instance.isIconsEnabled()
                        ? Integer.valueOf(R.raw.icon_two_person) : null);
            case SUBSCRIBER:
                return new InboxFilterOption(ConversationTypeFilter.SUBSCRIBER, StringResolver4.resolve(2131835652)
                        , AppComponents.instance.isIconsEnabled() ? Integer.valueOf(R.raw.icon_star_ring) : null);
            case HIGH_LEVEL_MEMBER:
                return new InboxFilterOption(ConversationTypeFilter.HIGH_LEVEL_MEMBER
                        , StringResolver4.resolve(2131835653), AppComponents.instance.isIconsEnabled()
                        ? Integer.valueOf(R.raw.icon_heart_split) : null);
            // Uses the same plural title as createLongTimeFollowerOption and the same icon as
            // ONE_WAY_FOLLOWER, so these two options differ only by title.
            case LONG_TIME_FOLLOWER:
                return new InboxFilterOption(ConversationTypeFilter.LONG_TIME_FOLLOWER
                        , StringResources2.instance.getResources().getQuantityString(2131755677, 1, "1")
                        , !AppComponents.instance.isIconsEnabled() ? null : R.raw.icon_person_arrow_left);
            case ONE_WAY_FOLLOWER:
                return new InboxFilterOption(ConversationTypeFilter.ONE_WAY_FOLLOWER
                        , StringResolver4.resolve(2131851772), !AppComponents.instance.isIconsEnabled()
                        ? null : R.raw.icon_person_arrow_left);
            // From here down, every option's icon is set regardless of the icon setting.
            case SPAM:
                return new InboxFilterOption(ConversationTypeFilter.SPAM, StringResolver4
                        .resolve(2131846704), R.raw.icon_exclamation_mark_polygon);
            case ALL_FOR_BUSINESS:
                return new InboxFilterOption(ConversationTypeFilter.ALL_FOR_BUSINESS
                        , StringResolver4.resolve(2131846654), R.raw.icon_inbox);
            case LEAD:
                return new InboxFilterOption(ConversationTypeFilter.LEAD, StringResolver4
                        .resolve(2131846619), R.raw.icon_label);
            case BUYER:
                return new InboxFilterOption(ConversationTypeFilter.BUYER, StringResolver4
                        .resolve(2131827834), R.raw.icon_exp_exp_01_icon_bag);
            case SERVICE_PLUS:
                return new InboxFilterOption(ConversationTypeFilter.SERVICE_PLUS
                        , StringResolver4.resolve(2131858009), R.raw.icon_bubble_arrow);
            case AD:
                return new InboxFilterOption(ConversationTypeFilter.AD, StringResolver4
                        .resolve(2131846618), R.raw.icon_advertisement_text);
            // Reached by any ConversationTypeFilter constant not listed above, including ones that
            // FilterOptionFactory.toConversationTypeFilter can return.
            default:
                throw new UnknownStateException();
        }
    }
}
