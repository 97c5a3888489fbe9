/*
 * Entry activity: onCreate runs the base setup first, then sets BurgerHouseApp as its Compose
 * content.
 */
package com.nortevia.burgerhousedz

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { BurgerHouseApp() }
    }
}
