/*
 * Binds the invitation card assem into a skeleton assembler when a matching spec exists. It gets
 * the skeleton layout bridge and asks it for the assem registered under KsdViewId.INSTANCE. The
 * bind happens only if that assem's provider is an AssemblerSpec; otherwise the assembler is left
 * untouched.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvitationCardSkeletonBinder extends LambdaBase implements Function1<Assembler, Unit> {
    public final AvatarDuoInvitationCardAssem $this_skeletonAssembly;

    public InvitationCardSkeletonBinder(AvatarDuoInvitationCardAssem assem) {
        this.$this_skeletonAssembly = assem;
        super(1);
    }

    @Override
    public Unit invoke(Assembler assembler) {
        SkeletonLayoutAssemblerBridge obj;
        AvatarDuoInvitationCardAssem assem = this.$this_skeletonAssembly;
        // A negative bridgeIndex selects the lazily created bridge.
        if (assem.bridgeIndex < 0) {
            obj = (SkeletonLayoutAssemblerBridge) assem.bridgeLazy.getValue();
        } else {
            // Otherwise the bridge is found once through AbilityLocator and cached on the assem
            // for later calls.
            SkeletonLayoutAssemblerBridge obj2 = assem.bridge;
            // A null lookup result is not cached, so the search runs again on the next invocation.
            if (obj2 == null) {
                obj2 = (SkeletonLayoutAssemblerBridge) AbilityLocator.find(AbilityLocator.hostOf(assem), SkeletonLayoutAssemblerBridge.class);
                assem.bridge = obj2;
            }
            obj = obj2;
        }
        Assem findAssem = obj.findAssem(KsdViewId.INSTANCE);
        // If no assem is registered under KsdViewId.INSTANCE, nothing is bound.
        if (findAssem != null) {
            AssemProvider provider = findAssem.provider;
            // A provider of any other type is treated like a missing one and binding is skipped.
            if (!(provider instanceof AssemblerSpec)) {
                provider = null;
            }
            AssemblerSpec assemblerSpec = (AssemblerSpec) provider;
            if (assemblerSpec != null) {
                AvatarDuoInvitationCardAssem assem2 = this.$this_skeletonAssembly;
                // The bind lambda receives the card assem, the assembler and the found spec.
                assembler.bind(assem2, new InvitationCardSkeletonBindLambda(assem2, assembler, assemblerSpec));
            }
        }
        return Unit.INSTANCE;
    }
}
