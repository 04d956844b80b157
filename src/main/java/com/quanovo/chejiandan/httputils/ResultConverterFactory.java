/*
 * Every Retrofit reply body is parsed once as a JSON object and unwrapped before it reaches the
 * caller. Request bodies go through Gson's standard converter built on the same Gson instance, so
 * both directions use identical field naming. The returned converter reads and closes the body
 * itself, so callers get only the payload or an exception.
 */
package com.quanovo.chejiandan.httputils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the server's reply {"code":200,"msg":"...","data":...}: hands on data as the method's type,
 * and turns any other code into an ApiException carrying msg. A missing data becomes an empty value.
 */
public class ResultConverterFactory extends Converter.Factory {

    public static final int CODE_OK = 200;

    private final Gson gson = new Gson();
    private final GsonConverterFactory requests = GsonConverterFactory.create(gson);

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                JsonObject result = JsonParser.parseString(body.string()).getAsJsonObject();
                // A reply with no code member counts as success, so a bare object with no envelope
                // is not rejected here.
                int code = result.has("code") ? result.get("code").getAsInt() : CODE_OK;
                if (code != CODE_OK) {
                    throw new ApiException(code, result.has("msg") ? result.get("msg").getAsString() : "");
                }
                JsonElement data = result.get("data");
                // String and Object return types get an empty string when data is absent or null,
                // and a String caller whose data is an object or array gets its JSON text, e.g.
                // data {"a":1} comes back as the text {"a":1}.
                if (type == String.class || type == Object.class) {
                    if (data == null || data.isJsonNull()) return "";
                    if (type == String.class && !data.isJsonPrimitive()) return data.toString();
                }
                if (data == null || data.isJsonNull()) {
                    // The empty value is picked by raw type: a List<Foo> return parses "[]" into
                    // an empty list, and a bean type parses "{}" into an instance with default
                    // fields.
                    boolean list = Collection.class.isAssignableFrom(TypeToken.get(type).getRawType());
                    return gson.fromJson(list ? "[]" : "{}", type);
                }
                return gson.fromJson(data, type);
            } finally {
                // Closing in finally releases the connection both on success and when ApiException
                // or a parse error leaves the lambda.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
