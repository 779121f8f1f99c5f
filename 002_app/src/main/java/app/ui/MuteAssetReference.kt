/*
 * Acts as a two-argument function reference named onMute on a TemplateListViewAction; invoking it
 * builds a task from the asset and mute flag and runs it through runOnShortVideoContext, so
 * nothing happens without a ShortVideoContext.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS108S0110000_34_I1

class MuteAssetReference(action: TemplateListViewAction) : FunctionReferenceBase(
    2, action, TemplateListViewAction::class.java,
    "onMute",
    "onMute(ZLcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;)V", 0
),
    Function2<Boolean, MixAsset, Unit> {
    override fun invoke(muted: Boolean, mixAsset: MixAsset) {
        (this.receiver as TemplateListViewAction).runOnShortVideoContext(
            AwS108S0110000_34_I1(
                mixAsset,
                muted,
                7
            )
        )
    }
}
