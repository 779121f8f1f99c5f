package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class StickerAddFragment : BaseFragment2<AddPanelState, AddPanelParams>() {

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var topContainer: ViewGroup? = null

    @JvmField
    var bottomContainer: ViewGroup? = null

    @JvmField
    var pendingCount: Int = 0

    @JvmField
    val linearContainer: LazyValue<*> = LazyFactory.create(AwS523S0100000_20_I1(this, 591))

    fun attachView(view: View, leftSide: Boolean) {
        val currentParent = view.parent as? ViewGroup
        val target: ViewGroup? = if (leftSide) getLinearContainer() else container
        if (currentParent == target) return
        target?.let {
            val parentVg = view.parent as? ViewGroup
            parentVg?.let { ViewUtils.detach(view, it) }
            val lp = FrameLayout.LayoutParams(
                if (leftSide) -2 else -1,
                -2
            )
            target.addView(view, lp)
        }
        if (!leftSide) {
            (getPanelParams() as AddPanelParams).onBottomAttached.invoke()
        }
    }

    fun getLinearContainer(): LinearLayout {
        return linearContainer.value as LinearLayout
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val shouldAttachBottom = AttachFlag()
        BaseFragment2.observe(this, getPanelViewModel(), AddContainerSelector.PROPERTY, AwS554S0100000_20_I1(this, 484))
        BaseFragment2.observe(
            this,
            getPanelViewModel(),
            AddAttachSelector.PROPERTY,
            AwS385S0200000_20_I1(shouldAttachBottom, this, 205)
        )
    }

    public override fun onCreateView_2(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = ViewUtils.inflate(inflater, R.layout.add, parent, false)
        return root as ViewGroup
    }

    companion object {
        @JvmField
        val featureFlag: LazyValue<Boolean> = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(416))
    }
}
