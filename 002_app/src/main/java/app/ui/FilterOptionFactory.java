/*
 * Maps inbox filter tab types to the tab items shown in the filter bar and to the conversation
 * filter each tab applies. createOption builds a FilterTabItem with a localized title. It hands
 * the two types whose titles need extra logic to helper methods, and returns null for types that
 * have no tab of their own. toConversationTypeFilter gives the matching ConversationTypeFilter, or
 * null for tab types that carry no conversation filter. Both methods throw UnknownStateException
 * for any enum value outside their switch.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

public final class FilterOptionFactory {

    /**
     * Returns null for OVERALL, ARCHIVE and NULL, so callers must skip a null result;
     * FilterTabListMapper does that. Most types share the same trailing arguments, and only
     * REQUEST and SPAM differ.
     */
    public static FilterTabItem createOption(FilterTabType filterTabType) {
        switch (filterTabType) {
            case UNREAD:
                return new FilterTabItem(FilterTabType.UNREAD, StringResolver4.resolve(2131846706), false, false, null, null, 124);
            case UNANSWERED:
                return createUnansweredOption();
            case STARRED:
                return new FilterTabItem(FilterTabType.STARRED, StringResolver4.resolve(2131846705), false, false, null, null, 124);
            case OVERALL:
            case ARCHIVE:
            case NULL:
                return null;
            // PRIMARY and SECONDARY take their title resource from InboxStrings rather than a
            // fixed id, so the label depends on what that object returns.
            case PRIMARY:
                return new FilterTabItem(FilterTabType.PRIMARY, StringResolver4.resolve(InboxStrings.instance.getPrimaryTitle()), false, false, null, null, 124);
            case SECONDARY:
                return new FilterTabItem(FilterTabType.SECONDARY, StringResolver4.resolve(InboxStrings.instance.getSecondaryTitle()), false, false, null, null, 124);
            case FOLLOWING:
                return new FilterTabItem(FilterTabType.FOLLOWING, StringResolver4.resolve(2131846675), false, false, null, null, 124);
            case BUSINESS:
                return new FilterTabItem(FilterTabType.BUSINESS, StringResolver4.resolve(2131846672), false, false, null, null, 124);
            case CREATOR:
                return new FilterTabItem(FilterTabType.CREATOR, StringResolver4.resolve(2131846677), false, false, null, null, 124);
            case HIGH_LEVEL_MEMBER:
                return new FilterTabItem(FilterTabType.HIGH_LEVEL_MEMBER, StringResolver4.resolve(2131835653), false, false, null, null, 124);
            case SUBSCRIBER:
                return new FilterTabItem(FilterTabType.SUBSCRIBER, StringResolver4.resolve(2131835652), false, false, null, null, 124);
            case LONG_TIME_FOLLOWER:
                return createLongTimeFollowerOption();
            case ONE_WAY_FOLLOWER:
                return new FilterTabItem(FilterTabType.ONE_WAY_FOLLOWER, StringResolver4.resolve(2131851772), false, false, null, null, 124);
            case WITH_MUTUAL_FRIEND:
                return new FilterTabItem(FilterTabType.WITH_MUTUAL_FRIEND, StringResolver4.resolve(2131835654), false, false, null, null, 124);
            // REQUEST is the only tab whose first flag comes from InboxFlags and whose second flag
            // is true. It also passes a different last argument from the common case.
            case REQUEST:
                return new FilterTabItem(FilterTabType.REQUEST, StringResolver4.resolve(2131846676), InboxFlags.instance.resolveFlag(true), true, null, null, 112);
            // SPAM is the only item built with explicit zero values in the two slots that every
            // other type leaves null.
            case SPAM:
                return new FilterTabItem(FilterTabType.SPAM, StringResolver4.resolve(2131846704), false, false, Integer.valueOf(0), 0, 16);
            case ALL_FOR_BUSINESS:
                return new FilterTabItem(FilterTabType.ALL_FOR_BUSINESS, StringResolver4.resolve(2131846654), false, false, null, null, 124);
            case LEAD:
                return new FilterTabItem(FilterTabType.LEAD, StringResolver4.resolve(2131846619), false, false, null, null, 124);
            case BUYER:
                return new FilterTabItem(FilterTabType.BUYER, StringResolver4.resolve(2131827834), false, false, null, null, 124);
            case SERVICE_PLUS:
                return new FilterTabItem(FilterTabType.SERVICE_PLUS, StringResolver4.resolve(2131858009), false, false, null, null, 124);
            case AD:
                return new FilterTabItem(FilterTabType.AD, StringResolver4.resolve(2131846618), false, false, null, null, 124);
            // Any FilterTabType constant not listed above lands here and throws. A new constant
            // therefore needs a case here and in toConversationTypeFilter.
            default:
                throw new UnknownStateException();
        }
    }

    /**
     * Picks one of two title strings by inbox mode: business-inbox mode gets its own label, and
     * every other mode gets the default one. FilterOptionIconFactory makes the same choice for
     * NOT_REPLIED, so the tab and its filter option show the same text.
     */
    public static FilterTabItem createUnansweredOption() {
        return new FilterTabItem(FilterTabType.UNANSWERED,
                AppComponents.instance.getInboxMode() == InboxMode.BUSINESS_INBOX
                        ? StringResolver4.resolve(2131846620) : StringResolver4.resolve(2131846673)
                , false, false, null, null, 124);
    }

    /**
     * The title is a plural resource resolved with quantity 1 and the format argument "1". It
     * therefore uses the singular form with that number filled in.
     */
    public static FilterTabItem createLongTimeFollowerOption() {
        return new FilterTabItem(FilterTabType.LONG_TIME_FOLLOWER,
                StringResources2.instance.getResources().getQuantityString(2131755677, 1, "1")
                , false, false, null, null, 124);
    }

    /**
     * UNANSWERED maps to NOT_REPLIED, the one pair whose names differ. Every other listed type
     * maps to the filter constant of the same name.
     */
    public static ConversationTypeFilter toConversationTypeFilter(FilterTabType filterTabType) {
        switch (filterTabType) {
            case PRIMARY:
                return ConversationTypeFilter.PRIMARY;
            case SECONDARY:
                return ConversationTypeFilter.SECONDARY;
            case FOLLOWING:
                return ConversationTypeFilter.FOLLOWING;
            case BUSINESS:
                return ConversationTypeFilter.BUSINESS;
            case CREATOR:
                return ConversationTypeFilter.CREATOR;
            case LONG_TIME_FOLLOWER:
                return ConversationTypeFilter.LONG_TIME_FOLLOWER;
            case HIGH_LEVEL_MEMBER:
                return ConversationTypeFilter.HIGH_LEVEL_MEMBER;
            case ONE_WAY_FOLLOWER:
                return ConversationTypeFilter.ONE_WAY_FOLLOWER;
            case SUBSCRIBER:
                return ConversationTypeFilter.SUBSCRIBER;
            case WITH_MUTUAL_FRIEND:
                return ConversationTypeFilter.WITH_MUTUAL_FRIEND;
            case UNREAD:
                return ConversationTypeFilter.UNREAD;
            case UNANSWERED:
                return ConversationTypeFilter.NOT_REPLIED;
            case STARRED:
                return ConversationTypeFilter.STARRED;
            case SPAM:
                return ConversationTypeFilter.SPAM;
            case ALL_FOR_BUSINESS:
                return ConversationTypeFilter.ALL_FOR_BUSINESS;
            case AD:
                return ConversationTypeFilter.AD;
            case BUYER:
                return ConversationTypeFilter.BUYER;
            case SERVICE_PLUS:
                return ConversationTypeFilter.SERVICE_PLUS;
            case LEAD:
                return ConversationTypeFilter.LEAD;
            // REQUEST gets a tab item from createOption but has no conversation filter, so it
            // returns null here.
            case REQUEST:
            case OVERALL:
            case ARCHIVE:
            case NULL:
                return null;
            default:
                throw new UnknownStateException();
        }
    }
}
