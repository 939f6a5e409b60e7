/*
 * Unit tests that convert colours through the Lab and Oklab spaces and through the transfer curves
 * and back. Each test checks that a pair of functions undoes the other within a small tolerance.
 */
package app.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorSpaceTest {
    /**
     * Shared input; tests pass clones so that no conversion can alter it for later tests.
     */
    private static final float[] XYZ = {0.4f, 0.35f, 0.2f};

    @Test
    public void labRoundTripReturnsTheColour() {
        LabColorSpace lab = new LabColorSpace("Generic L*a*b*", (3L << 32) | 1, 17);
        float[] v = lab.fromXyz(XYZ.clone());
        // D50 white maps to L=100, a=b=0
        assertArrayEquals(new float[] {100f, 0f, 0f}, lab.fromXyz(Illuminant.D50.clone()), 1e-3f);
        assertEquals(XYZ[2], lab.toZ(v[0], v[1], v[2]), 1e-4f);
        assertArrayEquals(XYZ, lab.toXyz(v), 1e-4f);
    }

    @Test
    public void oklabRoundTripReturnsTheColour() {
        OklabColorSpace oklab = new OklabColorSpace("Oklab", (3L << 32) | 1, 18);
        float[] lab = oklab.fromXyz(XYZ.clone());
        assertArrayEquals(XYZ, oklab.toXyz(lab.clone()), 1e-4f);
        long xy = oklab.toXy(lab[0], lab[1], lab[2]);
        // toXy packs two float bit patterns into one long, x in the high 32 bits and y in the low
        // 32, as these two unpackings show.
        assertEquals(XYZ[0], Float.intBitsToFloat((int) (xy >> 32)), 1e-4f);
        assertEquals(XYZ[1], Float.intBitsToFloat((int) xy), 1e-4f);
    }

    @Test
    public void transferCurvesInvertEachOther() {
        PowerCurve curve = new PowerCurve(2.4);
        PowerInverseCurve inverse = new PowerInverseCurve(2.4);
        for (double x : new double[] {0.0, 0.02, 0.5, 1.0}) {
            assertEquals(x, inverse.invoke(curve.invoke(x)), 1e-9);
        }
        // A negative input must give exactly zero, hence the zero tolerance.
        assertEquals(0.0, curve.invoke(-0.5), 0.0);
    }

    @Test
    public void parametricCurvesInvertEachOther() {
        // sRGB-like curve: (x / 1.055 + 0.055 / 1.055)^2.4 above 0.04045, x / 12.92 below
        TransferParameters srgb = new TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0);
        // The same curve with its two trailing parameters nonzero, checked against its own inverse
        // pairing.
        TransferParameters offset = new TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.001, 0.0005);
        for (double x : new double[] {0.0, 0.02, 0.5, 1.0}) {
            // Each input from 0 to 1 must come back within 1e-9 after the forward curve and then
            // the inverse.
            assertEquals(x, new ViewCallback(srgb).invoke(new MultiTypeCallback(1, srgb).invoke(x)), 1e-9);
            assertEquals(x, new TaskCallback(0, offset).invoke(new MultiTypeCallback(1, offset).invoke(x)), 1e-9);
        }
    }
}
