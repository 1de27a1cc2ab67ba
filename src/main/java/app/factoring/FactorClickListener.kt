package app.factoring

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.mathapplication.factorizacin.MainActivity
import com.mathapplication.factorizacin.R

import factor.PrimeFactorizer

class FactorClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val editN = activity.findViewById<View>(R.id.editN) as EditText
        when {
            editN.text.toString().isNotEmpty() -> {
                // Text that isn't digits or is outside the Long range gives null, which is told
                // apart from a number below 2 in the toast.
                val n = editN.text.toString().toLongOrNull()
                // Must be > 1
                if (n != null && n > 1) {
                    activity.prepareCalculation()
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd!!.show(activity)
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    }
                    //Show Ad Every Calculation
                    val primes = PrimeFactorizer.buildPrimeList()
                    val allfactors = PrimeFactorizer.factorize(n, primes)
                    val finalresult = activity.findViewById<TextView>(R.id.Rfinal)!!
                    val resultado = activity.findViewById<TextView>(R.id.Resultado)!!
                    resultado.text = activity.getString(R.string.factores) + " " + n + ": "
                    val stringBuilder = StringBuilder()

                    for (elem in allfactors) {
                        // elem[0] is the base and elem[1] the exponent. For example, pairs
                        // [2,2],[3,1] give "2<sup>2</sup> · 3<sup>1</sup> · ".
                        stringBuilder.append(elem[0].toString() + "<sup>" + elem[1].toString() + "</sup>" + " · ")
                    }
                    // Removes the trailing "·" from the string but keeps the spaces around it
                    stringBuilder.delete(stringBuilder.length - 2, stringBuilder.length - 1)
                    // Renders html
                    finalresult.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(stringBuilder.toString())
                } else {
                    val toast = Toast.makeText(activity, activity.getString(if (n == null) R.string.invalido else R.string.mayor), Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    toast.show()
                }
            }
            else -> {
                val toast = Toast.makeText(activity, activity.getString(R.string.vacio), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                toast.show()
            }
        }
    }
}
