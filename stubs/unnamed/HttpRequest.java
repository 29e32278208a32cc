// Stand-in for the HTTP library: posts the api as JSON to server + path; answers on the main thread.
package unnamed;

import android.os.*;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.net.*;

import lombok.Setter;

public final class HttpRequest {

    @Setter
    private static String server;

    public static <T> void request(LifecycleOwner owner, Api api, HttpCallback<T> callback) {
        Gson gson = new Gson();
        String body = gson.toJson(api);
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URLConnection connection = new URL(server + api.getApi()).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes());
                T result = gson.fromJson(new InputStreamReader(connection.getInputStream()), type);
                main.post(() -> callback.onSucceed(result));
            } catch (Exception e) {
                main.post(() -> callback.onFail(e));
            }
        }).start();
    }

    public interface Api {
        String getApi();
    }
}
