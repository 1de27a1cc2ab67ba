/*
 * Splits a long into prime factors and returns them as a list of two-element long arrays, each
 * holding a prime and its exponent. factorize tests divisors from a caller-supplied ascending
 * prime list, normally the one buildPrimeList returns. Once the square root of the remaining value
 * passes the last listed prime, it falls back to trial division by odd numbers. In that fallback
 * it recurses on the divisor it found and on the cofactor, then joins the results with
 * mergeFactors, which looks entries up through indexOfFactor. containsPrime is the membership test
 * on the primes already recorded, and no method keeps state between calls.
 */
package factor;

import java.util.ArrayList;

/**
 * Has no fields, so every factorize call works only on the lists it creates or is given.
 */
public class PrimeFactorizer {


    // factorizes number into {prime, exponent} pairs using the given list of primes.
    public static final ArrayList<long[]> factorize(long number, ArrayList<Long> primeList) {
        // Precondition: primeList is ascending, starts at 2, has no gaps and is not empty. The
        // prime test below relies on every prime under the square root having been tried. With an
        // empty list the for loop never runs, so number never drops to 1. A number of 1, 0 or
        // below returns an empty list. memoize records each prime already written to factors, so a
        // repeat raises its exponent instead of adding a second entry. It can hold the same prime
        // several times, which only the membership test ever sees.
        ArrayList<Long> memoize = new ArrayList<>();
        // Result pairs {prime, exponent}; for example, 12 yields [{2,2},{3,1}].
        ArrayList<long[]> factors = new ArrayList<>();

        // Each pass of the for loop restarts at index 0 and does one of three things: divide out
        // one listed prime, record the remainder as prime, or hand the rest to trial division.
        // Every branch ends in break, so the for loop is a search for the first rule that applies.
        // Trace for 12: 12%2 gives {2,1} and leaves 6; 6%2 raises it to {2,2} and leaves 3;
        // sqrt(3)≈1.73 < 2, so 3 is recorded as prime.
        while(number > 1) {
            for(int i = 0, length = primeList.size(); i < length; ++i) {
                // Fires only at the last index, so on this pass every smaller listed prime has
                // already failed to divide number and has not exceeded its square root; the list
                // alone cannot settle number. This test runs before the divisibility test below,
                // but candidate starts at the last prime itself, so that prime is still tried.
                if(Math.sqrt(number) > primeList.get(i) && i == primeList.size()-1) {
                    // Example for 4153 cubed: no smaller listed prime divides it and its square
                    // root (about 267,600) exceeds 4153, so this branch runs. Candidate 4153
                    // divides at once. factorize(4153) gives [{4153,1}] and factorize(4153
                    // squared) gives [{4153,2}], and merging them yields [{4153,3}].
                    long divisor = 1;
                    long candidate = primeList.get(i);
                    // Computed once, since number does not change inside the search loop.
                    double limit = Math.sqrt(number);

                    // trial division by odd numbers beyond the last known prime
                    while(candidate <= limit) {
                        if(number%candidate == 0) {
                            // This first divisor is prime: any smaller prime factor of it would
                            // also divide number, but all listed primes were ruled out and every
                            // smaller odd candidate failed.
                            divisor = candidate;
                            break;
                        }
                        // Stepping by 2 from the last listed prime keeps candidates odd as long as
                        // that prime is odd, which holds for the list from buildPrimeList.
                        candidate+=2;
                    }

                    if(divisor == 1) { // indicates that number is a prime.
                        // Here number exceeds the square of the last listed prime, while every
                        // prime already in factors comes from the list, so this entry cannot
                        // duplicate one.
                        factors.add(new long[] {number, 1});
                    } else {

                        // divisor is the smallest one found from the last listed prime upward.
                        // Both divisor and number/divisor are factorized again with the same list,
                        // and the three lists are merged so exponents of shared primes add up.
                        ArrayList<long[]> temp = mergeFactors(factors,
                                                              mergeFactors(factorize(divisor, primeList), 
                                                                           factorize(number/divisor, primeList)));
                        // mergeFactors returns null only when both of its arguments are null.
                        if(temp != null) {
                            factors = temp;
                        } else{
                            throw new NullPointerException();
                        }
                    }
                    // Setting number to 1 and leaving the for loop ends the while loop, before the
                    // prime test below could record number 1. The recursive calls have already
                    // accounted for the whole of number.
                    number = 1;
                    break;
                }

                // Reached only after every listed prime before index i failed to divide number on
                // this pass. So a listed prime above sqrt(number) means number has no divisor up
                // to its square root and is itself prime. Equality falls through: for 9, sqrt is
                // exactly 3, so this test and the one above both fail at 3, and the divisibility
                // test below takes 3 out.
                if(Math.sqrt(number) < primeList.get(i)) {

                    // to avoid factor repetitions, we need to verify
                    // if factor has already been added to factors. If it
                    // was not then add it, otherwise just increase the
                    // factor level.
                    if(containsPrime(memoize, number)) {
                        // Example 18: 2 is divided out, then 3 is divided out of 9 as {3,1}. The
                        // leftover 3 has sqrt(3) < 2, is found in memoize, and {3,1} becomes
                        // {3,2}.
                        for(int j = 0, len = factors.size(); j < len; ++j) {
                            if(factors.get(j)[0] == number) {
                                factors.get(j)[1]++;
                            }
                        } 
                    } else {

                        // insert pair {factor, 1}
                        factors.add(new long[] {number, 1});
                    }

                    memoize.add(number);
                    number = 1;
                    break;
                }

                // number is divisible by prime 
                if(number%primeList.get(i) == 0) {

                    // verify if number is in memoize 
                    // if contains memoize then just
                    // increase the factor level
                    if(containsPrime(memoize, primeList.get(i))) {
                        for(int j = 0, len = factors.size(); j < len; ++j) {
                            // factors.get(j)[0] is a primitive long, so the Long from the list is
                            // unboxed and the comparison is by value, not by reference.
                            if(factors.get(j)[0] == primeList.get(i)) {
                                factors.get(j)[1]++;
                            }
                        } 
                    } else { 
                        factors.add(new long[] {primeList.get(i), 1});
                    }
                    memoize.add(primeList.get(i));
                    // Only one copy of the prime is removed per pass. The break restarts the scan
                    // at index 0, so a repeated factor is found again on the next pass and its
                    // exponent is raised.
                    number /= primeList.get(i);
                    break;
                }

            }
        }
        return factors;
    }

    // index of prime factor in factors
    public static final int indexOfFactor(ArrayList<long[]> factors, long factor) {
        // Linear scan that returns the index of the first entry whose prime matches, or -1.
        // mergeFactors uses the sign to tell matched primes from new ones.
        for(int i = 0, length = factors.size(); i < length; ++i) {
            if(factors.get(i)[0] == factor) {
                return i;
            }
        }
        return -1;
    }

    // indicates if primelist contains n.
    public static final boolean containsPrime(ArrayList<Long> primeList, long n) {
        // Linear scan that skips null entries. Because n is a primitive long, each non-null Long
        // is unboxed and compared by value. factorize passes its memoize list here, not only prime
        // lists, and an empty list gives false.
        for(int i = 0, length = primeList.size(); i < length; ++i) {
            if(primeList.get(i) != null && primeList.get(i) == n) {
                return true;
            }
        }
        return false;
    }


    // builds a list of prime number up to 4153.
    public static final ArrayList<Long> buildPrimeList() {
        // Returns a new list of the 571 consecutive primes from 2 to 4153 in ascending order,
        // which is the shape factorize needs. factorize treats a value as prime once a listed
        // prime exceeds its square root, and that holds only when no prime below that point is
        // missing. Without trial division, factorize can settle any value up to 4153 squared, that
        // is 17,247,409.
        ArrayList<Long> sortedPrimes = new ArrayList<>();
        sortedPrimes.add(2L);
        sortedPrimes.add(3L);
        sortedPrimes.add(5L);
        sortedPrimes.add(7L);
        sortedPrimes.add(11L);
        sortedPrimes.add(13L);
        sortedPrimes.add(17L);
        sortedPrimes.add(19L);
        sortedPrimes.add(23L);
        sortedPrimes.add(29L);
        sortedPrimes.add(31L);
        sortedPrimes.add(37L);
        sortedPrimes.add(41L);
        sortedPrimes.add(43L);
        sortedPrimes.add(47L);
        sortedPrimes.add(53L);
        sortedPrimes.add(59L);
        sortedPrimes.add(61L);
        sortedPrimes.add(67L);
        sortedPrimes.add(71L);
        sortedPrimes.add(73L);
        sortedPrimes.add(79L);
        sortedPrimes.add(83L);
        sortedPrimes.add(89L);
        sortedPrimes.add(97L);
        sortedPrimes.add(101L);
        sortedPrimes.add(103L);
        sortedPrimes.add(107L);
        sortedPrimes.add(109L);
        sortedPrimes.add(113L);
        sortedPrimes.add(127L);
        sortedPrimes.add(131L);
        sortedPrimes.add(137L);
        sortedPrimes.add(139L);
        sortedPrimes.add(149L);
        sortedPrimes.add(151L);
        sortedPrimes.add(157L);
        sortedPrimes.add(163L);
        sortedPrimes.add(167L);
        sortedPrimes.add(173L);
        sortedPrimes.add(179L);
        sortedPrimes.add(181L);
        sortedPrimes.add(191L);
        sortedPrimes.add(193L);
        sortedPrimes.add(197L);
        sortedPrimes.add(199L);
        sortedPrimes.add(211L);
        sortedPrimes.add(223L);
        sortedPrimes.add(227L);
        sortedPrimes.add(229L);
        sortedPrimes.add(233L);
        sortedPrimes.add(239L);
        sortedPrimes.add(241L);
        sortedPrimes.add(251L);
        sortedPrimes.add(257L);
        sortedPrimes.add(263L);
        sortedPrimes.add(269L);
        sortedPrimes.add(271L);
        sortedPrimes.add(277L);
        sortedPrimes.add(281L);
        sortedPrimes.add(283L);
        sortedPrimes.add(293L);
        sortedPrimes.add(307L);
        sortedPrimes.add(311L);
        sortedPrimes.add(313L);
        sortedPrimes.add(317L);
        sortedPrimes.add(331L);
        sortedPrimes.add(337L);
        sortedPrimes.add(347L);
        sortedPrimes.add(349L);
        sortedPrimes.add(353L);
        sortedPrimes.add(359L);
        sortedPrimes.add(367L);
        sortedPrimes.add(373L);
        sortedPrimes.add(379L);
        sortedPrimes.add(383L);
        sortedPrimes.add(389L);
        sortedPrimes.add(397L);
        sortedPrimes.add(401L);
        sortedPrimes.add(409L);
        sortedPrimes.add(419L);
        sortedPrimes.add(421L);
        sortedPrimes.add(431L);
        sortedPrimes.add(433L);
        sortedPrimes.add(439L);
        sortedPrimes.add(443L);
        sortedPrimes.add(449L);
        sortedPrimes.add(457L);
        sortedPrimes.add(461L);
        sortedPrimes.add(463L);
        sortedPrimes.add(467L);
        sortedPrimes.add(479L);
        sortedPrimes.add(487L);
        sortedPrimes.add(491L);
        sortedPrimes.add(499L);
        sortedPrimes.add(503L);
        sortedPrimes.add(509L);
        sortedPrimes.add(521L);
        sortedPrimes.add(523L);
        sortedPrimes.add(541L);
        sortedPrimes.add(547L);
        sortedPrimes.add(557L);
        sortedPrimes.add(563L);
        sortedPrimes.add(569L);
        sortedPrimes.add(571L);
        sortedPrimes.add(577L);
        sortedPrimes.add(587L);
        sortedPrimes.add(593L);
        sortedPrimes.add(599L);
        sortedPrimes.add(601L);
        sortedPrimes.add(607L);
        sortedPrimes.add(613L);
        sortedPrimes.add(617L);
        sortedPrimes.add(619L);
        sortedPrimes.add(631L);
        sortedPrimes.add(641L);
        sortedPrimes.add(643L);
        sortedPrimes.add(647L);
        sortedPrimes.add(653L);
        sortedPrimes.add(659L);
        sortedPrimes.add(661L);
        sortedPrimes.add(673L);
        sortedPrimes.add(677L);
        sortedPrimes.add(683L);
        sortedPrimes.add(691L);
        sortedPrimes.add(701L);
        sortedPrimes.add(709L);
        sortedPrimes.add(719L);
        sortedPrimes.add(727L);
        sortedPrimes.add(733L);
        sortedPrimes.add(739L);
        sortedPrimes.add(743L);
        sortedPrimes.add(751L);
        sortedPrimes.add(757L);
        sortedPrimes.add(761L);
        sortedPrimes.add(769L);
        sortedPrimes.add(773L);
        sortedPrimes.add(787L);
        sortedPrimes.add(797L);
        sortedPrimes.add(809L);
        sortedPrimes.add(811L);
        sortedPrimes.add(821L);
        sortedPrimes.add(823L);
        sortedPrimes.add(827L);
        sortedPrimes.add(829L);
        sortedPrimes.add(839L);
        sortedPrimes.add(853L);
        sortedPrimes.add(857L);
        sortedPrimes.add(859L);
        sortedPrimes.add(863L);
        sortedPrimes.add(877L);
        sortedPrimes.add(881L);
        sortedPrimes.add(883L);
        sortedPrimes.add(887L);
        sortedPrimes.add(907L);
        sortedPrimes.add(911L);
        sortedPrimes.add(919L);
        sortedPrimes.add(929L);
        sortedPrimes.add(937L);
        sortedPrimes.add(941L);
        sortedPrimes.add(947L);
        sortedPrimes.add(953L);
        sortedPrimes.add(967L);
        sortedPrimes.add(971L);
        sortedPrimes.add(977L);
        sortedPrimes.add(983L);
        sortedPrimes.add(991L);
        sortedPrimes.add(997L);
        sortedPrimes.add(1009L);
        sortedPrimes.add(1013L);
        sortedPrimes.add(1019L);
        sortedPrimes.add(1021L);
        sortedPrimes.add(1031L);
        sortedPrimes.add(1033L);
        sortedPrimes.add(1039L);
        sortedPrimes.add(1049L);
        sortedPrimes.add(1051L);
        sortedPrimes.add(1061L);
        sortedPrimes.add(1063L);
        sortedPrimes.add(1069L);
        sortedPrimes.add(1087L);
        sortedPrimes.add(1091L);
        sortedPrimes.add(1093L);
        sortedPrimes.add(1097L);
        sortedPrimes.add(1103L);
        sortedPrimes.add(1109L);
        sortedPrimes.add(1117L);
        sortedPrimes.add(1123L);
        sortedPrimes.add(1129L);
        sortedPrimes.add(1151L);
        sortedPrimes.add(1153L);
        sortedPrimes.add(1163L);
        sortedPrimes.add(1171L);
        sortedPrimes.add(1181L);
        sortedPrimes.add(1187L);
        sortedPrimes.add(1193L);
        sortedPrimes.add(1201L);
        sortedPrimes.add(1213L);
        sortedPrimes.add(1217L);
        sortedPrimes.add(1223L);
        sortedPrimes.add(1229L);
        sortedPrimes.add(1231L);
        sortedPrimes.add(1237L);
        sortedPrimes.add(1249L);
        sortedPrimes.add(1259L);
        sortedPrimes.add(1277L);
        sortedPrimes.add(1279L);
        sortedPrimes.add(1283L);
        sortedPrimes.add(1289L);
        sortedPrimes.add(1291L);
        sortedPrimes.add(1297L);
        sortedPrimes.add(1301L);
        sortedPrimes.add(1303L);
        sortedPrimes.add(1307L);
        sortedPrimes.add(1319L);
        sortedPrimes.add(1321L);
        sortedPrimes.add(1327L);
        sortedPrimes.add(1361L);
        sortedPrimes.add(1367L);
        sortedPrimes.add(1373L);
        sortedPrimes.add(1381L);
        sortedPrimes.add(1399L);
        sortedPrimes.add(1409L);
        sortedPrimes.add(1423L);
        sortedPrimes.add(1427L);
        sortedPrimes.add(1429L);
        sortedPrimes.add(1433L);
        sortedPrimes.add(1439L);
        sortedPrimes.add(1447L);
        sortedPrimes.add(1451L);
        sortedPrimes.add(1453L);
        sortedPrimes.add(1459L);
        sortedPrimes.add(1471L);
        sortedPrimes.add(1481L);
        sortedPrimes.add(1483L);
        sortedPrimes.add(1487L);
        sortedPrimes.add(1489L);
        sortedPrimes.add(1493L);
        sortedPrimes.add(1499L);
        sortedPrimes.add(1511L);
        sortedPrimes.add(1523L);
        sortedPrimes.add(1531L);
        sortedPrimes.add(1543L);
        sortedPrimes.add(1549L);
        sortedPrimes.add(1553L);
        sortedPrimes.add(1559L);
        sortedPrimes.add(1567L);
        sortedPrimes.add(1571L);
        sortedPrimes.add(1579L);
        sortedPrimes.add(1583L);
        sortedPrimes.add(1597L);
        sortedPrimes.add(1601L);
        sortedPrimes.add(1607L);
        sortedPrimes.add(1609L);
        sortedPrimes.add(1613L);
        sortedPrimes.add(1619L);
        sortedPrimes.add(1621L);
        sortedPrimes.add(1627L);
        sortedPrimes.add(1637L);
        sortedPrimes.add(1657L);
        sortedPrimes.add(1663L);
        sortedPrimes.add(1667L);
        sortedPrimes.add(1669L);
        sortedPrimes.add(1693L);
        sortedPrimes.add(1697L);
        sortedPrimes.add(1699L);
        sortedPrimes.add(1709L);
        sortedPrimes.add(1721L);
        sortedPrimes.add(1723L);
        sortedPrimes.add(1733L);
        sortedPrimes.add(1741L);
        sortedPrimes.add(1747L);
        sortedPrimes.add(1753L);
        sortedPrimes.add(1759L);
        sortedPrimes.add(1777L);
        sortedPrimes.add(1783L);
        sortedPrimes.add(1787L);
        sortedPrimes.add(1789L);
        sortedPrimes.add(1801L);
        sortedPrimes.add(1811L);
        sortedPrimes.add(1823L);
        sortedPrimes.add(1831L);
        sortedPrimes.add(1847L);
        sortedPrimes.add(1861L);
        sortedPrimes.add(1867L);
        sortedPrimes.add(1871L);
        sortedPrimes.add(1873L);
        sortedPrimes.add(1877L);
        sortedPrimes.add(1879L);
        sortedPrimes.add(1889L);
        sortedPrimes.add(1901L);
        sortedPrimes.add(1907L);
        sortedPrimes.add(1913L);
        sortedPrimes.add(1931L);
        sortedPrimes.add(1933L);
        sortedPrimes.add(1949L);
        sortedPrimes.add(1951L);
        sortedPrimes.add(1973L);
        sortedPrimes.add(1979L);
        sortedPrimes.add(1987L);
        sortedPrimes.add(1993L);
        sortedPrimes.add(1997L);
        sortedPrimes.add(1999L);
        sortedPrimes.add(2003L);
        sortedPrimes.add(2011L);
        sortedPrimes.add(2017L);
        sortedPrimes.add(2027L);
        sortedPrimes.add(2029L);
        sortedPrimes.add(2039L);
        sortedPrimes.add(2053L);
        sortedPrimes.add(2063L);
        sortedPrimes.add(2069L);
        sortedPrimes.add(2081L);
        sortedPrimes.add(2083L);
        sortedPrimes.add(2087L);
        sortedPrimes.add(2089L);
        sortedPrimes.add(2099L);
        sortedPrimes.add(2111L);
        sortedPrimes.add(2113L);
        sortedPrimes.add(2129L);
        sortedPrimes.add(2131L);
        sortedPrimes.add(2137L);
        sortedPrimes.add(2141L);
        sortedPrimes.add(2143L);
        sortedPrimes.add(2153L);
        sortedPrimes.add(2161L);
        sortedPrimes.add(2179L);
        sortedPrimes.add(2203L);
        sortedPrimes.add(2207L);
        sortedPrimes.add(2213L);
        sortedPrimes.add(2221L);
        sortedPrimes.add(2237L);
        sortedPrimes.add(2239L);
        sortedPrimes.add(2243L);
        sortedPrimes.add(2251L);
        sortedPrimes.add(2267L);
        sortedPrimes.add(2269L);
        sortedPrimes.add(2273L);
        sortedPrimes.add(2281L);
        sortedPrimes.add(2287L);
        sortedPrimes.add(2293L);
        sortedPrimes.add(2297L);
        sortedPrimes.add(2309L);
        sortedPrimes.add(2311L);
        sortedPrimes.add(2333L);
        sortedPrimes.add(2339L);
        sortedPrimes.add(2341L);
        sortedPrimes.add(2347L);
        sortedPrimes.add(2351L);
        sortedPrimes.add(2357L);
        sortedPrimes.add(2371L);
        sortedPrimes.add(2377L);
        sortedPrimes.add(2381L);
        sortedPrimes.add(2383L);
        sortedPrimes.add(2389L);
        sortedPrimes.add(2393L);
        sortedPrimes.add(2399L);
        sortedPrimes.add(2411L);
        sortedPrimes.add(2417L);
        sortedPrimes.add(2423L);
        sortedPrimes.add(2437L);
        sortedPrimes.add(2441L);
        sortedPrimes.add(2447L);
        sortedPrimes.add(2459L);
        sortedPrimes.add(2467L);
        sortedPrimes.add(2473L);
        sortedPrimes.add(2477L);
        sortedPrimes.add(2503L);
        sortedPrimes.add(2521L);
        sortedPrimes.add(2531L);
        sortedPrimes.add(2539L);
        sortedPrimes.add(2543L);
        sortedPrimes.add(2549L);
        sortedPrimes.add(2551L);
        sortedPrimes.add(2557L);
        sortedPrimes.add(2579L);
        sortedPrimes.add(2591L);
        sortedPrimes.add(2593L);
        sortedPrimes.add(2609L);
        sortedPrimes.add(2617L);
        sortedPrimes.add(2621L);
        sortedPrimes.add(2633L);
        sortedPrimes.add(2647L);
        sortedPrimes.add(2657L);
        sortedPrimes.add(2659L);
        sortedPrimes.add(2663L);
        sortedPrimes.add(2671L);
        sortedPrimes.add(2677L);
        sortedPrimes.add(2683L);
        sortedPrimes.add(2687L);
        sortedPrimes.add(2689L);
        sortedPrimes.add(2693L);
        sortedPrimes.add(2699L);
        sortedPrimes.add(2707L);
        sortedPrimes.add(2711L);
        sortedPrimes.add(2713L);
        sortedPrimes.add(2719L);
        sortedPrimes.add(2729L);
        sortedPrimes.add(2731L);
        sortedPrimes.add(2741L);
        sortedPrimes.add(2749L);
        sortedPrimes.add(2753L);
        sortedPrimes.add(2767L);
        sortedPrimes.add(2777L);
        sortedPrimes.add(2789L);
        sortedPrimes.add(2791L);
        sortedPrimes.add(2797L);
        sortedPrimes.add(2801L);
        sortedPrimes.add(2803L);
        sortedPrimes.add(2819L);
        sortedPrimes.add(2833L);
        sortedPrimes.add(2837L);
        sortedPrimes.add(2843L);
        sortedPrimes.add(2851L);
        sortedPrimes.add(2857L);
        sortedPrimes.add(2861L);
        sortedPrimes.add(2879L);
        sortedPrimes.add(2887L);
        sortedPrimes.add(2897L);
        sortedPrimes.add(2903L);
        sortedPrimes.add(2909L);
        sortedPrimes.add(2917L);
        sortedPrimes.add(2927L);
        sortedPrimes.add(2939L);
        sortedPrimes.add(2953L);
        sortedPrimes.add(2957L);
        sortedPrimes.add(2963L);
        sortedPrimes.add(2969L);
        sortedPrimes.add(2971L);
        sortedPrimes.add(2999L);
        sortedPrimes.add(3001L);
        sortedPrimes.add(3011L);
        sortedPrimes.add(3019L);
        sortedPrimes.add(3023L);
        sortedPrimes.add(3037L);
        sortedPrimes.add(3041L);
        sortedPrimes.add(3049L);
        sortedPrimes.add(3061L);
        sortedPrimes.add(3067L);
        sortedPrimes.add(3079L);
        sortedPrimes.add(3083L);
        sortedPrimes.add(3089L);
        sortedPrimes.add(3109L);
        sortedPrimes.add(3119L);
        sortedPrimes.add(3121L);
        sortedPrimes.add(3137L);
        sortedPrimes.add(3163L);
        sortedPrimes.add(3167L);
        sortedPrimes.add(3169L);
        sortedPrimes.add(3181L);
        sortedPrimes.add(3187L);
        sortedPrimes.add(3191L);
        sortedPrimes.add(3203L);
        sortedPrimes.add(3209L);
        sortedPrimes.add(3217L);
        sortedPrimes.add(3221L);
        sortedPrimes.add(3229L);
        sortedPrimes.add(3251L);
        sortedPrimes.add(3253L);
        sortedPrimes.add(3257L);
        sortedPrimes.add(3259L);
        sortedPrimes.add(3271L);
        sortedPrimes.add(3299L);
        sortedPrimes.add(3301L);
        sortedPrimes.add(3307L);
        sortedPrimes.add(3313L);
        sortedPrimes.add(3319L);
        sortedPrimes.add(3323L);
        sortedPrimes.add(3329L);
        sortedPrimes.add(3331L);
        sortedPrimes.add(3343L);
        sortedPrimes.add(3347L);
        sortedPrimes.add(3359L);
        sortedPrimes.add(3361L);
        sortedPrimes.add(3371L);
        sortedPrimes.add(3373L);
        sortedPrimes.add(3389L);
        sortedPrimes.add(3391L);
        sortedPrimes.add(3407L);
        sortedPrimes.add(3413L);
        sortedPrimes.add(3433L);
        sortedPrimes.add(3449L);
        sortedPrimes.add(3457L);
        sortedPrimes.add(3461L);
        sortedPrimes.add(3463L);
        sortedPrimes.add(3467L);
        sortedPrimes.add(3469L);
        sortedPrimes.add(3491L);
        sortedPrimes.add(3499L);
        sortedPrimes.add(3511L);
        sortedPrimes.add(3517L);
        sortedPrimes.add(3527L);
        sortedPrimes.add(3529L);
        sortedPrimes.add(3533L);
        sortedPrimes.add(3539L);
        sortedPrimes.add(3541L);
        sortedPrimes.add(3547L);
        sortedPrimes.add(3557L);
        sortedPrimes.add(3559L);
        sortedPrimes.add(3571L);
        sortedPrimes.add(3581L);
        sortedPrimes.add(3583L);
        sortedPrimes.add(3593L);
        sortedPrimes.add(3607L);
        sortedPrimes.add(3613L);
        sortedPrimes.add(3617L);
        sortedPrimes.add(3623L);
        sortedPrimes.add(3631L);
        sortedPrimes.add(3637L);
        sortedPrimes.add(3643L);
        sortedPrimes.add(3659L);
        sortedPrimes.add(3671L);
        sortedPrimes.add(3673L);
        sortedPrimes.add(3677L);
        sortedPrimes.add(3691L);
        sortedPrimes.add(3697L);
        sortedPrimes.add(3701L);
        sortedPrimes.add(3709L);
        sortedPrimes.add(3719L);
        sortedPrimes.add(3727L);
        sortedPrimes.add(3733L);
        sortedPrimes.add(3739L);
        sortedPrimes.add(3761L);
        sortedPrimes.add(3767L);
        sortedPrimes.add(3769L);
        sortedPrimes.add(3779L);
        sortedPrimes.add(3793L);
        sortedPrimes.add(3797L);
        sortedPrimes.add(3803L);
        sortedPrimes.add(3821L);
        sortedPrimes.add(3823L);
        sortedPrimes.add(3833L);
        sortedPrimes.add(3847L);
        sortedPrimes.add(3851L);
        sortedPrimes.add(3853L);
        sortedPrimes.add(3863L);
        sortedPrimes.add(3877L);
        sortedPrimes.add(3881L);
        sortedPrimes.add(3889L);
        sortedPrimes.add(3907L);
        sortedPrimes.add(3911L);
        sortedPrimes.add(3917L);
        sortedPrimes.add(3919L);
        sortedPrimes.add(3923L);
        sortedPrimes.add(3929L);
        sortedPrimes.add(3931L);
        sortedPrimes.add(3943L);
        sortedPrimes.add(3947L);
        sortedPrimes.add(3967L);
        sortedPrimes.add(3989L);
        sortedPrimes.add(4001L);
        sortedPrimes.add(4003L);
        sortedPrimes.add(4007L);
        sortedPrimes.add(4013L);
        sortedPrimes.add(4019L);
        sortedPrimes.add(4021L);
        sortedPrimes.add(4027L);
        sortedPrimes.add(4049L);
        sortedPrimes.add(4051L);
        sortedPrimes.add(4057L);
        sortedPrimes.add(4073L);
        sortedPrimes.add(4079L);
        sortedPrimes.add(4091L);
        sortedPrimes.add(4093L);
        sortedPrimes.add(4099L);
        sortedPrimes.add(4111L);
        sortedPrimes.add(4127L);
        sortedPrimes.add(4129L);
        sortedPrimes.add(4133L);
        sortedPrimes.add(4139L);
        // The last entry is odd, which keeps the +2 steps of trial division in factorize on odd
        // candidates.
        sortedPrimes.add(4153L);
        return sortedPrimes;
    }


    // merges two factor lists, adding exponents of shared primes and skipping factors <= 1.
    public static final ArrayList<long[]> mergeFactors(ArrayList<long[]> factors1, ArrayList<long[]> factors2) {

        // Neither input list is modified, because matched and copied entries are new arrays. When
        // either argument is null, the other is returned as the same list object, and it may
        // itself be null.
        ArrayList<long[]> merge = new ArrayList<>();
        
        if(factors1 == null) {
            return factors2;
        } else if (factors2 == null)  {
            return factors1;
        } else {

            // The first pass keeps factors1's order and gives a prime that is also in factors2 the
            // summed exponent. For example, merging [{2,1},{3,1}] with [{3,2},{5,1}] gives
            // {2,1},{3,3} so far.
            for(int i = 0, l1 = factors1.size(); i < l1; ++i) {

                int index = indexOfFactor(factors2, factors1.get(i)[0]);
                if(index > -1) {
                    merge.add(new long[]{factors1.get(i)[0], factors1.get(i)[1] + factors2.get(index)[1]});
                } else {
                    // The filter on primes of at most 1 applies only here, to primes that are
                    // absent from factors2.
                    if(factors1.get(i)[0] > 1) {
                       merge.add(new long[]{factors1.get(i)[0], factors1.get(i)[1]});
                    }
                }
            }
        }
            

        // Reached only when both lists are non-null, since the null cases return above. This
        // second pass appends primes found only in factors2, in factors2's order, which finishes
        // the example as [{2,1},{3,3},{5,1}].
        for(int i = 0, l2 = factors2.size(); i < l2; ++i) {

            if(factors2.get(i)[0] > 1 && indexOfFactor(merge, factors2.get(i)[0]) < 0) {
                merge.add(new long[]{factors2.get(i)[0], factors2.get(i)[1]});
            }
        }

        return merge;
    }

}
