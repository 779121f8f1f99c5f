// Stand-in for the maker's service registry: the plug-in lookup, answered by ServiceManager.
@file:JvmName("PluggableExtentionKt")

package com.ss.android.ugc.aweme.framework.services

fun <T> pluggableSpi(service: Class<T>): T? = ServiceManager.get().getService(service)
