/*
 * Contract that builds the fragment for the kids profile tab.
 */
package com.ss.android.ugc.aweme.kids.profile.api

import androidx.fragment.app.Fragment

interface IProfileService {
    fun createProfileFragment(): Fragment
}
