/*
 * An immutable value holding one filter option's conversation filter, display title and optional
 * icon resource id. Its hash code and debug string are built from all three fields.
 */
package app.ui;

public final class InboxFilterOption {
    public final ConversationTypeFilter type;
    public final String titleStr;
    public final Integer iconRes;

    public InboxFilterOption(ConversationTypeFilter conversationTypeFilter, String str, Integer num) {
        this.type = conversationTypeFilter;
        this.titleStr = str;
        this.iconRes = num;
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31, and a null icon adds 0, so it hashes the same as
        // an icon of 0. type and titleStr must not be null, or this throws.
        int hashCode = (type.hashCode() * 31) + titleStr.hashCode();
        if (iconRes == null) {
            return hashCode * 31;
        }
        hashCode = (31 * hashCode) + this.iconRes.hashCode();
        return hashCode;
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.create();
        stringBuilder.append("InboxFilterOption(type=").append(type);
        stringBuilder.append(", titleStr=").append(titleStr);
        stringBuilder.append(", iconRes=").append(iconRes);
        stringBuilder.append(')');
        return StringBuilderUtils.finish(stringBuilder);
    }
}
