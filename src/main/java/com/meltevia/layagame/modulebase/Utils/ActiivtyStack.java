/*
 * Keeps one process-wide list of activities that register themselves, as MainActivity does in
 * onCreate and onDestroy, so clearAllActivity can finish every one of them at once.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, so that sign-in and exit can close them all.
 */
public class ActiivtyStack {
    private static final ActiivtyStack instance = new ActiivtyStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActiivtyStack getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void clearAllActivity() {
        // Clearing first and finishing a copy lets popActivity calls from those activities'
        // onDestroy run without touching the list being walked.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) activity.finish();
    }
}
