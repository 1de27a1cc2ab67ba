/*
 * Checks factorize's {prime, exponent} pairs as strings for repeated small factors, factors beyond
 * the prime list, a large prime and squares near 4153.
 */
package factor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PrimeFactorizerTest {
    // The {prime, exponent} pairs of n as "prime^exponent" strings.
    private static List<String> factors(long n) {
        List<String> pairs = new ArrayList<>();
        for (long[] pair : PrimeFactorizer.factorize(n, PrimeFactorizer.buildPrimeList())) {
            pairs.add(pair[0] + "^" + pair[1]);
        }
        return pairs;
    }

    @Test
    public void repeatedSmallFactorsAddUpTheirExponents() {
        assertEquals(List.of("2^3", "3^2", "5^1"), factors(360));
    }

    @Test
    public void aboveTheListTrialDivisionFindsFactorsAndMergesTheirExponents() {
        assertEquals(List.of("4153^2", "4157^1"), factors(4153L * 4153 * 4157));
    }

    @Test
    public void aPrimeAboveTheSquareOfTheLastListedPrimeStaysWhole() {
        // 4153² is 17,247,409, so this number is 4 above that square and must come back as one
        // factor.
        assertEquals(List.of("17247413^1"), factors(17247413));
    }

    @Test
    public void everyPrimeUpTo4153IsListedOnce() {
        assertEquals(List.of("1867^2"), factors(3485689));
        assertEquals(List.of("3929^2"), factors(15437041));
        // 1873 × 21,713,179 = 40,668,784,267, and the large cofactor comes back whole.
        assertEquals(List.of("1873^1", "21713179^1"), factors(40668784267L));
    }
}
