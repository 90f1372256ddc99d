// Replaces MPAndroidChart's Description (not served here): the chart's description; its callers only switch it
// off and give it no text, so the chart draws none.
package com.github.mikephil.charting.components;

/**
 * Holds no text, unlike MPAndroidChart's Description, which defaults to "Description Label".
 */
public class Description extends ComponentBase {
}
