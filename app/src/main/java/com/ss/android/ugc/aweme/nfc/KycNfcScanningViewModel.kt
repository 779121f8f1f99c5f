/*
 * Reads an electronic passport or ID chip over an open NFC session into one scan result, and
 * routes scan errors to a UI state and a follow-up job. readPassport reads the security object and
 * each data group in a fixed order, keeping Base64 text or null per file. It then parses the MRZ
 * from DG1 and a face image from DG2, and for Vietnamese ID cards it lets DG13 fields override the
 * name and number. The connected, readDone and processDone flags decide which trace stages
 * handleError ends as failed before it picks the error path.
 */
package com.ss.android.ugc.aweme.nfc

import android.util.Base64
import app.ui.BacFailedJob
import app.ui.BacFailedReducer
import app.ui.IllegalDateJob
import app.ui.IllegalDateReducer
import app.ui.KycNfcScanningState
import app.ui.NfcDataUtils
import app.ui.NfcScanResult
import app.ui.NfcSession
import app.ui.NfcSettings
import app.ui.NfcTrace
import app.ui.RetryReducer
import app.ui.ScanExceptionHandler
import app.ui.ScanFailedJob
import app.ui.ScanFailedReducer

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import net.sf.scuba.data.Gender
import org.jmrtd.lds.icao.DG1File as Dg1File
import org.jmrtd.lds.icao.DG2File as Dg2File

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class KycNfcScanningViewModel : AssemViewModel<KycNfcScanningState>() {
    /**
     * Counts retries granted by handleError and is checked against maxRetries before each new
     * retry.
     */
    var retryCount = 0
    var sessionId: String? = null
    /**
     * handleError ends the trace of any stage whose flag is still false, marking it failed with
     * the error message.
     */
    var connected = false
    var readDone = false
    var processDone = false
    var documentKey = ""
    var inputDocumentNumber = ""
    var inputDateOfExpiry = ""
    var maxRetries = 3
    val exceptionHandler: CoroutineExceptionHandler = ScanExceptionHandler(CoroutineExceptionHandler.Key, this)
    /**
     * Read times in milliseconds, keyed SOD, DG1, DG2 or DG13. They are filled only on the
     * optimized read path and cleared at the start of each read.
     */
    val stageTimings = HashMap<String, String>()

    override fun defaultState(): KycNfcScanningState = KycNfcScanningState(0)

    fun readPassport(nfcSession: NfcSession): NfcScanResult {
        NfcTrace.start("read_data")
        stageTimings.clear()
        readDone = true
        // Holds one entry per file in loop order, so positions map to file IDs. Unread, missing or
        // empty files are stored as null to keep later indices aligned.
        val reads = ArrayList<String?>()
        // EF.SOD, then DG1 to DG16
        for (fid in listOf<Short>(285, 257, 258, 259, 260, 261, 262, 263, 264, 265, 266, 267, 268, 269, 270, 271, 272)) {
            try {
                // A null setting counts as off, which takes the full read of every file below.
                if (NfcSettings.get().enableTechOptimize == true) {
                    // Only SOD, DG1, DG2 and DG13 are read; the rest stay empty
                    if (fid.toInt() != 285 && fid.toInt() != 257 && fid.toInt() != 258 && fid.toInt() != 269) {
                        // Skipped files still add a null so that list positions stay aligned.
                        reads.add(null)
                        continue
                    }
                    val startTime = System.currentTimeMillis()
                    // An empty encoding is stored as null rather than as an empty string.
                    reads.add(NfcDataUtils.encode(nfcSession.readFile(fid)).ifEmpty { null })
                    val key = when (fid.toInt()) {
                        285 -> "SOD"
                        257 -> "DG1"
                        258 -> "DG2"
                        269 -> "DG13"
                        else -> "default"
                    }
                    stageTimings[key] = (System.currentTimeMillis() - startTime).toString()
                    continue
                }
                reads.add(NfcDataUtils.encode(nfcSession.readFile(fid)).ifEmpty { null })
            } catch (e: Exception) {
                // A truncated read is treated like a missing file, not as a scan failure.
                if (e is EOFException) {
                    reads.add(null)
                    continue
                }
                // Errors without a message are rethrown. Only the three tolerated messages below
                // become null entries; any other error aborts the read and reaches the caller.
                val message = e.message ?: throw e
                if (!message.contains("File not found", ignoreCase = false) &&
                    !message.contains("Access to file denied", ignoreCase = false) &&
                    !message.contains("Error getting file info", ignoreCase = false)
                ) {
                    throw e
                }
                reads.add(null)
            }
        }
        NfcTrace.end(1, "read_data", null)
        NfcTrace.start("process_data")
        processDone = true
        // Taking SOD off the front shifts the list, so index 0 is DG1, 1 is DG2 and 12 is DG13, as
        // the reads below expect. A missing SOD becomes an empty string.
        val sod = ListProtector.remove(reads, 0) as String? ?: ""
        val mrz = Dg1File(ByteArrayInputStream(Base64.decode(ListProtector.get(reads, 0) as String, 0))).mrzInfo
        // Any gender other than male or female maps to the MRZ filler '<'.
        val gender = when (mrz.gender) {
            Gender.MALE -> "M"
            Gender.FEMALE -> "F"
            else -> "<"
        }
        var documentNumber = mrz.documentNumber
        val documentCode = mrz.documentCode
        val issuingState = mrz.issuingState
        // MRZ names use '<' as filler, so "ANNA<MARIA<<" becomes "ANNA MARIA". fullName puts the
        // given names before the surname.
        val givenNames = mrz.secondaryIdentifier.replace("<", " ", ignoreCase = false).trim()
        val surname = mrz.primaryIdentifier.replace("<", " ", ignoreCase = false).trim()
        var fullName = "$givenNames $surname"
        val dateOfBirth = mrz.dateOfBirth
        val dateOfExpiry = mrz.dateOfExpiry
        val nationality = mrz.nationality
        // First face image of DG2 that can be read
        var face: String? = null
        // The labeled loop lets the first fully read image end both loops at once. face stays null
        // if no image can be read.
        faces@ for (faceInfo in Dg2File(ByteArrayInputStream(Base64.decode(ListProtector.get(reads, 1) as String, 0))).faceInfos) {
            for (imageInfo in faceInfo.faceImageInfos) {
                val imageLength = imageInfo.imageLength
                val input = DataInputStream(imageInfo.imageInputStream)
                val bytes = ByteArray(imageLength)
                try {
                    // readFully needs exactly imageLength bytes. A short or failing stream throws
                    // IOException, which is ignored so the next image is tried.
                    input.readFully(bytes, 0, imageLength)
                    face = Base64.encodeToString(bytes, 0)
                    if (face != null) {
                        break@faces
                    }
                } catch (e: IOException) {
                }
            }
        }
        // This is the MRZ and DG2 based result, which the branch below may replace.
        var out = NfcScanResult(sod, reads, fullName, face, documentNumber, dateOfBirth, dateOfExpiry, gender, nationality)
        // Vietnamese ID cards carry their holder data in DG13
        if (documentCode == "ID" && issuingState == "VNM") {
            val dg13 = ListProtector.get(reads, 12) as String? ?: ""
            if (!dg13.isBlank()) {
                // Any exception while parsing DG13 leaves out as the MRZ-based result.
                out = runCatching {
                    val fieldData = NfcDataUtils.findTag(109, Base64.decode(dg13, 0))
                        ?.let { NfcDataUtils.findTag(48, it) }
                        ?.let { NfcDataUtils.findTag(49, it) }
                    val fields = NfcDataUtils.parseFields(fieldData)
                    // Fields are matched by tag number and the first match wins. Tags 1 and 2
                    // replace the MRZ number and name only when present; absent tags 8, 9 and 15
                    // pass through as null.
                    fields.firstOrNull { it.first.toInt() == 1 }?.let { documentNumber = String(it.second, Charsets.UTF_8) }
                    fields.firstOrNull { it.first.toInt() == 2 }?.let { fullName = String(it.second, Charsets.UTF_8) }
                    val tag8Value = fields.firstOrNull { it.first.toInt() == 8 }?.let { String(it.second, Charsets.UTF_8) }
                    val tag9Value = fields.firstOrNull { it.first.toInt() == 9 }?.let { String(it.second, Charsets.UTF_8) }
                    val tag15Value = fields.firstOrNull { it.first.toInt() == 15 }?.let { String(it.second, Charsets.UTF_8) }
                    NfcScanResult.copyWith(out, fullName, documentNumber, tag8Value, tag9Value, tag15Value)
                }.getOrDefault(out)
            }
        }
        NfcTrace.end(1, "process_data", null)
        return out
    }

    /**
     * Checks run in order: BAC mutual-auth failure, then illegal-date argument errors, then retry,
     * then final failure. Only the first match acts, and every path except retry also launches a
     * job.
     */
    fun handleError(error: Throwable, errorCode: Long?) {
        // Failures while ending traces are swallowed so that the error is still classified.
        runCatching {
            if (!connected) {
                NfcTrace.end(0, "connect", error.message)
            }
            if (!readDone) {
                NfcTrace.end(0, "read_data", error.message)
            }
            if (!processDone) {
                NfcTrace.end(0, "process_data", error.message)
            }
        }
        val message = error.message
        if (message != null && message.contains("BAC failed in MUTUAL AUTH", ignoreCase = false)) {
            setState(BacFailedReducer(this, errorCode, error))
            assemVMScope.launch(block = BacFailedJob(this, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        if (error is IllegalArgumentException) {
            val dateMessage = error.message
            if (dateMessage != null && dateMessage.contains("Illegal date", ignoreCase = false)) {
                setState(IllegalDateReducer(this, errorCode, error))
                assemVMScope.launch(block = IllegalDateJob(this, null) as suspend CoroutineScope.() -> Unit)
                return
            }
        }
        // With maxRetries at 3, errors arriving at retryCount 0, 1 and 2 each go to the retry
        // state, and the fourth ends in ScanFailedReducer.
        val count = retryCount
        if (count < maxRetries) {
            retryCount = count + 1
            setState(RetryReducer(this, errorCode, error))
            return
        }
        setState(ScanFailedReducer(this, errorCode, error))
        assemVMScope.launch(block = ScanFailedJob(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
