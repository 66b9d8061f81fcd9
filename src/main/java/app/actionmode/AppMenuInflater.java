/*
 * Builds menus from menu resources, passing the given context unchanged to the platform
 * MenuInflater.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates menu resources with the context it is given.
 */
public class AppMenuInflater extends MenuInflater {
    public AppMenuInflater(Context context) {
        super(context);
    }
}
