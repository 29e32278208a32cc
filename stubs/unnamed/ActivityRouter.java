// Stand-in for the router: an intent for an activity of this app.
package unnamed;

import android.content.*;

import lombok.Setter;

public final class ActivityRouter {

    @Setter
    private static Context context;

    public static Intent getIntent(String className) { return new Intent().setClassName(context, className); }
}
