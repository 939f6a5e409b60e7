// Stand-in for a gms measurement request value (gms measurement is not served); nothing is read
// from it here.
package com.google.android.gms.internal.measurement;

public interface q_2 {
}
