package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.json.JsonUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.poi.content.affiliaterecommend.AffiliateRecProductVM
import com.ss.android.ugc.aweme.services.publish.AVPublishContentType
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.publish.PublishOutput
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import lambda.MergedObjectLambda
import online.lihon.tiktok.R

class AffiliateRecProductExtension : IAVPublishExtension {

    var optionView: View? = null
    var context: Context? = null
    var affiliateVm: AffiliateRecProductVM? = null
    var misc: ExtensionMisc? = null

    override fun getName() = "AffiliateRecProductExtension"

    override fun onCreate(
        fragment: Fragment,
        view: View,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?,
        contentType: AVPublishContentType,
        publishOutput: PublishOutput,
        session: ExtensionMisc,
        callback: IAVPublishExtension.Callback,
        extraView: View?
    ) {
        this.context = fragment.requireContext()
        this.misc = session

        // Builds the view model lazily for the scope it is requested in
        val vmClass = AffiliateRecProductVM::class
        val scope: Any = DefaultScope
        val keyFactory = MergedObjectLambda(vmClass, 656)
        val arguments = AffiliateRecProductArgs.INSTANCE
        val lazy: AssemVMLazy<*> = if (scope == SharedScope) {
            AssemVMLazy(
                FragmentVMUtils.vmClassOf(fragment, vmClass), keyFactory, StateFactory(),
                OwnerProvider(fragment, true), StoreProvider(fragment, true),
                MergedObjectLambda(fragment, 657), arguments,
                LifecycleProvider(fragment, true), ContextProvider(fragment, true),
                ArgumentsProvider(fragment, true)
            )
        } else if (scope is CustomScope) {
            val fragmentLambda = MergedObjectLambda(fragment, 658)
            CustomScopeVMLazy.create(
                fragment, scope, FragmentVMUtils.vmClassOf(fragment, vmClass), keyFactory,
                fragmentLambda, arguments, null, null, null
            )
        } else {
            if (scope != DefaultScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                FragmentVMUtils.vmClassOf(fragment, vmClass), keyFactory, StateFactory(),
                FragmentVMUtils.ownerProvider(fragment), FragmentVMUtils.storeProvider(fragment),
                MergedObjectLambda(fragment, 659), arguments,
                LifecycleProvider(fragment, false), ContextProvider(fragment, false),
                ArgumentsProvider(fragment, false)
            )
        }
        val vm = lazy.value as AffiliateRecProductVM
        affiliateVm = vm

        val poiInfoStr = session.poiLynxInfoModel?.getLsAllianceRecProductInfo()
        val mobContext = RecProductMobContext(
            creationId = session.mobParam.creationId,
            disableChangePoi = session.poiPublishModel?.getDisableChangePoi() ?: false,
            enterFrom = when (session.mobParam.enterFrom) {
                "edit_post_page" -> "edit_post"
                else -> session.mobParam.enterFrom
            },
            shootWay = session.mobParam.shootWay,
            allianceExtraJson = session.poiLynxInfoModel?.getLsAllianceExtraJsonStr()
        )
        vm.mobContext = mobContext
        val forbidCheckLength = JsonUtils.parseJsonObject(
            poiInfoStr, AFwS194S0000000_25_I1.`get$arr$`(821)
        ) as Boolean?
        vm.productLoaded = forbidCheckLength != false || !JsonUtils.isJsonObject(poiInfoStr)
        vm.onUrlChanged(poiInfoStr)
    }

    override fun onCreateOptionView(
        context: Context,
        viewGroup: ViewGroup,
        view: View?
    ): View {
        val appContext = this.misc?.sceneContext ?: this.context ?: context
        val inflated = ViewUtils.inflate(
            ViewUtils.inflaterFrom(appContext),
            R.layout.e3v, viewGroup, false
        )
        optionView = inflated
        return inflated
    }

    override fun onBindOptionView(fragment: Fragment, view: View) {
        fragment.subscribeState(state = AwS390S0200000_25_I1(view, fragment, 299))
    }

    override fun observeClick(service: () -> Unit) {
    }

    override fun provideExtensionData() = AffiliateRecProductExtensionData(affiliateVm?.productUrl)

    override fun onDestroy() {
        context = null
        misc = null
        affiliateVm = null
    }
}
