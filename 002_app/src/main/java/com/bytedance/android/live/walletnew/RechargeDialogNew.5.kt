/*
 * Builds the recharge panel fragment once its view exists: onViewCreated reads many feature
 * settings and, per setting, wires either refactored header, list and bottom-body abilities or the
 * legacy views, agreement text, the frozen-coin panel, the email and KYC footers, banners and
 * event-bus subscriptions. Several view fields are looked up lazily and cached on first use, while
 * rechargeParams, countPresenter and dialogPresenter are lateinit and must be assigned before
 * onViewCreated runs. After the UI is wired, the fragment attaches itself to the view model,
 * refreshes the panel, fetches panel data and launches startup coroutines. MethodIDManager.push at
 * the start is paired with the conditional pop at the very end.
 */
package com.bytedance.android.live.walletnew

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.infrastructure.view.WalletUSDisclaimerView
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeBannerMetaData
import com.bytedance.android.livesdk.livesetting.linkmic.LiveRoomRechargeAgreementConfigSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveProbeReportForWallet
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeDebounceClickEnabledSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeKycAnnualCapSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomFixedBodyRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelHeaderRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorOtpEnabledSetting
import com.bytedance.android.livesdk.wallet.datachannel.FCRechargePackageSelectedEvent
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS21S1300000_22_I1
import Y.ACListenerS68S1100000_17_I1
import Y.AObserverS183S0200000_22_I1
import Y.AObserverS210S0100000_22_I1
import Y.AfS133S0200000_22_I1
import Y.AfS179S0100000_22_I1
import common.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AccountFlags
import common.AgreementText
import app.ui.BannerCallbacksHolder
import common.BannerRegistry
import app.ui.BannerType6
import common.BoolHolder
import app.ui.ChargeResultEvent
import common.ClickAreaView
import app.ui.ClickTracker2
import common.ColorUtils3
import common.CoroutineLauncher
import common.DebounceClick
import common.DensityUtils
import common.DialogBuilder
import common.DimensionUtils
import app.ui.EmailEligibilityProvider
import common.EmailFooter
import common.EmailNotifHolder
import common.EmailNotifShowEvent
import common.EventBus7
import app.ui.ExchangeFeatureFlag
import common.ExchangeFeatureFlag2
import app.ui.ExperimentKey2
import common.FeedItemAware
import common.ForegroundCallback
import common.FrozenCoinFlag
import app.ui.FrozenCoinsPanel
import app.ui.GlobalLayoutDispatcher2
import common.HolderListener
import app.ui.InflatedViewHolder
import app.ui.ItemContainerView
import common.JsEventRegistry
import app.ui.KycAnnualEvent
import common.KycEventCollector
import app.ui.KycIncentiveHolder
import common.LifecycleBinder
import common.LifecycleExt
import common.ListenerHelper
import app.ui.PanelCallback5
import common.PanelKind
import common.PanelShowEvent
import common.PanelStartupTask
import common.PolicyClickableSpan
import common.RechargeConfigEvent
import app.ui.RechargeDialogPresenter
import app.ui.RechargePanelHeaderParams
import app.ui.RechargePanelPresenter2
import app.ui.RechargeParams
import app.ui.RechargeTracker
import common.RegionDisclaimer
import common.ResourceUtils
import common.ScrollListener
import common.ServiceLocator3
import common.StoreHolder
import common.StyledTextView
import app.ui.TextDictionary
import common.TrackParamsBuilder
import common.ViewHelper
import app.ui.ViewHider2
import common.ViewUtils
import common.ViewUtils3
import common.WalletDispatchers
import common.WalletPreferences
import common.WalletProbeTask
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

/**
 * Recharge dialog fragment that implements the panel, body, header and ability-host callbacks, so
 * the view model and the abilities started from onViewCreated can call back into it.
 */
class RechargeDialogNew :
  BaseRechargeFragment(),
  PanelCallback5,
  RechargePanelBodyDialogAbility,
  RechargePanelHeaderDialogAbility,
  FeedItemAware,
  AbilityHost2,
  AbilityBinder {
  /**
   * This and the other nullable view fields below are filled lazily: each use tries the field,
   * falls back to findViewById on the fragment view, and stores the result via also, so later uses
   * skip the lookup.
   */
  var diamondBalanceView: TuxTextView? = null
  var bodyContainer: FrameLayout? = null
  var bottomPresenter: StyledTextView? = null
  var helpIcon: LiveIconView? = null
  var clickAreaView: ClickAreaView? = null
  var headerLayout: ConstraintLayout? = null
  /**
   * Lateinit: read by onViewCreated for the body view, the account type and the header params, so
   * it must be set before the view is created, otherwise the read throws
   * UninitializedPropertyAccessException.
   */
  lateinit var rechargeParams: RechargeParams
  /**
   * Passed into the header params and used to observe FCRechargePackageSelectedEvent for the
   * frozen-coin panel; when null, that observation is skipped.
   */
  var dataChannel: DataChannel? = null
  /**
   * Assigned only on the legacy list path, when the panel refactor setting is off; stays null
   * otherwise.
   */
  var listAdapter: RechargePanelPresenter2? = null
  var headerHolder: InflatedViewHolder? = null
  /**
   * Assigned only when the bottom fixed body setting is off and the view model supplies a KYC
   * incentive footer view model.
   */
  var kycIncentiveHolder: KycIncentiveHolder? = null
  var emailFooterHolder: EmailFooter? = null
  /**
   * Lateinit, read only when the bottom fixed body setting is off; it then receives the root view
   * and the package and charge-result subscriptions if frozen coins are enabled.
   */
  lateinit var countPresenter: FrozenCoinsPanel
  /**
   * When non-null, the header layout is hidden and the header params are told that banner metadata
   * is present.
   */
  var rechargeBannerMetaData: RechargeBannerMetaData? = null
  /**
   * Lateinit and required by the legacy list path, which hands it to RechargePanelPresenter2.
   */
  lateinit var dialogPresenter: RechargeDialogPresenter

  /**
   * Wires the whole panel in a fixed order: the UI pieces chosen by settings first, then observers
   * and bus subscriptions, then attaching to the view model and starting data loads.
   * PanelShowEvent is posted only after the bus subscriptions above it exist.
   */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // The returned flag records whether an id was pushed; the pop at the end of the method runs
    // only when it is true, so push and pop stay balanced.
    val methodIdPushed = MethodIDManager.push(196900)
    super.onViewCreated(view, savedInstanceState)
    // The same exchange flag gates this view, the diamond icon and the move of the body view, so
    // all three appear or stay hidden together.
    ViewUtils3.setVisible(
      getView()?.findViewById<View>(R.id.j1k),
      !ExchangeFeatureFlag.isEnabled(),
    )
    if (!ExchangeFeatureFlag.isEnabled()) {
      val diamondIcon: Drawable? = ResourceUtils.getDrawable(R.drawable.eq1)
      // setCompoundDrawables draws a drawable using the bounds already set on it, so the icon gets
      // explicit 16dp square bounds before it is attached.
      val iconSize = ResourceUtils.dp2px(16.0f).toInt()
      diamondIcon?.setBounds(0, 0, iconSize, iconSize)
      // In right-to-left layouts the icon goes into the right slot, otherwise the left, so it
      // always sits at the start of the balance text.
      if (ResourceUtils.isRtl()) {
        (diamondBalanceView ?: getView()
            ?.findViewById<TuxTextView>(R.id.tv_diamond_balance)
            .also { diamondBalanceView = it })
            ?.setCompoundDrawables(
                null,
                null,
                diamondIcon,
                null,
            )
      } else {
        (diamondBalanceView ?: getView()
            ?.findViewById<TuxTextView>(R.id.tv_diamond_balance)
            .also { diamondBalanceView = it })
            ?.setCompoundDrawables(
                diamondIcon,
                null,
                null,
                null,
            )
      }
    }
    // A view that still has a parent cannot be added to another ViewGroup (addView throws
    // IllegalStateException), so the body view is detached from its old parent before being added
    // to the body container.
    if (!ExchangeFeatureFlag.isEnabled()) {
      // Move the body view from its current parent into the body container
      rechargeParams.bodyView?.let { bodyView ->
        (bodyView.parent as? ViewGroup)?.let {
          ViewUtils.removeFromParent(bodyView, it)
        }
        (
            bodyContainer
                ?: getView()?.findViewById<FrameLayout>(R.id.g0r).also {
                  bodyContainer = it
                }
        )?.addView(bodyView)
      }
    }

    // Read once here and reused below: when true, the title override for recharge V3 is skipped
    // and the panel scene is not set at the end.
    val requestLikeConfig = LiveRechargePanelHeaderRefactorSetting.getValue()

    // 样式改造
    if (requestLikeConfig) {
      // Refactored style: hides the old header layout and shows its replacement; the same old
      // header id is hidden again later when banner metadata exists.
      view.findViewById<View>(R.id.z7o)?.let {
        ViewUtils.setViewVisibility(View.GONE, it)
      }
      view.findViewById<View>(R.id.twm)?.let {
        ViewUtils.setViewVisibility(View.VISIBLE, it)
      }
      // The from-switch flag defaults to false when the fragment has no arguments or the key is
      // absent; the room-list and banner fields become plain booleans for the header ability.
      val rechargeHeaderParams = RechargePanelHeaderParams(
        rechargeParams,
        arguments?.getBoolean("key_bundle_is_from_switch") ?: false,
        ResourceUtils.isLandscape(),
        ServiceLocator3.get(IWalletService::class.java)
          .canRedirectRechargeV3(),
        AccountFlags.isSet(rechargeParams.accountType),
        rechargeParams.enterFrom,
        RechargeTracker.getRoomList().isNotEmpty(),
        dataChannel,
        rechargeBannerMetaData != null,
      )
      // Header setup is deferred through runWhenReady instead of running inline, so it executes
      // when the fragment is ready for it.
      LifecycleExt.runWhenReady(
        this,
        block = AwS387S0200000_22_I1(this, rechargeHeaderParams, 82),
      )
    } else {
      // Legacy header: the back icon gets a click listener and an accessibility content
      // description.
      backIcon.apply {
        this?.let {
          ViewUtils.setIconClickListener(it, ACListenerS149S0100000_22_I1(this@RechargeDialogNew, 252))
        }
        contentDescription =
          ResourceUtils.getString(2131842135)
      }
      // For flagged accounts the back icon is hidden only in portrait; in landscape it stays
      // visible.
      if (AccountFlags.isSet(rechargeParams.accountType) && !ResourceUtils.isLandscape()) {
        backIcon.apply {
          this?.let { ViewUtils.setIconVisibility(it, View.GONE) }
        }
      }
      // Flagged accounts get their own title and, when the exchange flag is off, a visible bottom
      // text with its own string.
      if (AccountFlags.isSet(rechargeParams.accountType)) {
        titleView?.text =
          ResourceUtils.getString(2131844249)
        if (!ExchangeFeatureFlag.isEnabled()) {
          (
              bottomPresenter
                  ?: getView()
                      ?.findViewById<StyledTextView>(R.id.ifv)
                      .also { bottomPresenter = it }
          )?.let {
            ViewUtils.setStyledTextVisibility(it, View.VISIBLE)
          }
          (
              bottomPresenter
                  ?: getView()
                      ?.findViewById<StyledTextView>(R.id.ifv)
                      .also { bottomPresenter = it }
          )?.text = ResourceUtils.getString(2131844184)
        }
      }
      // When the help icon is shown, equal 44dp start and end padding leaves room for it while
      // keeping the title centred; this title also overrides the one set for flagged accounts
      // above when both apply.
      if (viewModel.shouldShowHelpIcon()) {
        (
            helpIcon
                ?: getView()
                    ?.findViewById<LiveIconView>(R.id.n9x)
                    .also { helpIcon = it }
        )?.let {
          ViewUtils.setLiveIconVisibility(it, View.VISIBLE)
        }
        (
            helpIcon
                ?: getView()
                    ?.findViewById<LiveIconView>(R.id.n9x)
                    .also { helpIcon = it }
        )?.let {
          ViewUtils.setLiveIconClickListener(it, ACListenerS149S0100000_22_I1(this, 253))
        }
        titleView?.setPadding(
            DensityUtils.toPx(DimensionUtils.dp(44)),
            0,
            DensityUtils.toPx(DimensionUtils.dp(44)),
            0,
        )
        titleView?.text =
          ResourceUtils.getString(2131845233)
      }
    }

    // With the bottom fixed body on, the footer is hidden and gets no listener; otherwise it is
    // shown and opens the introduce link on click.
    if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
      ViewUtils3.setGone(footerView)
    } else {
      footerView?.let { ViewUtils.setButtonVisibility(it, View.VISIBLE) }
      val introduceLink = AwS556S0100000_22_I1(this, 492)
      footerView?.let { itView ->
        if (LiveRechargeDebounceClickEnabledSetting.isEnabled()) {
          ViewUtils.setDebounceClickListener(
              DebounceClick(
                  R.id.dwl,
                  LiveRechargeDebounceClickEnabledSetting.debounceTimeMs(),
                  introduceLink,
              ),
              itView,
          )
        } else {
          ViewUtils.setButtonClickListener(itView, ACListenerS149S0100000_22_I1(introduceLink, 24))
        }
      }
    }

    // With recharge V3 redirect available, the channel description shows the store description
    // unless the bottom fixed body hides it.
    if (ServiceLocator3.get(IWalletService::class.java).canRedirectRechargeV3()) {
      if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
        channelDescView?.let(ViewUtils3::setGone)
      } else {
        channelDescView?.text = StoreHolder.getInstance().getStoreDescription()
        ViewUtils3.setShown(channelDescView)
      }
      if (!requestLikeConfig) {
        // This branch runs only after the same service check has returned true, so the title
        // normally takes the first string.
        titleView?.text =
          if (ServiceLocator3.get(IWalletService::class.java).canRedirectRechargeV3()) {
            ResourceUtils.getString(2131858985)
          } else {
            ResourceUtils.getString(2131852704)
          }
      }
    }

    // Builds the header holder for the item container: it inflates the header layout into the
    // container without attaching it and keeps the listener and inflater for later use.
    val container = view.findViewById<ItemContainerView>(R.id.x73)
    val holder = InflatedViewHolder(container, rechargeParams)
    headerHolder = holder
    val inflater = layoutInflater
    val holderListener = HolderListener(this)
    holder.headerView = ViewUtils.inflateInto(inflater, R.layout.hbm, container, false)
    holder.listener = holderListener
    holder.inflater = inflater
    // The list footer is inflated without a parent; the dialog builder below takes ownership of
    // it.
    val listFooterView =
      ViewUtils
          .inflate(
              R.layout.hbn,
              inflater,
              null,
          )

    // The builder's content view is a loading TextView with its own loading text, shown alongside
    // the holder's header and the footer above; setBuilder hands all of it to the container.
    val builder =
      DialogBuilder
          .create(container.context)
          .apply {
            contentView = ViewUtils.inflaterFrom(context).run {
              val loadingView =
                ViewUtils
                    .inflate(
                        R.layout.hes,
                        this,
                        null,
                    ) as TextView
              loadingView.setText(2131853902)
              loadingView
            }
            headerView = holder.headerView
            footerView = listFooterView
          }
    container.setBuilder(builder)

    val listView = view.findViewById<RecyclerView>(R.id.u2g)
    var panelListView: View? = listView
    // Refactored list: when the OTP setting is also on, a different list view is shown in place of
    // the RecyclerView, and the list ability starts later via runWhenReady. Otherwise the legacy
    // RecyclerView is driven by RechargePanelPresenter2.
    if (LiveRechargePanelRefactorSetting.getValue()) {
      if (LiveWalletRefactorOtpEnabledSetting.getValue()) {
        panelListView = view.findViewById<View>(R.id.u3o)
      }
      panelListView?.let {
        ViewHelper.setVisibility(View.VISIBLE, it)
      }
      LifecycleExt.runWhenReady(this, block = AwS556S0100000_22_I1(this, 489))
    } else {
      ViewHelper.setVisibility(View.VISIBLE, listView)
      listAdapter = RechargePanelPresenter2(
        listView,
        dialogPresenter,
        viewModel,
        panelWindow,
      )
    }
    // The bottom fixed body is inflated from its stub, and its state is observed for the view
    // lifecycle before the body ability starts.
    if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
      view.findViewById<ViewStub>(R.id.twi)?.apply { ViewUtils.inflateStub(this) }
      viewModel.bottomFixedBodyState.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 49))
      LifecycleExt.runWhenReady(this, block = AwS556S0100000_22_I1(this, 491))
    }

    (clickAreaView ?: getView()?.findViewById<ClickAreaView>(R.id.q5e).also { clickAreaView = it })?.let {
      ClickTracker2.track(
          5,
          it,
      )
    }
    // Agreement area: filled only when the bottom fixed body is off; otherwise the else branch
    // hides all three agreement views.
    if (!LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
      if (ExchangeFeatureFlag2.isEnabled()) {
        if (ExchangeFeatureFlag2.isEnabled()) {
          // A null setting value falls back to the setting's default, so agreementConfig is never
          // null below.
          val agreementConfig =
            LiveRoomRechargeAgreementConfigSetting.getValue()
                ?: LiveRoomRechargeAgreementConfigSetting.getDEFAULT()

          val fl = view.findViewById<FrameLayout>(R.id.follow_container)

          fl?.let {
            ViewUtils.setFrameVisibility(View.VISIBLE, it)
            // The disclaimer kind follows the frozen-coin flag.
            val disclaimerKind =
              if (FrozenCoinFlag.isEnabled()) {
                PanelKind.FROZEN_COIN
              } else {
                PanelKind.NORMAL_RECHARGE
              }
            // The US disclaimer takes precedence over the region and global ones; if none of the
            // three config flags is set, the container is made visible but nothing is added to it.
            if (agreementConfig.isShowRechargeLawInUS) {
              WalletUSDisclaimerView(
                  view.context,
                  disclaimerKind,
                  it,
              )
            } else if (agreementConfig.isShowRechargeLawInRegion || agreementConfig.isShowRechargeLawInGlobal) {
              RegionDisclaimer(
                  view.context,
                  it,
              )
            }
          }
        }
      } else {
        // Agreement
        val agreementText: AgreementText = viewModel.run {
          val context = view.context
          // Frozen-coin agreement: it is visible only when the policy is enabled, both keys are
          // non-empty and both resolved strings are non-empty; every other case yields an empty,
          // hidden AgreementText.
          if (FrozenCoinFlag.isEnabled()) {
            val agreementConfig =
              LiveRoomRechargeAgreementConfigSetting.getValue()
                  ?: LiveRoomRechargeAgreementConfigSetting.getDEFAULT()
            val agreementKey = agreementConfig.agreementKeyForFrozenCoins
            val lawNameKey = agreementConfig.lawNameKeyForFrozenCoins
            if (agreementConfig.isFrozenCoinsPolicyEnable) {
              if (FrozenCoinFlag.isEnabled()) {
                if (agreementKey != null && agreementKey.isNotEmpty() && lawNameKey != null && lawNameKey.isNotEmpty()) {
                  // When the dictionary has no entry for the agreement key, the user agreement
                  // falls back to a resource string, while the law name has no fallback.
                  val userAgreement =
                    TextDictionary.getInstance().getString(agreementKey)
                        ?: ResourceUtils.getString(2131844114)
                  val frozenCoinPolicyLawName =
                    TextDictionary.getInstance().getString(lawNameKey)
                  if (userAgreement != null && userAgreement.isNotEmpty() &&
                      frozenCoinPolicyLawName != null && frozenCoinPolicyLawName.isNotEmpty()) {
                    val newAgreement =
                      ViewUtils.format(userAgreement, frozenCoinPolicyLawName)
                    val newAgreTemp = SpannableString(newAgreement)
                    if (context != null) {
                      val policyUrl = agreementConfig.frozenCoinsPolicyUrl
                      val clickableSpan = PolicyClickableSpan(policyUrl, context)
                      // The span covers the first occurrence of the law name in the formatted
                      // text; for example, with text "Read Policy X" and law name "Policy X",
                      // start is 5 and end is 13. If the name is not found, start is -1, setSpan
                      // throws, the exception is caught and the text is shown without a link.
                      val start = newAgreement.indexOf(frozenCoinPolicyLawName, 0)
                      val end = newAgreement.indexOf(frozenCoinPolicyLawName, 0) + frozenCoinPolicyLawName.length
                      try {
                        newAgreTemp.setSpan(
                            clickableSpan,
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                      } catch (e: Throwable) {
                      }
                    }
                    AgreementText(
                        newAgreTemp,
                        true,
                    )
                  } else {
                    AgreementText("", false)
                  }
                } else {
                  AgreementText("", false)
                }
              } else {
                AgreementText("", false)
              }
            } else {
              AgreementText("", false)
            }
          } else {
            // Non-frozen agreement: visibility follows isShowRechargeLawInGlobal, and the link
            // text inside the formatted agreement points to agreementForGlobal, which is replaced
            // by an empty string when null.
            val agreementConfig =
              LiveRoomRechargeAgreementConfigSetting.getValue()
                  ?: LiveRoomRechargeAgreementConfigSetting.getDEFAULT()
            val isShowRechargeLawInGlobal = agreementConfig.isShowRechargeLawInGlobal
            val agreementForGlobalFinal = agreementConfig.agreementForGlobal ?: ""
            val userAgreement = ResourceUtils.getString(2131844114)
            val linkText = ResourceUtils.getString(2131843951)
            val re: String =
              ViewUtils.format(
                  userAgreement,
                  linkText,
              )
            val newAgreTemp = SpannableString(re)
            if (context != null) {
              val clickableSpan = PolicyClickableSpan(agreementForGlobalFinal, context)
              val start = re.indexOf(linkText, 0)
              val end = re.indexOf(linkText, 0) + linkText.length
              try {
                newAgreTemp.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
              } catch (e: Throwable) {
              }
            }
            AgreementText(
                newAgreTemp,
                isShowRechargeLawInGlobal,
            )
          }
        }

        val agreementVisible = agreementText.isVisible
        val globalAgreementView = view.findViewById<TextView>(R.id.tv_agreement_for_global)
        ViewUtils3.setVisible(globalAgreementView, agreementVisible)
        // The ClickableSpan only receives taps when the TextView uses LinkMovementMethod;
        // highlightColor sets the colour shown while the link is pressed.
        if (agreementVisible) {
          globalAgreementView.text = agreementText.text
          globalAgreementView.highlightColor = ResourceUtils.getColor(R.color.dr)
          globalAgreementView.movementMethod = LinkMovementMethod.getInstance()
        }

        // for Region
        val regionAgreementText = viewModel.run {
          LiveRoomRechargeAgreementConfigSetting.getValue()
              ?: LiveRoomRechargeAgreementConfigSetting.getDEFAULT()
        }
        // Region agreements read entries 0 and 1 of agreementsForRegion through ListProtector,
        // each giving a law name as text and a law URL for its click listener.
        val isShowRegionText = regionAgreementText.isShowRechargeLawInRegion
        val urlRegion1 = view.findViewById<StyledTextView>(R.id.tv_first_agreement_for_region)
        val urlRegion2 = view.findViewById<StyledTextView>(R.id.tv_second_agreement_for_region)
        ViewUtils3.setVisible(view.findViewById<View>(R.id.aou), isShowRegionText)
        if (isShowRegionText) {
          val firstLawUrl =
            ListProtector.get(
                regionAgreementText.agreementsForRegion,
                0,
            ).lawUrl
          urlRegion1.text =
            ListProtector.get(
                regionAgreementText.agreementsForRegion,
                0,
            ).lawName
          ViewUtils.setStyledTextClickListener(urlRegion1, ACListenerS68S1100000_17_I1(view, firstLawUrl, 3))
          val secondLawUrl =
            ListProtector.get(
                regionAgreementText.agreementsForRegion,
                1,
            ).lawUrl
          urlRegion2.text =
            ListProtector.get(
                regionAgreementText.agreementsForRegion,
                1,
            ).lawName
          ViewUtils.setStyledTextClickListener(urlRegion2, ACListenerS68S1100000_17_I1(view, secondLawUrl, 4))
        }
      }
    } else {
      view.findViewById<View>(R.id.follow_container)?.let(ViewHider2::hide)
      view.findViewById<View>(R.id.tv_agreement_for_global)?.let(ViewHider2::hide)
      view.findViewById<View>(R.id.aou)?.let(ViewHider2::hide)
    }
    if (!LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
      // With frozen coins enabled, the panel gets the root view, reacts to package selections on
      // the data channel and to charge results; the bus subscription is stored in the panel's own
      // subscriptions.
      val panel = countPresenter
      val channel = dataChannel
      if (FrozenCoinFlag.isEnabled()) {
        panel.rootView = view
        channel?.observeEvent(this, FCRechargePackageSelectedEvent::class.java, AwS556S0100000_22_I1(panel, 587))
        panel.subscriptions.add(
          EventBus7
            .getInstance()
            .register(this, ChargeResultEvent::class.java)
            .subscribe(AfS179S0100000_22_I1(panel, 200)),
        )
      }
    }
    // When banner metadata exists, the old header layout is hidden, even if it was already hidden
    // by the refactored style.
    if (rechargeBannerMetaData != null) {
      (headerLayout ?: getView()
          ?.findViewById<ConstraintLayout>(R.id.z7o)
          .also { headerLayout = it })
          ?.let {
            ViewUtils3.setGone(it)
          }
    }

    if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
      ViewHider2.hide(view.findViewById<View>(R.id.hcl))
    } else {
      // Email footer: shown only when the footer experiment is enabled and cached eligibility data
      // exists; the holder's state is observed for the view lifecycle.
      if (ViewUtils3.isTrue(
              viewModel
                  .getFeatureChecker()
                  ?.isEnabled(ExperimentKey2.LIVE_RECHARGE_PANEL_FOOTER),
          )
      ) {
        // Email notification footer
        val emailNotifHolder = EmailNotifHolder()
        emailNotifHolder.state.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 51))
        val footerLayout = view.findViewById<LinearLayout>(R.id.hcl)
        val emailFooter = EmailFooter(footerLayout, emailNotifHolder)
        emailFooterHolder = emailFooter
        val eligibilityData = EmailEligibilityProvider.getCachedData()
        if (eligibilityData != null) {
          // Labelled block: an eligibility value outside 1, 2, 4 and 5 returns from it early, so
          // no icon, text, JS registration, visibility change or show count happens.
          run emailSection@{
            val showRef = BoolHolder()
            val iconContainer = footerLayout.findViewById<ViewGroup>(R.id.hcm)
            val emailText = footerLayout.findViewById<TuxTextView>(R.id.hcn)
            val iconView: LiveIconView
            val trackParams: String
            when (eligibilityData.eligibility) {
              // Eligibility 2 or 5 marks the user eligible, uses a 32dp icon and includes
              // expiry_date in the tracking params.
              2, 5 -> {
                showRef.element = true
                iconView = LiveIconView(footerLayout.context, null)
                iconView.setIcon(TuxIconDrawable(footerLayout.context, R.drawable.fkf))
                val params = FrameLayout.LayoutParams(
                  ResourceUtils.dp2px(32.0f).toInt(),
                  ResourceUtils.dp2px(32.0f).toInt(),
                )
                params.gravity = Gravity.CENTER
                ViewUtils.applyLayoutParams(iconView, params)
                val paramsBuilder = TrackParamsBuilder()
                paramsBuilder.setEligible(true)
                paramsBuilder.put(eligibilityData.expiryDate, "expiry_date")
                paramsBuilder.putInt(eligibilityData.eligibility, "email_eligibility")
                paramsBuilder.putInt(if (eligibilityData.emailConsentNeeded) 1 else 0, "email_consent_needed")
                trackParams = paramsBuilder.build()
              }
              // Eligibility 1 or 4 is not eligible: a tinted envelope icon at 25dp, and tracking
              // params without expiry_date.
              1, 4 -> {
                iconView = LiveIconView(footerLayout.context, null)
                iconView.setIcon(TuxIconDrawable(footerLayout.context, R.raw.icon_envelpoe_fill))
                iconView.setIconTint(ColorUtils3.resolveColor(R.attr.ezh, footerLayout.context))
                val params = FrameLayout.LayoutParams(
                  ResourceUtils.dp2px(25.0f).toInt(),
                  ResourceUtils.dp2px(25.0f).toInt(),
                )
                params.gravity = Gravity.CENTER
                ViewUtils.applyLayoutParams(iconView, params)
                val paramsBuilder = TrackParamsBuilder()
                paramsBuilder.setEligible(false)
                paramsBuilder.putInt(eligibilityData.eligibility, "email_eligibility")
                paramsBuilder.putInt(if (eligibilityData.emailConsentNeeded) 1 else 0, "email_consent_needed")
                trackParams = paramsBuilder.build()
              }
              else -> return@emailSection
            }
            iconContainer.addView(iconView)
            val eligibility = eligibilityData.eligibility
            val consentNeeded = eligibilityData.emailConsentNeeded
            // Footer text by eligibility: 2 and 5 use link text, 4 uses plain text, and 1 falls to
            // the else string. Consent-needed picks a different string for 4 and 5; for example,
            // eligibility 4 with consent needed gives plain text and a 25dp icon.
            val footerText: SpannableStringBuilder =
              when (eligibility) {
                2 -> EmailFooter.linkText(2131853859)
                4 -> SpannableStringBuilder(ResourceUtils.getString(if (consentNeeded) 2131857784 else 2131857787))
                5 -> EmailFooter.linkText(if (consentNeeded) 2131857783 else 2131857785)
                else -> SpannableStringBuilder(ResourceUtils.getString(2131853858))
              }
            emailText.text = footerText
            // The click listener receives the eligibility holder, the tracking params and the
            // eligibility data chosen above.
            ViewUtils.setTuxTextClickListener(
              emailText,
              ACListenerS21S1300000_22_I1(emailFooter, showRef, trackParams, eligibilityData, 0),
            )
            // The footer's handler is registered for the email activation JS event.
            JsEventRegistry.register("email_notif_activated", emailFooter.jsEventHandler)
            ViewUtils.setLinearVisibility(View.VISIBLE, footerLayout)
            val eligible = showRef.element
            val showEligibility = eligibilityData.eligibility
            val showConsentNeeded = eligibilityData.emailConsentNeeded
            // Count how often the footer has been shown
            val showCountPref = WalletPreferences.emailNotifShowCount
            // The count is stored as a double and read back as an int plus one; for example, a
            // stored 2.0 becomes 3 and is reported as show_time "3", and a missing value gives 1.
            val showCount = (showCountPref.get()?.toInt() ?: 0) + 1
            showCountPref.set(showCount.toDouble())
            val showEvent = EmailNotifShowEvent()
            showEvent.put("show_position", "recharge_panel")
            showEvent.setEligible(eligible)
            showEvent.put("show_time", showCount.toString())
            showEvent.putEligibility(showEligibility, showConsentNeeded)
            showEvent.putCommonParams()
            // The show event carries the position, eligibility, show count and common params.
            showEvent.report()
          }
        }
      }
    }
    if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
      ViewHider2.hide(view.findViewById<View>(R.id.ms2))
    } else {
      // The KYC incentive holder exists only when the view model supplies a footer view model.
      viewModel.getKycIncentiveFooterViewModel()?.let {
        kycIncentiveHolder =
          KycIncentiveHolder(
              view.findViewById<LinearLayout>(R.id.ms2),
              it,
          )
      }
      kycIncentiveHolder?.let {
        // observeForever keeps the holder's observer registered regardless of the view lifecycle,
        // while the fragment's own observer below is bound to viewLifecycleOwner.
        it.viewModel.getFooterState().observeForever(it.stateObserver.value as Observer<Any?>)
      }
      viewModel
          .getKycIncentiveFooterViewModel()
          ?.getFooterState()
          ?.observe(
              viewLifecycleOwner,
              AObserverS210S0100000_22_I1(this, 52),
          )
    }
    val kycViewModel = viewModel
    val bottomAbility = footerAbility
    val bottomFixedEnabled = LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()
    val eventChannel = bottomAbility?.getEventChannel()
    // With the bottom fixed body and its event channel present, KYC events are collected in the
    // view model's scope; otherwise JS handlers are registered, and the registered flag keeps a
    // later view creation from registering them again.
    if (bottomFixedEnabled && eventChannel != null) {
      CoroutineLauncher.launch(
        kycViewModel.viewModelScope,
        block = KycEventCollector(eventChannel, kycViewModel, null),
      )
    } else {
      val handlers = kycViewModel.kycEventHandlers.value
      if (!handlers.registered) {
        JsEventRegistry.register("KYC_ANNUAL_LIMIT_EVENT", handlers.annualLimitHandler)
        JsEventRegistry.register("submitKYC", handlers.submitKycHandler)
        handlers.registered = true
      }
    }
    // Annual cap info and the reached state are observed only when the annual cap setting is on.
    if (LiveRechargeKycAnnualCapSetting.getValue()) {
      viewModel.kycAnnualCapInfo.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 53))
      viewModel.kycAnnualCapReached.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 54))
    }
    // Scroll tracking runs unless both the exchange flag and the OTP setting are on; the global
    // layout listener is also recorded in ListenerHelper along with its observer.
    if (viewModel.shouldTrackScroll()) {
      if (!ExchangeFeatureFlag.isEnabled() || !LiveWalletRefactorOtpEnabledSetting.getValue()) {
        scrollContainer?.setOnScrollChangeListener(ScrollListener(this))
        scrollContainer?.viewTreeObserver?.let {
          val layoutListener = GlobalLayoutDispatcher2(this, 7)
          it.addOnGlobalLayoutListener(layoutListener)
          ListenerHelper.register(
              it,
              layoutListener,
              ViewTreeObserver.OnGlobalLayoutListener::class.java,
          )
        }
      }
    }

    // Panel state is observed only when the view model exposes it.
    viewModel
        .getPanelStateData()
        ?.let {
          it.observe(
              viewLifecycleOwner,
              AObserverS210S0100000_22_I1(this, 55),
          )
        }

    // Store observers are attached only if the store is already ready at this point; a store that
    // becomes ready later is not observed here.
    if (ServiceLocator3.get(IWalletService::class.java).isValidForRechargeV3()) {
      viewModel.rechargeV3State.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 56))
      if (StoreHolder.getInstance().isStoreReady()) {
        viewModel.storePackages.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 57))
        viewModel.storePurchaseResult.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 47))
        viewModel.storeLoadingState.observe(viewLifecycleOwner, AObserverS210S0100000_22_I1(this, 48))
      }
    }

    // Among available banners, maxByOrNull keeps the first one with the highest priority, so ties
    // go to frozen coins, then retention task; for example, priorities 1, 3, 3 post the retention
    // task banner.
    if (BannerRegistry.hasBanner(BannerType6.FROZEN_COINS) ||
        BannerRegistry.hasBanner(BannerType6.RETENTION_TASK) ||
        BannerRegistry.hasBanner(BannerType6.REVENUE_RECHARGE_BANNER)
    ) {
      showBannerContainer()
      val bannerViewModel = bannerComponent.getBannerViewModel()
      // Post the available banner with the highest priority
      listOfNotNull(
          BannerRegistry.getBanner(BannerType6.FROZEN_COINS),
          BannerRegistry.getBanner(BannerType6.RETENTION_TASK),
          BannerRegistry.getBanner(BannerType6.REVENUE_RECHARGE_BANNER),
      )
          .maxByOrNull { it.getMetaData().priority }
          ?.let { bannerViewModel.bannerData.postValue(it) }
    }

    // Banner callback and KYC annual events are bound to the fragment's lifecycle through
    // LifecycleBinder; charge results are registered against the fragment itself.
    EventBus7
      .getInstance()
      .ofType(BannerCallbacksHolder::class.java)
      .compose(LifecycleBinder.bind(this))
      .subscribe(AfS179S0100000_22_I1(this, 152))

    EventBus7
      .getInstance()
      .register(this, ChargeResultEvent::class.java)
      .subscribe(AfS179S0100000_22_I1(this, 153))
    EventBus7
      .getInstance()
      .ofType(KycAnnualEvent::class.java)
      .compose(LifecycleBinder.bind(this))
      .subscribe(AfS179S0100000_22_I1(this, 154))
    EventBus7
      .getInstance()
      .post(PanelShowEvent())

    // UI events from the panel are handled with both the fragment and its root view.
    viewModel
        .panelUiEvent
        .observe(
            viewLifecycleOwner,
            AObserverS183S0200000_22_I1(this, view, 4),
        )
    // The fragment attaches to the view model; the foreground/background callback is registered
    // only while the view model has no handle yet, so it is registered once per view model.
    viewModel.attachPanel(this)
    val vm = viewModel
    if (vm.foreBackgroundCallbackHandle == null) {
      vm.foreBackgroundCallbackHandle = ServiceLocator3.get(IHostAppContext::class.java).registerAppEnterForeBackgroundCallback(ForegroundCallback())
    }

    // The panel scene is set here only on the legacy header path and depends on whether the room
    // list is non-empty.
    viewModel.refreshPanel(false)
    if (!LiveRechargePanelHeaderRefactorSetting.getValue()) {
      if (RechargeTracker.getRoomList().isNotEmpty()) {
        viewModel.setPanelScene("live_room_recharge_panel")
      } else {
        viewModel.setPanelScene("recharge_panel")
      }
    }
    val recorder = viewModel
    // The view model handles the notification update JS event; data fetch and the startup task
    // follow, the task running in the fragment's lifecycleScope.
    JsEventRegistry.register("live_js_event_fe_update_notification_and_abs", recorder)
    recorder.fetchPanelData()
    CoroutineLauncher.launch(lifecycleScope, block = PanelStartupTask(this, null))

    if (LiveProbeReportForWallet.getValue()) {
      // The wallet probe runs on the background dispatcher and only when its setting is on.
      CoroutineLauncher.launch(lifecycleScope, WalletDispatchers.background, block = WalletProbeTask(null))
    }

    val configViewModel = viewModel
    val owner = viewLifecycleOwner
    val context = view.context
    // Config events are tied to the view lifecycle owner and handled with the view's context and
    // the view model.
    EventBus7
      .getInstance()
      .register(owner, RechargeConfigEvent::class.java)
      .subscribe(AfS133S0200000_22_I1(context, configViewModel, 25))
    // Balances the push at the top of the method; it is skipped when nothing was pushed.
    if (methodIdPushed) {
      MethodIDManager.pop()
    }
  }
}
