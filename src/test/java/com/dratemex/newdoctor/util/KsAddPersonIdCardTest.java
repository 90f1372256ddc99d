/*
 * Checks IdCardVerification.IDCardValidate through its exact success message. It accepts 18-digit
 * numbers whose check character matches (X in either case) and the 15-digit form, and it rejects
 * malformed ones.
 */
package com.dratemex.newdoctor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * 添加居民时的身份证校验（KSAddPersonActivity 只接受“该身份证有效！”）
 */
public class KsAddPersonIdCardTest {

    /**
     * Any other returned text counts as a rejection, so results are compared against this string
     * only.
     */
    private static final String VALID = "该身份证有效！";

    @Test
    public void acceptsNumbersWhoseCheckDigitMatches() {
        assertEquals(VALID, IdCardVerification.IDCardValidate("330102198001010018"));
        assertEquals(VALID, IdCardVerification.IDCardValidate("11010519491231002X"));
        assertEquals(VALID, IdCardVerification.IDCardValidate("11010519491231002x"));
        assertEquals(VALID, IdCardVerification.IDCardValidate("330102800101001"));
    }

    @Test
    public void rejectsWrongCheckDigitDateAreaAndLength() {
        // Rejected in order: a wrong check digit, a 1 where X is due, 30 February, area 99, 17
        // characters, and a final letter other than X.
        assertNotEquals(VALID, IdCardVerification.IDCardValidate("330102198001010019"));
        assertNotEquals(VALID, IdCardVerification.IDCardValidate("110105194912310021"));
        assertNotEquals(VALID, IdCardVerification.IDCardValidate("330102198002300017"));
        assertNotEquals(VALID, IdCardVerification.IDCardValidate("990102198001010010"));
        assertNotEquals(VALID, IdCardVerification.IDCardValidate("33010219800101001"));
        assertNotEquals(VALID, IdCardVerification.IDCardValidate("33010219800101001A"));
    }
}
