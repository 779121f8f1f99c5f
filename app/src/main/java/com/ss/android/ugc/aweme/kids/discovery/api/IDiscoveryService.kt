/*
 * Contract that builds the fragment for the kids discovery tab.
 */
package com.ss.android.ugc.aweme.kids.discovery.api

import androidx.fragment.app.Fragment

interface IDiscoveryService {
    fun createDiscoveryFragment(): Fragment
}
