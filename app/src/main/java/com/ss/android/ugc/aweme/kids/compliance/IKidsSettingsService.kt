/*
 * Marker contract with no members, implemented by KidsSettingsServiceImpl.
 */
package com.ss.android.ugc.aweme.kids.compliance

interface IKidsSettingsService
