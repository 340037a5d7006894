/*
 * Drives MyPay on a Robolectric activity against the Egame SDK classes and turns every handler
 * callback into a string in answers, so each test compares the whole callback sequence. Pay
 * outcomes are steered through EgamePay.nextAnswer and checked through lastParams. Sign-in,
 * more-game and exit are checked through printed output, the latest toast and the latest dialog.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import cn.egame.terminal.paysdk.EgamePay;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MyPayTest {
    /**
     * JUnit makes a new instance per test, so activity, answers and pay start fresh in each test.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> answers = new ArrayList<>();
    MyPay pay = new MyPay(activity, new MyPay.IBillingHandler() {
        public void onProductPurchased(String productId, TransactionDetails d) {
            // Purchase time is recorded only as non-null, which keeps the expected strings fixed.
            answers.add(productId + " " + d.productId + " " + d.orderId + " " + (d.purchaseTime != null));
        }

        public void onBillingError(int errorCode) {
            answers.add("error " + errorCode);
        }
    });

    @Test
    public void startsSignIn() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output because the sign-in result is checked only as printed text,
        // then restores it before asserting.
        System.setOut(new PrintStream(printed));
        new MyPay(activity, null);
        System.setOut(out);
        assertTrue(printed.toString().contains("MyPay : login onFailed"));
    }

    @Test
    public void paysTheProductsBillingPoint() {
        // Products and billing points pair by index: coin, at index 1, maps to TOOL2, which is
        // sent as toolsPrice.
        pay.setPayInfos(new String[]{"gem", "coin"}, new String[]{"TOOL1", "TOOL2"});
        EgamePay.nextAnswer = "paid";
        pay.startPay("coin", "order7");
        assertEquals("[coin coin order7 true]", answers.toString());
        assertEquals("TOOL2", EgamePay.lastParams.get("toolsPrice"));
        assertEquals("order7", EgamePay.lastParams.get("cpParams"));
    }

    @Test
    public void unpaidAndCancelledAreErrors() {
        pay.setPayInfos(new String[]{"gem"}, new String[]{"TOOL1"});
        // With no nextAnswer set, EgamePay.pay reports payFailed with UNPAID, and it clears
        // nextAnswer after each pay.
        pay.startPay("gem", "order8");
        EgamePay.nextAnswer = "cancel";
        pay.startPay("gem", "order9");
        assertEquals("[error " + EgamePay.UNPAID + ", error -1]", answers.toString());
    }

    @Test
    public void moreGameOpensTheGameCentre() {
        pay.moreGame();
        assertEquals("Egame game centre", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitFinishesAndCancelStays() {
        pay.exitApp();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        pay.exitApp();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the click posts on the main looper before the activity is checked.
        ShadowLooper.idleMainLooper();
    }
}
