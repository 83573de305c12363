/*
 * Builds each operation by name through OperationFactory and pins its result and its fallbacks:
 * names match case-sensitively, unknown or empty names add, and a null name throws.
 */
package base.album.my.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OperationFactoryTest {
    private static double result(String name, double a, double b) {
        return OperationFactory.createOperation(name, a, b).getResult();
    }

    @Test
    public void namesPickTheirOperationAndUnknownNamesAdd() {
        assertEquals(3.75, result("plus", 1.5, 2.25), 0);
        assertEquals(-7, result("minus", 3, 10), 0);
        assertEquals(10, result("multiply", 2.5, 4), 0);
        assertEquals(3.5, result("divide", 7, 2), 0);
        // Division by zero yields 0, not infinity.
        assertEquals(0, result("divide", 5, 0), 0);
        // Percent multiplies and divides by 100: 20 × 50 / 100 = 10; a zero second operand gives 0
        // even when the first is NaN.
        assertEquals(10, result("percent", 20, 50), 0);
        assertEquals(0, result("percent", Double.NaN, 0), 0);
        assertEquals(1024, result("power", 2, 10), 0);
        assertEquals(5, result("Minus", 2, 3), 0);
        assertEquals(5, result("", 2, 3), 0);
        assertThrows(NullPointerException.class, () -> result(null, 2, 3));
    }

    @Test
    public void unaryOperationsIgnoreTheSecondOperand() {
        assertEquals(3, result("root", 9, 100), 0);
        assertTrue(Double.isNaN(result("root", -4, 0)));
        // Factorial truncates 4.7 to 4, giving 24; 0 and negatives give 1, and 171! exceeds the
        // double range.
        assertEquals(24, result("factorial", 4.7, 100), 0);
        assertEquals(1, result("factorial", 0, 0), 0);
        assertEquals(1, result("factorial", -3, 0), 0);
        assertTrue(Double.isInfinite(result("factorial", 171, 0)));
    }
}
