/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dratemex.newdoctor.entity;

public class pay {
}
