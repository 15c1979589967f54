/*
 * Wraps a single Gson instance to turn objects into JSON strings and JSON back into objects of a
 * given class.
 */
package app.json;

import com.google.gson.Gson;

/**
 * Converts objects to and from JSON.
 */
public class JsonMapper {

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
