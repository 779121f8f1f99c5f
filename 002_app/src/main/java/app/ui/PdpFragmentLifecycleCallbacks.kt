/*
 * Tracks fragments attached through the registered fragment managers while the SeaPdpFragment is
 * alive, and resets the view model's component state flag as fragments come and go. Attached
 * fragments form a stack of weak references: attaching resets the flag with false, and detaching
 * the top one resets it with whether the stack became empty. Once the SeaPdpFragment reference is
 * gone, the next callback calls release, which unregisters this object and drops every reference.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.CancellationException

class PdpFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    var fragmentRef: WeakReference<SeaPdpFragment>? = null
    var viewModelRef: WeakReference<SeaPdpViewModel>? = null
    var application: Application? = null
    var activityCallbacks: ActivityCallbacks? = null
    val attachedFragments = LinkedList<WeakReference<Fragment>>()
    val fragmentManagers: MutableList<WeakReference<FragmentManager>> = ArrayList()
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // A cleared reference means the page is gone or release already ran, so the callback
        // detaches itself instead of tracking f.
        if (fragmentRef?.get() == null) {
            release()
            return
        }
        attachedFragments.add(WeakReference(f))
        viewModelRef?.get()?.let { viewModel ->
            viewModel.componentManager?.stateFlag?.reset(false)
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        if (fragmentRef?.get() == null) {
            release()
            return
        }
        // Collected entries are pruned first so the last element really is the current top, and
        // the search runs from the end so the newest entry for f is taken when f appears more than
        // once.
        attachedFragments.removeAll { it.get() == null }
        val detachedRef = attachedFragments.lastOrNull { it.get() == f } ?: return
        // Only the detach of the top fragment changes the page state.
        val wasTop = detachedRef == attachedFragments.lastOrNull()
        attachedFragments.remove(detachedRef)
        if (wasTop) {
            // With stack A, B, C, detaching C leaves A, B and resets the flag with false,
            // detaching B changes nothing, and detaching the only remaining fragment resets it
            // with true.
            val noTopFragment = attachedFragments.isEmpty()
            viewModelRef?.get()?.componentManager?.stateFlag?.let { flag ->
                if (!noTopFragment) {
                    attachedFragments.lastOrNull()?.get()
                }
                flag.reset(noTopFragment)
            }
        }
    }

    fun release() {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceLoader.init()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLoadTracker.track(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            HostServiceLoader.init()
            service = HostServiceLoader.registry.getService(IApplicationDependencyService::class.java)
        }
        val appDependency = service as IApplicationDependencyService
        // In local tests, unregister errors propagate to the caller; otherwise they are logged,
        // except CancellationException, which is rethrown.
        if (appDependency.isLocalTest()) {
            fragmentManagers.forEach { weak ->
                weak.get()?.unregisterFragmentLifecycleCallbacks(this)
            }
            application?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        } else {
            try {
                fragmentManagers.forEach { weak ->
                    weak.get()?.unregisterFragmentLifecycleCallbacks(this)
                }
                application?.unregisterActivityLifecycleCallbacks(activityCallbacks)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
        // References are cleared after unregistering, so a later callback that still arrives finds
        // fragmentRef null and calls release again.
        fragmentManagers.clear()
        fragmentRef = null
        viewModelRef = null
        application = null
        activityCallbacks = null
        attachedFragments.clear()
    }
}
