package app.common.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Shows the subclass's binding as the content view, then lets it set up its views and listeners.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getViewBinding(): ViewBinding

    abstract fun initView()

    open fun initListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
        initView()
        initListener()
    }
}
