package com.tools.base.databind

import androidx.databinding.ObservableField

/** An ObservableField for layouts whose value is never null. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get()!!
}
