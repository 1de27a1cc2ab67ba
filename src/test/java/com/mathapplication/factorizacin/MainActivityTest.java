/*
 * Drives MainActivity under Robolectric by typing a number into editN and clicking calcular, then
 * reads the result views, the latest toast and the log. One test checks that 360's factors show
 * with their exponents as superscript spans and that the interstitial was shown. The other checks
 * that three rejected inputs each give their own toast.
 */
package com.mathapplication.factorizacin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity typeAndCalculate(String number) {
        // Each call builds a new activity, so fields never carry over between inputs. The toast
        // read afterwards is only the latest one.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.editN)).setText(number);
        activity.findViewById(R.id.calcular).performClick();
        return activity;
    }

    @Test
    public void factorsTheNumberWithSuperscriptExponentsAndShowsTheAd() {
        MainActivity activity = typeAndCalculate("360");

        assertEquals("Factores primos de 360: ", ((TextView) activity.findViewById(R.id.Resultado)).getText().toString());
        Spanned factors = (Spanned) ((TextView) activity.findViewById(R.id.Rfinal)).getText();
        // toString drops the spans, so 2 with a superscript 3 reads as 23. trim removes any
        // whitespace around the text.
        assertEquals("23 · 32 · 51", factors.toString().trim());
        StringBuilder exponents = new StringBuilder();
        // Joining the text under each superscript span should give the exponents of 2^3 · 3^2 ·
        // 5^1 in order, 3, 2, 1.
        for (SuperscriptSpan span : factors.getSpans(0, factors.length(), SuperscriptSpan.class)) {
            exponents.append(factors.subSequence(factors.getSpanStart(span), factors.getSpanEnd(span)));
        }
        assertEquals("321", exponents.toString());
        // Passes only if a log entry under the ad's TAG contains "shown".
        assertTrue(ShadowLog.getLogsForTag(InterstitialAd.TAG).stream().anyMatch(log -> log.msg.contains("shown")));
    }

    @Test
    public void anEmptyFieldANumberBelowTwoOrOutsideTheLongRangeShowsAToastAndNoResult() {
        MainActivity activity = typeAndCalculate("");
        assertEquals(activity.getString(R.string.vacio), ShadowToast.getTextOfLatestToast());

        // Twenty nines exceed Long.MAX_VALUE (about 9.2 × 10^18), so this gives the invalid
        // message rather than the one for numbers below two.
        activity = typeAndCalculate("99999999999999999999");
        assertEquals(activity.getString(R.string.invalido), ShadowToast.getTextOfLatestToast());

        activity = typeAndCalculate("1");
        assertEquals(activity.getString(R.string.mayor), ShadowToast.getTextOfLatestToast());
        // For 1 no factors are written, so Rfinal keeps its empty text.
        assertEquals("", ((TextView) activity.findViewById(R.id.Rfinal)).getText().toString());
    }
}
