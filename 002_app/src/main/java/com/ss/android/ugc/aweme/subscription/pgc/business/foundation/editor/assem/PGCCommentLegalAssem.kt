package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.lambdas.ViewModelClassLambda
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.DispatcherProvider
import app.ui.LegalEvent
import app.ui.LegalLinkSpan
import app.ui.LegalVmConfig
import app.ui.SubscribeHelper
import app.ui.VMStoreOwners
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.viewmodel.SubSpaceEditorVM
import kotlin.jvm.internal.AFwS237S0000000_22_I1
import online.lihon.tiktok.R

class PGCCommentLegalAssem : UISlotAssem() {
    private val vm: SubSpaceEditorVM by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.keyOf(this, SubSpaceEditorVM::class),
        AssemVMScope.INSTANCE,
        VMStoreOwners.DEFAULT,
        ViewModelClassLambda(SubSpaceEditorVM::class, 85),
        LegalVmConfig.INSTANCE,
        null,
        true
    )

    override fun layoutId(): Int = R.layout.fo4

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = context
        if (context != null) {
            val textView = view.findViewById<TextView>(R.id.na5)
            val milkTeaStr = context.getString(2131840754)
            val builder = SpannableStringBuilder()
            builder.append(ViewUtils.format(context.getString(2131840755), milkTeaStr))
            val idx = builder.indexOf(milkTeaStr)
            if (idx < 0) {
                textView.text = builder
            } else {
                // The embedded text becomes a bold, clickable link; span failures are ignored.
                val endIdx = milkTeaStr.length + idx
                val linkSpan = LegalLinkSpan(this, context)
                try {
                    builder.setSpan(linkSpan, idx, endIdx, 33)
                } catch (e: Throwable) {
                }
                val styleSpan = StyleSpan(Typeface.BOLD)
                try {
                    builder.setSpan(styleSpan, idx, endIdx, 33)
                } catch (e: Throwable) {
                }
                textView.highlightColor = 0
                textView.text = builder
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        SubscribeHelper.subscribe(
            this,
            vm,
            LegalEvent.INSTANCE,
            DispatcherProvider.uiScope(),
            AFwS237S0000000_22_I1.`get$arr$`(5),
            4
        )
    }
}
