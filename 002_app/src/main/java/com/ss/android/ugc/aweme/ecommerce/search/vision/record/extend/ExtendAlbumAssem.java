/*
 * Shows an album grid in a RecyclerView through an AlbumAdapter, sizes its root view and slides
 * LJJIZ() in and out with 300 ms translationY animations. The height comes from the
 * ShootingPageConfig view model, or 19% of screen height without one. The same config, or
 * ECSearchPhotoSearchShootingPageOptConfigs when absent, decides whether dismiss animates and
 * whether an empty album is hidden. It registers itself in onParentSet and answers provideAbility
 * for one key. onViewCreated must run before updateAlbum, which dereferences the adapter it
 * creates.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend;

import common.Ability;
import common.AbilityHost;
import common.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.ActivityViewModelResolver;
import common.AlbumAdapter;
import common.AlbumEventHandler;
import common.AlbumEventListener;
import common.AlbumItemListener;
import common.AlbumSelectListener;
import common.AssemLazyValue;
import common.EmptyList;
import common.FragmentFinder;
import common.GestureCallback;
import common.GestureFrameLayout;
import common.GridSpacingDecoration;
import app.ui.RecyclerAdapter;
import app.ui.ShootingPageConfig;
import app.ui.ViewHider;
import app.ui.ViewModelFactory;
import common.ViewRevealer;
import common.ViewUtils;
import app.ui.ViewVisibility;

import listeners.AnimEndAdapter;
import listeners.AnimUpdateListener;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.ab.ECSearchPhotoSearchShootingPageOptConfigs;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import java.util.List;

import online.lihon.tiktok.R;

public final class ExtendAlbumAssem extends UISlotAssem implements IEcExtendAlbumAbility, AbilityProvider {
    public AlbumAdapter albumAdapter;
    public AlbumEventListener albumCallback;
    /**
     * Set once in onViewCreated; show adds its argument to it while the album is not shown.
     */
    public int albumHeight;
    /**
     * Read by isShown and used to gate both show and dismiss.
     */
    public boolean isAlbumShown;
    public RecyclerView recyclerView;
    public final AssemLazyValue stateHolder;

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    public ExtendAlbumAssem() {
        // Lazily supplies the ShootingPageConfig. Every reader handles a null value with a
        // fallback.
        this.stateHolder = new AssemLazyValue<>(checkSupervisorPrepared(), new ViewModelFactory(this, ShootingPageConfig.class, null));
    }

    @Override
    public final int ur() {
        return R.layout.bso;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        ShootingPageConfig value = (ShootingPageConfig) stateHolder.getValue();
        // Example: with no config and a screen height of 2000 px, the height is (int)(2000 * 0.19)
        // = 380.
        albumHeight = (value != null) ? value.height : (int) (ViewVisibility.getScreenHeight(getContext_2()) * 0.19);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = albumHeight;
        ViewUtils.setLayoutParams(view, lp);

        // The gesture callback is attached only when the root view is a GestureFrameLayout.
        if (view instanceof GestureFrameLayout) {
            ((GestureFrameLayout) view).setGestureListener(new GestureCallback(this));
        }

        recyclerView = view.findViewById(R.id.gsz);
        getActualLifecycleOwner();

        AbilityHost abilityHost = AbilityLocator.hostOf(this);
        // Without the preview ability, enterParams stays null and the adapter receives null.
        IEcPreviewViewAbility ability = AbilityLocator.locate(abilityHost, IEcPreviewViewAbility.class, null);

        PhotoSearchEnterParams enterParams = null;
        if (ability != null) {
            enterParams = ability.getEnterParams();
        }

        EcPhotoSearchAlbumVM vm = ActivityViewModelResolver.resolve(FragmentFinder.find(this));
        AlbumItemListener onItemClick = new AlbumItemListener(this);
        AlbumSelectListener onSelectClick = new AlbumSelectListener(this);

        // The adapter starts with an empty list; media and recommendations arrive through
        // updateAlbum.
        albumAdapter = new AlbumAdapter(this, enterParams, vm, EmptyList.INSTANCE, onItemClick, onSelectClick);

        if (recyclerView != null) {
            RecyclerView recyclerView2 = recyclerView;
            recyclerView2.setLayoutManager(new ExtendAlbumAssem$onViewCreated$5$1(recyclerView2.getContext()));
            recyclerView2.setAdapter(albumAdapter);
            // Spacing is 1 dp converted to pixels for this view's context.
            recyclerView2.addItemDecoration(new GridSpacingDecoration(4, (int) ViewVisibility.dpToPx(1,
                    recyclerView2.getContext()), false));
        }

        // LJJIZ() starts with visibility 8 (View.GONE) until it is revealed.
        ViewUtils.setVisibility(8, LJJIZ());
    }

    @Override
    public final void dismiss() {
        ShootingPageConfig value = (ShootingPageConfig) stateHolder.getValue();
        // Animates only when the config flag is off and the album is shown. The strip slides from
        // 0 down by its own height, for example 0 to 380 px.
        if (!(value != null ? value.isEnabled : ECSearchPhotoSearchShootingPageOptConfigs.isEnabled())
              && isAlbumShown) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(LJJIZ(), "translationY", 0, albumHeight);
            animator.addUpdateListener(new AnimUpdateListener(this, 11));
            animator.addListener(new AnimEndAdapter(this, 2));
            animator.setDuration(300);
            ViewUtils.startAnimator(animator);
        }
    }

    @Override
    public final boolean isShown() {
        return this.isAlbumShown;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        AbilityLocator.register(this);
    }

    @Override
    public final void setAlbumParams(AlbumEventHandler eh) {
        this.albumCallback = eh;
    }

    @Override
    public final void show(int i) {
        // Ignored while shown. Example: height 380 and i = 20 gives 400, so the content view is
        // resized to 400 and slides up from 400 px to 0.
        if (!this.isAlbumShown) {
            this.albumHeight += i;
            ViewGroup.LayoutParams layoutParams = getContentView().getLayoutParams();
            layoutParams.height = this.albumHeight;
            ViewUtils.setLayoutParams(getContentView(), layoutParams);
            ObjectAnimator albumIn = ObjectAnimator.ofFloat(LJJIZ(), "translationY", new float[]{this.albumHeight, 0.0F});
            albumIn.addUpdateListener(new AnimUpdateListener(this, 12));
            albumIn.addListener(new AnimEndAdapter(this, 3));
            albumIn.setDuration(300L);
            ViewUtils.startAnimator(albumIn);
        }
    }

    @Override
    public final void updateAlbum(List<? extends MediaModel> list, SysRecommendModel sysRecommendModel) {
        RecyclerAdapter albumAdapter2 = null;
        AlbumAdapter adapter = this.albumAdapter;
        if (adapter == null) {
            adapter = null;
        }
        // Stores the selected media on the adapter before the recommendation is checked.
        adapter.selectedMedia = list;
        AlbumAdapter recommendAdapter = this.albumAdapter;
        if (recommendAdapter == null) {
            recommendAdapter = null;
        }
        List<SysRecommendFeedItem> feedList;
        // Only a recommendation with exactly four items is shown
        if (sysRecommendModel == null || (feedList = sysRecommendModel.feedList) == null || feedList.size() != 4) {
            // A null model, a null feed list or a list of 3 or 5 items all clear the adapter's
            // recommendation to null.
            sysRecommendModel = null;
        }
        recommendAdapter.recommendModel = sysRecommendModel;
        ShootingPageConfig value = (ShootingPageConfig) stateHolder.getValue();
        // With the flag on and no media, the strip is hidden and the adapter is not notified.
        // Otherwise it is revealed and fully rebound.
        if ((value != null ? value.isEnabled : ECSearchPhotoSearchShootingPageOptConfigs.isEnabled())
                && list.isEmpty()) {
            ViewHider.hide(LJJIZ());
            return;
        }
        ViewRevealer.reveal(LJJIZ());
        AlbumAdapter currentAdapter = this.albumAdapter;
        if (currentAdapter != null) {
            albumAdapter2 = currentAdapter;
        }
        albumAdapter2.notifyDataSetChanged();
    }

    @Override
    public final Ability provideAbility(String str) {
        // The requested ability key is matched by its hash
        if (str.hashCode() == -277315885) {
            // Returns this instance for the one matching key and null for every other key.
            return this;
        }
        return null;
    }
}
