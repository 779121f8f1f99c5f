// Stand-in for the maker's on-device language SDK (no registry serves it): the generation settings
// of a request.
package com.ugc.android.clientai.lang.request

class InferenceParameter(val maxLength: Int)
