/*
 * Each ManagedPreference wraps one SharedPreferences entry under a fixed key as a typed value,
 * which callers use as a Kotlin property delegate or through the plain getValue and setValue
 * methods. Every read goes straight to SharedPreferences, with no cached copy. If a subclass's
 * typed read throws, it writes the default back under the key and returns it, so later reads
 * succeed. Writes go through the androidx edit helper. Listeners are kept in a set made by
 * weakHashSet and created on first use.
 */
package com.pridador.smartkeyboard.ui.view.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pridador.smartkeyboard.prefs.weakHashSet
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ManagedPreference<T : Any>(
    val sharedPreferences: SharedPreferences,
    val key: String,
    val defaultValue: T
) : ReadWriteProperty<Any?, T> {
    companion object {
        /**
         * The listener type is contravariant, so a listener that accepts a supertype of T can be
         * added.
         */
        fun <T> createListenerSet(): MutableSet<OnChangeListener<in T>> = weakHashSet()
    }

    /**
     * Lazy, so no set is built until addListener or removeListener is first called.
     */
    val listeners by lazy { createListenerSet<T>() }

    abstract fun readValue(): T
    abstract fun writeValue(value: T)

    /**
     * Delegated reads call readValue on every access, so a value written elsewhere under the same
     * key shows up at once.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue()

    fun getValue(): T = readValue()

    fun setValue(value: T) = writeValue(value)

    fun addListener(listener: OnChangeListener<in T>) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnChangeListener<in T>) {
        listeners.remove(listener)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writeValue(value)

    /**
     * This interface has no members; the in variance is what lets OnChangeListener<Any> be added
     * to a set of OnChangeListener<Float>.
     */
    interface OnChangeListener<in T>

    class PFloat(sharedPreferences: SharedPreferences, key: String, defaultValue: Float) :
        ManagedPreference<Float>(sharedPreferences, key, defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds another type. The catch
        // overwrites that value with the default, so only the first bad read pays.
        override fun readValue() = try {
            sharedPreferences.getFloat(key, defaultValue)
        } catch (_: Exception) {
            saveFloat(defaultValue)
            defaultValue
        }

        override fun writeValue(value: Float) = saveFloat(value)

        // The androidx edit helper defaults to commit = false, so the change is applied
        // asynchronously with apply.
        fun saveFloat(value: Float) = sharedPreferences.edit { putFloat(key, value) }
    }

    class PBool(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean) :
        ManagedPreference<Boolean>(sharedPreferences, key, defaultValue) {
        override fun readValue() = try {
            sharedPreferences.getBoolean(key, defaultValue)
        } catch (_: Exception) {
            saveBoolean(defaultValue)
            defaultValue
        }

        override fun writeValue(value: Boolean) = saveBoolean(value)

        fun saveBoolean(value: Boolean) = sharedPreferences.edit { putBoolean(key, value) }
    }

    class PInt(sharedPreferences: SharedPreferences, key: String, defaultValue: Int) :
        ManagedPreference<Int>(sharedPreferences, key, defaultValue) {
        override fun readValue() = try {
            sharedPreferences.getInt(key, defaultValue)
        } catch (_: Exception) {
            saveInt(defaultValue)
            defaultValue
        }

        override fun writeValue(value: Int) = saveInt(value)

        fun saveInt(value: Int) = sharedPreferences.edit { putInt(key, value) }
    }

    class PString(sharedPreferences: SharedPreferences, key: String, defaultValue: String) :
        ManagedPreference<String>(sharedPreferences, key, defaultValue) {
        override fun readValue() = try {
            // The !! turns a null result into an exception, which the catch below handles like a
            // type mismatch, resetting the key to the default.
            sharedPreferences.getString(key, defaultValue)!!
        } catch (_: Exception) {
            writeValue(defaultValue)
            defaultValue
        }

        override fun writeValue(value: String) = sharedPreferences.edit { putString(key, value) }
    }

}
