package common

import com.bytedance.retrofit2.RetrofitFactory
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi

/** The verification server's API, made on first use. */
object PhotoUploadApiDefault {
    val api: PhotoUploadApi by lazy { RetrofitFactory.create("localhost", PhotoUploadApi::class.java) }
}
