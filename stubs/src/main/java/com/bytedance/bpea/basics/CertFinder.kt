// Stand-in for the maker's privacy-certificate library (BPEA): looks a certificate up by its token.
@file:JvmName("CertFinderKt")
package com.bytedance.bpea.basics

import com.bytedance.bpea.cert.token.TokenCert

fun findCert(token: String, id: Int): Cert = TokenCert.with(token).apply { attachCustomInfo("id", id) }
