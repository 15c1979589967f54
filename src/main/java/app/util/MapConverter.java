package app.util;

import java.util.Map;

import we.e_2;

public class MapConverter {

    /**
     * e.g. for converting from specified fields within a map
     */
    public static <T> T fromMap(Map<String, Object> map, Class<T> clazz) {
        // Converts by serializing the map to JSON and reading it back as clazz, so field names
        // must match the map keys.
        try {
            e_2 mapper = new e_2();
            String json = mapper.q(map);
            T object = mapper.j(json, clazz);
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
