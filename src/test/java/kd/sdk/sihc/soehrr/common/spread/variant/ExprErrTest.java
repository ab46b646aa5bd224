/*
 * Checks the two-way mapping between ExprErr numeric codes and their display texts, and the
 * SyntaxErrorException built from a code plus optional extra data. goError throws such an
 * exception; its message is the code's text, followed by " :" and the extra data when that data is
 * not null. Equality, hash and ordering of the exceptions depend on both the code and the extra
 * data.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class ExprErrTest {

    @Test
    void errorCodesAndObjects() {
        assertEquals("#DIV/0!", ExprErr.getString(ExprErr.Div0));
        assertEquals("#VALUE!", ExprErr.getString(ExprErr.BadValue));
        assertEquals("#NAME?", ExprErr.getString(ExprErr.BadID));
        // CalcLast has empty display text.
        assertEquals("", ExprErr.getString(ExprErr.CalcLast));
        assertEquals(ExprErr.BadValue, ExprErr.getErrorObj("#VALUE!").getErrorCode());
        // Looking up the same text twice gives the same object, and an unknown text gives null.
        assertSame(ExprErr.getErrorObj("#N/A!"), ExprErr.getErrorObj("#N/A!"));
        assertNull(ExprErr.getErrorObj("#NOTHING!"));

        SyntaxErrorException e = assertThrows(SyntaxErrorException.class, () -> ExprErr.goError(ExprErr.NA, "B2"));
        assertEquals(ExprErr.NA, e.getErrorCode());
        assertEquals("B2", e.getExtData());
        assertEquals("#N/A! :B2", e.getMessage());
        assertEquals("#DIV/0!", new SyntaxErrorException(ExprErr.Div0).getMessage());
        // A null extra data gives the same message as the one-argument constructor.
        assertEquals("#DIV/0!", new SyntaxErrorException(ExprErr.Div0, null).getMessage());
    }

    @Test
    void exceptionEqualityAndOrder() {
        SyntaxErrorException a = new SyntaxErrorException(ExprErr.Div0, "x");
        assertEquals(a, new SyntaxErrorException(ExprErr.Div0, "x"));
        assertEquals(a.hashCode(), new SyntaxErrorException(ExprErr.Div0, "x").hashCode());
        assertNotEquals(a, new SyntaxErrorException(ExprErr.Div0, "y"));
        // Same code but one side without extra data: the exceptions are not equal.
        assertNotEquals(a, new SyntaxErrorException(ExprErr.Div0));
        assertTrue(a.compareTo(new SyntaxErrorException(ExprErr.BadValue, "x")) < 0);
        assertTrue(a.compareTo(new SyntaxErrorException(ExprErr.Div0, "y")) < 0);
        // Compared with an object that is not such an exception, compareTo returns -1.
        assertEquals(-1, a.compareTo("x"));
        assertEquals(0, new SyntaxErrorException(ExprErr.Div0).compareTo(new SyntaxErrorException(ExprErr.Div0)));
    }
}
