/*
 * Shows the Add Yours entrance button on a feed video cell: a primary view that, after a delay,
 * fades out, followed by a right-hand container with the topic label fading in. onViewCreated
 * finds the child views, sets the icons and left label, wires the left container's click,
 * subscribes two handlers to the VideoViewModel and registers a bottom-button protocol provider on
 * the ability host. onBind hides the content for videos that are neither eligible nor featured.
 * Otherwise it picks a source, pushes it into AddYoursEntranceButtonVM state, registers the
 * source, a page param and the Aweme with SourceRegistry, resets the views and fills the right
 * label. The animator is built once and reused; resetViews cancels it and restores the starting
 * look. The class also acts as an ability host and scope provider for AddYoursBottomButtonScope.
 */
package com.ss.android.ugc.aweme.feed.assem.addyours;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.addyours.model.AddYoursRecommendation;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.assem.addyours.mob.AddYoursBottomButtonProvider;
import com.ss.android.ugc.aweme.feed.assem.addyours.mob.AddYoursBottomButtonScope;
import com.ss.android.ugc.aweme.feed.assem.addyours.mob.IAddYoursBottomButtonProtocol;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import java.util.ArrayList;
import java.util.List;

import helpers.AbilityBinder;
import helpers.AbilityHost;
import app.ui.AbilityHost2;
import helpers.AbilityLoadListener;
import helpers.AbilityLocator;
import helpers.AddYoursClickEvent;
import helpers.AddYoursClickListener;
import helpers.AddYoursEligibility;
import helpers.AddYoursEventHandler1;
import helpers.AddYoursEventHandler2;
import helpers.AddYoursHideListener;
import helpers.AddYoursInfo;
import helpers.AddYoursInfoResolver;
import helpers.AddYoursInfoSource;
import helpers.AddYoursLayoutListener;
import app.ui.AddYoursPageParam;
import helpers.AddYoursRecommendationSource;
import helpers.AddYoursShowListener;
import helpers.AddYoursSource;
import helpers.AddYoursStateEvent;
import helpers.AddYoursStateUpdate;
import helpers.AddYoursVideoViewModelFactory;
import helpers.AddYoursViewModelFactory;
import helpers.ClassReferences;
import helpers.ClickStatus;
import app.ui.CommentLogger;
import app.ui.DispatcherProvider;
import helpers.FeatureSwitch;
import helpers.LazyValue;
import app.ui.ListUtils;
import app.ui.ProtocolRegistry;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SourceRegistry;
import helpers.StringBuilderUtils;
import app.ui.StringUtils4;
import app.ui.SubscribeHelper;
import app.ui.ViewModelLazyFactory;
import helpers.ViewUtils;

import online.lihon.tiktok.R;

public final class AddYoursEntranceButtonAssem extends BaseCellSlotComponent implements AbilityHost2, ScopeProvider {
    /**
     * Resolved on the first getValue, which onViewCreated triggers when subscribing.
     */
    public final LazyValue videoViewModel = ViewModelLazyFactory.lazyViewModel(this,
            ClassReferences.classOf(VideoViewModel.class), AddYoursVideoViewModelFactory.INSTANCE);
    /**
     * Null until buildAnimator runs; after that the same set, with its listeners, is reused on
     * every later start.
     */
    public AnimatorSet animationSet;
    public TuxIconView leftIcon;
    public TuxTextView leftLabel;
    public TuxIconView rightIcon;
    public TuxTextView rightLabel;
    public final LazyValue addYoursViewModel = ViewModelLazyFactory.lazyViewModel(this,
            ClassReferences.classOf(AddYoursEntranceButtonVM.class), AddYoursViewModelFactory.INSTANCE);
    /**
     * When true, onBind starts the animation again at the end of the bind.
     */
    public boolean isAlreadySelected;
    public View leftContainer;
    public View primaryView;
    public View rightContainer;

    public final void buildAnimator() {
        // Built only once: later calls keep the existing set instead of stacking new listeners.
        if (this.animationSet != null) {
            return;
        }
        final AnimatorSet animationSet = new AnimatorSet();
        final View primaryView = this.primaryView;
        // First step: primaryView fades from opaque (1.0) to transparent (0.0).
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat((primaryView == null) ? null : primaryView,
                View.ALPHA, new float[] { 1.0f, 0.0f });
        final View rightContainer = this.rightContainer;
        // Second step: rightContainer fades in from 0.0 to 1.0.
        final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat((rightContainer == null) ? null : rightContainer,
                View.ALPHA, new float[] { 0.0f, 1.0f });
        ofFloat.addListener(new AddYoursShowListener(this));
        ofFloat2.addListener(new AddYoursHideListener(this));
        // The 300 ms duration applies to each child animator, and the set waits 5000 ms before
        // starting. So after start, primaryView fades over 5000–5300 ms and rightContainer over
        // 5300–5600 ms.
        animationSet.setDuration(300L);
        animationSet.setStartDelay(5000L);
        // Sequential play means the right container only starts fading in once the primary view
        // has fully faded out.
        animationSet.playSequentially(ofFloat, ofFloat2);
        this.animationSet = animationSet;
    }

    public final AddYoursEntranceButtonVM getAddYoursViewModel() {
        return (AddYoursEntranceButtonVM) this.addYoursViewModel.getValue();
    }

    /**
     * Restores the look from before the animation. Any running animation is cancelled first so it
     * cannot overwrite the values set here. rightContainer is then made GONE with alpha 0, and
     * primaryView VISIBLE with alpha 1.
     */
    public final void resetViews() {
        final AnimatorSet animationSet = this.animationSet;
        if (animationSet != null) {
            animationSet.cancel();
        }
        final View rightContainer = this.rightContainer;
        View view = null;
        View view2;
        if (rightContainer == null) {
            view2 = null;
        } else {
            view2 = rightContainer;
        }
        ViewUtils.setVisibility(8, view2);
        final View rightContainer2 = this.rightContainer;
        View view3;
        if (rightContainer2 == null) {
            view3 = null;
        } else {
            view3 = rightContainer2;
        }
        ViewUtils.setAlpha(view3, 0.0f);
        final View primaryView = this.primaryView;
        View view4;
        if (primaryView == null) {
            view4 = null;
        } else {
            view4 = primaryView;
        }
        ViewUtils.setVisibility(0, view4);
        final View primaryView2 = this.primaryView;
        if (primaryView2 != null) {
            view = primaryView2;
        }
        ViewUtils.setAlpha(view, 1.0f);
    }

    public final void startAnimator() {
        // With the feature switch on, no animation runs; onBind instead puts a resource string in
        // front of the right label text.
        if (((Boolean) FeatureSwitch.enabled.getValue()).booleanValue()) {
            return;
        }
        final AnimatorSet animationSet = this.animationSet;
        // Cancelling here makes a restart begin again from the 5000 ms start delay.
        if (animationSet != null) {
            animationSet.cancel();
        }
        // A measured view is needed only before the set exists. Once the set is built it starts at
        // once, even if the width is 0. With no set and a width of 0 or less, a layout-change
        // listener is added instead of animating now.
        if (this.animationSet == null && this.getView4().getMeasuredWidth() <= 0) {
            // Wait for the first layout pass before animating.
            this.getView4().addOnLayoutChangeListener(new AddYoursLayoutListener(this));
        }
        else {
            CommentLogger.INSTANCE.d("AddYoursEntranceButtonAssem", "safelyStartAnimator, animator start directly");
            // Either builds the set for the first time or keeps the existing one, then starts it.
            this.buildAnimator();
            final AnimatorSet animationSet2 = this.animationSet;
            if (animationSet2 != null) {
                animationSet2.start();
            }
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.b9t;
    }

    @Override
    public final void onBind(final Object o) {
        AddYoursSource source;
        final VideoItemParams videoItemParams = (VideoItemParams) o;
        CommentLogger.INSTANCE.d("AddYoursEntranceButtonAssem", "onBind");
        final Aweme aweme = videoItemParams.getAweme();
        // A video qualifies when it is eligible or featured. A null Aweme, or one that is neither,
        // hides the whole content view (GONE) and ends the bind.
        if (aweme == null || !AddYoursEligibility.isEligible(aweme)) {
            final Aweme aweme2 = videoItemParams.getAweme();
            if (aweme2 == null || !AddYoursEligibility.isFeatured(aweme2)) {
                ViewUtils.setVisibility(8, this.getContentView());
                return;
            }
        }
        final Aweme aweme3 = videoItemParams.getAweme();
        AddYoursRecommendation addYoursRecommendation;
        if (aweme3 != null) {
            addYoursRecommendation = aweme3.getAddYoursRecommendation();
        }
        else {
            addYoursRecommendation = null;
        }
        String topicText;
        if (addYoursRecommendation != null) {
            topicText = addYoursRecommendation.getTopicText();
        }
        else {
            topicText = null;
        }
        // An empty or missing topic text uses the recommendation itself as the source. Non-empty
        // text needs resolved info, and the bind returns early, with the views untouched, when the
        // Aweme or the resolved info is null.
        if (StringUtils4.isNullOrEmpty(topicText)) {
            final Aweme aweme4 = videoItemParams.getAweme();
            source = new AddYoursRecommendationSource((aweme4 != null) ? aweme4.getAddYoursRecommendation() : null);
        }
        else {
            final Aweme aweme5 = videoItemParams.getAweme();
            if (aweme5 == null) {
                return;
            }
            final AddYoursInfo resolve = AddYoursInfoResolver.resolve(aweme5);
            if (resolve == null) {
                return;
            }
            source = new AddYoursInfoSource(resolve);
        }
        final AssemViewModel viewModel = this.getAddYoursViewModel();
        // Pushes the chosen source into the AddYoursEntranceButtonVM state.
        viewModel.setState(new AddYoursStateUpdate(source));
        // Three values go to this component's ability host under the same key but different
        // classes: the source, a page param built from the event type, and the Aweme.
        SourceRegistry.register(AbilityLocator.getAbilityHost(this), source, AddYoursSource.class,
                "source_default_key");
        SourceRegistry.register(AbilityLocator.getAbilityHost(this), new AddYoursPageParam(videoItemParams.mEventType, null, null, 14),
                AddYoursPageParam.class, "source_default_key");
        SourceRegistry.register(AbilityLocator.getAbilityHost(this), videoItemParams.getAweme(), Aweme.class,
                "source_default_key");
        // Reset before showing the content, so a reused cell starts with the primary view visible
        // and the right container hidden.
        resetViews();
        ViewUtils.setVisibility(0, this.getContentView());
        final TextView rightLabel = this.rightLabel;
        TextView rightLabel2;
        if ((rightLabel2 = rightLabel) == null) {
            rightLabel2 = null;
        }
        String text;
        // With the switch on, the label reads as a resource string, a space, then the source text;
        // otherwise it is the source text alone.
        if (((Boolean) FeatureSwitch.enabled.getValue()).booleanValue()) {
            final StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            final View rightLabel3 = this.rightLabel;
            View labelView;
            if (rightLabel3 != null) {
                labelView = rightLabel3;
            }
            else {
                labelView = null;
            }
            text = StringBuilderUtils.build(newBuilder.append(labelView.getContext().getResources().getString(2131825261))
                    .append(' ').append(source.text));
        }
        else {
            text = source.text;
        }
        rightLabel2.setText(text);
        // Restarts the animation for the newly bound source when the component is already
        // selected.
        if (this.isAlreadySelected) {
            CommentLogger.INSTANCE.d("AddYoursEntranceButtonAssem", "compensate animation once more when isAlreadySelected");
            this.startAnimator();
        }
    }

    @Override
    public final void onViewCreated(final View view) {
        super.onViewCreated(view);
        // Every other method reads these view fields, so the lookups must run before any bind or
        // animation.
        this.leftContainer = view.findViewById(R.id.ajq);
        this.leftIcon = view.findViewById(R.id.ajt);
        this.leftLabel = view.findViewById(R.id.aju);
        this.rightContainer = view.findViewById(R.id.ajs);
        this.rightIcon = view.findViewById(R.id.ajw);
        this.rightLabel = view.findViewById(R.id.ajx);
        this.primaryView = view.findViewById(R.id.ajv);
        final TuxIconView leftIcon = this.leftIcon;
        TuxIconView view3;
        if (leftIcon == null) {
            view3 = null;
        }
        else {
            view3 = leftIcon;
        }
        // Both icons get the same camera-plus icon; the left label gets a fixed string resource.
        view3.setIconRes(R.raw.icon_camera_plus_fill);
        final TuxIconView rightIcon = this.rightIcon;
        TuxIconView view4;
        if (rightIcon == null) {
            view4 = null;
        }
        else {
            view4 = rightIcon;
        }
        view4.setIconRes(R.raw.icon_camera_plus_fill);
        final TuxTextView leftLabel = this.leftLabel;
        TuxTextView tuxTextView;
        if ((tuxTextView = leftLabel) == null) {
            tuxTextView = null;
        }
        tuxTextView.setText(2131825265);
        final View leftContainer = this.leftContainer;
        View view2 = null;
        if (leftContainer != null) {
            view2 = leftContainer;
        }
        // Marks the left container as a positive click target before its click listener is bound.
        setComponentClickStatusExperimental(view2, ClickStatus.POSITIVE);
        final View leftContainer2 = this.leftContainer;
        View view5;
        if ((view5 = leftContainer2) == null) {
            view5 = null;
        }
        ViewUtils.bindClickListener(new AddYoursClickListener(this), view5);
        // Both subscriptions listen on the VideoViewModel on the default dispatcher scope, one for
        // click events and one for state events.
        SubscribeHelper.subscribe(this, (AssemViewModel) this.videoViewModel.getValue(), AddYoursClickEvent.INSTANCE, DispatcherProvider.defaultScope(), new AddYoursEventHandler1(), 4);
        SubscribeHelper.subscribe(this, (AssemViewModel) this.videoViewModel.getValue(), AddYoursStateEvent.INSTANCE, DispatcherProvider.defaultScope(), new AddYoursEventHandler2(), 4);
        final Class<IAddYoursBottomButtonProtocol> protocolClass = IAddYoursBottomButtonProtocol.class;
        final AbilityHost host = AbilityLocator.getAbilityHost(this);
        // Registers a one-element list holding a provider built on the same host.
        ProtocolRegistry.registerProtocol(host, protocolClass,
                ListUtils.listOf(new IAddYoursBottomButtonProtocol[] { new AddYoursBottomButtonProvider(host) }));
    }

    @Override
    public final void bindAbility(final Object o, final Class clazz) {
        // Binding is handed to AbilityBinder; getAbility on this host always returns null.
        AbilityBinder.bind(this, o, clazz);
    }

    @Override
    public final void checkParentScope() {
        // Checks that this component sits under AddYoursBottomButtonScope, the same class
        // getParentScopes and getScopes report.
        ScopeChecker.verify(this, new Class[] { AddYoursBottomButtonScope.class });
    }

    @Override
    public final Object getAbility(final Class clazz) {
        return null;
    }

    @Override
    public final List getParentScopes() {
        // Each call returns a new one-element list, so callers may change it.
        ArrayList list = new ArrayList<>();
        list.add(AddYoursBottomButtonScope.class);
        return list;
    }

    @Override
    public final List getScopes() {
        ArrayList list = new ArrayList<>();
        list.add(AddYoursBottomButtonScope.class);
        return list;
    }

    @Override
    public final void registerAbilityLoadListener(final AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final void unbindAbility(final Object o, final Class clazz) {
        AbilityBinder.unbind(this, o, clazz);
    }

    @Override
    public final void unregisterAbilityLoadListener(final AbilityLoadListener abilityLoadListener) {
    }
}
