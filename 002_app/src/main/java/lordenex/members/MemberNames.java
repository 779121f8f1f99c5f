/*
 * Links particular name string instances to account uids, so that text built from them can later
 * be marked with AccountSpan. remember returns a fresh string for a user's nickname and records it
 * by identity; tag and append later look that instance up and add the span. Every map access is
 * synchronized on names, and the table keeps at most 8192 entries, evicting the oldest first.
 */
package lordenex.members;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.IdentityHashMap;

public final class MemberNames {
    /**
     * A plain marker span that carries the uid and draws nothing.
     */
    public static final class AccountSpan {
        public final String uid;

        public AccountSpan(String uid) {
            this.uid = uid;
        }
    }

    private static final int LIMIT = 8192;
    /**
     * Identity keys mean equal nicknames from different users never share an entry.
     */
    private static final IdentityHashMap<CharSequence, String> names = new IdentityHashMap<>();
    private static final ArrayDeque<CharSequence> order = new ArrayDeque<>();

    public static String remember(Object user, String nick) {
        if (nick == null || nick.length() == 0 || user == null) return nick;
        try {
            String uid = (String) user.getClass().getMethod("getUid").invoke(user);
            if (!validUid(uid)) return nick;
            // A fresh copy serves as identity key, so only the returned instance maps to the uid.
            String key = new String(nick);
            synchronized (names) {
                names.put(key, uid);
                // Entries past LIMIT are evicted oldest first.
                order.addLast(key);
                while (order.size() > LIMIT) names.remove(order.removeFirst());
            }
            return key;
        } catch (Exception ignored) {
            return nick;
        }
    }

    public static boolean validUid(String uid) {
        // Accepts 5 to 25 digits without a leading zero; "12345" passes, "01234" fails.
        return uid != null && uid.matches("[1-9][0-9]{4,24}");
    }

    /**
     * An equal string, or a span-wrapped copy, finds nothing; only the remembered instance
     * matches.
     */
    public static String uid(CharSequence text) {
        synchronized (names) {
            return names.get(text);
        }
    }

    /**
     * Assumes the name starts at offset 0 of out, and covers only that prefix.
     */
    public static void tag(Spannable out, CharSequence name) {
        String uid = uid(name);
        if (uid != null && name.length() <= out.length()) {
            out.setSpan(new AccountSpan(uid), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static SpannableStringBuilder append(SpannableStringBuilder out, CharSequence name) {
        int start = out.length();
        out.append(name);
        String uid = uid(name);
        // The span covers just the newly appended range.
        if (uid != null && name.length() > 0) {
            out.setSpan(new AccountSpan(uid), start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }

    private MemberNames() {
    }
}
