/*
 * Acts as a function reference named useTemplate; each call builds a task from the asset, the
 * receiving TemplateListViewAction and the position, and runs it only when runOnShortVideoContext
 * finds a context.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS101S0201000_34_I1

class UseTemplateReferenceAlt(action: TemplateListViewAction) : FunctionReferenceBase(
    2, action, TemplateListViewAction::class.java,
    "useTemplate",
    "useTemplate(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;I)V", 0
),
    Function2<MixAsset, Int, Unit> {
    override fun invoke(mixAsset: MixAsset, position: Int) {
        (this.receiver as TemplateListViewAction).runOnShortVideoContext(
            AwS101S0201000_34_I1(
                mixAsset, this.receiver as TemplateListViewAction, position, 11
            )
        )
    }
}
