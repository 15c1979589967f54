/*
 * Process-wide map from string keys to FilterCriteria, reached through the static shared instance.
 * getOrCreate creates and stores an empty FilterCriteria on first use of a key, so all callers
 * using the same key share one object.
 */
package app.game;

import app.selbetra.FilterCriteria;

import java.util.HashMap;
import java.util.Map;

public class SharedRegistry {
   public static SharedRegistry shared = new SharedRegistry();
   private Map<String, FilterCriteria> entries = new HashMap();

   public FilterCriteria getOrCreate(String key) {
      FilterCriteria criteria = this.entries.get(key);
      if (criteria == null) {
         criteria = new FilterCriteria();
         this.entries.put(key, criteria);
      }

      return criteria;
   }
}
