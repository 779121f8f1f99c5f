// Stand-in for the maker's Assem UI library: a component with a lifecycle of its own, which its host drives.
package com.bytedance.assem.arch.core

open class Assem {
    open fun onParentSet() {}

    open fun onCreate() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}
}
