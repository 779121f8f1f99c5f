/*
 * Shows a bottom-sheet tutorial that guides the user through adding a home-screen follow widget,
 * with one looping Lottie animation per ViewPager page. onViewCreated binds the views and builds
 * three pages, or a single page in compact mode, then hands the shared animationViews list to the
 * pager adapter. The pager's page selection and the button both move currentPage, and
 * refreshPageState redraws the dots, text and button style, plays that page's animation and logs a
 * show event. The last button may ask the launcher to pin the widget, then dismisses after a short
 * delay, and onDismiss logs which action closed the sheet.
 */
package com.ss.android.ugc.aweme.follow;

import app.ui.PageChangeListener;
import app.ui.ViewUtils;
import app.ui.LiveLottieView;
import app.ui.StyledTextView;
import app.ui.ResourceUtils;
import app.ui.AppEventTracker;
import app.ui.EventLogBuilder;
import app.ui.EventFactory;
import app.ui.DialogUtils;
import app.ui.LiveSettingKeys;
import app.ui.WidgetUtils;
import app.ui.MainThreadHandler;
import app.ui.LottieLoader;
import app.ui.ResourceConfig;
import app.ui.LiveDialogParams;
import app.ui.ToastUtils;
import app.ui.TutorialPagerAdapter;

import app.runnable.DelayedActionRunnable;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.follow.widget.FollowBigWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import app.theme.ViewHelper;

import online.lihon.tiktok.R;

public final class FollowGuideWidgetDialog extends LiveDialogFragment implements View.OnClickListener, PageChangeListener {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiMjJSHELIOSM8P2sKJiM/JzILPCY3LRIlLSg2PAElKCM8Lw==";
    public LiveIconView closeIcon;
    public StyledTextView titleView;
    public StyledTextView descView;
    public StyledTextView gotButton;
    public ViewPager viewPager;
    public View indicatorContainer;
    public View pointIndex1;
    public View pointIndex2;
    public View pointIndex3;
    public TutorialPagerAdapter adapter;
    public int currentPage;
    /**
     * Throttle for onDismiss logging: a dismissal within 1000 ms of the last logged one is not
     * logged again.
     */
    public long lastClickTime;
    /**
     * One Lottie view per tutorial page, in page order. The adapter is given this same list, so
     * currentPage indexes into both.
     */
    public final List<LiveLottieView> animationViews = new ArrayList<>();
    public String fromPosition = "";
    /**
     * Reported by onDismiss as click_type. It stays "close" unless the final button sets "set
     * widget", so a back press or outside tap also reports "close".
     */
    public String clickType = "close";

    /**
     * Gravity 80 is Gravity.BOTTOM, width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the
     * sheet spans the screen width at the bottom and is as tall as its content.
     */
    @Override
    public final LiveDialogParams createParams() {
        LiveDialogParams params = new LiveDialogParams(R.layout.dhp);
        params.flags = 0;
        params.themeRes = R.style.ahn;
        params.gravity = 80;
        params.width = -1;
        params.height = -2;
        return params;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // If the view is torn down while the dialog is still showing, the dialog is dismissed here
        // and then passed to DialogUtils.afterDismiss.
        if (isShowing()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
                DialogUtils.afterDismiss(dialog);
            }
        }
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        closeIcon = view.findViewById(R.id.g5f);
        titleView = view.findViewById(R.id.tv_dialog_title_tv);
        descView = view.findViewById(R.id.tv_desc_tv);
        gotButton = view.findViewById(R.id.tv_got_button);
        viewPager = view.findViewById(R.id.jx7);
        indicatorContainer = view.findViewById(R.id.jvr);
        pointIndex1 = view.findViewById(R.id.view_point_index_1);
        pointIndex2 = view.findViewById(R.id.view_point_index_2);
        pointIndex3 = view.findViewById(R.id.view_point_index_3);
        titleView.setText(getString(2131843942));
        gotButton.setText(getString(2131845493));
        Bundle arguments = getArguments();
        // Falls back to an empty string when there are no arguments or the key is absent, so the
        // logged from_position is never null.
        fromPosition = (arguments == null ? "" : arguments.getString("from_position", "")) == null ? "" : arguments == null ? "" : arguments.getString("from_position", "");
        ViewUtils.setClickListener(closeIcon, this);
        ViewUtils.setTextClickListener(gotButton, this);
        adapter = new TutorialPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Cleared first so that a recreated view does not append a second set of pages to the same
        // list.
        animationViews.clear();
        WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
        Context context = getContext();
        widgetUtils.getClass();
        if (!WidgetUtils.isCompact(context)) {
            // Full tutorial: three pages with a page indicator
            ViewUtils.setVisibility(0, indicatorContainer);
            addAnimationView("live_following_widget_step1_light.zip");
            addAnimationView("live_following_widget_step2_light.zip");
            addAnimationView("ttlive_load_follow_guide.zip");
        } else {
            // Compact mode hides the indicator (8 is View.GONE) and shows only the final guide
            // animation as its single page.
            ViewUtils.setVisibility(8, indicatorContainer);
            addAnimationView("ttlive_load_follow_guide.zip");
        }
        TutorialPagerAdapter tutorialPagerAdapter = adapter;
        if (tutorialPagerAdapter == null) {
            tutorialPagerAdapter = null;
        }
        // The adapter holds the same list object, so later changes to animationViews are seen by
        // the pager after notifyDataSetChanged.
        tutorialPagerAdapter.items = animationViews;
        tutorialPagerAdapter.notifyDataSetChanged();
        // The first page is drawn, animated and logged by calling refreshPageState directly rather
        // than waiting for a page callback.
        currentPage = 0;
        refreshPageState();
    }

    /**
     * Logs the page one-based: currentPage 0 is sent as page 1.
     */
    public final void reportPopupShow() {
        EventLogBuilder builder = EventFactory.create("livesdk_widget_tutorial_popup_show");
        builder.addParam(fromPosition, "from_position");
        builder.addParam(currentPage + 1, "page");
        builder.send();
    }

    /**
     * Resets all three dots to the inactive drawable and the button to its default look, then
     * marks the current dot and sets text per page. Pages 0 and 1 use the "next" label, except
     * page 0 in compact mode, which is also the last page and so gets the finishing style. Page 2
     * switches the button to the finishing background and color.
     */
    public final void refreshPageState() {
        (pointIndex1 == null ? null : pointIndex1).setBackground(ResourceUtils.getDrawable(R.drawable.clg));
        (pointIndex2 == null ? null : pointIndex2).setBackground(ResourceUtils.getDrawable(R.drawable.clg));
        (pointIndex3 == null ? null : pointIndex3).setBackground(ResourceUtils.getDrawable(R.drawable.clg));
        (gotButton == null ? null : gotButton).setBackground(ResourceUtils.getDrawable(R.drawable.cld));
        (gotButton == null ? null : gotButton).setTextColor(ViewHelper.getColor(R.attr.a2a, getContext()));
        int i = currentPage;
        if (i != 0) {
            if (i == 1) {
                (pointIndex2 == null ? null : pointIndex2).setBackground(ResourceUtils.getDrawable(R.drawable.clf));
                (descView == null ? null : descView).setText(getString(2131843511));
                (gotButton == null ? null : gotButton).setText(getString(2131845494));
                playCurrentAnimation();
                reportPopupShow();
                return;
            }
            // Any page value other than 0, 1 or 2 stops after the reset, with no animation and no
            // show event.
            if (i != 2) {
                return;
            }
            (pointIndex3 == null ? null : pointIndex3).setBackground(ResourceUtils.getDrawable(R.drawable.clf));
            (descView == null ? null : descView).setText(getString(2131843512));
            (gotButton == null ? null : gotButton).setBackground(ResourceUtils.getDrawable(R.drawable.bav));
            (gotButton == null ? null : gotButton).setTextColor(ViewHelper.getColor(R.attr.c3, getContext()));
            gotButton.setText(getString(2131845493));
            playCurrentAnimation();
            reportPopupShow();
            return;
        }
        (pointIndex1 != null ? pointIndex1 : null).setBackground(ResourceUtils.getDrawable(R.drawable.clf));
        WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
        Context context = getContext();
        widgetUtils.getClass();
        // In compact mode page 0 is the only page, so its button takes the finishing background,
        // color and label.
        if (WidgetUtils.isCompact(context)) {
            (descView == null ? null : descView).setText(getString(2131842263));
            (gotButton == null ? null : gotButton).setBackground(ResourceUtils.getDrawable(R.drawable.bav));
            (gotButton == null ? null : gotButton).setTextColor(ViewHelper.getColor(R.attr.c3, getContext()));
            (gotButton == null ? null : gotButton).setText(getString(2131845493));
        } else {
            (descView == null ? null : descView).setText(getString(2131843510));
            (gotButton != null ? gotButton : null).setText(getString(2131845494));
        }
        playCurrentAnimation();
        reportPopupShow();
    }

    /**
     * Looks up the current page's view and posts its deferred action onto that view, with no delay
     * normally or 300 ms in compact mode. Does nothing when no pages were built.
     */
    public final void playCurrentAnimation() {
        if (true ^ animationViews.isEmpty()) {
            int i = 0;
            if (currentPage <= animationViews.size()) {
                LiveLottieView lottieAnimationView = ListProtector.get(animationViews, currentPage);
                WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                Context context = getContext();
                widgetUtils.getClass();
                // Compact layout starts the animation a little later
                if (WidgetUtils.isCompact(context)) {
                    i = 300;
                }
                HandlerHook.viewPostDelay(lottieAnimationView, new DelayedActionRunnable(lottieAnimationView, 41), i);
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Logs the click event unless the last logged one was under 1000 ms ago. widget_type is
        // filled only for widget type 1 with a context: "small" when the lookup with false finds
        // no ids, otherwise "medium" when the lookup with true finds none, else empty. For
        // example, 2 ids with false and 0 with true gives "medium".
        String str = clickType;
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis();
            EventLogBuilder builder = EventFactory.create("livesdk_widget_tutorial_popup_click");
            builder.addParam(fromPosition, "from_position");
            builder.addParam(str, "click_type");
            WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
            widgetUtils.getClass();
            String str2 = "";
            if (1 == WidgetUtils.getWidgetType()) {
                Context context = getContext();
                if (context != null) {
                    if (WidgetUtils.getWidgetIds(context, false).length == 0) {
                        str2 = "small";
                    } else if (WidgetUtils.getWidgetIds(context, true).length == 0) {
                        str2 = "medium";
                    }
                }
            }
            builder.addParam(str2, "widget_type");
            builder.addParam(currentPage + 1, "page");
            builder.send();
        }
        // Called even when the event is throttled, so the dialog always completes its dismissal.
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id and the click is ignored.
        Integer valueOf = view == null ? null : view.getId();
        if (valueOf != null) {
            if (valueOf.intValue() == R.id.g5f) {
                AppEventTracker.INSTANCE.getTracker().logEvent("add_live_watch_nscreen", "popup_close", true);
                clickType = "close";
                dismiss();
                return;
            }
            // In non-compact mode, pages 0 and 1 advance: currentPage 1 becomes 2 and
            // setCurrentItem(2) fires onPageSelected, which redraws that page.
            if (valueOf.intValue() == R.id.tv_got_button && viewPager != null) {
                if (currentPage < 2) {
                    WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                    Context context = getContext();
                    widgetUtils.getClass();
                    if (!WidgetUtils.isCompact(context)) {
                        AppEventTracker.INSTANCE.getTracker().logEvent("add_live_watch_nscreen", "pm_story_widget_tutorial_btn_next", true);
                        int i = currentPage + 1;
                        currentPage = i;
                        (viewPager == null ? null : viewPager).setCurrentItem(i);
                        return;
                    }
                }
                // Reached on page 2, or on any page in compact mode, where the single page is the
                // last.
                AppEventTracker.INSTANCE.getTracker().logEvent("add_live_watch_nscreen", "pm_story_widget_tutorial_btn_done", true);
                WidgetUtils widgetUtils2 = WidgetUtils.INSTANCE;
                widgetUtils2.getClass();
                if (WidgetUtils.getWidgetType() == 1) {
                    Context context2 = getContext();
                    // requestPinAppWidget exists only from API 26, and the launcher must also
                    // report pin support, otherwise no request is made.
                    if (context2 != null && Build.VERSION.SDK_INT >= 26) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context2);
                        ComponentName componentName = new ComponentName(context2, (Class<?>) FollowBigWidgetProvider.class);
                        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                            appWidgetManager.requestPinAppWidget(componentName, null, null);
                        }
                    }
                }
                if (LiveSettingKeys.showWidgetTip.getValue().booleanValue()) {
                    ToastUtils.showToast(2131843514);
                }
                // Set before the delayed step so that onDismiss reports "set widget" instead of
                // "close".
                clickType = "set widget";
                // The follow-up action is posted to run 100 ms later on the main thread.
                MainThreadHandler.postDelayed(new DelayedActionRunnable(this, 42), 100L);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // Stops and clears every page's animation, so only the newly selected page plays after
        // refreshPageState.
        if (true ^ animationViews.isEmpty()) {
            for (LiveLottieView lottieAnimationView : animationViews) {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.clearAnimation();
            }
        }
        currentPage = i;
        refreshPageState();
    }

    /**
     * Builds a full-size view that repeats without end (-1 is infinite repeat) and loads the named
     * zip from the configured Lottie resource. Call order sets page order.
     */
    public final void addAnimationView(String str) {
        LiveLottieView lottieAnimationView = new LiveLottieView(getContext());
        ViewUtils.setLayoutParams(lottieAnimationView, new ViewGroup.LayoutParams(-1, -1));
        lottieAnimationView.setRepeatCount(-1);
        LottieLoader.loadLottie(lottieAnimationView, ResourceConfig.getResource("tiktok_live_lottie_resource", "tiktok_live_outside_demand_1"), str);
        animationViews.add(lottieAnimationView);
    }

    /**
     * Required by the listener interface; scrolling needs no handling.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
