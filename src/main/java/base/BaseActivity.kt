package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the pay SDK's own pages (PayWebActivity): a plain activity that lays out its own views. */
open class BaseActivity : AppCompatActivity()
