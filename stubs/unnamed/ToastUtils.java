// Stand-in for the toast library.
package unnamed;

import android.app.Application;
import android.widget.Toast;

import lombok.Setter;

public final class ToastUtils {

    @Setter
    private static Application application;

    public static void show(int resId) { showFail(application.getString(resId)); }

    public static void showFail(String text) { Toast.makeText(application, text, Toast.LENGTH_SHORT).show(); }
}
