package net.valdelia;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import okhttp3.internal.tls.CertificateChainCleaner;

import intrinsics.Intrinsics;

public final class CertificatePinner {
    public final CertificateChainCleaner certificateChainCleaner;
    public final Set<Object> pins;
    /**
     * Shared instance with no pins and no chain cleaner.
     */
    public static final CertificatePinner EMPTY = new CertificatePinner(CollectionsKt.toSet(new ArrayList()), null);

    public CertificatePinner(Set<Object> set, CertificateChainCleaner certificateChainCleaner) {
        Intrinsics.checkNotNullParameter("pins", set);
        this.pins = set;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CertificatePinner)) {
            return false;
        }
        CertificatePinner certificatePinner = (CertificatePinner) obj;
        // Equal only to another pinner whose pin set and chain cleaner are both equal.
        return Intrinsics.areEqual(certificatePinner.pins, this.pins) && Intrinsics.areEqual(certificatePinner.certificateChainCleaner, this.certificateChainCleaner);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: pins and chain cleaner both feed the hash, and a null cleaner adds
        // 0. For example, empty pins give (0 + 1517) * 41 = 62197.
        int hashCode = (this.pins.hashCode() + 1517) * 41;
        return hashCode + (certificateChainCleaner != null ? certificateChainCleaner.hashCode() : 0);
    }
}
