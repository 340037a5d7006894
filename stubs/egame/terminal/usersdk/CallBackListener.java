// Stand-in for the Egame user SDK's sign-in callback.
package egame.terminal.usersdk;

public interface CallBackListener {
    void onSuccess(String s);
    void onFailed(int code);
    void onCancel();
}
