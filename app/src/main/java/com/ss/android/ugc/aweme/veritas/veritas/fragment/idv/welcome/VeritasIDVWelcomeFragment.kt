/*
 * Hosts the welcome assem. onCreateView builds the route from the arguments and saved state,
 * creates the assem by reflection from the binding's component class, and hands it the route. It
 * returns an empty FrameLayout carrying the binding's component id. onViewCreated then attaches
 * the assem to that frame, so the route is set before the assem builds its view.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.AssemBindingBuilderHeader
import app.ui.ChannelHolderInterface
import app.ui.IdvWelcomeAssemBinder
import app.ui.IdvWelcomeRoute
import app.ui.IdvWelcomeRouteInit
import app.ui.ResultHolder
import com.ss.android.ugc.aweme.veritas.veritas.utils.idv.VeritasIdvRouteArg

/** The ID verification's welcome page (routes //veritas/idv_welcome, //veritas/selfie_welcome): one welcome assem. */
class VeritasIDVWelcomeFragment : Fragment() {
    @JvmField
    val routeArgHolder: Lazy<VeritasIdvRouteArg> = lazy { VeritasIdvRouteArg.from(arguments) }

    private val binding = AssemBindingBuilderHeader().also { IdvWelcomeAssemBinder().invoke(it) }

    private var assem: VeritasIDVWelcomeAssem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val route = ResultHolder<ChannelHolderInterface>().also { IdvWelcomeRouteInit(this, savedInstanceState).invoke(it) }
        // newInstance needs a no-argument constructor, and the cast fails if the binding names
        // another class.
        assem = (binding.componentClass!!.getDeclaredConstructor().newInstance() as VeritasIDVWelcomeAssem).also {
            it.route = route.value as IdvWelcomeRoute
        }
        return FrameLayout(inflater.context).apply { id = binding.componentId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null here because onCreateView sets it before this runs.
        assem!!.attach(this, null, view)
    }
}
