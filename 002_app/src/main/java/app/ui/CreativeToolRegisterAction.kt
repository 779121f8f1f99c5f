/*
 * Registers two component bindings on a ComponentRegistry when invoked, each tied to the given
 * CreativeToolContainerScene and using lazy dispatch. Each registration is preceded by a log line
 * naming the two classes in that binding.
 */
package app.ui

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import kotlin.jvm.internal.AwS388S0200000_23_I1

class CreativeToolRegisterAction(private val scene:CreativeToolContainerScene):Function1<ComponentRegistry,Unit>{
    override fun invoke(registry:ComponentRegistry):Unit{
        val reg=registry
        val strategy=DispatchMode.LAZY
        val target=scene
        ComponentLogger.log(StringBuilderUtils.finish(StringBuilderUtils.create().append("register component ").append(RecordController::class.java.name).append(" api ").append(RecordSurfaceController::class.java.name)))
        // The factory object carries a new CallbackHolder, the registry and the scene. The last
        // argument is 337 here and 338 in the second call, so the two calls cannot be swapped.
        reg.registrar.register(reg.owner,strategy,null,RecordSurfaceController::class.java,RecordController::class.java,AwS388S0200000_23_I1(CallbackHolder(),reg,target,337))
        ComponentLogger.log(StringBuilderUtils.finish(StringBuilderUtils.create().append("register component ").append(LiveSurfaceApi::class.java.name).append(" api ").append(ReuseSurfaceApi::class.java.name)))
        reg.registrar.register(reg.owner,strategy,null,ReuseSurfaceApi::class.java,LiveSurfaceApi::class.java,AwS388S0200000_23_I1(CallbackHolder(),reg,this@CreativeToolRegisterAction.scene,338))
    }
}
