// Stand-in for the Egame pay SDK (no registry serves it): billing is not rebuilt, a pay answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {
    public static final int UNPAID = 1;
    public static String nextAnswer; // set by a test only: "paid" or "cancel", for the next pay
    public static Map<String, String> lastParams;

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        String answer = nextAnswer;
        nextAnswer = null;
        lastParams = params;
        if ("paid".equals(answer)) {
            listener.paySuccess(params);
        } else if ("cancel".equals(answer)) {
            listener.payCancel(params);
        } else {
            listener.payFailed(params, UNPAID);
        }
    }

    public static void moreGame(Activity activity) {
        Toast.makeText(activity, "Egame game centre", Toast.LENGTH_SHORT).show();
    }

    public static void exit(Activity activity, EgameExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("Exit?")
                .setPositiveButton("Exit", (dialog, which) -> listener.exit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.cancel()).show();
    }
}
