/*
 * Holds the seven cosine coefficients, C_k = cos(kπ/16), that FDCT and IFDCT inherit for their 8x8
 * butterfly arithmetic.
 */
package com.seldatix.eilearn.widget.photo.dct;

public interface DCT {
    public final static double C1 = 0.98078528;
    public final static double C2 = 0.923879532;
    public final static double C3 = 0.831469612;
    public final static double C4 = 0.707106781;
    public final static double C5 = 0.555570233;
    public final static double C6 = 0.382683432;
    public final static double C7 = 0.195090322;
}
