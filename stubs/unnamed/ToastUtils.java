// Stand-in for the toast library.
package unnamed;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    public static void init(Application app) { application = app; }

    public static void show(int resId) { showFail(application.getString(resId)); }

    public static void showFail(String text) { Toast.makeText(application, text, Toast.LENGTH_SHORT).show(); }
}
