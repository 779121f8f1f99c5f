// Stand-in for the maker's Assem UI library: the state of a value that loads asynchronously.
package com.bytedance.assem.arch.viewModel

sealed class Async<out T>(val value: T?)

object Uninitialized : Async<Nothing>(null)

class Loading<out T> : Async<T>(null)

class Success<out T>(value: T) : Async<T>(value)

class Fail<out T>(val error: Throwable) : Async<T>(null)
