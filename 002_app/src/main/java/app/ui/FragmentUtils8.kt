package app.ui

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.AFwS133S0000000_13_I1

object FragmentUtils8 {

    val cachedFlag = LazyFactory.create(AFwS133S0000000_13_I1.`get$arr$`(449))

    fun isFragmentActive(fragment: Fragment) = with(fragment) {
        !isRemoving && !isDetached && view != null && fragmentManager != null
    }

}
