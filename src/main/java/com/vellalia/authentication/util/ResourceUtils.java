/*
 * Each getter names a resource type, and getId looks the name up in the app's own package through
 * Resources.getIdentifier, which gives 0 instead of throwing for an unknown name, so a misspelt
 * name only shows up where the id is used.
 */
package com.vellalia.authentication.util;

import android.content.Context;

/**
 * Finds the app's resources by name, as the dialogs have no generated R class to refer to.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getIdId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
