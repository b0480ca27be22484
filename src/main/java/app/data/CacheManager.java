package app.data;

import java.util.HashMap;
import java.util.Map;

import u1efc.u1e4e.u1d3f.u195c;

/**
 * Keeps one u1ef0_2 container per key, filled by KeyedCallback.
 */
public final class CacheManager {


    public final Map<String, u176c.u1ef0.u20b0.u1ef0_2> cacheMap = new HashMap<>();

    public static CacheManager instance;

    public static final InstanceProvider Companion = new InstanceProvider(null);

    public CacheManager(u195c marker) {
    }

    public static final class InstanceProvider {
        public InstanceProvider(u195c marker) {
        }

        // Creates the shared instance on first use.
        public final synchronized CacheManager getInstance() {
            // getInstance is synchronized, so concurrent first calls create a single instance.
            if (CacheManager.instance == null) {
                CacheManager.instance = new CacheManager(null);
            }
            return CacheManager.instance;
        }
    }

}
