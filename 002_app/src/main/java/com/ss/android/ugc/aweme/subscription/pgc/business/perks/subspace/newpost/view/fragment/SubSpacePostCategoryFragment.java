/*
 * Builds a bottom sheet for picking a post category and loads the topic list through ApiClient2.
 * onViewCreated puts a click action on the top option. It shows and wires the video option only
 * when the enable_sub_only_video flag is on, which defaults to off. It also applies code 8 to the
 * section layout whenever that layout is found. It then requests topics through a scheduler and
 * mapping chain composed with this fragment, and hands results to ActionConsumer5 and errors to
 * ErrorCallback3. Cached layouts are cleared in onDestroyView, so each recreated view repeats both
 * the lookups and the request.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment;

import app.ui.ApiClient2;
import app.ui.ErrorCallback3;
import app.ui.FeatureFlags96;
import app.ui.IoScheduler;
import app.ui.LifecycleBoundSource;
import app.ui.Observable2;
import app.ui.RequestBuilder3;
import app.ui.RequestType;
import app.ui.ResponseMapper3;
import app.ui.SchedulerProvider;
import app.ui.ViewUtils;

import Y.ActionConsumer5;
import app.callback.ClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.subscription.pgc.commonui.sheet.SubscriptionBaseSheet;
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse;

import online.lihon.tiktok.R;

import webcast.api.pgc_sub.PGCTopicResponse;

public final class SubSpacePostCategoryFragment extends SubscriptionBaseSheet {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiOjHELIOSoxOzUtKip9JiA7OSAgPGs6ICokZiM+KCg+LSs4ZxwmKhY8KCw2GCo/PQwyPCArJj0qDjctLiI2JjE=";
    public final int layoutId = R.layout.fmk;
    public final float heightRatio = 0.5f;
    public final int maxWidth = 375;
    public String selectedTopic = "";
    public String selectedTopicName = "";
    public PGCTopicResponse.ResponseData topicResponse;
    public LinearLayout topLayout;
    public LinearLayout videoLayout;
    public LinearLayout sectionLayout;
    public FragmentManager fragmentManager;

    public SubSpacePostCategoryFragment() {
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Integer getMaxWidth() {
        return Integer.valueOf(this.maxWidth);
    }

    @Override
    public final float getHeightRatio() {
        return this.heightRatio;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.topLayout = null;
        this.videoLayout = null;
        this.sectionLayout = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Object inflateView;
        Object inflateView2;
        Object inflateView3;
        super.onViewCreated(view, bundle);
        // The top option is wired only when its view is found.
        LinearLayout linearLayout = this.topLayout;
        if (linearLayout == null) {
            View view2 = getView();
            if (view2 != null) {
                inflateView3 = view2.findViewById(R.id.smc);
            } else {
                inflateView3 = null;
            }
            linearLayout = (LinearLayout) inflateView3;
            this.topLayout = linearLayout;
        }
        if (linearLayout != null) {
            ViewUtils.setClickAction(linearLayout, new ClickListener(this, 131));
        }
        // With the flag off (false is also the default when unset), the video option receives code
        // 8, whether it was just found or already cached.
        if (!FeatureFlags96.isEnabled("enable_sub_only_video", false)) {
            LinearLayout linearLayout2 = this.videoLayout;
            if (linearLayout2 == null) {
                View view3 = getView();
                if (view3 != null) {
                    inflateView = view3.findViewById(R.id.sm5);
                } else {
                    inflateView = null;
                }
                linearLayout2 = (LinearLayout) inflateView;
                this.videoLayout = linearLayout2;
                if (linearLayout2 != null) {
                    ViewUtils.hide(8, linearLayout2);
                }
            } else {
                ViewUtils.hide(8, linearLayout2);
            }
        } else {
            // With the flag on, the video option keeps its laid-out visibility and gets a click
            // action with code 333.
            LinearLayout linearLayout3 = this.videoLayout;
            if (linearLayout3 == null) {
                View view4 = getView();
                if (view4 != null) {
                    inflateView2 = view4.findViewById(R.id.sm5);
                } else {
                    inflateView2 = null;
                }
                linearLayout3 = (LinearLayout) inflateView2;
                this.videoLayout = linearLayout3;
            }
            if (linearLayout3 != null) {
                ViewUtils.setClickAction(linearLayout3, new ClickListener(this, 333));
            }
        }
        // The section layout receives code 8 on both paths, whether newly found or cached.
        LinearLayout linearLayout4 = this.sectionLayout;
        if (linearLayout4 == null) {
            View view5 = getView();
            linearLayout4 = null;
            if (view5 != null) {
                linearLayout4 = (LinearLayout) view5.findViewById(R.id.x4e);
            }
            this.sectionLayout = linearLayout4;
            if (linearLayout4 != null) {
                ViewUtils.hide(8, linearLayout4);
            }
        } else {
            ViewUtils.hide(8, linearLayout4);
        }
        // A null observable skips the request entirely, so no topics are loaded.
        Observable2<DataResponse<PGCTopicResponse.ResponseData>> spaceTopics = ApiClient2.getInstance().getSpaceTopics();
        if (spaceTopics != null) {
            // Builds a GENERAL request tagged with this class name and the sub/space/topics path.
            // It subscribes on SchedulerProvider's scheduler, maps each DataResponse through
            // ResponseMapper3, observes on IoScheduler and composes with a LifecycleBoundSource
            // built from this fragment.
            Observable2 compose = RequestBuilder3.create(spaceTopics, RequestType.GENERAL, "SubSpacePostCategoryFragment", "sub/space/topics", null, 8).subscribeOn(SchedulerProvider.getInstance()).map(new ResponseMapper3<>()).observeOn(IoScheduler.getInstance()).compose(new LifecycleBoundSource<>(this));
            if (compose != null) {
                // Successes go to ActionConsumer5 with code 218, and failures go to the shared
                // ErrorCallback3 instance.
                compose.subscribe(new ActionConsumer5(this, 218), ErrorCallback3.INSTANCE);
            }
        }
    }
}
