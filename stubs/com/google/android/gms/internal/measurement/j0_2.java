// Stand-in for a gms measurement interface (not served): gives a scope that holds the request.
package com.google.android.gms.internal.measurement;

public interface j0_2 {
    g2.a_2 d(q_2 request);
}
