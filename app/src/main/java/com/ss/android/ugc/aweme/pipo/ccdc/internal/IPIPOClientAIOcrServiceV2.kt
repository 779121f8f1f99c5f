package com.ss.android.ugc.aweme.pipo.ccdc.internal

/** The second version of the client AI OCR service; callers check for it on the service they look up. */
interface IPIPOClientAIOcrServiceV2 : IPIPOClientAIOcrService
