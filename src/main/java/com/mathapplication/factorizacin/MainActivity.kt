/*
 * Runs the factoring screen: onCreate sets the layout, creates the interstitial ad and hands
 * clicks on calcular to a FactorClickListener that receives this activity. prepareCalculation
 * works only once the layout holding editN is set.
 */
package com.mathapplication.factorizacin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.factoring.FactorClickListener

import com.google.android.gms.ads.interstitial.InterstitialAd

class MainActivity : Activity() {
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        interstitialAd = InterstitialAd()
        // The !! throws NullPointerException if the layout has no calcular view.
        findViewById<View>(R.id.calcular)!!.setOnClickListener(FactorClickListener(this))
    }

    // Hides the soft keyboard so that the result can be seen.
    fun prepareCalculation() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(findViewById<View>(R.id.editN)!!.windowToken, 0)
    }
}
