/*
 * A content provider used only to run setup when the app process starts: it opens the badge
 * preferences and registers activity lifecycle callbacks, while the query, insert, update, delete
 * and type methods do nothing. While any activity is resumed, a poll calls checkAccount at once
 * and then every 10 seconds; the poll stops when the last resumed activity pauses. Each resume
 * also attaches the settings row to that activity.
 */
package lordenex.members;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import lordenex.luna.LunaSettingsRow;

public final class MemberProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            MemberBadge.start(getContext());
            if (getContext().getApplicationContext() instanceof Application app) {
                var handler = new Handler(Looper.getMainLooper());
                app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    // A weak set so activities are not kept alive.
                    private final Set<Activity> resumed = Collections.newSetFromMap(new WeakHashMap<>());
                    private final Runnable poll = new Runnable() {
                        @Override
                        public void run() {
                            // The chain ends by not re-posting itself once nothing is resumed.
                            if (resumed.isEmpty()) return;
                            MemberBadge.checkAccount();
                            handler.postDelayed(this, 10_000);
                        }
                    };

                    @Override public void onActivityCreated(Activity activity, Bundle saved) {}
                    @Override public void onActivityStarted(Activity activity) {}

                    @Override
                    public void onActivityResumed(Activity activity) {
                        LunaSettingsRow.attach(activity);
                        resumed.add(activity);
                        // Removing before posting keeps one poll chain and checks at once on each
                        // resume.
                        handler.removeCallbacks(poll);
                        handler.post(poll);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        resumed.remove(activity);
                        // Switching activities pauses one and resumes the next, so the poll
                        // restarts right away.
                        if (resumed.isEmpty()) handler.removeCallbacks(poll);
                    }

                    @Override public void onActivityStopped(Activity activity) {}
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                    // Also removed on destroy, so a destroyed activity cannot keep the poll
                    // running.
                    @Override public void onActivityDestroyed(Activity activity) { resumed.remove(activity); }
                });
            }
        }
        return true;
    }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
