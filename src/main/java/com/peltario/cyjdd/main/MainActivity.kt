/*
 * Picks one random idiom from the list parsed out of the JSON text that JsonUtil.getJson returns
 * for idiom.json and prints it. Parsing and selection run on the IO dispatcher inside
 * lifecycleScope, and any exception thrown there is printed by exceptionHandler.
 */
package com.peltario.cyjdd.main

import androidx.lifecycle.lifecycleScope
import app.common.core.base.BaseActivity
import app.common.core.databinding.MainBinding
import com.google.gson.Gson
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity() {

    private val binding: MainBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainBinding.inflate(layoutInflater)
    }

    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        throwable.printStackTrace()
    }

    override fun getViewBinding(): MainBinding = binding

    override fun initView() {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(exceptionHandler) {
            val idiom = fetchRandomIdiom()
            println(idiom)
        }
    }

    private suspend fun fetchRandomIdiom() = withContext(Dispatchers.IO) {
        // read idiom.json
        val idiomArray = Gson().fromJson(JsonUtil.getJson("idiom.json", this@MainActivity), IdiomList::class.java)

        // get show idiom
        val position = Random(System.currentTimeMillis()).nextInt(idiomArray.list.size)
        idiomArray.list[position]
    }

}
