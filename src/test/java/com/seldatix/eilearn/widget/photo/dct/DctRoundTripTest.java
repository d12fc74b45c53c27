/*
 * Passes an 8×8 block through FDCT.fDctTransform and then IFDCT.iFDctTransform, and expects every
 * entry back within 1e-6.
 */
package com.seldatix.eilearn.widget.photo.dct;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class DctRoundTripTest {

    @Test
    public void inverseRestoresBlock() {
        double[][] block = new double[8][8];
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++) {
                // Entries vary over 0..254; for example, row 1, column 2 gives (31 + 34) % 255 =
                // 65.
                block[r][c] = (r * 31 + c * 17) % 255;
            }
        }
        double[][] restored = IFDCT.iFDctTransform(FDCT.fDctTransform(block));
        for (int r = 0; r < 8; r++) {
            assertArrayEquals(block[r], restored[r], 1e-6);
        }
    }
}
