/*
 * Gift panel view that ties view models, plugins and a loading coroutine to a hosting fragment.
 * onCreateContentView reuses a cached layout or inflates it, and keeps the result as avatarView.
 * onViewReady takes the DataChannel and view models from the fragment, registers three plugins,
 * binds them to the root layout and calls their onReady. It then adds panelObserver to the host
 * and launches GiftPanelRegisterCollector in the fragment's lifecycle scope. onDetach cancels that
 * job, unregisters and clears the plugins, removes the observers and drops every view model and
 * channel reference, so the getters return null afterwards.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

import online.lihon.tiktok.R;

/**
 * 礼物面板视图V2（MVI架构）
 * 继承BasePanelView，提供礼物面板UI功能
 */
public final class GiftPanelView2 extends BasePanelView implements PanelContract
{



    /**
     * Set in onViewReady only when the fragment is added; cleared in onDetach.
     */
    public GiftPanelLeafViewModel leafViewModel;

    public GiftPanelCoordinatorViewModel coordinatorViewModel;

    public GiftPanelBottomLeafViewModel bottomLeafViewModel;

    /**
     * Taken from GiftLeafRootViewModel and also handed to the factory that builds
     * coordinatorViewModel, so both share one channel.
     */
    public DataChannel dataChannel;

    /**
     * Frame found under id mvi in the root layout; it is mirrored horizontally in right-to-left
     * locales.
     */
    public FrameLayout containerLayout;

    /**
     * Returned by isAttached; onDetach resets it to false.
     */
    public boolean attached;

    /**
     * Job of the GiftPanelRegisterCollector coroutine; it is cancelled and set to null in
     * onDetach.
     */
    public CoroutineJob loadJob;

    /**
     * Filled in onViewReady and emptied in onDetach, so each attach cycle starts with a fresh set
     * of three plugins.
     */
    public final List<GiftPanelPlugin> plugins = new ArrayList();

    /**
     * Tab and leaf handlers passed to GiftTabPresenter; created once per view and kept across
     * detach.
     */
    public final List<ItemLifecycleHandler> defaultPlugins = ListUtils.listOf(
      new ItemLifecycleHandler[] { new DefaultTabDefinition(), new FansClubTabDefinition(), new InteractiveTabDefinition(), new EmptyPanelLeaf(), new BackpackTabDefinition() });

    /**
     * Added to the host's observers in onViewReady and removed from them in onDetach.
     */
    public final GiftPanelLifecycleObserver panelObserver = new GiftPanelLifecycleObserver(this);

    public final int layoutRes;

    public GiftPanelView2(Context context)
    {
        // The z-index of PanelLayer.GIFT_PANEL_SUB fixes the layer this panel is drawn on.
        super(context, PanelLayer.GIFT_PANEL_SUB.getZIndex());
        layoutRes = R.layout.i8y;
    }

    @Override
    public final void onViewReady()
    {
        // View models come from the fragment's ViewModelProvider, so they live as long as the
        // fragment. With no fragment, or one that is not added, the channel and all three view
        // models stay null, and later steps check for that.
        FragmentHolder2 c = editPreviewApi;
        if (c != null)
        {
            Fragment fragment = c.getFragment();
            if (fragment != null && fragment.isAdded())
            {

                ViewModelProvider defaultModelProvider = new ViewModelProvider(fragment);


                dataChannel = defaultModelProvider.get(GiftLeafRootViewModel.class).dataChannel;


                leafViewModel = defaultModelProvider.get(GiftPanelLeafViewModel.class);


                // A second provider with a factory is needed because the coordinator view model is
                // built with the data channel; the other view models use the default provider.
                ViewModelProvider modelProvider = new ViewModelProvider(fragment, new GiftPanelViewModelFactory(dataChannel));
                coordinatorViewModel = modelProvider.get(GiftPanelCoordinatorViewModel.class);



                bottomLeafViewModel = defaultModelProvider.get(GiftPanelBottomLeafViewModel.class);
            }
        }

        ((ArrayList)plugins).add(new GiftTabPresenter(this, defaultPlugins));
        ((ArrayList) plugins).add(new GiftRechargeEntry(this));
        ((ArrayList) plugins).add(new GiftPrivilegeEntrancePresenter(this));


        // The plugins are added before the root-view checks, so the onReady loop below reaches
        // them even when the root is not a ConstraintLayout and onBind was skipped.
        View avatarView = this.avatarView;

        if (avatarView instanceof ConstraintLayout)
        {
            ConstraintLayout constraintLayout = (ConstraintLayout) avatarView;
            if (constraintLayout != null)
            {

                // May be null if the layout has no view with that id; the right-to-left branch
                // checks for this.
                containerLayout = (FrameLayout)constraintLayout.findViewById(R.id.mvi);
                TextView textView = (TextView)constraintLayout.findViewById(R.id.eed);
                if (textView != null)
                {
                    float fontSize = textView.getTextSize();
                    Context context = constraintLayout.getContext();
                    // Reloads the title's typeface at its current text size with weight 500.
                    Typeface typeface = FontUtils.loadTypeface(fontSize, 500, context);
                    textView.setTypeface(typeface);
                }


                // Mirror the container for right-to-left layouts
                if (RtlUtils.isRtl(constraintLayout.getContext()))
                {
                    FrameLayout container = containerLayout;
                    if (container != null)
                    {
                        ViewUtils.setScaleX(container, -1.0F);
                    }
                }

                // 0 is View.VISIBLE; the root is shown before the plugins bind to it.
                ViewUtils.setVisibility(0, constraintLayout);


                // Plugins bind in insertion order: tab presenter, recharge entry, then privilege
                // entrance.
                for (GiftPanelPlugin plugin : plugins)
                {
                    plugin.onBind(constraintLayout);
                }


                GiftPanelLeafViewModel leaf = leafViewModel;
                if (leaf != null)
                {
                    // Needs leafViewModel, so no background is applied when the fragment was not
                    // ready.
                    GiftItemBackgrounds.applyDefaultBackground(constraintLayout, leaf.getPanel(constraintLayout.getContext()));
                }
            }
        }


        for (GiftPanelPlugin plugin : plugins)
        {
            plugin.onReady();
        }

        // With no host, panelObserver is never registered, and the removal in onDetach is skipped
        // as well.
        PanelLifecycleHost hostObserver = aiLivePhotoApi;
        if (hostObserver != null)
        {
            hostObserver.addObserver(panelObserver);
        }

        LifecycleOwner owner = getLifecycleOwner();

        // Without a lifecycle owner or scope, launch stays null and loadJob ends up null.
        CoroutineJob launch=null;
        if (owner != null)
        {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (scope != null)
            {
                 launch =CoroutineLauncher.launch(scope,null,null, new GiftPanelRegisterCollector(this,null),3);
            }
        }
        loadJob=launch;
    }

    @Override
    public final Pair<View, ConstraintLayoutParams> onCreateContentView(Context context, ViewGroup parentViewGroup, LayoutInflater inflater)
    {

        // Tries the cache of pre-inflated views for this layout before inflating. Whichever view
        // results becomes avatarView, which onViewReady and getRootView read.
        int i = layoutRes;
        View view = LayoutInflateHelper.takeCachedView(i);
        View avatar=view;
        if (view == null) {
            avatar= ViewUtils.inflate(inflater, layoutRes, parentViewGroup, false);
        }
        View avatarView = avatar;
         avatarView = this.avatarView = avatar;
        if (avatarView == null) {
            // Null only when neither the cache nor inflation produced a view.
            return null;
        }
        ConstraintLayoutParams ck = new ConstraintLayoutParams(-1, -1);
        return new Pair<>(avatarView, ck);
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();


        attached = false;
        // Cancelling stops the collector started in onViewReady; the field is then cleared so the
        // next onViewReady stores a new job.
        JobSupport job = loadJob;
        if (job != null)
        {
            job.cancel(null);
        }

        loadJob = null;

        // Each plugin gets onUnRegister before the list is cleared; without the clear, the next
        // onViewReady would add a second set.
        for (GiftPanelPlugin plugin : plugins)
        {
            plugin.onUnRegister();
        }
        ((ArrayList)plugins).clear();


        // The observer is removed directly from the host's observers list.
        PanelLifecycleHost hostObserver = aiLivePhotoApi;
        if (hostObserver != null)
        {

            GiftPanelLifecycleObserver observer = panelObserver;
            PanelLifecycleHost.checkCaller("addObserver");
            ((ArrayList) hostObserver.observers).remove(observer);
        }

        BaseDataChannel channel = dataChannel;
        if (channel != null)
        {
            // This view is unregistered from the channel before the reference is dropped.
            channel.removeObserver(this);
        }

        // From here on, getDataChannel returns null and isChannelReady returns false.
        dataChannel = null;
        leafViewModel = null;
        coordinatorViewModel = null;
        bottomLeafViewModel = null;
    }


    @Override
    public final GiftPanelLeafViewModel getLeafViewModel() {
        return leafViewModel;
    }

    @Override
    public final GiftPanelCoordinatorViewModel getCoordinatorViewModel() {
        return coordinatorViewModel;
    }

    @Override
    public final GiftPanelBottomLeafViewModel getBottomLeafViewModel() {
        return bottomLeafViewModel;
    }

    @Override
    public final DataChannel getDataChannel() {
        return dataChannel;
    }

    @Override
    public final boolean isChannelReady() {
        // True only when the channel is non-null and ViewUtils4.isReady accepts it.
        DataChannel channel = dataChannel;
        if (channel == null || !ViewUtils4.isReady(channel)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getAnchorId() {
        String anchorId = null;

        // editStickerScene is only read when it is a GiftPanelLeaf; any other type, or null, gives
        // null.
        BaseGiftPanelLeaf baseGiftPanelLeaf = editStickerScene;
        if (baseGiftPanelLeaf instanceof GiftPanelLeaf) {
            GiftPanelLeaf giftPanelLeaf = (GiftPanelLeaf) baseGiftPanelLeaf;
            if (giftPanelLeaf != null) {
                anchorId = giftPanelLeaf.anchorId;
            }
            return anchorId;
        }
        return null;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    /**
     * Returns the leaf's pinned gift ids, or the shared empty list when there is no GiftPanelLeaf
     * or no pinned list, so callers never get null.
     */
    @Override
    public final List<Long> getFeaturedGiftIds() {
        List<Long> pinnedGiftIds;

        BaseGiftPanelLeaf baseGiftPanelLeaf = editStickerScene;
        if (baseGiftPanelLeaf instanceof GiftPanelLeaf) {
            GiftPanelLeaf giftPanelLeaf = (GiftPanelLeaf) baseGiftPanelLeaf;
            if (giftPanelLeaf != null && (pinnedGiftIds = giftPanelLeaf.pinnedGiftIds) != null) {
                return pinnedGiftIds;
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The fragment serves as the lifecycle owner; this is null when editPreviewApi is unset or
        // holds no fragment.
        FragmentHolder2 c = editPreviewApi;
        LifecycleOwner owner = c != null ? c.getFragment() : null;
        return owner;
    }

    @Override
    public final View getRootView() {
        // Null until onCreateContentView has stored a content view.
        return avatarView;
    }

}
