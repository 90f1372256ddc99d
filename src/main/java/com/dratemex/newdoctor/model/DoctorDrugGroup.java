/*
 * Declares an empty class with no fields or behaviour.
 */
package com.dratemex.newdoctor.model;

public class DoctorDrugGroup {
}
