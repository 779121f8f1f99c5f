package com.ss.android.ugc.aweme.upvote.detail.repostshare

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.ShareService
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import lambdas.IndexedClickListener
import lambdas.IndexedPairProviderLambda
import lambdas.IndexedProviderLambda
import online.lihon.tiktok.R
import shared.AbilityLocator
import shared.AbilityScopes
import shared.ActivityHost
import shared.ActivityResolver
import shared.AppScope
import shared.AwemeHelper
import shared.CellScope
import app.ui.ClipboardHelper4
import app.ui.ContextUtils
import shared.CustomScope
import app.ui.DefaultViewModelFactory
import shared.FeedbackToastBuilder
import shared.FragmentResolver
import shared.HostActivity
import shared.ItemDisplayAware
import shared.LazyFactory
import shared.ParentScope
import shared.RepostChannelShareItem
import shared.RepostPanelListener
import shared.RepostShareCallback
import app.ui.ShareCallbackFactory
import app.ui.ShareChannelView
import app.ui.ShareContent
import app.ui.ShareEventReporter
import app.ui.ShareExtra
import shared.ShareLayoutSpec
import shared.SharePanelBinder
import app.ui.SharePanelConfig2
import shared.ShareRepostStateSelector
import shared.SheetOptions
import shared.SheetState
import shared.SubscriptionConfigs
import shared.ViewUtils

class RepostChannelShareCell() : PowerCell<RepostChannelShareItem>(), IRepostChannelShareAbility, ItemDisplayAware {

    var panelView: ShareChannelView? = null

    var sheetState: SheetState? = null

    val vmLazy: AssemVMLazy<ShareRepostViewModel>

    init {
        // Builds the view-model lazy according to the scope the cell uses.
        val scope: Any = CellScope
        val vmClass = ShareRepostViewModel::class
        val keyProvider = AwS532S0100000_29_I1(vmClass, 904)
        val argumentsProvider = AFwS201S0000000_29_I1.`get$arr$`(147)
        vmLazy = when {
            scope == ParentScope -> AssemVMLazy(
                AwS532S0100000_29_I1(vmClass, 896),
                keyProvider,
                AFwS154S0000000_29_I1.`get$arr$`(289),
                AwS532S0100000_29_I1(this, 897),
                AwS532S0100000_29_I1(this, 899),
                IndexedProviderLambda(this, 272),
                argumentsProvider,
                AwS532S0100000_29_I1(this, 901),
                null,
                AwS532S0100000_29_I1(this, 902)
            )

            scope is CustomScope -> {
                val scopeHostProvider = AwS532S0100000_29_I1(this, 898)
                val receiverProvider = IndexedProviderLambda(this, 271)
                val classNameProvider = AwS532S0100000_29_I1(vmClass, 900)
                val scopeLazy = LazyFactory.create(IndexedPairProviderLambda(scope, scopeHostProvider, 10))
                val storeProvider = IndexedProviderLambda(scopeLazy, 273)
                val ownerProvider = IndexedProviderLambda(scopeLazy, 274)
                val hostProvider = IndexedProviderLambda(scopeLazy, 275)
                val parentProvider = IndexedProviderLambda(scopeLazy, 276)
                val lifecycleProvider = IndexedProviderLambda(scopeLazy, 277)
                AssemVMLazy(
                    classNameProvider,
                    keyProvider,
                    DefaultViewModelFactory(),
                    storeProvider,
                    ownerProvider,
                    receiverProvider,
                    argumentsProvider,
                    hostProvider,
                    parentProvider,
                    lifecycleProvider
                )
            }

            scope == CellScope -> AssemVMLazy(
                AwS532S0100000_29_I1(vmClass, 903),
                keyProvider,
                AFwS154S0000000_29_I1.`get$arr$`(290),
                AwS532S0100000_29_I1(this, 905),
                AwS532S0100000_29_I1(this, 906),
                IndexedProviderLambda(this, 278),
                argumentsProvider,
                AwS532S0100000_29_I1(this, 907),
                null,
                AwS532S0100000_29_I1(this, 908)
            )

            scope == AppScope -> AssemVMLazy(
                AwS532S0100000_29_I1(vmClass, 909),
                keyProvider,
                AFwS154S0000000_29_I1.`get$arr$`(291),
                AwS532S0100000_29_I1(this, 910),
                AwS532S0100000_29_I1(this, 911),
                AwS532S0100000_29_I1(this, 912),
                argumentsProvider,
                null,
                null,
                AwS532S0100000_29_I1(this, 895)
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    var firstBind = true

    val vm: ShareRepostViewModel by vmLazy

    override fun onBindItemView(data: RepostChannelShareItem) {
        super.onBindItemView(data)
        val activity: Activity = ActivityResolver.findActivity(itemView.context) ?: return
        if (data.aweme == null) return
        val sharePackage = (pluggableSpi(
            ShareService::class.java
        ) as ShareService?)?.buildSharePackage(
            1,
            itemView.context,
            data.aweme,
            vm.sourceParams,
            vm.logExtra,
            "repost_share_panel"
        ) ?: return
        sharePackage.extras.apply {
            ViewUtils.putStringExtra("aid", data.aweme.aid, this)
            ViewUtils.putStringExtra("item_id_string", data.aweme.aid, this)
            ViewUtils.putStringExtra("author_id", getAuthorUid(data.aweme), this)
            putInt("follow_status", data.aweme.author?.followStatus ?: 0)
        }

        val aweme = data.aweme
        val config = SharePanelConfig2()
        config.showTitle = true
        config.showHeader = false
        config.showCopy = true
        val copyLinkChannel = RepostCopyLinkChannel()
        config.addChannel(copyLinkChannel)
        AwemeHelper.setupPanel(activity, config, true, false)
        config.themeRes = R.style.acd
        config.sharePackage = sharePackage
        config.callback = RepostShareCallback(aweme, this)
        sheetState = SheetState(config).apply {
            layoutSpec = ShareLayoutSpec.COLLAPSE
            options = SheetOptions().apply {
                allowHide = false
                allowDrag = true
            }
        }
        val themedContext = ContextUtils.themed(itemView.context)
        sheetState?.also {
            panelView?.apply {
                boundSheet = it
            }?.let { panelView ->
                SharePanelBinder.bind(it, panelView, "first_panel", themedContext, RepostPanelListener(this@RepostChannelShareCell))
            }
            if (firstBind) {
                ShareEventReporter.reportPanelShow(it)
                ShareEventReporter.reportChannelShow(it)
                firstBind = false
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflater(ContextUtils.themed(parent.context)), R.layout.ifz, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        panelView = itemView.findViewById(R.id.ubc)
        FragmentResolver.findFragment(itemView)?.also {
            AbilityLocator.register(
                AbilityScopes.fromFragment(it, null),
                this@RepostChannelShareCell,
                IRepostChannelShareAbility::class.java,
                null,
                null
            )
        }
        val cancel: View = itemView.findViewById(R.id.g7_)
        ViewUtils.setOnClick(IndexedClickListener(this@RepostChannelShareCell, 72), cancel)
        selectSubscribe(
            vm,
            ShareRepostStateSelector.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            subscriber = AwS594S0100000_29_I1(this@RepostChannelShareCell, 41)
        )
    }

    override val panel: SheetState?
        get() = sheetState

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val uniqueOnlyDefault: Boolean
        get() = true

    // Copies the text and link, then confirms it on the upvote panel if one is shown.
    class RepostCopyLinkChannel : CopyLinkChannel(false) {
        override fun share(content: ShareContent, context: Context, extra: ShareExtra?): Boolean {
            val text = if (content.text?.isNotEmpty() == true) {
                "${content.text} ${content.link}"
            } else content.link
            ClipboardHelper4().copy(
                text,
                context,
                ShareCallbackFactory.create(),
                extra?.extraParams()
            )
            val parentActivity = ActivityResolver.findActivity(context)
            if (parentActivity is ActivityHost) {
                val host = parentActivity as HostActivity
                val f = host.supportFragmentManager?.findFragmentByTag("UpvotePanel")
                if (f != null) {
                    FeedbackToastBuilder(f).apply {
                        setMessage(2131829918)
                    }.show()
                }
            }
            return true
        }
    }

}
