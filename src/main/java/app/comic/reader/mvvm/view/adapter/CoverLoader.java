package app.comic.reader.mvvm.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Loads cover images with Glide through one application-wide request manager: the one
 * Glide.with(applicationContext) gives, built here directly because Glide 3's with() goes through
 * a retriever that needs the old Android support library, which this app does not ship.
 */
public final class CoverLoader {
    private static RequestManager requestManager;

    private CoverLoader() {
    }

    /** Shows the image at url (none when null) in view. */
    public static void loadCover(ImageView view, String url) {
        with(view.getContext()).load(url).into(view);
    }

    /** The application-wide request manager, what Glide.with(context) would give. */
    public static RequestManager with(Context context) {
        if (requestManager == null) {
            requestManager = new RequestManager(context.getApplicationContext(),
                    new Lifecycle() {
                        // The application is always started: listeners start at once.
                        @Override
                        public void addListener(LifecycleListener listener) {
                            listener.onStart();
                        }
                    },
                    new RequestManagerTreeNode() {
                        @Override
                        public Set<RequestManager> getDescendants() {
                            return Collections.emptySet();
                        }
                    });
        }
        return requestManager;
    }
}
