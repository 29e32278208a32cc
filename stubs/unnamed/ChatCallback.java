// Stand-in for the chat SDK's callback.
package unnamed;

public interface ChatCallback {

    void onSuccess();

    void onFail(int code, String msg);
}
