/*
 * Builds the gift panel dialog and wires up everything it shows. createDialog inflates the panel
 * root, from a cache when one is available, and lets the superclass do its part. It then looks up
 * the child views, sizes and rounds the window, and applies skin colors and an optional debug
 * entry. Next it builds the gift RecyclerView with its adapter, decorations, grid layout manager
 * and scroll listeners. Finally it registers observers for actions, goals, favorites, batches,
 * sort order and collaborate gifting, all tied to this object's lifecycle, and records how long
 * creation took.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog
import com.bytedance.android.livesdk.CollaborateGiftingStateChannel
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.musicgift.SaveMusicGiftFavoriteEvent
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.SaveFavoriteGiftEvent
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.OffsetGridLayoutManager
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftDebugPanelSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelPulldownSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRankingExclusiveTabSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixGiftPanelGuestAvatarWidthSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveProbeReportForWallet
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdkapi.depend.event.LiveCurrentGoalGlobalData
import com.bytedance.android.livesdkapi.depend.event.LiveGoalDeleteEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class PurchaseFragmentPresenter : DialogLeaf(),GiftPanelController3,CountDownReceiver,Leaf3 {
    var recyclerView: GiftRecyclerView? = null
    var adapter: GiftPanelAdapter2? = null
    var debugButton: StyledTextView? = null
    var balanceChecker: LoadingView3? = null
    var errorView: GiftTabBarView? = null
    var animationView: AnimationView? = null
    var bagController: BagHolder? = null
    var areaDecoration: AreaItemDecoration? = null
    var detailView: GiftDetailView? = null
    var isAnchor: Boolean = false
    var closeButton: View? = null
    var panelTitle: View? = null
    var giftContainer: ViewGroup? = null
    var topBarContainer: ViewGroup? = null
    var bannerContainer: ViewGroup? = null
    var contentView: GiftPanelHost? = null
    var panelLayout: ConstraintLayout? = null
    var frameContainer: FrameLayout? = null
    var groupContainer: ViewGroup? = null
    var avatarView: View? = null
    var giftCatalogProvider: LineLimitTextView? = null
    var balanceView: View? = null
    var giftSender: ExpandableTextHolder? = null
    var statusView: AvatarView6? = null
    var bannerText: TextView? = null
    /**
     * Set to the uptime at the start of createDialog; createCostMillis is the uptime at the end
     * minus this value, e.g. 1350 − 1200 = 150 ms.
     */
    var createTimeMillis: Long = 0
    var hasShown: Boolean = false
    var lastGiftId: Long? = null
    var createCostMillis: Long = 0
    val compositeDisposable = DisposableBag()
    var enabled: Boolean = false
    var listeners: CopyOnWriteArraySet<Double>? = null
    /**
     * A single instance for the life of the presenter, so createDialog can remove it before adding
     * it and never leave two registrations on the list's view tree observer.
     */
    val preDrawListener = GiftPanelPreDrawListener(this)
    /**
     * Also a single instance, used as the key into the action live data's callback map, so it is
     * wrapped and stored only once.
     */
    val dataObserver = GiftPanelEventHandler(this)
    override fun createDialog(context: Context,layoutParams: ViewGroup, configManager: LayoutInflater): Pair<View, ConstraintLayout.LayoutParams>?{
      createTimeMillis= SystemClock.uptimeMillis()
      // Falls back to inflating R.layout.hdj with the given inflater into the given parent,
      // without attaching, when no cached view is returned.
      panelRoot=LayoutInflateHelper.inflateCached(R.layout.hdj)?:ViewUtils.inflate(configManager,R.layout.hdj,layoutParams,false)
      editPreviewApi?.fragment?.let{
        ViewBinder3.bind(panelRoot,it)}
      panelRoot?.let{
        // Makes this presenter the lifecycle owner that lookups through the view tree find from
        // the panel root.
        ViewTreeLifecycleOwner.set(it, this)
      }
      // panelRoot must already be set here; all dialog and window tuning below runs after this
      // call.
      super.createDialog(context, layoutParams, configManager)
      if(PadLayoutHelper.isPad()){
        GiftWindowHelper.applyWindowConfig(dialog?.window,getGiftPanelConfig())
      }
      // With the pulldown setting on, a bottom-sheet dialog may grow to full screen height. It
      // also treats the gift list (R.id.jfg, the same id as recyclerView) as its nested scrolling
      // child and reports slides to GiftPanelSlideCallback.
      val displayMode=LiveGiftPanelPulldownSetting
      if(displayMode.isEnabled()){
        val it=dialog
        if(it is LiveBottomSheetDialog){
          (it as LiveBottomSheetDialog).apply{
            // ensureBehavior is called only when no behavior exists, so the apply block below has
            // something to configure.
            if(behavior==null)ensureBehavior()
            behavior?.apply{
              maxHeight=ResourceUtils.getScreenHeight()
              nestedScrollChildId= R.id.jfg
              addBottomSheetCallback(GiftPanelSlideCallback(this@PurchaseFragmentPresenter))
            }
          }
        }
      }
      panelRoot?.let{
        // Insets are applied only on API 35 and above.
        if(Build.VERSION.SDK_INT>=35){
          ViewInsetsHelper.applyInsets(it,ViewInsetsType.DEFAULT)
        }
        // Reads the chat-enabled flag from the data channel; it defaults to true when the view
        // model, the channel or the value is missing.
        val actionState=getGiftRootViewModel()?.dataChannel?.get(ChatEnabledKey::class.java) as Boolean? ?:true
        panelLayout=it.findViewById(R.id.jfa)
        // With the flag on, the catalog view is R.id.o_n with a 12 / weight-500 typeface and
        // balanceView is also looked up; with it off, R.id.o_m is used and balanceView stays
        // unset.
        giftCatalogProvider=if(FeatureFlags48.isEnabled()){
          balanceView=it.findViewById(R.id.ffl)
          it.findViewById<LineLimitTextView>(R.id.o_n)?.apply{
            setTypeFace(FontUtils.createTypeface(12f,500,this.context))
          }
        }else{
          it.findViewById(R.id.o_m)
        }
        bagController=BagHolder(featureEnabledCache,this,editPreviewApi?.fragment,panelRoot,getGiftRootViewModel()?.dataChannel)
        giftSender=ExpandableTextHolder(it,this,compositeDisposable)
        // Pad layout only. With pulldown, the root becomes match-width and wrap-height and the
        // panel's translation is reset. The dialog's g1i container is set to wrap its height and
        // then receives the layout with a false flag. Without pulldown, panelLayout receives it
        // with true.
        if(PadLayoutHelper.isPad()){
          if(displayMode.isEnabled()){
            val baseDialog=(dialog as? LiveBottomSheetDialog) as? BaseDialog
            val globalSee=panelLayout
            // Both conditions were already checked by the enclosing ifs, so this block always runs
            // here.
            if(PadLayoutHelper.isPad()&&displayMode.isEnabled()){
              val globalLayoutParams=it.layoutParams?:FrameLayout.LayoutParams(-1,-2)
              globalLayoutParams.width=-1
              globalLayoutParams.height=-2
              ViewUtils.setLayoutParams(it,globalLayoutParams)
              globalSee?.apply{
                ViewUtils.setTranslationX(this,0f)
                ViewUtils.setTranslationY(this,0f)
              }
              baseDialog?.apply{
                val layout=findViewById<FrameLayout>(R.id.g1i)
                layout?.apply{
                  val layoutParams2=this.layoutParams?:FrameLayout.LayoutParams(-2,-2)
                  layoutParams2.height=-2
                  ViewUtils.applyLayoutParams(layout,layoutParams2)
                }
              }
            }
            // The same g1i container looked up again; it is null if the dialog is not a
            // bottom-sheet BaseDialog.
            val fatalError=((dialog as? LiveBottomSheetDialog) as? BaseDialog)?.findViewById<View>(R.id.g1i)
            GiftWindowHelper.applyLayout(featureEnabledCache,fatalError,giftCatalogProvider,actionState,false)
          }else{
            GiftWindowHelper.applyLayout(featureEnabledCache,panelLayout,giftCatalogProvider,actionState,true)
          }
        }
        // A tap on the root goes through setDelayedClick with 500 and then to onBackPressed.
        ViewUtils4.setDelayedClick(500,it){_: View ->onBackPressed()}
        // True only when chat is enabled and the viewer is the anchor or in audience mode. In that
        // case the status bar color is set to 0 and the window size is left alone.
        val userEvent=actionState&&(isAnchor||AudienceChecker.isAudienceMode(featureEnabledCache))
        dialog?.window?.apply{
          if(userEvent){setStatusBarColor(0)}
          else{
            // Otherwise the window is full size when chat is enabled or on a pad. On a phone with
            // chat disabled it is R.dimen.auz pixels wide and full height.
            if(actionState||PadLayoutHelper.isPad())setLayout(-1,-1)
            else setLayout(ResourceUtils.getDimensionPixelSize(R.dimen.auz),-1)
          }
          GiftWindowHelper.applyWindowConfig(this,getGiftPanelConfig())
        }
        panelLayout?.apply{
          // Pads round all corners by 12dp; phones round only the bottom corners by 8dp.
          if(PadLayoutHelper.isPad())OutlineClipHelper.setRadius(ViewHider2.dp(12),this)
          else OutlineClipHelper.setBottomRadius(ViewHider2.dp(8),this)
        }
        panelTitle=it.findViewById(R.id.jrp)
        closeButton=it.findViewById(R.id.jdz)
        giftContainer=it.findViewById(R.id.pew)
        topBarContainer=it.findViewById(R.id.y9e)
        bannerContainer=it.findViewById(R.id.c0b)
        val disposableBag=getPreloadController()
        val configHolder=GiftConfigHolder.instance
        // Guest avatars in multi-guest rooms may take the full width; otherwise cap them at half the screen.
        val isAdAlive=if(configHolder.isMultiLive&&!configHolder.isHost&&BugFixGiftPanelGuestAvatarWidthSetting.enable()){
          0
        }else{
          // The cap is half the screen plus 8dp; e.g. a 1080 px screen at 3x density gives 540 +
          // 24 = 564 px.
          ScreenUtils6.getScreenWidth(disposableBag.containerView.context)/2+ResourceUtils.dpToPx(8f).toInt()
        }
        disposableBag.holder.view?.let{view->
          val layoutParams=view.layoutParams
          // The avatar holder's params must exist and be ConstraintLayout params; otherwise this
          // throws, or the cast below fails.
          if(layoutParams==null){throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")}
          val constraintLayoutParams=layoutParams as ConstraintLayout.LayoutParams
          constraintLayoutParams.apply{
            matchConstraintMaxWidth=isAdAlive
            // A bias of 0 pins the view to the start side within its constraints.
            horizontalBias=0f
          }
          ViewUtils.setLayoutParams(view,constraintLayoutParams)
        }
        contentView=it.findViewById(R.id.jgc)
        frameContainer=it.findViewById(R.id.qsj)
        groupContainer=it.findViewById(R.id.qsl)
        groupContainer?.apply{
          OutlineClipHelper.setRadius(0,this)
        }
        avatarView=panelRoot?.findViewById(R.id.jfh)
        // 8 is View.GONE, which hides the level banner's shadow.
        ViewUtils.setVisibility(8,it.findViewById(R.id.user_level_banner_shadow))
        recyclerView=panelRoot?.findViewById(R.id.jfg)
        recyclerView?.setEdgeEffectFactory(GiftEdgeEffectFactory())
        animationView=panelRoot?.findViewById(R.id.eh1)
        debugButton=panelRoot?.findViewById(R.id.hgk)
        balanceChecker=panelRoot?.findViewById(R.id.jfj)
        errorView=panelRoot?.findViewById(R.id.jfc)
        // The debug chip is added only when the feature check passes, the debug panel setting is
        // on and the debug service returns a config. The config is cast to DebugGiftLogger before
        // use.
        if(ViewUtils4.isFeatureOn(GiftRepository2.provide())){
          val giftPanelDebugEnabled=LiveGiftDebugPanelSettings.getEnable()
          if(giftPanelDebugEnabled){
            val debugConfig= ServiceLocator7.resolve(IDebugService::class.java).getDebugConfig()
            if(debugConfig!=null){
              val panelLayout=panelLayout
              val debugGiftLogger=debugConfig as DebugGiftLogger
              if(LiveGiftDebugPanelSettings.getEnable()&&panelLayout!=null){
                try{
                  // The tag lookup keeps a second chip from being added if this runs again on the
                  // same layout.
                  if(panelLayout.findViewWithTag<View>("gift_panel_debug_entry")==null){
                    val context2=panelLayout.context
                    val styledTextView=StyledTextView(context2,null).apply{
                      id=View.generateViewId()
                      text="DEBUG"
                      setTextColor(-1)
                      setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
                      setPadding(ViewHider2.dp(12),ViewHider2.dp(6),ViewHider2.dp(12),ViewHider2.dp(6))
                      background=GradientDrawable().apply{
                        setColor(-12303292)
                        cornerRadius=ViewHider2.dp(12).toFloat()
                      }
                      elevation=8f
                      translationZ=8f
                      tag="gift_panel_debug_entry"
                      // Tapping the chip opens the debug dialog through the same delayed-click
                      // helper used for the root.
                      ViewUtils4.setDelayedClick(500,this,debugGiftLogger::openDebugDialog)
                    }
                    val layoutParams2=ConstraintLayout.LayoutParams(-2,-2).apply{
                      topToTop=ConstraintLayout.LayoutParams.PARENT_ID
                      endToEnd=ConstraintLayout.LayoutParams.PARENT_ID
                      setMarginEnd(ViewHider2.dp(60))
                      // Anchored to the parent's top-end corner, 60dp from the end and 90dp from
                      // the top.
                      topMargin=ViewHider2.dp(90)
                    }
                    panelLayout.addView(styledTextView,layoutParams2)
                  }
                }catch(th:Throwable){Logger13.warn("GiftPanelLeafV2","add debug entry failed: $th")}
              }
            }
            val skinStyle=getGiftPanelConfig()
            if(skinStyle!=null){
              val development=panelLayout
              // In light themes the chip takes the skin's background color with 12dp rounding;
              // dark themes keep the grey drawable.
              if(!skinStyle.theme.isDark()&&development!=null){
                development.findViewWithTag<View>("gift_panel_debug_entry")?.apply{
                  background=GiftBackgroundFactory.createBackground(ResourceUtils.dpToPx(12f),skinStyle.backgroundColor)
                }
              }
            }
          }
        }
        // detailView is built from the list and later added to it as an item decoration.
        recyclerView?.let{detailView=GiftDetailView(it)}
        recyclerView?.refresh()
        // The listener is removed from both the observer and ListenerRegistry before being added
        // to both, so the two stay in step and hold one copy.
        recyclerView?.viewTreeObserver?.apply{
          removeOnPreDrawListener(preDrawListener)
          ListenerRegistry.remove(this,preDrawListener,ViewTreeObserver.OnPreDrawListener::class.java)
        }
        recyclerView?.viewTreeObserver?.apply{
          addOnPreDrawListener(preDrawListener)
          ListenerRegistry.add(this,preDrawListener,ViewTreeObserver.OnPreDrawListener::class.java)
        }
        // The adapter starts with an empty LinkedList; its host is set before it is attached to
        // the list.
        adapter=GiftPanelAdapter2(LinkedList(),getGiftRootViewModel()?.dataChannel,featureEnabledCache,getGiftPanelConfig())
        adapter?.host=this
        recyclerView?.adapter=adapter
        val recyclerState=getGiftRecyclerState()
        // One item decoration per gift section, remembered so it can be looked up later.
        recyclerView?.let{list->
          for(section in GiftSectionType.values()){
            // Every section's decoration shares recyclerState.decorationConfig and is stored in
            // recyclerState.decorations by section.
            val sectionDecoration=GiftSectionDecoration(list,section,recyclerState.decorationConfig)
            recyclerState.decorations.put(section,sectionDecoration)
            list.addItemDecoration(sectionDecoration)
          }
        }
        // The pool comes from a shared lazy holder, so every list given this pool draws from the
        // same recycled views.
        recyclerView?.setRecycledViewPool(RecycledPoolHolder.pool.value)
        val manager=OffsetGridLayoutManager(featureEnabledCache,GiftPanelReadyAction(this)).apply{
          // Children are recycled when the list detaches, which returns their holders to the
          // shared pool; sizeProvider takes its offset from getGridOffset.
          mRecycleChildrenOnDetach=true
          sizeProvider=OffsetSizeProvider(this@PurchaseFragmentPresenter::getGridOffset)
        }
        recyclerView?.layoutManager=manager
        recyclerView?.setClipChildren(false)
        // Slide periods are tracked under "panel_gift_slide", together with the dialog window.
        recyclerView?.addOnScrollListener(ScrollListener3(AudiencePeriodTracker.instance.create("panel_gift_slide"),dialog?.window))
        recyclerView?.setHasFixedSize(true)
        areaDecoration=AreaItemDecoration(recyclerView).apply{
          // Dark themes color the divider paint from attribute R.attr.cay and light themes from
          // the skin's barColor; item decorations are invalidated after either change so the new
          // color is drawn.
          getGiftPanelConfig()?.let{if(it.theme.isDark()){paintLazy.value.color=ResourceUtils.color(R.attr.cay,this.recyclerView?.context)
              this.recyclerView?.invalidateItemDecorations()}else{
            paintLazy.value.color=it.barColor
            this.recyclerView?.invalidateItemDecorations()
          }
          }
          this.recyclerView?.addItemDecoration(this)
        }
        recyclerView?.apply{GiftHaptics.perform()}
        detailView?.let{decoration->recyclerView?.addItemDecoration(decoration)}
        // Forwards every scroll delta to onGiftListScrolled.
        recyclerView?.addOnScrollListener(object:RecyclerView.OnScrollListener(){
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onGiftListScrolled(recyclerView,dx,dy)
          }
        })
        if(isExposureEnabled()){
          recyclerView?.let{list->
            val helper=getRecyclerHelper()
            val attached=helper.attachedRecyclerView
            // Rebinding happens only for a different list. It unhooks the old list's scroll
            // listener, resets exposure tracking, then stores the new list and its layout manager
            // (null if that is not a GridLayoutManager) and hooks the listener to the new list.
            if(attached!==list){
              attached?.removeOnScrollListener(helper.scrollListener)
              helper.attachedRecyclerView=null
              helper.gridLayoutManager=null
              helper.exposureTracker.reset()
              helper.attachedRecyclerView=list
              helper.gridLayoutManager=list.layoutManager as? GridLayoutManager
              list.addOnScrollListener(helper.scrollListener)
            }
          }
        }
        ViewUtils4.resetHeight(recyclerView)
        statusView=it.findViewById(R.id.blf)
        bannerText=it.findViewById(R.id.zbg)
        // A click on the status view calls onStatusViewClick.
        statusView?.let{status->ViewUtils.addListener(status,View.OnClickListener{onStatusViewClick()})}
        val skinStyle=getGiftPanelConfig()
        skinStyle?.apply{
          val banner=it.findViewById<ImageView>(R.id.jfk)
          val handler=it.findViewById<View>(R.id.jfh)
          // Dark skins use fixed drawables. Light skins draw the banner from bannerColor with 8dp
          // rounding, and give the R.id.jfh view a top-to-bottom gradient from fully transparent
          // bannerColor to opaque bannerColor.
          if(theme.isDark()){
            banner?.setImageResource(R.drawable.dy3)
            handler?.setBackgroundResource(R.drawable.dy4)
          }else{
            banner?.setImageDrawable(GiftBackgroundFactory.createBanner(ResourceUtils.dpToPx(8f),bannerColor))
            handler?.apply{
              background=GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,intArrayOf(ColorHelper.withAlpha(bannerColor,0),bannerColor))
            }
          }
          GiftItemBackgrounds.applyBackground(it,skinStyle)
        }
      }
      diContainer.register(GiftPanelBinder(this))
      getGiftRootViewModel()?.actionLiveData?.let{MutableLiveData5->
        val adapter=dataObserver
        GiftListChecker.check("observer")
        // Adds the wrapper only if dataObserver is not already a key, so repeated creation keeps
        // one registration.
        if(!MutableLiveData5.callbacks.containsKey(adapter)){
          val uiNumberInfo= GiftObserverWrapper(adapter)
          MutableLiveData5.callbacks.put(adapter,uiNumberInfo)
        }
      }
      val panelListeners: CopyOnWriteArrayList<GiftPanelListener> = GiftPanelListeners.listeners
      val goalChangedAction: (Any) -> Unit = { onGoalChanged(it) }
      val goalRefreshAction: () -> Unit = { refreshGoalGifts() }
      // Both a goal deletion and new current-goal data go through onGoalChanged and then
      // refreshGoalGifts, in that order. Both observations are bound to this presenter's
      // lifecycle.
      DataChannelGlobal.instance.observe(this,this,LiveGoalDeleteEvent::class.java){event: LiveGoalDeleteEvent ->
        goalChangedAction(event)
        goalRefreshAction()
      }
      DataChannelGlobal.instance.observe(this,this,LiveCurrentGoalGlobalData::class.java){data: LiveCurrentGoalGlobalData ->
        goalChangedAction(data)
        goalRefreshAction()
      }
      if(LiveGiftRankingExclusiveTabSetting.isEnabled()){
        // The lock listener is set only when the ranking tab setting is on and a team rank manager
        // exists; it replaces any listener already set.
        GiftManager.getInstance().getTeamRankManager()?.apply{
          lockListener=GiftLockUpdater(this@PurchaseFragmentPresenter)
        }
      }
      getGiftRootViewModel()?.dataChannel?.run{
        // Favorite-save events on the room data channel go to onFavoriteGiftSaved; music-gift
        // favorites are observed separately below.
        observe(this@PurchaseFragmentPresenter,SaveFavoriteGiftEvent::class.java){event: SaveFavoriteGiftEvent -> onFavoriteGiftSaved(event)}}
      getGiftRootViewModel()?.dataChannel?.run{
        observe(this@PurchaseFragmentPresenter,SaveMusicGiftFavoriteEvent::class.java){event: SaveMusicGiftFavoriteEvent -> onMusicGiftFavoriteSaved(event)}}
      EventBus7.getInstance().observe(this, GiftBatchEvent::class.java).subscribe{event -> onGiftBatchEvent(event)}
      getGiftPanelViewModel()?.sortOrderLiveData?.observe(this){value -> onSortOrderChanged(value)}
      val giftFilter=getGiftFilter()
      // Collaborate-gifting state uses the filter's own channel, lifecycle owner and observer
      // rather than this presenter's.
      giftFilter.dataChannel?.observe(giftFilter.lifecycleOwner,CollaborateGiftingStateChannel::class.java,giftFilter.stateObserver)
      // Measured after all observers are registered, so it covers the whole of createDialog.
      createCostMillis=SystemClock.uptimeMillis()-createTimeMillis
      GiftConfigHolder.instance.giftPanelCreated=true
      // The wallet probe runs on the IO dispatcher inside lifecycleScope, and only when the wallet
      // probe setting is on.
      if(LiveProbeReportForWallet.value)lifecycleScope.launch(Dispatchers.IO){WalletProbeReporter.report()}
        return null
    }
}
