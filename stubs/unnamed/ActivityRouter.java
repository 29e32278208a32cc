// Stand-in for the router: an intent for an activity of this app.
package unnamed;

import android.content.*;

public final class ActivityRouter {

    private static Context context;

    public static void init(Context app) { context = app; }

    public static Intent getIntent(String className) { return new Intent().setClassName(context, className); }
}
