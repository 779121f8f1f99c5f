package app.ui

import adapters.ClassAdapter
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import kotlin.jvm.internal.AFwS142S0000000_21_I1

fun AssemHost.suggestedEmojiViewModel(): AssemVMLazy {
  return AssemVMFactory.create(
    this,
    AssemVMFactory.owner(this, SuggestedEmojiViewModel::class),
    NoopComponentMarker,
    DslBuilderHolder.defaultBuilder,
    ClassAdapter(SuggestedEmojiViewModel::class, 263),
    SuggestedEmojiVmInit.featureEnabledCache,
    AFwS142S0000000_21_I1.`get$arr$`(190),
    true
  )
}
