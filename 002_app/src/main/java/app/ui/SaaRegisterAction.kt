/*
 * Registers the same two component bindings as the container-scene variant, but tied to an
 * SAAActivity and with lazy dispatch. Each registration is logged first with its two class names.
 */
package app.ui

import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import kotlin.jvm.internal.AwS388S0200000_23_I1

class SaaRegisterAction(private val activity:SAAActivity):Function1<ComponentRegistry,Unit>{
    override fun invoke(registry:ComponentRegistry):Unit{
        val reg=registry
        val strategy=DispatchMode.LAZY
        val act=activity
        ComponentLogger.log(StringBuilderUtils.finish(StringBuilderUtils.create().append("register component ").append(RecordController::class.java.name).append(" api ").append(RecordSurfaceController::class.java.name)))
        // The factory object holds a new CallbackHolder, the registry and the activity. The last
        // argument is 335 here and 336 below, distinct from the scene variant's values.
        reg.registrar.register(reg.owner,strategy,null,RecordSurfaceController::class.java,RecordController::class.java,AwS388S0200000_23_I1(CallbackHolder(),reg,act,335))
        ComponentLogger.log(StringBuilderUtils.finish(StringBuilderUtils.create().append("register component ").append(LiveSurfaceApi::class.java.name).append(" api ").append(ReuseSurfaceApi::class.java.name)))
        reg.registrar.register(reg.owner,strategy,null,ReuseSurfaceApi::class.java,LiveSurfaceApi::class.java,AwS388S0200000_23_I1(CallbackHolder(),reg,this@SaaRegisterAction.activity,336))
    }
}
