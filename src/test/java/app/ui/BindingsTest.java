package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.welvevex.comic.R;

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

import app.reader.adapter.ChapterAdapter;
import app.ui.binding.FragmentCollectionBinding;
import app.ui.binding.ItemRecommendBinding;
import testing.AppTest;

/** The bindings against their layouts, and the layout widgets that do work of their own. */
public class BindingsTest extends AppTest {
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
            if (!Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            List<Class<?>> params = Arrays.asList(method.getParameterTypes());
            if (method.getName().equals("inflate") && params.get(0) == LayoutInflater.class
                    && (inflate == null || params.size() == 1)) {
                inflate = method;
            } else if (method.getName().equals("bind") && params.equals(Arrays.asList(View.class))) {
                bind = method;
            }
        }
        try {
            if (inflate != null) {
                return inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater) : inflate.invoke(null, inflater, null, false);
            }
            if (bind == null) {
                return null;
            }
            String name = type.getSimpleName().equals("PlayerBinding") ? "player_item"
                    : type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            assertNotEquals(type.getSimpleName() + ": no layout " + name, 0, layout);
            return bind.invoke(null, inflater.inflate(layout, null, false));
        } catch (InvocationTargetException e) {
            throw new AssertionError(type.getSimpleName(), e.getCause());
        }
    }

    @Test
    public void everyBindingWithBindOrInflateFindsAllItsViews() throws Exception {
        List<String> bound = new ArrayList<>();
        for (String pkg : PACKAGES) {
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String file : dir.list()) {
                if (!file.endsWith(".class") || file.contains("$")) {
                    continue;
                }
                Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                Object binding = bindOrInflate(type);
                if (binding == null) {
                    continue;
                }
                bound.add(type.getSimpleName());
                for (Field field : type.getFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
        assertEquals(bound.toString(), 23, bound.size());
    }

    private static void drag(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void springLayoutAsksForRefreshOrMoreOnlyForAFarEnoughPullAtAnEnabledEnd() {
        FragmentCollectionBinding binding = FragmentCollectionBinding.inflate(inflater);
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(new ChapterAdapter(activity));
        activity.setContentView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        SpringLayout spring = binding.springLayout;
        List<String> heard = new ArrayList<>();
        spring.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                heard.add("refresh");
            }

            @Override
            public void onLoadMore() {
                heard.add("more");
            }
        });

        drag(spring, 50, 400);
        spring.setRefreshEnabled(true);
        drag(spring, 50, 400);
        drag(spring, 400, 50);
        spring.setLoadMoreEnabled(true);
        drag(spring, 400, 50);
        drag(spring, 50, 150);
        assertEquals(Arrays.asList("refresh", "more"), heard);
        assertEquals(0, spring.getScrollY());
    }

    @Test
    public void recommendItemSizesItsCoverByRatioAndWrapsItsTags() {
        ItemRecommendBinding binding = ItemRecommendBinding.bind(inflater.inflate(R.layout.item_recommend, null, false));
        for (int i = 0; i < 5; i++) {
            TextView tag = new TextView(activity);
            tag.setText("tag " + i);
            binding.tagView.addView(tag, new ViewGroup.LayoutParams(100, 30));
        }
        View root = binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(312, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 312, root.getMeasuredHeight());

        // 300 px wide inside the padding: a 4:3 cover, and three rows of tags with 6 px gaps.
        assertEquals(Arrays.asList(300, 400), Arrays.asList(binding.coverImage.getWidth(), binding.coverImage.getHeight()));
        View third = binding.tagView.getChildAt(2);
        assertEquals(Arrays.asList(0, 36), Arrays.asList(third.getLeft(), third.getTop()));
        assertEquals(102, binding.tagView.getHeight());
    }
}
