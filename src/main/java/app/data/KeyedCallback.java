package app.data;

import u176c.u1ef0.u195c;

import u1efc.u1e4e.u1d3f.u1e4e;

/**
 * Subscriptions made under the same key are gathered into one shared container in
 * CacheManager.cacheMap.
 */
public abstract class KeyedCallback<T> implements u195c<T> {
    public final String key;

    public KeyedCallback(String mKey) {
        u1e4e.ᤘ(mKey, "mKey");
        this.key = mKey;
    }

    // Collects the subscription in the container kept for this key.
    @Override
    public void Ḕ(u176c.u1ef0.u20b0.u1d3f d) {
        u1e4e.ᤘ(d, "d");

        CacheManager cacheManager = CacheManager.Companion.getInstance();
        if (cacheManager != null) {
            String key = this.key;
            u1e4e.ᤘ(key, "key");
            // The first subscription for a key creates its container. Later ones are added to the
            // existing container.
            if (cacheManager.cacheMap.keySet().contains(key)) {
                u176c.u1ef0.u20b0.u1ef0_2 disposables = cacheManager.cacheMap.get(key);
                u1e4e.ᝨ(disposables);
                u1e4e.ᝨ(d);
                disposables.Ḕ(d);
            } else {
                u176c.u1ef0.u20b0.u1ef0_2 newDisposables = new u176c.u1ef0.u20b0.u1ef0_2();

                u1e4e.ᝨ(d);
                newDisposables.Ḕ(d);
                cacheManager.cacheMap.put(key, newDisposables);
            }
        }
    }

    @Override
    public void Ự(Throwable e) {
        u1e4e.ᤘ(e, "e");
        // Errors are only printed; they are neither passed on nor rethrown.
        e.printStackTrace();
    }

    @Override
    public void ᴿ() {
    }

}
