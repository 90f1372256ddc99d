/*
 * Holds one integer angle that code in this package can read and write.
 */
package com.valledor.weghit;

public class MyAnimation {
    /**
     * Starts at zero until assigned.
     */
    int angle;
}
