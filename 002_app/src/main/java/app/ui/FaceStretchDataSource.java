/*
 * Contract for storing, listing, updating, deleting and reading face-stretch data. Each method
 * follows the Kotlin suspend convention: it takes a Continuation and returns either its result or
 * the coroutine suspension marker as a plain Object.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.FaceStretchData;

import java.util.List;

import kotlin.Unit;

public interface FaceStretchDataSource {
    Object getFaceStretchData(String str, Continuation<? super FaceStretchData> continuation);

    Object saveFaceStretchData(List list, String str, String str2, Continuation continuation);

    Object getAllFaceStretchData(Continuation<? super List<FaceStretchData>> continuation);

    Object deleteFaceStretchData(String str, Continuation<? super Unit> continuation);

    Object updateFaceStretchData(String str, String str2, String str3, List list, Continuation continuation);
}
