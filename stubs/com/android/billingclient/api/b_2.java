// Stand-in for the Play Billing client (obfuscated com.android.billingclient.api.b_2): it answers unpaid
// unless a test's own call sets the purchase.
package com.android.billingclient.api;

public class b_2 {
    private static boolean purchased = false;

    public static void setPurchased(boolean value) {
        purchased = value;
    }

    public static boolean isPurchased() {
        return purchased;
    }
}
