/*
 * Builds the music card section: on view creation it binds a header, a paged card container and an
 * indicator, sets up paging and the card cell types, then subscribes to state. Two view models
 * feed it: a main-page view model created through createLazy with ActivityScope, and a card view
 * model assembled by hand through AssemVMLazy and registered with the factory. After the views are
 * bound, main-page state, list state and card state each reach this assem through a callback
 * object that holds a reference to it.
 */
package com.ss.android.ugc.aweme.music.mymusic.card

import app.ui.ActivityScope
import app.ui.AssemEventBinder
import app.ui.AssemEventConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import common.CardCallback
import common.CardDefaultFactory
import common.CardKeyFactory
import common.CardStateProp
import common.DensityUtils
import common.DimensionUtils
import common.EmptyCallback
import common.FragmentItemOperator
import common.FragmentTabLayout
import common.IndicatorView
import common.LayoutListener
import common.ListStateProp
import common.ListenerCallback
import common.ListenerHelper
import common.MainPageCallback
import common.MainPageDefaultFactory
import common.MainPageKeyFactory
import common.MainPageStateProp
import common.MarginTransformer
import common.PageChangeListener
import app.ui.ViewItemConfig
import common.ViewModelExtrasFactory
import app.ui.ViewModelOwnerFactory
import common.ViewModelOwnerProvider
import app.ui.ViewModelStoreFactory
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.music.mymusic.card.campaign.CampaignCardCell
import com.ss.android.ugc.aweme.music.mymusic.card.dailypick.DailyPickCardCell
import com.ss.android.ugc.aweme.music.mymusic.card.multisong.MultiSongCardCell
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicMainPageViewModel
import online.lihon.tiktok.R

/**
 * 卡片组件
 */
class MyMusicCardAssem : UIContentAssem() {
    /**
     * Passes ActivityScope and AssemScopes.DEFAULT, with keys from MainPageKeyFactory and defaults
     * from MainPageDefaultFactory, so resolution follows the factory's activity-scoped path rather
     * than this assem's own owner.
     */
    private val mainPageVM: MyMusicMainPageViewModel by run {
        val viewModelClass = MyMusicMainPageViewModel::class
        AssemViewModelFactory.createLazy(
            this,
            AssemViewModelFactory.keyProvider(this, viewModelClass),
            ActivityScope,
            AssemScopes.DEFAULT,
            MainPageKeyFactory(viewModelClass),
            MainPageDefaultFactory,
            null,
            true
        )
    }
    /**
     * Built step by step instead of through createLazy: host, parent, owner, store and extras
     * providers are all derived from this assem, and CardDefaultFactory supplies the initial
     * state.
     */
    val myMusicCardVM: MyMusicCardViewModel by run {
        val viewModelClass = MyMusicCardViewModel::class
        val keyProvider = AssemViewModelFactory.keyProvider(this, viewModelClass)
        val lazy = AssemVMLazy(
            keyProvider,
            CardKeyFactory(viewModelClass),
            EmptyCallback(),
            AssemViewModelFactory.hostProvider(this),
            AssemViewModelFactory.parentProvider(this),
            ViewModelOwnerProvider(this),
            CardDefaultFactory,
            ViewModelOwnerFactory(this),
            ViewModelStoreFactory(),
            ViewModelExtrasFactory(this)
        )
        // The lazy is registered under the same key provider before it is returned as the
        // delegate, so the factory knows about it while the instance itself is still only created
        // on first access.
        AssemViewModelFactory.registerLazy(this, keyProvider, lazy)
        lazy
    }

    /**
     * content view
     */
    var headerView: View? = null
    /**
     * These view fields stay null until onViewCreated assigns them, so every use goes through a
     * safe call.
     */
    var cardPager: FragmentTabLayout? = null
    var indicatorView: IndicatorView? = null

    /**
     * init views
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        headerView = contentView.findViewById(R.id.music_dsp_card_header)
        cardPager = contentView.findViewById(R.id.music_dsp_card_pager)
        indicatorView = contentView.findViewById(R.id.music_dsp_card_indicator)

        // The card container is expected to hold a ViewPager2 whose first child is its
        // RecyclerView; the safe casts turn the layout-listener setup into a no-op if the
        // hierarchy differs.
        cardPager?.apply {
            registerOnPageChangeCallback(PageChangeListener(this@MyMusicCardAssem))
            (getChildAt(0) as? ViewPager2)?.getChildAt(0)
                ?.let { (it as? RecyclerView)?.let { recyclerView ->
                        recyclerView.viewTreeObserver?.let { observer ->
                            val listener = LayoutListener(recyclerView)
                            // The listener is added to the observer directly and is also handed to
                            // ListenerHelper together with its interface class.
                            observer.addOnGlobalLayoutListener(listener)
                            ListenerHelper.registerOnGlobalLayoutListener(observer, listener,
                                ViewTreeObserver.OnGlobalLayoutListener::class.java)
                        }
                    }
                }

            // Spaces pages by 8dp, converted to pixels for the current density.
            setPageTransformer(MarginTransformer(DimensionUtils.toPx(DensityUtils.dp(8))))
            viewItemOperator?.apply {
                (this as FragmentItemOperator).setConfig(ViewItemConfig().apply {
                    this.type = 3
                    this.enabled = false
                })
                // Registers the three card cell types the pager can show.
                register(DailyPickCardCell::class.java)
                register(MultiSongCardCell::class.java)
                register(CampaignCardCell::class.java)
            }
        }

        /**
         * observe state
         */
        mainPageVM.asyncSubscribe(MainPageStateProp, this, onChange = MainPageCallback(this))
        // The list state and card state bindings use the default event config; main-page state is
        // subscribed asynchronously.
        AssemEventBinder.bind(this, mainPageVM, ListStateProp, AssemEventConfig.defaultConfig(), ListenerCallback(this), 4)
        AssemEventBinder.bind(this, myMusicCardVM, CardStateProp, AssemEventConfig.defaultConfig(), CardCallback(this), 4)
    }
}
