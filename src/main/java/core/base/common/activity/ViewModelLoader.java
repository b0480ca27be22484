package core.base.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.welvevex.comic.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import core.base.mvvm.BaseViewModel;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates a view model for a screen: the screen is its callback and lifecycle owner, its api is
 * the Retrofit client of the server at {@link #baseUrl}, and observe runs before it is returned.
 */
public final class ViewModelLoader {
    /** The server's address; null means the app's setting, the string resource base_url. */
    public static String baseUrl;
    private static Retrofit retrofit;

    private ViewModelLoader() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T get(LifecycleOwner owner, Class<T> type) {
        T instance;
        try {
            instance = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        BaseViewModel viewModel = (BaseViewModel) instance;
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        viewModel.context = context;
        viewModel.callback = owner;
        viewModel.lifecycleOwner = owner;
        Class<?> api = apiType(type);
        if (api != null) {
            viewModel.api = retrofit(context).create(api);
        }
        viewModel.observe();
        return instance;
    }

    /** The one Retrofit client, made anew only when the server setting changes. */
    private static synchronized Retrofit retrofit(Context context) {
        String url = baseUrl != null ? baseUrl : context.getString(R.string.base_url);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** The context's activity, unwrapping context wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The A of BaseViewModel&lt;V, A&gt; that the class extends. */
    private static Class<?> apiType(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseViewModel.class) {
                Type api = ((ParameterizedType) superType).getActualTypeArguments()[1];
                return api instanceof Class ? (Class<?>) api : null;
            }
        }
        return null;
    }
}
