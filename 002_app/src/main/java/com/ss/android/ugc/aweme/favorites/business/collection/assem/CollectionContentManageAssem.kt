/*
 * Builds the collection content screen. onViewCreated looks up its views, sets up the header's
 * scroll and click behaviour, and subscribes to two async streams on contentVM that drive the
 * status view and bind the loaded content. The manage view model comes from one of two sources,
 * chosen by the sign of sourceMode, which is read once when the object is built: a service lookup
 * cached in cachedManageVM, or a lazy created in init. openManageSheet logs an event, then opens
 * the manage sheet with flags taken from collectionDetail, which resolves lazily the first time it
 * is read.
 */
package com.ss.android.ugc.aweme.favorites.business.collection.assem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.AssemConfig
import common.AssemDelegateConfig
import common.AssemLazyConfig
import common.AssemLazyValue
import common.AssemViewModelFactory
import common.AttrResolver
import common.BoardParamKey
import common.ButtonView
import app.ui.CollectionErrorHelper
import common.ContentBinder
import common.ContentStateKey
import common.ContentVMInitializer
import common.ContentViewBinder
import common.DarkModeHelper
import common.DimensionUtils
import common.EnterParams
import common.EventLogger2
import common.ExperimentFlags
import common.FragmentFinder
import common.HostActivity
import common.LazyFactory
import common.LazyValue
import common.ManageSheetLauncher
import common.ManageVM
import common.ManageViewEffectKey
import common.OpenManageCallback
import common.ScrollListener
import common.ServiceProvider
import common.StateProviderFactory
import common.StatusView
import common.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel
import app.ui.click.AbS50S0200000_26_I1
import app.ui.click.AbS65S0100000_26_I1
import kotlin.jvm.internal.AwS105S0400000_26_I1
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import Y.AObjectS91S0100000_26_I1

class CollectionContentManageAssem : UIContentAssem() {

    /**
     * Non-null only when sourceMode is negative, which is the only case in which
     * getAndCreateManageVM reads it.
     */
    private val manageVMLazy: LazyValue<*>?
    private val fallbackManageVMLazy: LazyValue<*>?
    private var cachedManageVM: ManageVM? = null
    /**
     * Read once at construction, so init and getAndCreateManageVM always take matching branches
     * for the life of the object.
     */
    private val sourceMode: Int = AssemDelegateConfig.mode
    /**
     * Resolved on first read of collectionDetail, at the latest when onViewCreated picks
     * moreButton's icon from the collaborator list.
     */
    private val collectionDetailState =
        AssemLazyValue<CollectionDetail>(
            checkSupervisorPrepared(),
            StateProviderFactory(this, CollectionDetail::class.java, null)
        )
    private val enterParamsState =
        AssemLazyValue<EnterParams>(
            checkSupervisorPrepared(),
            BoardParamKey(this, EnterParams::class.java, null)
        )
    /**
     * A delegated lazy view model, created on first access, which here is the first asyncSubscribe
     * call in onViewCreated.
     */
    val contentVM: VideoCollectionContentViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.viewModelKey(
            this,
            VideoCollectionContentViewModel::class
        ),
        AssemConfig.INSTANCE,
        AssemLazyConfig.DEFAULT,
        AObjectS91S0100000_26_I1(VideoCollectionContentViewModel::class, 50),
        ContentVMInitializer.INSTANCE,
        AwS529S0100000_26_I1(this, 236),
        true
    )

    init {
        // A negative mode resolves the manage view model through lazies instead of the service lookup.
        if (sourceMode < 0) {
            manageVMLazy =
                LazyFactory.create(AwS529S0100000_26_I1(this, 237))
            fallbackManageVMLazy =
                LazyFactory.create(AwS529S0100000_26_I1(this, 243))
        } else {
            manageVMLazy = null
            fallbackManageVMLazy = null
        }
    }

    override fun onViewCreated(view: View) {
        val collectionTitle: TextView = view.findViewById(R.id.vqn)
        val collectionRV: RecyclerView = view.findViewById(R.id.ee4)
        val contentContainer: View = view.findViewById(R.id.ooa)
        val actionButton: ButtonView = view.findViewById(R.id.qfk)
        val secondaryActionButton: ButtonView = view.findViewById(R.id.qfl)
        val headerActionView: View = view.findViewById(R.id.bs3)
        val headerTitle: TextView = view.findViewById(R.id.pqp)
        val headerActionText: TextView = view.findViewById(R.id.diq)
        val headerIconView: TuxIconView = view.findViewById(R.id.kka)
        val headerButton: ButtonView = view.findViewById(R.id.cyl)
        val headerExtraView: View = view.findViewById(R.id.kkn)
        val moreButton: View = view.findViewById(R.id.kki)
        val statusView: StatusView = view.findViewById(R.id.x73)
        val extraButton: ButtonView = view.findViewById(R.id.agt)
        val bottomButton: ButtonView = view.findViewById(R.id.ct7)
        // Returns early when no host is found. All view lookups are already done by then, but no
        // listener or subscription has been attached, so the view stays unwired.
        val host: HostActivity = FragmentFinder.findHost(this) ?: return
        // The header scroll threshold is 72 + 48 = 120 dp, converted to pixels. ScrollListener
        // uses it with headerButton, headerIconView and headerTitle.
        val y0 = DimensionUtils.dpToPx(72 + 48)
        headerButton.setButtonSize(0)
        headerButton.setFontSize(14f)
        collectionRV.addOnScrollListener(
            ScrollListener(
                y0,
                headerButton,
                headerIconView,
                headerTitle
            )
        )
        ViewUtils.bindClickListener(AbS65S0100000_26_I1(host, 4, 42), headerActionView)
        // With variant 1 the host-aware listener goes on headerButton; with any other variant
        // headerIconView gets a listener instead. Only one of the two is wired here.
        if (ExperimentFlags.getVariant() == 1) {
            ViewUtils.bindClickListener(AbS50S0200000_26_I1(host, this, 0), headerButton)
        } else {
            ViewUtils.bindClickListener(AbS65S0100000_26_I1(this, 5, 42), headerIconView)
        }
        ViewUtils.bindClickListener(AbS65S0100000_26_I1(this, 6, 42), headerActionText)
        // The string is formatted with "0" as its single argument. If getContext() is null,
        // setText receives null.
        collectionTitle.setText(
            getContext()?.getString(2131835296)
                ?.let { ViewUtils.formatString(it, *arrayOf<Any>("0")) }
        )
        if (DarkModeHelper.isEnabled()) {
            // Falls back to color 0 when there is no context.
            val titleColor = getContext()?.let {
                AttrResolver.resolveColor(R.attr.a2i, it)
            } ?: 0
            collectionTitle.setTextColor(titleColor)
        }
        ViewUtils.bindClickListener(AbS50S0200000_26_I1(host, this, 1), actionButton)
        secondaryActionButton.setButtonVariant(1)
        actionButton.setButtonVariant(1)
        ViewUtils.bindClickListener(AbS65S0100000_26_I1(this, 7, 42), secondaryActionButton)
        // On the next line moreButton is cast to TuxIconView. An empty or null collaborator list
        // picks the arrow icon, and any collaborators pick the ellipsis icon.
        ViewUtils.bindClickListener(AbS65S0100000_26_I1(this, 8, 42), moreButton)
        (moreButton as TuxIconView).setIconRes(if (collectionDetail.collaborativeUserList.isNullOrEmpty()) R.raw.icon_arrow_turn_up_right else R.raw.icon_ellipsis_horizontal)
        val context = statusView.context
        // Subscribes to the manage view effect. Loading goes to statusView, success updates
        // headerTitle, and the error handler gets moreButton, statusView and context.
        contentVM.asyncSubscribe(
            ManageViewEffectKey.INSTANCE,
            onError = AwS105S0400000_26_I1(moreButton, statusView, context, this, 0),
            onLoading = AwS529S0100000_26_I1(statusView, 240),
            onSuccess = AwS391S0200000_26_I1(this, headerTitle, 26)
        )
        // Subscribes to the content state. ContentViewBinder handles loading across the header and
        // container views, and ContentBinder binds success to nearly every view found above, plus
        // host.
        contentVM.asyncSubscribe(
            ContentStateKey.INSTANCE,
            onError = AwS217S0300000_26_I1(statusView, context, this, 6),
            onLoading = ContentViewBinder(
                statusView,
                headerIconView,
                headerButton,
                headerActionView,
                moreButton,
                headerExtraView,
                headerActionText,
                contentContainer,
                bottomButton
            ),
            onSuccess = ContentBinder(
                this,
                statusView,
                bottomButton,
                context,
                headerIconView,
                headerButton,
                extraButton,
                headerTitle,
                collectionTitle,
                headerActionView,
                moreButton,
                headerExtraView,
                headerActionText,
                contentContainer,
                actionButton,
                secondaryActionButton,
                collectionRV,
                host
            )
        )
    }

    /**
     * A non-negative sourceMode uses the cached service lookup. A negative one reads manageVMLazy,
     * which init sets non-null in exactly that case, so the !! cannot fail.
     */
    fun getAndCreateManageVM(): ManageVM? {
        return if (sourceMode >= 0) {
            getCachedManageViewModel()
        } else {
            manageVMLazy!!.value as ManageVM?
        }
    }

    private fun getCachedManageViewModel(): ManageVM? {
        // Stores the first non-null result. A null lookup is not stored, so the next call tries
        // the lookup again.
        return cachedManageVM
            ?: (ServiceProvider.obtain(this, ManageVM::class, null) as ManageVM?).also {
                this.cachedManageVM = it
            }
    }

    /**
     * The event is logged before launchSheet runs, so every call records it, even if the sheet
     * fails to open.
     */
    fun openManageSheet(host: HostActivity) {
        fun launchSheet() {
            // True only when the collaborator list is non-null and has at least one entry.
            val hasCollaborators = collectionDetail.collaborativeUserList.isNullOrEmpty().not()
            // True only when status is non-null and its state equals 3; a null status gives false.
            val isLocked = collectionDetail.status?.state == 3
            // Arguments in order: the current editFlag (false at start), the collaborator flag,
            // whether type equals 1, and the lock flag. OpenManageCallback receives host and this
            // assem.
            ManageSheetLauncher.launch(
                host, editFlag, hasCollaborators, collectionDetail.type == 1, isLocked,
                OpenManageCallback(host, this)
            )
        }
        // Each pair is passed as (value, key).
        EventLogger2.logEvent(
            "collection_manage_videos",
            enterParams?.enterFrom to "enter_from",
            collectionDetail.id to "collection_id",
            CollectionErrorHelper.toPrivacyText(collectionDetail.status?.state) to "collection_type"
        )
        launchSheet()
    }

    private var editFlag: Boolean = false
    val enterParams: EnterParams? get() = enterParamsState.value
    /**
     * Non-null getter that reads collectionDetailState each time it is accessed.
     */
    val collectionDetail: CollectionDetail get() = collectionDetailState.value
    private var pendingFlag: Boolean? = null
}
