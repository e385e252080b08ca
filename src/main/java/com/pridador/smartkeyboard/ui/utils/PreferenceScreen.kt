/*
 * Extensions for building preference screens in code. addCategory adds a titled category and then
 * runs block on it, so addPreference calls inside the block fill that category; the Res variants
 * only resolve string resources and delegate.
 */
package com.pridador.smartkeyboard.ui.utils

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import splitties.resources.drawable
import splitties.resources.styledColor

fun PreferenceScreen.addCategoryRes(
    title: Int,
    block: PreferenceCategory.() -> Unit
) = addCategory(context.getString(title), block)

fun PreferenceScreen.addCategory(
    title: String,
    block: PreferenceCategory.() -> Unit
) {
    PreferenceCategory(context).apply {
        this.title = title
        // The category is attached before block runs, so anything block adds joins a group already
        // on the screen.
        this@addCategory.addPreference(this)
        block()
    }
}

fun PreferenceGroup.addPreferenceRes(
    title: Int,
    summary: Int? = null,
    icon: Int? = null,
    onClick: (() -> Unit)? = null
) = context.run {
    addPreference(getString(title), summary?.let { getString(it) }, icon, onClick)
}

fun PreferenceGroup.addPreference(
    title: String,
    summary: String? = null,
    icon: Int? = null,
    onClick: (() -> Unit)? = null
) {
    Preference(context).apply {
        isSingleLineTitle = false
        this.title = title
        this.summary = summary
        // With no icon, the icon gutter is removed; with one, it is tinted with the theme's
        // colorControlNormal.
        if (icon == null) {
            isIconSpaceReserved = false
        } else {
            this.icon = context.drawable(icon)?.apply {
                setTint(context.styledColor(android.R.attr.colorControlNormal))
            }
        }
        // Returning true marks the click as handled.
        onClick?.let { onClick -> setOnPreferenceClickListener { onClick(); true } }
        addPreference(this)
    }
}
