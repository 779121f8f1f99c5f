/*
 * Returns the support FragmentManager of the activity it was built with, read anew on each invoke.
 */
package common

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentManagerInitializer(private val activity: FragmentActivity) : () -> FragmentManager {
    override fun invoke(): FragmentManager = activity.supportFragmentManager
}
