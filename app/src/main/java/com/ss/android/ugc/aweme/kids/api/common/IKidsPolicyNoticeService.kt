/*
 * Marker contract with no members, implemented by KidsPolicyNoticeServiceImpl.
 */
package com.ss.android.ugc.aweme.kids.api.common

interface IKidsPolicyNoticeService
