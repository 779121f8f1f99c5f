/*
 * Contract that builds the fragment for the kids liked tab.
 */
package com.ss.android.ugc.aweme.kids.liked.api

import androidx.fragment.app.Fragment

interface IFavoriteService {
    fun createFavoriteFragment(): Fragment
}
