package com.google.android.gms.ads.u;

/**
 * The two a methods register a listener and load an ad unit; y returns a flag.
 */
public interface c_2 {
    void a(d_2 listener);

    /**
     * The request type is the ads package's d_2, not this package's listener d_2.
     */
    void a(String adUnitId, com.google.android.gms.ads.d_2 request);

    boolean y();
}
