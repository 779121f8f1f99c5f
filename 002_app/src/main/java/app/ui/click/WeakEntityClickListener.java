/*
 * Groups ten debounced click handlers, chosen by kind, that mostly report clicks on a search
 * weak-entity result. Kinds 0 to 2 cast first to SearchWeakEntityAssem and report directly. Kinds
 * 3 to 6 look up a WeakEntityAbility with first as the AbilityHost and report through it, skipping
 * the report when the lookup returns null. Kind 7 opens the wellbeing hub from a sleep-hour
 * reminder, and kinds 8 and 9 pass the clicked view to a TitleCardHolder. Every handler returns at
 * once for a null view.
 */
package app.ui.click;

import app.ui.AbilityHost;
import app.ui.EventLogger2;
import app.ui.ContextUtils;
import app.ui.ReminderManager;
import app.ui.ParamBuilder;
import app.ui.AbilityLocator;
import app.ui.GestureViewTags;
import app.ui.ThemeHolder2;
import app.ui.ViewStyle2;
import app.ui.WellbeingConfig;
import app.ui.DebouncedClickListener;
import app.ui.TitleCardHolder;
import app.ui.WellbeingNavigator;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem;
import com.ss.android.ugc.aweme.search.pages.result.weakentity.WeakEntityAbility;
import com.ss.android.ugc.aweme.search.pages.result.weakentity.ui.SearchWeakEntityAssem;

public class WeakEntityClickListener extends DebouncedClickListener {
    public final int kind;
    /**
     * The type stored here depends on kind: SearchWeakEntityAssem for 0 to 2, AbilityHost for 3 to
     * 6, STMMeditationAssem for 7 and TitleCardHolder for 8 and 9; a mismatch throws
     * ClassCastException on click.
     */
    public Object first;

    public WeakEntityClickListener(Object obj, int i) {
        // 300L goes to the superclass constructor, as in the other listeners of this package.
        super(300L);
        this.kind = i;
        this.first = obj;
    }

    //图片
    public static final void onPictureClick(WeakEntityClickListener listener, View view) {
        // The clicked view goes to reportClick along with the event name.
        if (view != null) {
            ((SearchWeakEntityAssem) listener.first).reportClick(view, "click_info_picture");
        }
    }

    //标题
    public static final void onTitleClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            ((SearchWeakEntityAssem) listener.first).reportClick(view, "click_info_title");
        }
    }

    //摘要
    public static final void onAbstractClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            ((SearchWeakEntityAssem) listener.first).reportClick(view, "click_info_abstract");
        }
    }

    public static final void onSubTitleClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            // The lookup passes null as its third argument; when it returns null, the click is not
            // reported.
            WeakEntityAbility weakEntityAbility = AbilityLocator.find((AbilityHost) listener.first, WeakEntityAbility.class, null);
            if (weakEntityAbility != null) {
                weakEntityAbility.reportClick(view, "click_info_sub_title");
            }
        }
    }

    // 结构化信息
    public static final void onStructuredInfoClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            WeakEntityAbility weakEntityAbility = AbilityLocator.find((AbilityHost) listener.first, WeakEntityAbility.class, null);
            if (weakEntityAbility != null) {
                weakEntityAbility.reportClick(view, "click_info_structual_information");
            }
        }
    }

    /**
     * Same event as kind 4, reached from kind 5.
     */
    public static final void onStructuredInfoAltClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            WeakEntityAbility weakEntityAbility = AbilityLocator.find((AbilityHost) listener.first, WeakEntityAbility.class, null);
            if (weakEntityAbility != null) {
                weakEntityAbility.reportClick(view, "click_info_structual_information");
            }
        }
    }

    /**
     * Same event as kind 3, reached from kind 6.
     */
    public static final void onSubTitleAltClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            WeakEntityAbility weakEntityAbility = AbilityLocator.find((AbilityHost) listener.first, WeakEntityAbility.class, null);
            if (weakEntityAbility != null) {
                weakEntityAbility.reportClick(view, "click_info_sub_title");
            }
        }
    }

    // Opens the wellbeing hub from the sleep hour reminder and logs the click
    public static final void onWellbeingToolsClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            // The tag is set before the context checks, so it is applied even when no activity is
            // found.
            GestureViewTags.setGestureTag(view, (ViewStyle2) ThemeHolder2.secondaryStyle.getValue());
            Context hostContext = ((STMMeditationAssem) listener.first).getHostContext();
            // Without a host context, or an activity found from it, nothing is shown, opened or
            // logged.
            if (hostContext != null) {
                Activity findActivity = ContextUtils.findActivity(hostContext);
                if (findActivity != null) {
                    // The reminder is shown first, then the hub is opened with the configured
                    // entry and the fixed sleephour, explore_wellbeing_tools and homepage_hot
                    // values.
                    ReminderManager.instance.showReminder(findActivity, "sleep_hour_reminder");
                    // getClass() throws if the WellbeingConfig instance is null, before getEntry
                    // runs.
                    WellbeingConfig.instance.getClass();
                    WellbeingNavigator.openWellbeingHub(WellbeingConfig.getEntry(), "sleephour", "explore_wellbeing_tools", "homepage_hot");
                    // Each event gets a fresh ParamBuilder, so the feed and button names never
                    // leak into the enter_wellbeinghub event.
                    ParamBuilder feedParams = new ParamBuilder();
                    feedParams.putEncoded("feed_name", "sleephour");
                    feedParams.putEncoded("button_name", "explore_wellbeing_tools");
                    // The two events are logged in sequence after the hub is opened: first the
                    // feed button click, then the hub entry with its source.
                    EventLogger2.logEvent("PrivacyDWL_feed_button_click", feedParams.values);
                    ParamBuilder hubParams = new ParamBuilder();
                    hubParams.putEncoded("enter_from", "sleep_hour_reminder");
                    EventLogger2.logEvent("enter_wellbeinghub", hubParams.values);
                }
            }
        }
    }

    // bind title viewer
    public static final void onTitleViewClick(WeakEntityClickListener listener, View view) {
        // A view that is not a TextView is passed on as null.
        if (view != null) {
            ((TitleCardHolder) listener.first).bindTitleView(view instanceof TextView ? (TextView) view : null);
        }
    }

    /**
     * Same binding as kind 8, reached from kind 9.
     */
    public static final void onTitleViewAltClick(WeakEntityClickListener listener, View view) {
        if (view != null) {
            ((TitleCardHolder) listener.first).bindTitleView(view instanceof TextView ? (TextView) view : null);
        }
    }

    // Routes the click to the handler selected by kind
    @Override
    public final void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                onPictureClick(this, view);
                return;
            case 1:
                onTitleClick(this, view);
                return;
            case 2:
                onAbstractClick(this, view);
                return;
            case 3:
                onSubTitleClick(this, view);
                return;
            case 4:
                onStructuredInfoClick(this, view);
                return;
            case 5:
                onStructuredInfoAltClick(this, view);
                return;
            case 6:
                onSubTitleAltClick(this, view);
                return;
            case 7:
                onWellbeingToolsClick(this, view);
                return;
            case 8:
                onTitleViewClick(this, view);
                return;
            case 9:
                onTitleViewAltClick(this, view);
                return;
            // Only kinds 0 to 9 have handlers here.
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
