package com.veldetra.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {

    /**
     * There is one shared instance; Gson is thread-safe, so concurrent calls may use it.
     */
    private static final Gson gson = new Gson();

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses json into a clazz bean. Returns null for null or empty json or json that does not
     * parse, so callers can treat "nothing stored" and "bad data" alike.
     */
    public static <T> T parserJsonToArrayBean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
