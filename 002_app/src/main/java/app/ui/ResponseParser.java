/*
 * Converts a tagged binary response into one of six response wrapper types, chosen by the generic
 * type given at construction. parse checks that type, decodes the outer ProtoResponse envelope,
 * points the reader at the envelope's body and passes it with the header to a per-wrapper helper.
 * Each helper copies the status code, decodes field 1 as data through ProtoCodecRegistry (field 2
 * as extra for BaseResponse and BaseListResponse) and fills defaults for anything missing. A
 * nonzero status code yields a RequestError from the header instead of data. An unsupported type
 * or any exception yields null.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.network.response.RequestError;
import com.bytedance.android.live.network.response.StartLiveResponse;
import com.bytedance.android.live.network.response.pb.ProtoResponse;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.io.ByteArrayInputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ResponseParser implements ResponseConverter {
    /**
     * The declared response type, for example BaseResponse<Room, Extra>. Only its raw class and at
     * most two class arguments are used.
     */
    public final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    @Override
    public final Object parse(byte[] bytes) {
        Type type = this.type;
        // A non-generic type, or a raw type that is not a Class, cannot be dispatched, so parse
        // returns null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();
        if (!(rawType instanceof Class)) {
            return null;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        // Slot 0 holds the data class and slot 1 the extra class; a missing argument leaves its
        // slot null. An argument that is not a plain Class, such as a nested generic or a
        // wildcard, makes parse return null. So do more than two arguments.
        Class[] argumentClasses = new Class[2];
        if (actualTypeArguments.length >= 1) {
            if (!(actualTypeArguments[0] instanceof Class)) {
                return null;
            }
            argumentClasses[0] = (Class) actualTypeArguments[0];
        }
        if (actualTypeArguments.length == 2) {
            if (!(actualTypeArguments[1] instanceof Class)) {
                return null;
            }
            argumentClasses[1] = (Class) actualTypeArguments[1];
        } else if (actualTypeArguments.length > 2) {
            return null;
        }
        // Only these six wrappers are supported. Among them, only BaseResponse and
        // BaseListResponse use the second argument, as the extra class.
        if (rawType != ApiResponse.class && rawType != DataListResponse.class && rawType != BaseResponse.class && rawType != BaseListResponse.class && rawType != PendingResult.class && rawType != StartLiveResponse.class) {
            return null;
        }
        // The reader first reads the whole byte array as the envelope.
        ProtoReader2 reader = new ProtoReader2();
        reader.setSource(new InputStreamSource(new ByteArrayInputStream(bytes)));
        try {
            ProtoResponse protoResponse = ProtoResponse.decode(reader);
            byte[] body = protoResponse.body;
            // Re-pointing the reader at the inner body lets the helpers decode from its start.
            if (body != null) {
                reader.setSource(new ProtoByteSource(body));
            }
            // With no body the reader becomes null. Each helper then treats a successful status as
            // an empty body and fills defaults.
            if (protoResponse.body == null) {
                reader = null;
            }
            Object result;
            if (rawType == ApiResponse.class) {
                result = parseDataResponse(argumentClasses[0], reader, protoResponse.header);
            } else if (rawType == DataListResponse.class) {
                return parseDataListResponse(argumentClasses[0], reader, protoResponse.header);
            } else {
                if (rawType == BaseResponse.class) {
                    result = parseBaseResponse(argumentClasses[0], argumentClasses[1], reader, protoResponse.header);
                } else if (rawType == PendingResult.class) {
                    result = parseSingleResponse(argumentClasses[0], reader, protoResponse.header);
                } else if (rawType == StartLiveResponse.class) {
                    result = parseStartLiveResponse(argumentClasses[0], reader, protoResponse.header);
                } else {
                    return parseListResponse(argumentClasses[0], argumentClasses[1], reader, protoResponse.header);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a default data or extra object. A null class, a missing no-arg constructor or a
     * failing constructor gives null.
     */
    public static <T> T createInstance(Class<T> dataClass) {
        try {
            return dataClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Single-object wrapper; the header supplies the status code and the server time in a fresh
     * Extra. On success, field 1 of the body is decoded as data and all other fields are skipped.
     * If field 1 is absent or there is no body, a default-constructed instance is used, so data
     * ends up null only when construction fails.
     */
    public static ApiResponse parseDataResponse(Class dataClass, ProtoReader2 reader, ResponseHeader responseHeader) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.statusCode = responseHeader.statusCode;
        Extra extra = new Extra();
        extra.now = responseHeader.now;
        apiResponse.extra = extra;
        if (responseHeader.statusCode == 0) {
            if (reader != null) {
                // The value from beginMessage must be passed to endMessage after the tag loop.
                // nextTag returns -1 at the end of the message.
                long start = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    } else if (tag == 1) {
                        // A repeated field 1 overwrites the earlier value, so the last one wins.
                        apiResponse.data = ProtoCodecRegistry.getInstance().getCodec(dataClass).decode(reader);
                    } else {
                        // Unrecognised fields are skipped so the loop stays aligned with the next
                        // tag.
                        ProtoSkipper.skip(reader);
                    }
                }
                reader.endMessage(start);
                if (apiResponse.data == null) {
                    apiResponse.data = createInstance(dataClass);
                }
            } else {
                apiResponse.data = createInstance(dataClass);
            }
        } else {
            apiResponse.error = buildRequestError(responseHeader);
        }
        return apiResponse;
    }

    /**
     * List wrapper: every field 1 occurrence is decoded and appended in order. On success, data is
     * a list that is empty when there is no body or no field 1. On failure, data is not assigned
     * here and only error is filled.
     */
    public static DataListResponse parseDataListResponse(Class dataClass, ProtoReader2 reader, ResponseHeader responseHeader) {
        DataListResponse dataListResponse = new DataListResponse();
        dataListResponse.statusCode = responseHeader.statusCode;
        Extra extra = new Extra();
        extra.now = responseHeader.now;
        dataListResponse.extra = extra;
        if (responseHeader.statusCode == 0) {
            dataListResponse.data = new ArrayList();
            if (reader != null) {
                long start = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    } else if (tag == 1) {
                        dataListResponse.data.add(ProtoCodecRegistry.getInstance().getCodec(dataClass).decode(reader));
                    } else {
                        ProtoSkipper.skip(reader);
                    }
                }
                reader.endMessage(start);
            }
        } else {
            dataListResponse.error = buildRequestError(responseHeader);
        }
        return dataListResponse;
    }

    /**
     * Single-result wrapper without a tag loop: the codec decodes the whole body directly, and no
     * body gives a default instance.
     */
    public static PendingResult parseSingleResponse(Class dataClass, ProtoReader2 reader, ResponseHeader responseHeader) {
        PendingResult pendingResult = new PendingResult();
        pendingResult.statusCode = responseHeader.statusCode;
        Extra extra = new Extra();
        extra.now = responseHeader.now;
        pendingResult.extra = extra;
        if (responseHeader.statusCode == 0) {
            if (reader != null) {
                pendingResult.data = ProtoCodecRegistry.getInstance().getCodec(dataClass).decode(reader);
            } else {
                pendingResult.data = createInstance(dataClass);
            }
        } else {
            pendingResult.error = buildRequestError(responseHeader);
        }
        return pendingResult;
    }

    /**
     * Data comes from field 1 and the extra from field 2, whose class is the second type argument.
     * Unlike the single-argument wrappers, no Extra is prefilled with the header time.
     */
    public static BaseResponse parseBaseResponse(Class dataClass, Class extraClass, ProtoReader2 reader, ResponseHeader responseHeader) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.statusCode = responseHeader.statusCode;
        if (responseHeader.statusCode == 0) {
            if (reader != null) {
                long start = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    } else if (tag == 1) {
                        baseResponse.data = ProtoCodecRegistry.getInstance().getCodec(dataClass).decode(reader);
                    } else if (tag == 2) {
                        baseResponse.extra = (Extra) ProtoCodecRegistry.getInstance().getCodec(extraClass).decode(reader);
                        // The header time replaces the decoded extra's now.
                        baseResponse.extra.now = responseHeader.now;
                    } else {
                        ProtoSkipper.skip(reader);
                    }
                }
                reader.endMessage(start);
                if (baseResponse.data == null) {
                    baseResponse.data = createInstance(dataClass);
                }
                if (baseResponse.extra == null) {
                    // With a single type argument the extra class is null, so createInstance
                    // yields null here.
                    baseResponse.extra = (Extra) createInstance(extraClass);
                }
            } else {
                baseResponse.data = createInstance(dataClass);
                baseResponse.extra = (Extra) createInstance(extraClass);
            }
        } else {
            baseResponse.error = buildRequestError(responseHeader);
            // On failure the extra is parsed from the header's extra JSON with the shared Gson
            // instance, or left null when that text is null or empty.
            baseResponse.extra = TextUtils.isEmpty(responseHeader.extraJson) ? null : (Extra) GsonProtectorUtils.fromJson(GsonHolder3.gson, responseHeader.extraJson, extraClass);
        }
        return baseResponse;
    }

    /**
     * Same success path as parseDataResponse, including the prefilled Extra with the header time.
     */
    public static StartLiveResponse parseStartLiveResponse(Class dataClass, ProtoReader2 reader, ResponseHeader responseHeader) {
        StartLiveResponse startLiveResponse = new StartLiveResponse();
        startLiveResponse.statusCode = responseHeader.statusCode;
        Extra extra = new Extra();
        extra.now = responseHeader.now;
        startLiveResponse.extra = extra;
        if (responseHeader.statusCode == 0) {
            if (reader != null) {
                long start = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    } else if (tag == 1) {
                        startLiveResponse.data = ProtoCodecRegistry.getInstance().getCodec(dataClass).decode(reader);
                    } else {
                        ProtoSkipper.skip(reader);
                    }
                }
                reader.endMessage(start);
                if (startLiveResponse.data == null) {
                    startLiveResponse.data = createInstance(dataClass);
                }
            } else {
                startLiveResponse.data = createInstance(dataClass);
            }
        } else {
            Room room = (Room) startLiveResponse.data;
            if (room != null) {
                room.message = responseHeader.message;
                room.prompts = responseHeader.prompts;
            }
            // The error always comes from the header, whatever the room handling above does.
            startLiveResponse.error = buildRequestError(responseHeader);
        }
        return startLiveResponse;
    }

    /**
     * Combines the list handling of parseDataListResponse for field 1 with the field 2 extra and
     * JSON failure handling of parseBaseResponse. The items list stays empty when there is no
     * body.
     */
    public static BaseListResponse parseListResponse(Class dataClass, Class extraClass, ProtoReader2 reader, ResponseHeader responseHeader) {
        BaseListResponse baseListResponse = new BaseListResponse();
        baseListResponse.statusCode = responseHeader.statusCode;
        if (responseHeader.statusCode == 0) {
            baseListResponse.data = new ArrayList();
            if (reader != null) {
                long start = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    } else if (tag == 1) {
                        baseListResponse.data.add(ProtoCodecRegistry.getInstance().getCodec(dataClass).decode(reader));
                    } else if (tag == 2) {
                        baseListResponse.extra = (Extra) ProtoCodecRegistry.getInstance().getCodec(extraClass).decode(reader);
                        baseListResponse.extra.now = responseHeader.now;
                    } else {
                        ProtoSkipper.skip(reader);
                    }
                }
                reader.endMessage(start);
                if (baseListResponse.extra == null) {
                    baseListResponse.extra = (Extra) createInstance(extraClass);
                }
            } else {
                baseListResponse.extra = (Extra) createInstance(extraClass);
            }
        } else {
            baseListResponse.error = buildRequestError(responseHeader);
            baseListResponse.extra = TextUtils.isEmpty(responseHeader.extraJson) ? null : (Extra) GsonProtectorUtils.fromJson(GsonHolder3.gson, responseHeader.extraJson, extraClass);
        }
        return baseListResponse;
    }

    /**
     * Copies the header's message, prompts and alert into a fresh error. The status code stays on
     * the wrapper itself.
     */
    public static RequestError buildRequestError(ResponseHeader responseHeader) {
        RequestError requestError = new RequestError();
        requestError.message = responseHeader.message;
        requestError.prompts = responseHeader.prompts;
        requestError.alert = responseHeader.alert;
        return requestError;
    }
}
