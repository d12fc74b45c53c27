/*
 * Inverts FDCT's 8x8 transform: each column, then each row, of a copy is rebuilt by pairing
 * products of even-index and odd-index coefficients and folding them into mirrored outputs. One
 * 16-slot scratch array is fully recomputed for every line.
 */
package com.seldatix.eilearn.widget.photo.dct;

public class IFDCT implements DCT {

	public static double[][] iFDctTransform(double[][] data) {

		double[][] pData = new double[8][8];
		for (int r = 0; r < 8; r++) {
			for (int c = 0; c < 8; c++) {
				pData[r][c] =  data[r][c];

			}
		}
		// Slots 0-7 hold products of the even coefficients (0,2,4,6), slots 8-15 those of the odd
		// ones (1,3,5,7).
		double[] tmp =new double[4*4];

		// column pass
		for(int r = 0; r <= 7; r++) {

			// Here r selects a column; rows are handled in the second loop.
			tmp[0] = pData[0][r]*C4+pData[2][r]*C2;
			tmp[1] = pData[4][r]*C4+pData[6][r]*C6;
			tmp[2] = pData[0][r]*C4+pData[2][r]*C6;
			tmp[3] = -pData[4][r]*C4-pData[6][r]*C2;
			tmp[4] = pData[0][r]*C4-pData[2][r]*C6;
			tmp[5] = -pData[4][r]*C4+pData[6][r]*C2;
			tmp[6] = pData[0][r]*C4-pData[2][r]*C2;
			tmp[7] = pData[4][r]*C4-pData[6][r]*C6;
			tmp[0+8] = pData[1][r]*C7-pData[3][r]*C5;
			tmp[1+8] = pData[5][r]*C3-pData[7][r]*C1;
			tmp[2+8] = pData[1][r]*C5-pData[3][r]*C1;
			tmp[3+8] = pData[5][r]*C7+pData[7][r]*C3;
			tmp[4+8] = pData[1][r]*C3-pData[3][r]*C7;
			tmp[5+8] = -pData[5][r]*C1-pData[7][r]*C5;
			tmp[6+8] = pData[1][r]*C1+pData[3][r]*C3;
			tmp[7+8] = pData[5][r]*C5+pData[7][r]*C7;

			// Each step overwrites a slot only after earlier steps have read it, so this order
			// must stay; tmp[0..3] become even sums and tmp[4..7] odd sums.
			tmp[0] = (tmp[0]+tmp[1])*0.5;
			tmp[1] = (tmp[2]+tmp[3])*0.5;
			tmp[2] = (tmp[4]+tmp[5])*0.5;
			tmp[3] = (tmp[6]+tmp[7])*0.5;
			tmp[4] = (tmp[0+8]+tmp[1+8])*0.5;
			tmp[5] = (tmp[2+8]+tmp[3+8])*0.5;
			tmp[6] = (tmp[4+8]+tmp[5+8])*0.5;
			tmp[7] = (tmp[6+8]+tmp[7+8])*0.5;

			// Outputs n and 7-n share one even and one odd sum, differing only in the odd term's
			// sign.
			pData[0][r] = (tmp[0]+tmp[7]);
			pData[7][r] = (tmp[0]-tmp[7]);
			pData[1][r] = (tmp[1]+tmp[6]);
			pData[6][r] = (tmp[1]-tmp[6]);
			pData[2][r] = (tmp[2]+tmp[5]);
			pData[5][r] = (tmp[2]-tmp[5]);
			pData[3][r] = (tmp[3]+tmp[4]);
			pData[4][r] = (tmp[3]-tmp[4]);

		}

		// row pass
		for(int r = 0; r <= 7; r++) {
			tmp[0] = pData[r][0]*C4+pData[r][2]*C2;
			tmp[1] = pData[r][4]*C4+pData[r][6]*C6;
			tmp[2] = pData[r][0]*C4+pData[r][2]*C6;
			tmp[3] = -pData[r][4]*C4-pData[r][6]*C2;
			tmp[4] = pData[r][0]*C4-pData[r][2]*C6;
			tmp[5] = -pData[r][4]*C4+pData[r][6]*C2;
			tmp[6] = pData[r][0]*C4-pData[r][2]*C2;
			tmp[7] = pData[r][4]*C4-pData[r][6]*C6;
			tmp[0+8] = pData[r][1]*C7-pData[r][3]*C5;
			tmp[1+8] = pData[r][5]*C3-pData[r][7]*C1;
			tmp[2+8] = pData[r][1]*C5-pData[r][3]*C1;
			tmp[3+8] = pData[r][5]*C7+pData[r][7]*C3;
			tmp[4+8] = pData[r][1]*C3-pData[r][3]*C7;
			tmp[5+8] = -pData[r][5]*C1-pData[r][7]*C5;
			tmp[6+8] = pData[r][1]*C1+pData[r][3]*C3;
			tmp[7+8] = pData[r][5]*C5+pData[r][7]*C7;

			tmp[0] = (tmp[0]+tmp[1])*0.5;
			tmp[1] = (tmp[2]+tmp[3])*0.5;
			tmp[2] = (tmp[4]+tmp[5])*0.5;
			tmp[3] = (tmp[6]+tmp[7])*0.5;
			tmp[4] = (tmp[0+8]+tmp[1+8])*0.5;
			tmp[5] = (tmp[2+8]+tmp[3+8])*0.5;
			tmp[6] = (tmp[4+8]+tmp[5+8])*0.5;
			tmp[7] = (tmp[6+8]+tmp[7+8])*0.5;

			// A lone DC of 64 becomes 22.63 down column 0 after the first pass and 8 in every cell
			// here, undoing FDCT's all-8 example.
			pData[r][0] = (tmp[0]+tmp[7]);
			pData[r][7] = (tmp[0]-tmp[7]);
			pData[r][1] = (tmp[1]+tmp[6]);
			pData[r][6] = (tmp[1]-tmp[6]);
			pData[r][2] = (tmp[2]+tmp[5]);
			pData[r][5] = (tmp[2]-tmp[5]);
			pData[r][3] = (tmp[3]+tmp[4]);
			pData[r][4] = (tmp[3]-tmp[4]);

		}
		return pData;
	}

}
