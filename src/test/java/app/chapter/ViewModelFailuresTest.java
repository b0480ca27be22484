/*
 * Checks the two failure paths of a view model request. With no active network, the callback's
 * onError gets an error and a bus event with code 99 is posted on the default EventBus. When the
 * base URL points to a path the server lacks, onError receives a retrofit HttpException with code
 * 404.
 */
package app.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import core.base.common.activity.ViewModelLoader;
import core.base.event.BusEvent;
import retrofit2.HttpException;

/** What a view model does when the request cannot be made or the server answers an HTTP error. */
public class ViewModelFailuresTest extends ViewModelTest {

    /** Records the codes of the bus events posted. */
    public static class Events {
        /**
         * Filled by the subscriber method below in posting order, so a test can compare the exact
         * list of codes.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(BusEvent<?> event) {
            codes.add(event.code);
        }
    }

    @Test
    public void withoutANetworkTheCallbackGetsAnErrorAndEvent99IsPosted() {
        ConnectivityManager cm = (ConnectivityManager) owner.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager shadow then reports no active network to the view
        // model.
        shadowOf(cm).setActiveNetworkInfo(null);
        Events events = new Events();
        // Registered only for this test and unregistered in finally, so a failing assertion does
        // not leave the subscriber on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            load(LikeViewModel.class).loadLikes();
            assertNotNull(owner.error);
            // Exactly one event, code 99; any other bus event posted during the load would make
            // this list differ.
            assertEquals(List.of(99), events.codes);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void anHttpErrorReachesOnError() {
        // Appending a segment to the static base URL sends the config request to a path the server
        // answers with 404.
        ViewModelLoader.baseUrl += "missing/";
        load(ConfigViewModel.class).getConfig();
        assertEquals(404, ((HttpException) error()).code());
    }
}
