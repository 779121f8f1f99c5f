package com.ss.android.ugc.aweme.home.router

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.utils.ActivityStack
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DialogBuilder
import app.ui.DialogHelper
import app.ui.DialogShower
import app.ui.DialogUtils
import app.ui.FallbackDispatcher
import app.ui.LazyExperiment
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingDialog
import app.ui.ResourceHelper
import app.ui.SchemaUseCase
import app.ui.StringUtils
import app.ui.WalletExceptionHandler
import app.ui.WalletOpenBlock
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlinx.coroutines.CoroutineExceptionHandler

class WalletIntermediateRoute : IRouteAction {
    @JvmField
    var `dummyField$getSchemaUseCase`: SchemaUseCase? = null

    @JvmField
    var lazyExpTmpEnabled: Int = LazyExperiment.mode

    // The lazy delegate is only created while the lazy experiment value is negative
    @JvmField
    var `getSchemaUseCase$delegate`: LazyValue? =
        if (lazyExpTmpEnabled < 0) LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(185)) else null

    val getSchemaUseCase: SchemaUseCase
        get() {
            if (lazyExpTmpEnabled < 0) {
                return `getSchemaUseCase$delegate`!!.value as SchemaUseCase
            }
            var useCase = `dummyField$getSchemaUseCase`
            if (useCase == null) {
                useCase = SchemaUseCase()
                `dummyField$getSchemaUseCase` = useCase
            }
            return useCase
        }

    override fun open(context: Context?, schema: String?, bundle: Bundle?): Any {
        val activity = context?.let { ContextUtils.findActivity(it) } ?: ActivityStack.getTopActivity()
        val loadingDialog = LoadingDialog(activity)
        DialogUtils.show(loadingDialog)
        val exceptionHandler = WalletExceptionHandler(
            CoroutineExceptionHandler.Key,
            loadingDialog,
            this,
            activity
        )
        val host = ContextUtils.findHostActivity(activity)
        val scope =
            host?.lifecycleScope ?: CoroutineScopeFactory.create(FallbackDispatcher.dispatcher)
        CoroutineLauncher.launch(
            scope,
            exceptionHandler,
            null,
            WalletOpenBlock(bundle, this, context, loadingDialog, activity, null),
            2
        )
        return Unit
    }

    fun showErrorPopup(
        context: Context?,
        message: String?
    ) {
        val displayMessage = if (!StringUtils.isNotEmpty(message)) {
            ResourceHelper.getString(
                2131833338
            )
        } else {
            message
        }
        val builder = DialogBuilder(context)
        builder.setMessage(displayMessage)
        DialogHelper.configure(
            builder,
            AFwS198S0000000_27_I1.`get$arr$`(77)
        )
        DialogShower(builder).show()
    }


}
