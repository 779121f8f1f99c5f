/*
 * Adds a member logo and external badges after account names in TextView text, based on membership
 * answers fetched in batches over HTTP and cached with an expiry. prepare strips badges inserted
 * earlier, keeps that undecorated text for the view, queues each tagged uid and returns a
 * decorated copy. flush sends up to 100 queued uids on a single background thread and posts the
 * reply back to the main looper, where the cache is filled and refreshViews redraws every bound
 * view that is attached. checkAccount reads the logged-in uid by reflection and sends presence at
 * most every six hours, or a withdrawal once the user has chosen to be hidden; setHidden switches
 * between the two. start must run first, because the preference-based calls return early while
 * prefs is null.
 */
package lordenex.members;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lordenex.luna.LunaPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemberBadge {
    private static final String API = "https://badges.example/members/v1/";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final ExecutorService network = Executors.newSingleThreadExecutor();
    /**
     * Maps uid to its last answer; entries stay after expiry and are only dropped when the whole
     * map is cleared in flush.
     */
    private static final Map<String, Entry> cache = new HashMap<>();
    /**
     * Weak keys let views that have been collected drop out; each value holds the view's text with
     * every inserted badge removed.
     */
    private static final WeakHashMap<TextView, Binding> bindings = new WeakHashMap<>();
    /**
     * Insertion-ordered and duplicate-free, so repeated names cost one lookup and batches go out
     * oldest first.
     */
    private static final LinkedHashSet<String> pending = new LinkedHashSet<>();
    /**
     * Set only while refreshViews calls setText, so a prepare call during that setText returns its
     * source unchanged and keeps the view's binding.
     */
    private static final ThreadLocal<Boolean> refreshing = new ThreadLocal<>();
    private static SharedPreferences prefs;
    /**
     * True while a flush is posted, so queue never posts a second one.
     */
    private static boolean scheduled;
    /**
     * True while a presence or withdraw request is in flight; publish ignores calls until it
     * clears.
     */
    private static boolean registering;
    /**
     * Elapsed-realtime moment before which checkAccount does nothing, set after a failed publish.
     */
    private static long retryAfter;
    private static String currentUid;

    private MemberBadge() {
    }

    /**
     * Elapsed realtime keeps in-memory expiries steady under wall-clock changes; persisted sent_
     * stamps use wall time instead because they outlive a reboot.
     */
    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static void start(Context context) {
        // Application context is kept rather than the caller's, and preferences open only once.
        if (prefs == null) prefs = context.getApplicationContext().getSharedPreferences("lordenex_members_v1", Context.MODE_PRIVATE);
        LunaPreferences.init(context);
        ExternalBadges.start(context);
    }

    public static CharSequence prepare(TextView view, CharSequence source) {
        if (Boolean.TRUE.equals(refreshing.get()) || view == null) return source;
        try {
            start(view.getContext());
            // Dropped first, so a view whose new text has no account names stops being redrawn.
            bindings.remove(view);
            if (source == null || source.length() == 0) return source;
            var base = new SpannableStringBuilder(source);
            MemberNames.tag(base, source);
            var old = new ArrayList<Object>();
            Collections.addAll(old, base.getSpans(0, base.length(), MemberLogoSpan.class));
            Collections.addAll(old, base.getSpans(0, base.length(), ExternalBadgeSpan.class));
            // Deleting from the highest start down keeps earlier offsets valid; with badges at 9
            // and 5, removing 9 first leaves 5 in place.
            Collections.sort(old, (a, b) -> Integer.compare(base.getSpanStart(b), base.getSpanStart(a)));
            for (var span : old) {
                int start = base.getSpanStart(span);
                int end = base.getSpanEnd(span);
                base.removeSpan(span);
                // Removes the placeholder characters that render inserted, so text that comes back
                // already decorated shrinks back to the plain names.
                if (start >= 0 && end > start) base.delete(start, end);
            }
            var accounts = base.getSpans(0, base.length(), MemberNames.AccountSpan.class);
            if (accounts.length == 0) return source;
            bindings.put(view, new Binding(base));
            for (var account : accounts) queue(account.uid);
            return render(view, base);
        } catch (Exception ignored) {
            return source;
        }
    }

    /**
     * Works on a copy so the stored base stays undecorated for later redraws. Accounts are handled
     * from the last end offset backwards, so inserting placeholders never moves a span that is
     * still to be handled.
     */
    private static CharSequence render(TextView view, SpannableStringBuilder base) {
        var out = new SpannableStringBuilder(base);
        var accounts = out.getSpans(0, out.length(), MemberNames.AccountSpan.class);
        Arrays.sort(accounts, (a, b) -> Integer.compare(out.getSpanEnd(b), out.getSpanEnd(a)));
        var done = new LinkedHashSet<Integer>();
        for (var account : accounts) {
            var entry = cache.get(account.uid);
            int end = out.getSpanEnd(account);
            // Two account spans ending at the same offset get one set of badges; spans ending at 0
            // are skipped.
            if (end <= 0 || !done.add(end)) continue;
            // For a member name "Ann" ending at 3, a placeholder is inserted at 3 with the logo,
            // and external badges follow at 4, 5 and so on; an expired entry shows no logo.
            if (entry != null && entry.member && entry.expires > now()) {
                out.insert(end, "\uFFFC");
                out.setSpan(new MemberLogoSpan(view.getTextSize()), end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                end++;
            }
            for (var badge : ExternalBadges.spans(account.uid, view.getTextSize())) {
                out.insert(end, "\uFFFC");
                out.setSpan(badge, end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                end++;
            }
        }
        return out;
    }

    private static void queue(String uid) {
        var cached = cache.get(uid);
        // A fresh cache entry needs no lookup.
        if (cached != null && cached.expires > now()) return;
        // Invalid uids are ignored, and new uids are dropped once 200 are waiting.
        if (!MemberNames.validUid(uid) || pending.size() >= 200) return;
        pending.add(uid);
        if (!scheduled) {
            scheduled = true;
            // The 250 ms delay gathers names from many prepare calls into one request.
            main.postDelayed(MemberBadge::flush, 250);
        }
    }

    private static void flush() {
        scheduled = false;
        if (pending.isEmpty()) return;
        var batch = new ArrayList<String>();
        for (var uid : pending) {
            batch.add(uid);
            // Takes at most the first 100 uids in queue order; the rest wait for the follow-up
            // flush.
            if (batch.size() == 100) break;
        }
        pending.removeAll(batch);
        network.execute(() -> {
            JSONObject reply = null;
            try {
                reply = request("lookup", new JSONObject().put("uids", new JSONArray(batch)));
            } catch (Exception ignored) {
            }
            var loaded = reply;
            main.post(() -> {
                if (loaded != null && loaded.optJSONObject("members") != null) {
                    var members = loaded.optJSONObject("members");
                    // Clearing everything once past 4096 entries bounds memory; the current batch
                    // is stored again right after.
                    if (cache.size() > 4096) cache.clear();
                    for (var uid : batch) {
                        // A uid missing from the reply counts as non-member; members are kept 30
                        // minutes, non-members 5.
                        boolean member = members.optBoolean(uid, false);
                        cache.put(uid, new Entry(member, member ? 30 * 60_000L : 5 * 60_000L));
                    }
                    refreshViews();
                } else if (loaded == null) {
                    for (var uid : batch) cache.put(uid, new Entry(false, 60_000L));
                }
                // Leftover uids go out 500 ms later.
                if (!pending.isEmpty()) {
                    scheduled = true;
                    main.postDelayed(MemberBadge::flush, 500);
                }
            });
        });
    }

    public static void refreshViews() {
        // Iterates over a copy because setText can lead back into prepare, which changes bindings.
        for (var item : new ArrayList<>(bindings.entrySet())) {
            var view = item.getKey();
            // Detached views are skipped but keep their binding until they are collected.
            if (view == null || !view.isAttachedToWindow()) continue;
            refreshing.set(true);
            try {
                view.setText(render(view, item.getValue().base));
            } finally {
                refreshing.remove();
            }
        }
    }

    /**
     * Gets a view model from the holder's H6 method, takes the uid from that model's getUser
     * result and tags the TextView stored in the LLJLILLLLZIIL field; any reflection failure
     * leaves the view untouched.
     */
    public static void bindComment(Object holder) {
        try {
            var viewModel = holder.getClass().getMethod("H6").invoke(holder);
            var comment = viewModel.getClass().getMethod("getUser").invoke(viewModel);
            var name = (TextView) holder.getClass().getField("LLJLILLLLZIIL").get(holder);
            bind(name, (String) comment.getClass().getMethod("getUid").invoke(comment));
        } catch (Exception ignored) {
        }
    }

    public static void bindProfile(Object holder, TextView name) {
        if (holder == null) return;
        // Getters are tried in order, and the first one that yields a valid uid wins.
        for (var getter : new String[]{"LJL", "LJIIZILJ"}) {
            try {
                var viewModel = holder.getClass().getMethod(getter).invoke(holder);
                var user = viewModel.getClass().getMethod("getUserProfileInfo").invoke(viewModel);
                String uid = (String) user.getClass().getMethod("getUid").invoke(user);
                if (MemberNames.validUid(uid)) {
                    bind(name, uid);
                    return;
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void bindProfile(Object view) {
        if (view == null) return;
        // Each getter that returns a TextView is tagged, with the uid looked up on the same
        // object.
        for (var getter : new String[]{"LJLJJI", "LJLLILLLL", "LJJLJ"}) {
            try {
                var value = view.getClass().getMethod(getter).invoke(view);
                if (value instanceof TextView) bindProfile(view, (TextView) value);
            } catch (Exception ignored) {
            }
        }
    }

    private static void bind(TextView view, String uid) {
        if (view == null || !MemberNames.validUid(uid)) return;
        var source = view.getText();
        if (source == null || source.length() == 0) return;
        var copy = new SpannableStringBuilder(source);
        for (var old : copy.getSpans(0, copy.length(), MemberNames.AccountSpan.class)) copy.removeSpan(old);
        // The account span covers the whole text, so render puts the badges at its end.
        copy.setSpan(new MemberNames.AccountSpan(uid), 0, copy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(copy);
    }

    public static void checkAccount() {
        // Runs on every call, before any of the gates below.
        ExternalBadges.update();
        if (prefs == null || registering || now() < retryAfter) return;
        try {
            var service = Class.forName("X.03GN").getMethod("LIZ").invoke(null);
            var iface = Class.forName("com.ss.android.ugc.aweme.IAccountUserService");
            // A logged-out state clears the remembered uid, so hidden() reports false.
            if (!Boolean.TRUE.equals(iface.getMethod("isLogin").invoke(service))) {
                currentUid = null;
                return;
            }
            String uid = (String) iface.getMethod("getCurUserId").invoke(service);
            if (!MemberNames.validUid(uid)) return;
            currentUid = uid;
            if (prefs.getBoolean("hidden_" + uid, false)) {
                // A hidden user only retries a withdrawal that has not yet succeeded; presence is
                // never sent for them.
                if (prefs.getBoolean("withdraw_pending_" + uid, false)) publish(uid, true);
                return;
            }
            long previous = prefs.getLong("sent_" + uid, 0);
            // A missing stamp reads as 0, so a first check sends presence at once; after that, six
            // hours must pass since the last success.
            if (System.currentTimeMillis() - previous >= 6 * 60 * 60_000L) publish(uid, false);
        } catch (Exception ignored) {
        }
    }

    public static String currentUid() {
        return currentUid;
    }

    public static boolean hidden() {
        return prefs != null && currentUid != null && prefs.getBoolean("hidden_" + currentUid, false);
    }

    public static void setHidden(boolean hidden) {
        String uid = currentUid;
        if (prefs == null || !MemberNames.validUid(uid)) return;
        // Removing sent_ makes the next check send presence again after un-hiding.
        prefs.edit().putBoolean("hidden_" + uid, hidden).remove("sent_" + uid).apply();
        // Stays set until a withdrawal succeeds, so checkAccount retries a failed one.
        prefs.edit().putBoolean("withdraw_pending_" + uid, hidden).apply();
        // Hides the logo at once; a successful publish later replaces this entry.
        cache.put(uid, new Entry(false, 5 * 60_000L));
        refreshViews();
        publish(uid, hidden);
    }

    /**
     * 32 random bytes become 64 lowercase hex characters, generated once and reused from
     * preferences after that.
     */
    private static String installation() {
        String existing = prefs.getString("installation", null);
        if (existing != null) return existing;
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        var sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b & 255));
        existing = sb.toString();
        prefs.edit().putString("installation", existing).apply();
        return existing;
    }

    private static void publish(String uid, boolean withdraw) {
        if (registering) return;
        registering = true;
        String installation = installation();
        network.execute(() -> {
            boolean ok = false;
            try {
                ok = request(withdraw ? "withdraw" : "presence", new JSONObject().put("uid", uid).put("installation", installation)).optBoolean("ok", false);
            } catch (Exception ignored) {
            }
            boolean success = ok;
            main.post(() -> {
                registering = false;
                if (success) {
                    // Presence stores the current time; a withdrawal resets the stamp to 0.
                    prefs.edit().putLong("sent_" + uid, withdraw ? 0 : System.currentTimeMillis()).apply();
                    if (withdraw) prefs.edit().putBoolean("withdraw_pending_" + uid, false).apply();
                    // The user's own membership is cached for 30 minutes from the confirmed state.
                    cache.put(uid, new Entry(!withdraw, 30 * 60_000L));
                    refreshViews();
                } else {
                    // A failure blocks checkAccount for one minute, but setHidden can still
                    // publish.
                    retryAfter = now() + 60_000L;
                }
            });
        });
    }

    private static JSONObject request(String path, JSONObject body) throws Exception {
        var connection = (HttpURLConnection) new URL(API + path).openConnection();
        try {
            connection.setConnectTimeout(5_000);
            connection.setReadTimeout(5_000);
            // Redirects are not followed, so any 3xx answer fails the status check below.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("User-Agent", "BadgeClient-Members/1");
            byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream output = connection.getOutputStream()) {
                output.write(data);
            }
            if (connection.getResponseCode() != 200) throw new IOException("Membership request failed");
            try (var input = connection.getInputStream(); var output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[2048];
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, read);
                    // The read stops with an error as soon as more than 32768 bytes have arrived.
                    if (output.size() > 32 * 1024) throw new IOException("Membership reply too large");
                }
                return new JSONObject(output.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Converts the given time-to-live into an absolute expiry when it is created.
     */
    private static final class Entry {
        final boolean member;
        final long expires;

        Entry(boolean member, long ttl) {
            this.member = member;
            expires = now() + ttl;
        }
    }

    /**
     * Holds the view's text without badges, which render decorates afresh on every redraw.
     */
    private static final class Binding {
        final SpannableStringBuilder base;

        Binding(SpannableStringBuilder base) {
            this.base = base;
        }
    }
}
