/*
 * Binds the feedback area of a search photo card and makes it respond to touch. onBind stores the
 * bound item's aweme and writes the item's photo state into the SearchPhotoViewModel shared
 * through searchPhotoViewModel. onViewCreated looks up the container, three text views and the
 * avatar view. It then gives the container a size value through TextStyler and attaches a
 * FeedbackTouchListener to each of the five views. The listeners are attached only in
 * onViewCreated, so touch handling needs that call to have run; binding alone sets no listeners.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core;

import app.ui.AssemBindable;
import app.ui.AvatarView2;
import app.ui.ConfigProvider3;
import app.ui.DpConverter;
import app.ui.ExperimentGate7;
import app.ui.FeedbackContainerTouchListener;
import app.ui.FeedbackLayoutSettings;
import app.ui.FeedbackTouchCallback;
import app.ui.FeedbackTouchListener;
import app.ui.LazyValue;
import app.ui.OutreachHandler;
import app.ui.Reflection;
import app.ui.SearchPhotoViewModelDefaults;
import app.ui.TextStyler;
import app.ui.TouchListenerBase;
import app.ui.ViewHolder2;
import app.ui.ViewModelLazyFactory;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchVisualPhotoFeedbackAssem extends ReusedUIContentAssem<SearchPhotoFeedbackAssem> implements AssemBindable {
    public FrameLayout container;
    public TextView descView;
    public TextView infoTextView;
    public TextView labelTextView;
    public AvatarView2 avatarView;
    public Aweme aweme;
    /**
     * Resolved on first getValue() through ViewModelLazyFactory, with SearchPhotoViewModelDefaults
     * as the defaults. onBind overwrites its photoState on every bind, so readers of this view
     * model see the state of the most recently bound item.
     */
    public final LazyValue searchPhotoViewModel = ViewModelLazyFactory.lazyViewModel(this, Reflection.kotlinClass(SearchPhotoViewModel.class), SearchPhotoViewModelDefaults.INSTANCE);

    @Override
    public final void onPreBind(Object objectReceiver) {}

    @Override
    public final boolean canBind(Object actualReceiver) {
        // Accepts every receiver, which leaves the cast in onBind as the only type check.
        return true;
    }

    @Override
    public final void onBind(Object objReceiver) {
        // Throws ClassCastException when the receiver is not an OutreachHandler.
        OutreachHandler item = (OutreachHandler) objReceiver;
        this.aweme = item.aweme;
        ((SearchPhotoViewModel) this.searchPhotoViewModel.getValue()).photoState = item.photoState;
    }

    @Override
    public final void onViewCreated(View view) {
        // Each lookup returns null when the inflated layout lacks that id, which is why every
        // later use checks for null or goes through the null-tolerant helper.
        this.container = (FrameLayout) view.findViewById(R.id.vh0);
        this.descView = (TextView) view.findViewById(R.id.desc);
        this.infoTextView = (TextView) view.findViewById(R.id.nbk);
        this.labelTextView = (TextView) view.findViewById(R.id.bfz);
        this.avatarView = (AvatarView2) view.findViewById(R.id.bfr);
        // The container gets a FeedbackContainerTouchListener only while ExperimentGate7 reports
        // enabled.
        if (ExperimentGate7.isEnabled()) {
            FrameLayout frameLayout = this.container;
            if (frameLayout != null) {
                frameLayout.setOnTouchListener(new FeedbackContainerTouchListener(this));
            }
        }
        FrameLayout frameLayout2 = this.container;
        if (frameLayout2 != null) {
            float value;
            // With the custom setting on, the value is a dp amount converted to pixels; a custom
            // value of 6 gives toPx(6) and 0 gives toPx(4). The custom value is unboxed, so
            // getCustomValue() must not return null. With the setting off, the default value is
            // used without conversion.
            if (FeedbackLayoutSettings.isCustomEnabled()) {
                Integer customValue = ConfigProvider3.getCustomValue();
                // Non-positive custom values fall back to 4
                value = DpConverter.toPx(customValue.intValue() > 0 ? customValue.intValue() : 4);
            } else {
                value = FeedbackLayoutSettings.getDefaultValue();
            }
            // Passes the chosen value, with the other four arguments left null.
            TextStyler.apply(frameLayout2, value, null, null, null, null);
        }
        // Each of the five views gets its own listener instance; any view that was not found is
        // skipped by the helper.
        attachFeedbackTouchListener(this.container);
        attachFeedbackTouchListener(this.descView);
        attachFeedbackTouchListener(this.avatarView);
        attachFeedbackTouchListener(this.labelTextView);
        attachFeedbackTouchListener(this.infoTextView);
    }

    public final void attachFeedbackTouchListener(View view) {
        if (view != null) {
            Context context = view.getContext();
            // The listener holds this assem and the view's context, while the callback set on the
            // next line ties it to this specific view.
            TouchListenerBase listenerBase = new FeedbackTouchListener(this, context);
            // The callback is assigned before the listener is installed, so it is already present
            // when the first touch arrives.
            listenerBase.touchCallback = new FeedbackTouchCallback(view, this);
            view.setOnTouchListener(listenerBase);
        }
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 viewHolder, List list) {
        // Ignores the payload list and re-runs the full bind with the view holder as receiver.
        onBind(viewHolder);
    }

    @Override
    public final void onRecycle22() {
    }

    @Override
    public final void unBind() {
    }
}
