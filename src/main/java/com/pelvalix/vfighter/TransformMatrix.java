/*
 * Holds a 4x4 fixed-point transform in which 1000 stands for one. scale, rotate and translate
 * build it up, and the transform methods apply it to ProjectedPoint objects by reading x, y and z
 * and writing projX, projY and depth. Points act as row vectors with the translation in row 3, and
 * multiply puts each new matrix on the right, so it takes effect after the transforms already
 * held. sin and cos read a static table whose entries run from -1000 to 1000. The four transform
 * methods share the same products and differ only in where they divide by 1000, and reset restores
 * the identity for a new chain.
 */
package com.pelvalix.vfighter;

public class TransformMatrix {   
    /**
     * Indexed as matrix[row][column]. The identity holds 1000 on the diagonal, and multiply
     * overwrites every entry.
     */
    long matrix[][] = new long[4][4];

    static long[] sinTable;   
   
    /**
     * angle indexes the table directly, so it must be zero or more and inside the table. A
     * negative value throws ArrayIndexOutOfBoundsException.
     */
    static long sin(int angle) {
      return sinTable[angle];
    }
   
    /**
     * Reads 90 entries further on than sin, so angle must also leave room for that offset at the
     * table's end.
     */
    static long cos(int angle) {
      return sinTable[angle + 90];
    }
   
   
   
    static {
      // Rises from 0 to 1000, falls to -1000 and climbs back. It then repeats its opening values,
      // which gives cos its extra 90 entries at the end.
      sinTable = new long[] {0,18,35,53,70,88,105,122,140,
                                 157,174,191,208,225,242,259,276,293,310,326,343,359,375,391,407,423,
                                 439,454,470,485,500,516,530,545,560,574,588,602,616,630,643,657,670,
                                 682,695,708,720,732,744,755,767,778,789,799,810,820,830,839,849,858,
                                 867,875,883,892, 899,907,914,921,928,934,940,946,952,957,962,966,971,
                                 975,979,982,985,988,991,993,995,997,998,999,1000,1000,1000,1000,1000,
                                 999,998,997,995,993,991,988,985,982,979,975,971,966,962,957,952,946,
                                 940,934,928,921,914,907,899,892,883,875,867,858,849,839,830,820,810,
                                 799,789,778,767,755,744,732,720,708,695,682,670,657,643,630,616,602,
                                 588,574,560,545,530,516,500,485,470,454,439,423,407,391,375,359,343,
                                 326,310,293,276,259,242,225,208,191,174,157,140,122,105,88,70,53,
                                 35,18,1,-18,-35,-53,-70,-88,-105,-122,-140,-157,-174,-191,-208,-225,-242,
                                 -259,-276,-293,-310,-326,-343,-359,-375,-391,-407,-423,-439,-454,-470,-485,
                                 -501,-516,-530,-545,-560,-574,-588,-602,-616,-630,-643,-657,-670,-682,-695,
                                 -708,-720,-732,-744,-755,-767,-778,-789,-799,-810,-820,-830,-839,-849,-858,
                                 -867,-875,-883,-892,-899,-907,-914,-921,-928,-934,-940,-946,-952,-957,-962,
                                 -966,-971,-975,-979,-982,-985,-988,-991,-993,-995,-997,-998,-999,-1000,-1000, 
                                 -1000,-1000,-1000,-999,-998,-997,-995,-993,-991,-988,-985,-982,-979,-975,-971,
                                 -966,-962,-957,-952,-946,-940,-934,-928,-921,-914,-907,-899,-892,-883,-875,
                                 -867,-858,-849,-839,-830,-820,-810,-799,-789,-778,-767,-755,-744,-732,-720,
                                 -708,-695,-682,-670,-657,-643,-630,-616,-602,-588,-574,-560,-545,-530,-516,
                                 -501,-485,-470,-454,-439,-423,-407,-391,-375,-359,-343,-326,-310,-293,-276,
                                 -259,-242,-225,-208,-191,-174,-157,-140,-122,-105,-88,-70,-53,-35,-18,-1,18,
                                 35,53,70,88,105,122,140,157,174,191,
                                 208,225,242,259,276,293,310,326,343,359,375,391,407,423,439,454,470,485,500,
                                 516,530,545,560,574,588,602,616,630,643,657,670,682,695,708,720,732,744,755,
                                 767,778,789,799,810,820,830,839,849,858,867,875,883,892, 899,907,914,921,928,
                                 934,940,946,952,957,962,966,971,975,979,982,985,988,991,993,995,997,998,999,1000,1000};
    }
   
    /**
     * Starts as the identity in this scale: 1000 on the diagonal and 0 elsewhere.
     */
    public TransformMatrix() {
          matrix[0][0] = 1000;
          matrix[0][1] = 0;
          matrix[0][2] = 0;
          matrix[0][3] = 0;
          matrix[1][0] = 0;
          matrix[1][1] = 1000;
          matrix[1][2] = 0;
          matrix[1][3] = 0;
          matrix[2][0] = 0;
          matrix[2][1] = 0;
          matrix[2][2] = 1000;
          matrix[2][3] = 0;
          matrix[3][0] = 0;
          matrix[3][1] = 0;
          matrix[3][2] = 0;
          matrix[3][3] = 1000;
       
    }

      /**
       * Sets the same identity as the constructor, so one instance can be reused.
       */
      public void reset() {
        matrix[0][0] = 1000;
        matrix[0][1] = 0;
        matrix[0][2] = 0;
        matrix[0][3] = 0;
        matrix[1][0] = 0;
        matrix[1][1] = 1000;
        matrix[1][2] = 0;
        matrix[1][3] = 0;
        matrix[2][0] = 0;
        matrix[2][1] = 0;
        matrix[2][2] = 1000;
        matrix[2][3] = 0;
        matrix[3][0] = 0;
        matrix[3][1] = 0;
        matrix[3][2] = 0;
        matrix[3][3] = 1000;       
      }
      
      
      /**
       * x, y and z use the 1000 scale. On the identity, scale(2000, 2000, 2000) gives 1000 * 2000
       * = 2,000,000 on the diagonal, and multiply brings that back to 2000, a factor of two. The
       * corner 1 keeps matrix[3][3] at 1000.
       */
      public void scale(int x, int y, int z) {
          long scaleMat[][] = new long[4][4];
          
          scaleMat[0][0] = (x);
          scaleMat[0][1] = 0;
          scaleMat[0][2] = 0;
          scaleMat[0][3] = 0;
          scaleMat[1][0] = 0;
          scaleMat[1][1] = (y);
          scaleMat[1][2] = 0;
          scaleMat[1][3] = 0;
          scaleMat[2][0] = 0;
          scaleMat[2][1] = 0;
          scaleMat[2][2] = (z);
          scaleMat[2][3] = 0;
          scaleMat[3][0] = 0;
          scaleMat[3][1] = 0;
          scaleMat[3][2] = 0;
          scaleMat[3][3] = 1;
          multiply(scaleMat);
      } 
      
      /**
       * Multiplies in three matrices, in the order z, then x, then y, so with row vectors a point
       * turns about z first. Each angle goes through sin and cos and must stay inside the table.
       */
      public void rotate(int rx, int ry, int rz) {
          long rmatx[][] = new long[4][4];         

          rmatx[0][0] = cos(rz);
          rmatx[0][1] = sin(rz);
          rmatx[0][2] = 0;
          rmatx[0][3] = 0;
          rmatx[1][0] = -1 * sin(rz);
          rmatx[1][1] = cos(rz);
          rmatx[1][2] = 0;
          rmatx[1][3] = 0;
          rmatx[2][0] = 0;
          rmatx[2][1] = 0;
          rmatx[2][2] = 1;
          rmatx[2][3] = 0;
          rmatx[3][0] = 0;
          rmatx[3][1] = 0;
          rmatx[3][2] = 0;
          rmatx[3][3] = 1;
          
          multiply(rmatx);
                    
          rmatx[0][0] = 1;
          rmatx[0][1] = 0;
          rmatx[0][2] = 0;
          rmatx[0][3] = 0;
          rmatx[1][0] = 0;
          rmatx[1][1] = cos(rx);
          rmatx[1][2] = sin(rx);
          rmatx[1][3] = 0;
          rmatx[2][0] = 0;
          rmatx[2][1] = -1 * sin(rx);
          rmatx[2][2] = cos(rx);
          rmatx[2][3] = 0;
          rmatx[3][0] = 0;
          rmatx[3][1] = 0;
          rmatx[3][2] = 0;
          rmatx[3][3] = 1;
          
          multiply(rmatx); 
                    
          rmatx[0][0] = cos(ry);
          rmatx[0][1] = 0;
          rmatx[0][2] = -1 * sin(ry);
          rmatx[0][3] = 0;
          rmatx[1][0] = 0;
          rmatx[1][1] = 1;
          rmatx[1][2] = 0;
          rmatx[1][3] = 0;
          rmatx[2][0] = sin(ry);
          rmatx[2][1] = 0;
          rmatx[2][2] = cos(ry);
          rmatx[2][3] = 0;
          rmatx[3][0] = 0;
          rmatx[3][1] = 0;
          rmatx[3][2] = 0;
          rmatx[3][3] = 1;          
          
          multiply(rmatx);
      }    
      
      /**
       * Offsets go into row 3, the translation row. On the identity, translate(5, 0, 0) makes
       * matrix[3][0] = 1000 * 5 = 5000, which is below the 1,000,000 threshold and means 5 in the
       * 1000 scale.
       */
      public void translate(int dx, int dy, int dz) {
           long translateMat[][] = new long[4][4];
           
           translateMat[0][0] = 1;
           translateMat[0][1] = 0;
           translateMat[0][2] = 0;
           translateMat[0][3] = 0;
           translateMat[1][0] = 0;
           translateMat[1][1] = 1;
           translateMat[1][2] = 0;
           translateMat[1][3] = 0;
           translateMat[2][0] = 0;
           translateMat[2][1] = 0;
           translateMat[2][2] = 1;
           translateMat[2][3] = 0;
           translateMat[3][0] = dx;
           translateMat[3][1] = dy;
           translateMat[3][2] = dz;
           translateMat[3][3] = 1;
           
           multiply(translateMat);
      }  
      
      /**
       * projX adds all the products and the translation, then divides once by 1000. With the
       * identity, x = 7 gives (7 * 1000) / 1000 = 7.
       */
      public void transformPoints(ProjectedPoint points[], int length) {
          for (int i = 0; i < length; i++) {              
              long x = points[i].x;
              long y = points[i].y;
              long z = points[i].z;
              
              points[i].projX = (x * matrix[0][0] +
                                 y * matrix[1][0] +
                                 z * matrix[2][0] +
                                 matrix[3][0]) / 1000;
              // Here each term is divided by 1000 on its own.
              points[i].projY = x * matrix[0][1] / 1000 +
                                 y * matrix[1][1] / 1000 +
                                 z * matrix[2][1]  / 1000+
                                 matrix[3][1]  / 1000;                                 
              // depth uses the same per-term division as projY, so each term, the translation
              // included, is truncated toward zero before the sum.
              points[i].depth = x * matrix[0][2] / 1000 +
                                 y * matrix[1][2] / 1000 +
                                 z * matrix[2][2]  / 1000 +
                                 matrix[3][2] / 1000;
          }
      }

      /**
       * Like transformPoints, but the row 3 translation is added undivided. projX is divided by
       * 1000 only when its sum is 1000 or more, or -1000 or less, while projY and depth always
       * divide the whole sum again.
       */
      public void transformPointsChecked(ProjectedPoint points[], int length) {
          for (int i = 0; i < length; i++) {              
              long x = points[i].x;
              long y = points[i].y;
              long z = points[i].z;
              
              points[i].projX = x * matrix[0][0] / 1000 +
                                y * matrix[1][0] / 1000 +
                                z * matrix[2][0] / 1000 +
                                matrix[3][0];
              
              // A sum of 500 stays 500, while 2500 becomes 2 after integer division.
              if ((points[i].projX > -1000) && (points[i].projX < 1000)) {    
                  points[i].projX = points[i].projX;
              }
              else points[i].projX = points[i].projX / 1000; 
              
              points[i].projY = (x * matrix[0][1] / 1000 +
                                 y * matrix[1][1] / 1000 +
                                 z * matrix[2][1] / 1000 +
                                 matrix[3][1]) / 1000;
              
              
              
              
              points[i].depth = (x * matrix[0][2] / 1000 +
                                 y * matrix[1][2] / 1000 +
                                 z * matrix[2][2] / 1000 +
                                 matrix[3][2]) / 1000;
          }
      }
      
      /**
       * Divides each product by 1000, adds the translation, then divides the whole sum by 1000
       * again. With the identity translated by 5, a point at x = 0 gives (0 + 5000) / 1000 = 5.
       */
      public void transformPointsDivided(ProjectedPoint points[], int length) {
          for (int i = 0; i < length; i++) {              
              long x = points[i].x;
              long y = points[i].y;
              long z = points[i].z;
              
              points[i].projX = (x * matrix[0][0] / 1000 +
                                 y * matrix[1][0] / 1000 +
                                 z * matrix[2][0] / 1000 +
                                 matrix[3][0]) / 1000;
              points[i].projY = (x * matrix[0][1] / 1000 +
                                 y * matrix[1][1] / 1000 +
                                 z * matrix[2][1] / 1000 +
                                 matrix[3][1]) / 1000;
              points[i].depth = (x * matrix[0][2] / 1000 +
                                 y * matrix[1][2] / 1000 +
                                 z * matrix[2][2] / 1000 +
                                 matrix[3][2]) / 1000;
          }
      }    

      /**
       * Single-point version that divides nothing, so its results keep the matrix's 1000 scale.
       * With the identity, x = 7 gives projX = 7000.
       */
      public void transformPoint(ProjectedPoint point) {
         
              
              long x = point.x;
              long y = point.y;
              long z = point.z;
              
              point.projX = (x * matrix[0][0] +
                                 y * matrix[1][0] +
                                 z * matrix[2][0] +
                                 matrix[3][0]);
              
              // The x, y and z terms are negated, flipping the vertical axis; the translation in
              // row 3 is not.
              point.projY = (x * matrix[0][1] * -1 +
                                 y * matrix[1][1] * -1 +
                                 z * matrix[2][1] * -1 +
                                 matrix[3][1]);
              point.depth = (x * matrix[0][2] +
                                 y * matrix[1][2] +
                                 z * matrix[2][2]   +
                                 matrix[3][2]);
          }
       
      /**
       * Computes matrix times other into a new array and copies the result back, so other acts
       * after the transforms already held. A product of two 1000-scaled values comes out near a
       * million times one, and the check below scales it back.
       */
      public void multiply(long other[][]) {
          long newMatrix[][] = new long[4][4]; 
          
          for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {  
              newMatrix[x][y] = (matrix[x][0] * other[0][y] +
                                          matrix[x][1] * other[1][y] + 
                                          matrix[x][2] * other[2][y] +
                                          matrix[x][3] * other[3][y]);
              // Only entries of magnitude 1,000,000 or more are divided by 1000, and smaller
              // results keep their value. 1000 * 1000 = 1,000,000 becomes 1000, while 1000 * 5 =
              // 5000 stays as it is.
              if (((newMatrix[x][y] >= 1000000 || newMatrix[x][y] <= -1000000))) {
                  newMatrix[x][y]  = newMatrix[x][y] / 1000;
              }                            
            }
          }
         
          // The copy happens after both loops because each new entry reads a whole row of the old
          // matrix. Writing in place would mix old and new values.
          for (int x = 0; x < 4; x++) {
              matrix[x][0] = newMatrix[x][0];
              matrix[x][1] = newMatrix[x][1];
              matrix[x][2] = newMatrix[x][2];
              matrix[x][3] = newMatrix[x][3];        
          }   
      }
}
