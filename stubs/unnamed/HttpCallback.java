// Stand-in for the HTTP library's callback.
package unnamed;

public abstract class HttpCallback<T> {

    public HttpCallback(HttpLifecycle<?> lifecycle) {}

    public abstract void onSucceed(T result);

    public abstract void onFail(Exception e);
}
