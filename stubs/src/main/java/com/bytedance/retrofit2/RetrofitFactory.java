// Stand-in for the maker's network library (its Retrofit fork): makes an API interface whose calls go,
// as JSON or multipart requests, to the stand-in servers, and tells NetworkPartner's bystanders of each.
// A suspending API method answers with the body at once.
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.retrofit2.client.Request;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import X._04QC;
import X._06KP;
import X._06tY;
import X._06vz;
import X._074B;
import X._074W;
import X._074j;
import X._074p;
import X._0BBj;
import kotlin.coroutines.Continuation;
import serialization.SerializedKeys;
import standin.Servers;

public final class RetrofitFactory {
    private RetrofitFactory() {
    }

    public static <T> T create(String host, Class<T> api) {
        // Object's own methods run on the host string, so toString answers with the host and
        // hashCode is the host's hash, where Retrofit runs them on its invocation handler.
        Object proxy = Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (self, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(host, args)
                        : isSuspending(method) ? call(host, method, args).execute().LIZIZ : call(host, method, args));
        return api.cast(proxy);
    }

    private static boolean isSuspending(Method method) {
        Class<?>[] types = method.getParameterTypes();
        return types.length > 0 && types[types.length - 1] == Continuation.class;
    }

    @SuppressWarnings("unchecked")
    private static _04QC<Object> call(String host, Method method, Object[] args) {
        Map<String, String> headers = new HashMap<>();
        List<_06KP> parts = new ArrayList<>();
        String body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof _074j) headers.put(((_074j) a).value(), (String) args[i]);
                else if (a instanceof _074W) body = SerializedKeys.GSON.toJson(args[i]);
                else if (a instanceof _074p && args[i] != null) parts.addAll((List<_06KP>) args[i]);
            }
        }
        String path = method.getAnnotation(_074B.class).value();
        Type bodyType = isSuspending(method)
                ? ((WildcardType) ((ParameterizedType) method.getGenericParameterTypes()[args.length - 1]).getActualTypeArguments()[0]).getLowerBounds()[0]
                : ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        String json = body;
        return () -> {
            _06tY metrics = new _06tY();
            metrics.LJIILIIL = System.currentTimeMillis();
            Request request = new Request(host, path, headers, json, metrics);
            List<NetworkPartner.Bystander> bystanders = new ArrayList<>();
            for (NetworkPartner.Bystander b : NetworkPartner.bystanders()) if (b.enable()) bystanders.add(b);
            for (NetworkPartner.Bystander b : bystanders) b.LJI(request);
            Servers.Reply reply = Servers.serve(request, parts);
            for (NetworkPartner.Bystander b : bystanders) b.LJIIIZ(request);
            // Any status of 300 or more is thrown to the caller once the bystanders have heard of
            // it, while plain Retrofit's execute returns a non-2xx response with an error body and
            // does not throw.
            if (reply.status >= 300) {
                _0BBj error = new _0BBj(reply.status, reply.message);
                for (NetworkPartner.Bystander b : bystanders) {
                    b.onException(error);
                    b.LJIIJ(request, null, error);
                }
                throw error;
            }
            Map<String, String> replyHeaders = Collections.singletonMap("x-tt-logid", Long.toHexString(metrics.LJIILIIL));
            _06vz<Object> response = new _06vz<>(new _06vz.Raw(reply.status, reply.message, replyHeaders),
                    SerializedKeys.GSON.fromJson(reply.body, bodyType));
            for (NetworkPartner.Bystander b : bystanders) {
                b.LJ(response);
                b.LJIIJ(request, response, null);
            }
            return response;
        };
    }
}
