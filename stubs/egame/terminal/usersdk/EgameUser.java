// Stand-in for the Egame user SDK (no registry serves it): sign-in is not rebuilt and always fails.
package egame.terminal.usersdk;

import android.app.Activity;

public class EgameUser {
    public static void start(Activity activity, int appId, CallBackListener listener) {
        listener.onFailed(1);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
