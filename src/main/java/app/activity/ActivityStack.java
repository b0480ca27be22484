/*
 * Treats a shared static list of activities as a stack whose last element is the top, and launches
 * new activities from that top activity. Both start methods get the top through getTopActivity and
 * quietly do nothing when the list is empty. hasActivity scans the whole list for an exact class
 * match.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 栈管理
 */
public final class ActivityStack {

    /**
     * Order matters: the last element is treated as the top of the stack.
     */
    public static List<Activity> activities = new ArrayList<>();

    public static final ActivityStack Companion = null;


    public static final <T extends Activity> void startActivity(Class<T> cla) {
        Intrinsics.checkNotNullParameter(cla, "cla");
        Activity activity = getTopActivity();

        if (activity != null) {
            Intent intent = new Intent(activity, cla);
            activity.startActivity(intent);
        }
    }
    /**
     * A null bundle starts the activity with no extras. An empty list launches nothing.
     */
    public static final <T extends Activity> void startActivityWithExtras(Class<T> cla, Bundle bundle) {
        Intrinsics.checkNotNullParameter(cla, "cla");
        Activity topActivity = getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, cla);
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            topActivity.startActivity(intent);
        }
    }


    /**
     * @return 活动栈中是否存在制定活动
     */
    public static final boolean hasActivity(Class<?> cla) {
        Intrinsics.checkNotNullParameter(cla, "cla");
        // Classes are compared exactly, so a subclass of cla does not match. An empty list returns
        // false.
        Iterator<Activity> iterator = activities.iterator();
        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            activity = iterator.next();
        } while (!Intrinsics.areEqual(activity.getClass(), cla));
        return true;
    }

    /**
     * Returns null rather than throwing when the list is empty.
     */
    public static final Activity getTopActivity() {
        Activity activity = null;
        if (activities.size() > 0)
            activity = activities.get(activities.size() - 1);
        return activity;
    }


}
