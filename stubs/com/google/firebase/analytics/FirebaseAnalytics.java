// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): called
// members only. It sends nothing; it records the context it was given.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    /** The context of the last getInstance call. */
    public static Context lastContext;

    public static FirebaseAnalytics getInstance(Context context) {
        lastContext = context;
        return new FirebaseAnalytics();
    }
}
