/*
 * An abstract input-area assem that inflates R.layout.css, exposes the slot container's
 * sub-layouts on demand, and assigns each configured binding adapter a view ID from its
 * "input_area" slot name. In Eq, the subclass's setupInputArea runs first, then the slot mapping,
 * then the base Eq. onViewCreated launches a sizing job, registers layoutListener and finally
 * calls the subclass's setupViews. viewCreated and secondaryViewAttached keep the onPause/onResume
 * removal and re-adding of that listener in step with its registration. onCreate launches a
 * hit-track job keyed by the host fragment's hash and the scene name.
 */
package com.ss.android.ugc.aweme.im.assem

import app.ui.AssemBindingBuilder
import app.ui.AssemBindingBuilder2
import app.ui.AssemViewModelFactory
import app.ui.CoroutineLauncher
import app.ui.DefaultScope
import app.ui.DefaultVMStrategy
import app.ui.FeatureFlags
import app.ui.FragmentFinder
import app.ui.HitTrackJob
import app.ui.HitTrackScope
import app.ui.InputAssemSizeJob
import app.ui.InputPanelSizeInitializer
import app.ui.ParentScopeAware
import app.ui.SceneNameProvider
import app.ui.SlotPosition

import adapters.LayoutChangeListener

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel

import online.lihon.tiktok.R

abstract class IMInputAssem : UISlotAssem(), ParentScopeAware {

    /**
     * Holds the View read from config under EXTRA_VIEW_KEY; if that lookup yields no View it stays
     * null, so the lookup is repeated on every read.
     */
    private var cachedExtraView: View? = null

    /**
     * Read once at construction: a negative value takes the extra view from the layout, any other
     * value takes it from the config map.
     */
    private val extraViewMode = FeatureFlags.extraViewMode

    private val primaryLayout by lazy {
        requireUISlotContainer()
    }

    val rightLayout: LinearLayout by lazy {
        requireUISlotContainer().layout_right
    }

    val leftLayout: LinearLayout by lazy {
        requireUISlotContainer().layout_left
    }

    protected val topView by lazy {
        requireUISlotContainer().layout_top
    }

    protected val bottomView by lazy {
        requireUISlotContainer().layout_bottom
    }

    private val container by lazy {
        requireUISlotContainer().container
    }

    /**
     * 仅当 extraViewMode 小于 0 时才从布局中取额外视图
     */
    private val extraViewLazy: Lazy<View>? = if (extraViewMode < 0) lazy {
        requireUISlotContainer().layout_extra
    } else null

    val secondaryView: View by lazy {
        requireUISlotContainer().layout_second
    }

    /**
     * True while layoutListener is registered, so onResume does not add it a second time after
     * onViewCreated already did.
     */
    private var secondaryViewAttached = false

    /**
     * Set only in onViewCreated; until then onPause and onResume leave the listener alone.
     */
    private var viewCreated = false

    final override fun ur(): Int {
        return R.layout.css
    }

    /**
     * For example, an adapter whose extras map "input_area" to "SLOT_PANEL" gets slotId R.id.qsm.
     * An unknown name, or a missing key, makes error() throw IllegalStateException before super.Eq
     * runs. Adapters of other types keep their slotId.
     */
    final override fun Eq() {
        setupInputArea()
        // 把配置里 input_area 指定的槽位名换成对应的视图 ID
        for (adapter in config.LLJJIJIIJIL) {
            if (adapter is AssemBindingBuilder2<*, *>) {
                adapter.slotId = slotIdMap[adapter.extras["input_area"]] ?: error("${adapter.extras["input_area"]} is not a valid ID")
            } else if (adapter is AssemBindingBuilder<*, *>) {
                adapter.slotId = slotIdMap[adapter.extras["input_area"]] ?: error("${adapter.extras["input_area"]} is not a valid ID")
            }
        }
        super.Eq()
    }

    abstract fun setupInputArea()

    /**
     * In negative mode extraViewLazy is non-null by construction and its value is returned.
     * Otherwise "as? View" turns a missing or non-View entry into null.
     */
    val extraView: View?
        get() {
            if (extraViewMode < 0) return extraViewLazy!!.value
            if (cachedExtraView == null) {
                cachedExtraView = config.LLJJI["EXTRA_VIEW_KEY"] as? View
                return cachedExtraView
            }
            return cachedExtraView
        }

    final override fun md(): String {
        return SceneNameProvider.get(this)
    }

    /**
     * When tracking is on, requireNotNull throws IllegalArgumentException if no fragment is found.
     * The job is launched before super.onCreate runs.
     */
    override fun onCreate() {
        if (isHitTrack()) {
            val sceneName = SceneNameProvider.get(this)
            val fragment = requireNotNull(FragmentFinder.findFragment(this))
            val fragmentHash = fragment.hashCode()
            CoroutineLauncher.launch(HitTrackScope, null, null, HitTrackJob(fragmentHash, sceneName, null), 3)
        }
        super.onCreate()
    }

    /**
     * Clears the flag even if the view was never created, so a later onResume re-registers the
     * listener only once viewCreated is true.
     */
    final override fun onPause() {
        super.onPause()
        if (viewCreated) {
            if (secondaryViewAttached) {
                LJJIZ().removeOnLayoutChangeListener(layoutListener)
            }
        }
        secondaryViewAttached = false
    }

    final override fun onResume() {
        super.onResume()
        if (viewCreated) {
            if (!secondaryViewAttached) {
                secondaryViewAttached = true
                contentView.addOnLayoutChangeListener(layoutListener)
            }
        }
    }

    /**
     * The flags are set together with the registration, so a following onResume skips a duplicate
     * add. setupViews runs only after the listener is in place.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CoroutineLauncher.launch(lifecycleScope, null, null, InputAssemSizeJob(this, null), 3)
        viewCreated = true
        secondaryViewAttached = true
        contentView.addOnLayoutChangeListener(layoutListener)
        setupViews()
    }

    abstract fun setupViews()

    /**
     * A single instance, so the listener that is added is also the one that is removed.
     */
    private val layoutListener = LayoutChangeListener(this)

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    private val inputHeightVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.defaultKey(this, InputPanelSizeViewModel::class),
        DefaultScope,
        DefaultVMStrategy,
        { InputPanelSizeViewModel::class.java.name },
        InputPanelSizeInitializer,
        null,
        true
    )

    /**
     * Fixed at true, so isHitTrack always returns true and onCreate always starts the hit-track
     * job.
     */
    private val hitTrackEnabled = true

    final override fun isHitTrack(): Boolean = hitTrackEnabled

    companion object {
        /**
         * The keys are the only slot names accepted in adapter "input_area" extras and by
         * getSlotResId.
         */
        val slotIdMap: Map<String, Int> = buildMap {
            put("SLOT_RIGHT_AREA", R.id.unw)
            put("SLOT_LEFT_AREA", R.id.n8y)
            put("SLOT_TOP_AREA", R.id.zh3)
            put("SLOT_INPUT_LEFT_AREA", R.id.le0)
            put("SLOT_INPUT_RIGHT_AREA", R.id.le1)
            put("SLOT_INPUT_FIELD", R.id.ldy)
            put("SLOT_REPLY_LAYOUT", R.id.u9z)
            put("SLOT_PANEL", R.id.qsm)
            put("SLOT_INPUT_AREA", R.id.ldx)
        }

        /**
         * Looks the slot up by slot.name; a name with no entry throws IllegalArgumentException.
         */
        fun getSlotResId(slot: SlotPosition): Int {
            return requireNotNull(slotIdMap[slot.name])
        }
    }
}
