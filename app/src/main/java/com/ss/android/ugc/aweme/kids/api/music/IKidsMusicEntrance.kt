/*
 * Marker contract with no members, implemented by KidsMusicEntranceImpl.
 */
package com.ss.android.ugc.aweme.kids.api.music

interface IKidsMusicEntrance
