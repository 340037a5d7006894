/*
 * Keeps no state, and constructing it or calling showInstl has no effect.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;

public class Youtou {
    /**
     * Accepts its four arguments but stores none of them.
     */
    public Youtou(Activity context, String firstKey, String secondKey, String thirdKey) {}

    public void showInstl() {
    }
}
