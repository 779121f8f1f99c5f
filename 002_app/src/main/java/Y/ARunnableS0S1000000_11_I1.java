/*
 * Runs one of three small jobs on a single string, chosen by the tag $t: showing it as a toast on
 * the current top activity, reporting a feed component downgrade timeout for it, or adding it to a
 * capped list of photo load failure records kept in Keva as JSON. Each tag opens its own
 * TraceLogger section and runs its body inside a try. Any Throwable from that body goes to
 * ExceptionFilter.handle and is rethrown only when handle returns false. The section is then
 * closed, so a handled failure still ends the trace.
 */
package Y;

import common.ExceptionFilter;
import common.EventLogger2;
import common.EventParams3;
import common.ErrorLogger;
import common.HostActivity;
import app.ui.KevaHolder2;
import common.JsonSerializer;
import common.ListUtils;
import common.ListUtils2;
import common.ResultFailure;
import common.ResultWrapper;
import common.StringBuilderUtils;
import common.ToastBuilder;
import common.TraceLogger;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.JsonSyntaxException;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class ARunnableS0S1000000_11_I1 implements Runnable {
    public final int $t;
    public String text;

    public ARunnableS0S1000000_11_I1(String str, int i) {
        this.$t = i;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                TraceLogger.beginSection("FeedAdShoppingService@64bb.showToast$1");
                try {
                    // The labelled block lets the fragment path jump past the activity fallback
                    // below once it has shown a toast or recorded its failure.
                    showToast: {
                        Activity validTopActivity = ActivityStack.getTopActivity();
                        // Only a HostActivity at the top of the stack gets a toast; any other
                        // activity, or none, leaves this block without showing anything.
                        if (validTopActivity instanceof HostActivity) {
                            HostActivity hostActivity = (HostActivity) validTopActivity;
                            if (hostActivity != null) {
                                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    List<Fragment> list = supportFragmentManager.getFragments();
                                    if (list != null) {
                                        String string = this.text;
                                        try {
                                            View view;
                                            // The last entry of the fragment list is used as the
                                            // anchor; the lookup goes through getOrNull, so an
                                            // empty list asks for index -1 instead of indexing the
                                            // list directly.
                                            Fragment fragment = (Fragment) ListUtils2.getOrNull(list.size() - 1, list);
                                            // The toast is anchored to the fragment only when the
                                            // fragment has a view attached to a root view;
                                            // otherwise it falls back to the activity, as it also
                                            // does when the lookup gives no fragment.
                                            if (fragment == null || (view = fragment.getView()) == null || view.getRootView() == null) {
                                                ToastBuilder anchorView2 = new ToastBuilder(hostActivity);
                                                anchorView2.setText(string);
                                                anchorView2.show();
                                            } else {
                                                ToastBuilder forFragment = new ToastBuilder(fragment);
                                                forFragment.setText(string);
                                                forFragment.show();
                                            }
                                            ResultWrapper.box_impl(ResultWrapper.constructor_impl(Unit.INSTANCE));
                                            break showToast;
                                        } catch (Throwable th) {
                                            // A failure while building or showing the toast is
                                            // captured in a result wrapper that is then discarded,
                                            // so it never reaches the outer ExceptionFilter
                                            // handler.
                                            ResultWrapper.box_impl(ResultWrapper.constructor_impl(new ResultFailure(th)));
                                            break showToast;
                                        }
                                    }
                                }
                                // No fragments available: anchor the toast to the activity
                                String string2 = this.text;
                                // Reached only when the fragment manager or its fragment list is
                                // null; a non-null list always leaves through one of the breaks
                                // above.
                                ToastBuilder anchorView22 = new ToastBuilder(hostActivity);
                                anchorView22.setText(string2);
                                anchorView22.show();
                            }
                        }
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.handle(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.endSection("FeedAdShoppingService@64bb.showToast$1");
                return;
            case 1:
                TraceLogger.beginSection("DowngradeExtKt@9b6.mobDowngradeTimeoutLegacy$1");
                try {
                    EventParams3 with = new EventParams3();
                    // The text is stored as the event's tag through putEncoded, alongside a fixed
                    // type of timeout, and the same text is repeated in the error log message
                    // below.
                    with.putEncoded("tag", this.text);
                    with.putString("type", "timeout");
                    EventLogger2.logEvent("rd_feed_component_downgrade_event", with.values);
                    ErrorLogger.logError(StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("tag: ").append(this.text).append(" timeout not recovery")));
                } catch (Throwable th3) {
                    if (!ExceptionFilter.handle(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.endSection("DowngradeExtKt@9b6.mobDowngradeTimeoutLegacy$1");
                return;
            case 2:
                TraceLogger.beginSection("PhotoModeFeedbackLog@42dd.updateEventRepo$1");
                try {
                    // The stored value is a JSON array of strings; a missing or empty value goes
                    // to the else branch, which writes a one-element array holding only the text.
                    String json = ((Keva) KevaHolder2.lazyKeva.getValue()).getString("key_photo_load_fail_event", "");
                    if (json != null && json.length() != 0) {
                        List list;
                        try {
                            list = JsonSerializer.fromJson(String[].class, json);
                        } catch (JsonSyntaxException e) {
                            String message = e.getMessage();
                            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("appendMobParam for photomode fail JsonSyntaxException: ").append(message != null ? message : "unknown"));
                            // Unparseable JSON is logged and replaced with an empty list, so the
                            // write below starts from the new text alone and the old records are
                            // lost.
                            list = new ArrayList<>();
                        } catch (Exception e2) {
                            String message = e2.getMessage();
                            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("appendMobParam for photomode fail exception: ").append(message != null ? message : "unknown"));
                            list = new ArrayList<>();
                        }
                        // A text already present leaves the stored value untouched, so duplicates
                        // are never recorded; a new text goes in at index 0, ahead of older
                        // entries.
                        if (!list.contains(this.text)) {
                            ListProtector.add(list, 0, this.text);
                            int size = list.size();
                            SettingsManager.getInstance().getClass();
                            int maxCount = SettingsManager.getIntValue("record_photo_load_fail_log_max_count", 5);
                            // Negative settings are treated as 0. With the default of 5, a list
                            // that grows from 5 to 6 entries is passed to trimList; with a setting
                            // of -2, any non-empty list is.
                            if (size > (maxCount >= 0 ? maxCount : 0)) {
                                ListUtils.trimList(list);
                            }
                            ((Keva) KevaHolder2.lazyKeva.getValue()).storeString("key_photo_load_fail_event", JsonSerializer.toJson(list));
                        }
                    } else {
                        ((Keva) KevaHolder2.lazyKeva.getValue()).storeString("key_photo_load_fail_event", JsonSerializer.toJson(Collections.singletonList(this.text)));
                    }
                } catch (Throwable th4) {
                    if (!ExceptionFilter.handle(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.endSection("PhotoModeFeedbackLog@42dd.updateEventRepo$1");
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
