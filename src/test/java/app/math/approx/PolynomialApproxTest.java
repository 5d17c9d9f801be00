package app.math.approx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The approximation is the modified Bessel function I0: 1 + x²/4 + x⁴/64 + x⁶/2304 + ...
 * Each expected value is that series (or its tabulated value) worked out by hand.
 */
public class PolynomialApproxTest {
    @Test
    public void smallRangeFollowsTheSeries() {
        assertEquals(1.0, PolynomialApprox.approximate(0), 1e-12);
        // 1 + 1 + 0.25 + 0.027778 + 0.001736 + 0.0000694 + 0.0000019 = 2.2795853
        assertEquals(2.2795853, PolynomialApprox.approximate(2), 1e-6);
        assertEquals(PolynomialApprox.approximate(2), PolynomialApprox.approximate(-2), 0);
    }

    @Test
    public void midAndLargeRangesMeetTheTabulatedValues() {
        // I0(10) = 2815.716628..., the constant term of the 10..11 segment
        assertEquals(2815.7166285, PolynomialApprox.approximate(10), 1e-6);
        // I0(20) = 4.355828256e7
        assertEquals(4.355828256e7, PolynomialApprox.approximate(20), 4.355828256e7 * 1e-6);
    }
}
