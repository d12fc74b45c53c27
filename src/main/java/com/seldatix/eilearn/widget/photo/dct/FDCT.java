/*
 * Computes a 2D forward DCT of an 8x8 block by running one 8-point butterfly over each row, then
 * over each column, of a copy. The result is a new array with the lowest-frequency term at [0][0].
 */
package com.seldatix.eilearn.widget.photo.dct;

public class FDCT implements DCT {

	public static double[][] fDctTransform(double[][] data) {

		// Working on a copy keeps the caller's array unchanged; data must be at least 8x8.
		double[][] pData = new double[8][8];

		for (int r = 0; r < 8; r++) {
			for (int c = 0; c < 8; c++) {
				pData[r][c] =  data[r][c];

			}
		}

		double val0, val1,val2,val3,  val4, val5, val6,val7, val01,val02, val11, val12, val001, val002, val003,val004, val005, val013, val014;

		// row pass
		for (int r = 0; r <= 7; r++) {
			val01=pData[r][0]+pData[r][7];
			val02=pData[r][1]+pData[r][6];
			val11=pData[r][2]+pData[r][5];
			val12=pData[r][3]+pData[r][4];
			val001=val01+val12;
			val002=val02+val11;
			val003=pData[r][0]-pData[r][7];
			val004=pData[r][1]-pData[r][6];
			val005=pData[r][2]-pData[r][5];
			// val0 briefly holds x3 - x4 and is reused for the DC term only after all four odd
			// outputs have consumed it.
			val0=pData[r][3]-pData[r][4];
			val013=val01-val12;
			val014=val02-val11;
			val7 = val003*C7-val004*C5+val005*C3-val0*C1;
			val3 = val003*C3 - val004*C7-val005*C1-val0*C5;
			val5 = val003*C5-val004*C1+val005*C7+val0*C3;
			val1 = val003*C1+val004*C3+val005*C5+val0*C7;
			val6 = val013*C6-val014*C2;
			val2 = val013*C2+val014*C6;
			val4 = (val001-val002)*C4;
			// With the 0.5 below, C4 gives a 1/√8 scale: a block of all 8s gives 22.63 per row
			// after the row pass and 64 at [0][0] after the column pass, with every other term 0.
			val0 = (val001+val002)*C4;
			pData[r][7] = val7*0.5;
			pData[r][3] = val3*0.5;
			pData[r][1] = val1*0.5;
			pData[r][5] = val5*0.5;
			pData[r][0] = val0*0.5;
			pData[r][2] = val2*0.5;
			pData[r][4] = val4*0.5;
			pData[r][6] = val6*0.5;

		}

		// column pass
        for (int c = 0; c <= 7; c++) {
			// Reads the row-pass results in place, so this loop must run after the row loop.
			val01 = pData[0][c] + pData[7][c];
			val02 = pData[1][c] + pData[6][c];
			val11 = pData[2][c] + pData[5][c];
			val12 = pData[3][c] + pData[4][c];
			val001 = val01 + val12;
			val002 = val02 + val11;
			val003 = pData[0][c] - pData[7][c];
			val004 = pData[1][c] - pData[6][c];
			val005 = pData[2][c] - pData[5][c];
			val0 = pData[3][c] - pData[4][c];
			val013 = val01 - val12;
			val014 = val02 - val11;
			val7 = val003 * C7 - val004 * C5 + val005 * C3 - val0 * C1;
			val3 = val003 * C3 - val004 * C7 - val005 * C1 - val0 * C5;
			val5 = val003 * C5 - val004 * C1 + val005 * C7 + val0 * C3;
			val1 = val003 * C1 + val004 * C3 + val005 * C5 + val0 * C7;
			val6 = val013 * C6 - val014 * C2;
			val2 = val013 * C2 + val014 * C6;
			val4 = (val001 - val002) * C4;
			val0 = (val001 + val002) * C4;
			pData[7][c] = val7 * 0.5;
			pData[3][c] = val3 * 0.5;
			pData[1][c] = val1 * 0.5;
			pData[5][c] = val5 * 0.5;
			pData[0][c] = val0 * 0.5;
			pData[2][c] = val2 * 0.5;
			pData[4][c] = val4 * 0.5;
			pData[6][c] = val6 * 0.5;

		}

		return pData;
	}
}
