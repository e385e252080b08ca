package com.tools.base.databind

import androidx.databinding.ObservableField

/** An ObservableField for layouts whose value is never null. */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}
