/*
 * Loads every top-level class in the listed binding packages from the test classpath and builds
 * each one through its static inflate or bind. It then asserts that every public non-static View
 * field is non-null. bindOrInflate prefers inflate, while bind needs a layout found from the class
 * name. The final count pins how many bindings could be built, so adding or losing one fails the
 * test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTest;

/** The bindings against their layouts. */
public class BindingsTest extends AppTest {
    /**
     * Each package name is turned into a directory on the class loader's resource path, so each
     * must exist there as a plain directory.
     */
    private static final String[] PACKAGES = {"app.ui.binding", "app.ui.view.databinding",
            "app.comic.main.databinding", "app.comic.reader.databinding", "core.app.comic.databinding"};

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    /** Runs the binding's own inflate, or bind on its layout (named after it); null when it has neither. */
    private Object bindOrInflate(Class<?> type) throws Exception {
        Method inflate = null;
        Method bind = null;
        for (Method method : type.getMethods()) {
            // Only static factories count; instance methods named bind or inflate are skipped.
            if (!Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            List<Class<?>> params = Arrays.asList(method.getParameterTypes());
            // Among static inflate methods whose first parameter is LayoutInflater, the first one
            // found is kept unless a one-argument overload turns up, which then wins.
            if (method.getName().equals("inflate") && params.get(0) == LayoutInflater.class
                    && (inflate == null || params.size() == 1)) {
                inflate = method;
            } else if (method.getName().equals("bind") && params.equals(Arrays.asList(View.class))) {
                bind = method;
            }
        }
        try {
            if (inflate != null) {
                // The three-argument form gets a null parent and false, so the inflated view is
                // not attached to anything.
                return inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater) : inflate.invoke(null, inflater, null, false);
            }
            if (bind == null) {
                return null;
            }
            // PlayerBinding maps to player_item. Other names drop Binding and put an underscore
            // before each capital that follows a lowercase letter or digit, so
            // FragmentShelfBinding becomes fragment_shelf.
            String name = type.getSimpleName().equals("PlayerBinding") ? "player_item"
                    : type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            // getIdentifier returns 0 when no layout has that name; the message names the class
            // and the layout name tried.
            assertNotEquals(type.getSimpleName() + ": no layout " + name, 0, layout);
            return bind.invoke(null, inflater.inflate(layout, null, false));
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the failure shows the binding's own exception
            // under its class name.
            throw new AssertionError(type.getSimpleName(), e.getCause());
        }
    }

    @Test
    public void everyBindingWithBindOrInflateFindsAllItsViews() throws Exception {
        List<String> bound = new ArrayList<>();
        for (String pkg : PACKAGES) {
            // Turning the resource URL into a File works only when the classes are plain files on
            // disk.
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String file : dir.list()) {
                // Skips non-class files and nested or anonymous classes, whose names contain $.
                if (!file.endsWith(".class") || file.contains("$")) {
                    continue;
                }
                // Strips the six characters of ".class" to get the class name.
                Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                Object binding = bindOrInflate(type);
                if (binding == null) {
                    continue;
                }
                bound.add(type.getSimpleName());
                for (Field field : type.getFields()) {
                    // Static fields and fields not typed as a View are skipped.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
        // Exactly 23 classes must bind; the message lists the names that did.
        assertEquals(bound.toString(), 23, bound.size());
    }
}
