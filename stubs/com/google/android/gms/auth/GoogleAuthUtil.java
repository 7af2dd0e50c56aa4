// Play services stand-in: the token names the account.
package com.google.android.gms.auth;

import android.content.Context;

public class GoogleAuthUtil {
    /**
     * Returns the account name as the token and never throws; Play services fetches a real OAuth
     * token.
     */
    public static String getToken(Context context, String accountName, String scope) { return accountName; }

    public static void clearToken(Context context, String token) {}
}
