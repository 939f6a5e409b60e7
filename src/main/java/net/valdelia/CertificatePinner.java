package net.valdelia;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import intrinsics.Intrinsics;

public final class CertificatePinner {
    public final androidx.activity.result.c_2 listener;
    public final Set<Object> pins;
    /**
     * Shared instance with no pins and no listener.
     */
    public static final CertificatePinner EMPTY = new CertificatePinner(CollectionsKt.toSet(new ArrayList()), null);

    public CertificatePinner(Set<Object> set, androidx.activity.result.c_2 listener) {
        Intrinsics.checkNotNullParameter("pins", set);
        this.pins = set;
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CertificatePinner)) {
            return false;
        }
        CertificatePinner certificatePinner = (CertificatePinner) obj;
        // Equal only to another pinner whose pin set and listener are both equal.
        return Intrinsics.areEqual(certificatePinner.pins, this.pins) && Intrinsics.areEqual(certificatePinner.listener, this.listener);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: pins and listener both feed the hash, and a null listener adds
        // 0. For example, empty pins give (0 + 1517) * 41 = 62197.
        int hashCode = (this.pins.hashCode() + 1517) * 41;
        androidx.activity.result.c_2 listener = this.listener;
        return hashCode + (listener != null ? listener.hashCode() : 0);
    }
}
