// Stands in for OkHttp's okhttp3.internal.cache.DiskLruCache (R8 name http.cache.e_2) as the copied
// http/cache/f_2 source uses it: b_2 is an Entry (g = lockingSourceCount, e = zombie) and x(entry)
// is removeEntry, which drops the entry from the cache.
package http.cache;

import java.util.LinkedHashMap;

public class e_2 {
    public final LinkedHashMap<String, b_2> lruEntries = new LinkedHashMap<>(0, 0.75f, true);

    /**
     * Only unmaps the entry; OkHttp's removeEntry also handles its files, size and journal.
     */
    public synchronized boolean x(b_2 entry) {
        lruEntries.remove(entry.key);
        return true;
    }

    public static final class b_2 {
        public final e_2 this$0;
        public final String key;
        public int g;
        public boolean e;

        public b_2(e_2 cache, String key) {
            this.this$0 = cache;
            this.key = key;
        }
    }
}
