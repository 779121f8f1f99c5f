/*
 * Marker contract with no members, implemented by KidsScreenTimeServiceImpl.
 */
package com.ss.android.ugc.aweme.kids.api.screentime

interface IKidsScreenTimeService
