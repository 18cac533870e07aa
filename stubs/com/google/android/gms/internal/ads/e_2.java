// Stand-in for the remote config settings and their builder (obfuscated
// com.google.android.gms.internal.ads.e_2): a = minimum fetch interval in seconds (12 hours unless
// set), b = fetch timeout in seconds.
package com.google.android.gms.internal.ads;

public class e_2 {
    public long a = 43200L;
    public long b = 60L;

    public e_2() {
    }

    /** The builder form (the int is the obfuscated class's variant tag). */
    public e_2(int variant) {
    }

    public void a(long minimumFetchIntervalInSeconds) {
        a = minimumFetchIntervalInSeconds;
    }
}
