/*
 * Prints the result views and the latest toast so a run can be checked by eye. It asserts nothing,
 * so it passes whatever the output.
 */
package com.mathapplication.factorizacin;

import android.text.Html;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: MainActivity under Robolectric, its host here. The number given with -Dn
 * (360 when none is given) is typed in, the button clicked and the screen printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.editN)).setText(System.getProperty("n", "360"));
        activity.findViewById(R.id.calcular).performClick();

        CharSequence factors = ((TextView) activity.findViewById(R.id.Rfinal)).getText();
        System.out.println("Resultado: " + ((TextView) activity.findViewById(R.id.Resultado)).getText());
        // Html.toHtml writes the spans as markup, so superscript exponents stay visible in plain
        // console text. A text without spans prints as it is.
        System.out.println("Rfinal:    " + (factors instanceof Spanned ? Html.toHtml((Spanned) factors, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim() : factors));
        // Prints null when no toast was shown, as happens for a valid number.
        System.out.println("Toast:     " + ShadowToast.getTextOfLatestToast());
    }
}
