package com.google.android.gms.ads.u;

/**
 * Eight callbacks; the two a overloads differ only by argument, an int code or a b_2 item.
 */
public interface d_2 {
    void D();

    void F();

    void M();

    void R();

    void a(int code);

    void a(b_2 item);

    void j();

    void k();
}
