/*
 * Sets up the dialog builder passed as the argument, with a positive button bound to the service
 * and context and a negative button that has no listener.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl
import kotlin.jvm.internal.AwS405S0200000_40_I1

class AnchorSettingsAction(
    @JvmField val service: BAAnchorServiceImpl,
    @JvmField val context: Context,
) : Lambda(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // An argument that is not a DialogBuilder4 throws ClassCastException here.
        val builder = p1 as DialogBuilder4
        builder.setPositiveButton(2131821839, AwS405S0200000_40_I1(service, context, 68))
        builder.setNegativeButton(2131821842, null)
        return Unit
    }
}
