/*
 * Stand-in for the app-store billing service (not rebuilt). It answers that nothing has been
 * bought. Only test code sets `purchased`.
 */
package billing;

import android.content.Context;

public class BillingService {
    static boolean purchased = false;

    public static boolean isPurchased(Context context) {
        return purchased;
    }
}
