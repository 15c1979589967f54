package app.util;

import java.util.Map;

import com.google.gson.Gson;

public class MapConverter {

    /**
     * e.g. for converting from specified fields within a map
     */
    public static <T> T fromMap(Map<String, Object> map, Class<T> clazz) {
        // Converts by serializing the map to JSON and reading it back as clazz, so field names
        // must match the map keys.
        try {
            Gson mapper = new Gson();
            String json = mapper.toJson(map);
            return mapper.fromJson(json, clazz);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
