/*
 * Looks up resource ids by name and type within the app's own package, and inflates layouts by id,
 * optionally attaching them to a root.
 */
package org.cocos2dx.javascript.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ResourceUtil {

    /**
     * Android returns 0 when no resource of that name and type exists.
     */
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static View getLayout(Context context, int id, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(id, root, attachToRoot);
    }
}
