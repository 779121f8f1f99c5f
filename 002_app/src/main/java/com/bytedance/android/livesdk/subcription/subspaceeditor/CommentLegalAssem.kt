/*
 * Builds the legal notice line in the space editor. The VM's legal flag picks one brand string and
 * its matching format string. The brand is formatted into the sentence, and that brand range gets
 * a clickable LegalLinkSpan and medium font weight before the text goes on the TextView.
 */
package com.bytedance.android.livesdk.subcription.subspaceeditor

import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.AssemEventBinder
import app.ui.DispatcherProvider
import app.ui.FontUtils
import app.ui.LegalEvent
import app.ui.LegalLinkSpan
import app.ui.ResourceUtils
import app.ui.ViewUtils
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

class CommentLegalAssem : UISlotAssem() {

    /**
     * Created lazily through AssemVMFactory in the owner scope, with the VM class name as the key;
     * the other editor assems here declare it the same way.
     */
    private val vm: SubSpaceEditorVM by run {
        val vmClass = SubSpaceEditorVM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerScope(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    override fun ur() = R.layout.hxv

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // When spaceData is null the flag counts as false, so the jwj/jwk pair is used.
        val legalCode = vm.spaceData()?.legalFlag ?: false
        getContext_2()?.let { context ->
            val tvLegal = view.findViewById<TextView>(R.id.na5)
            val brand = if (legalCode) {
                ResourceUtils.getString(R.string.jx4)
            } else {
                ResourceUtils.getString(R.string.jwj)
            }
            val formatStr = if (legalCode) {
                R.string.jx5
            } else {
                R.string.jwk
            }
            val str = ViewUtils.formatString(ResourceUtils.getString(formatStr), brand)
            val ssb = SpannableStringBuilder()
            ssb.append(str)
            // This is the first occurrence of brand in the formatted text. If brand is not found,
            // indexOf gives -1 and setSpan throws; runCatching drops that error, so the text is
            // still shown.
            val start = ssb.indexOf(brand)
            val end = start + brand.length
            val linkSpan = LegalLinkSpan(this, context)
            kotlin.runCatching {
                ssb.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // 500: medium font weight
            FontUtils.setSpanFont(ssb, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, 500)
            tvLegal.highlightColor = Color.TRANSPARENT
            tvLegal.text = ssb
            // LinkMovementMethod is what delivers taps to the span. The transparent highlight set
            // above keeps the tapped range from being tinted.
            tvLegal.movementMethod = LinkMovementMethod.getInstance()
        }
        AssemEventBinder.subscribe(this, vm, LegalEvent, DispatcherProvider.main()) {
        }
    }
}
