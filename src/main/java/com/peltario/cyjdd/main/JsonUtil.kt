package com.peltario.cyjdd.main

import android.content.Context

object JsonUtil {

    /**
     * The text of the asset fileName.
     */
    fun getJson(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
