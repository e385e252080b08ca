package com.tools.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * The class that this object's class gives for type parameter index of its generic ancestor base,
 * followed through intermediate generic classes (e.g. a screen's binding class for BaseActivity's VB).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>, index: Int): Class<T> {
    val resolved = HashMap<TypeVariable<*>, Type>()
    var current: Class<*> = javaClass
    while (current != base) {
        val superType = current.genericSuperclass
        val superClass = current.superclass ?: break
        if (superType is ParameterizedType) {
            superClass.typeParameters.forEachIndexed { i, parameter ->
                val argument = superType.actualTypeArguments[i]
                resolved[parameter] = resolved[argument as? TypeVariable<*>] ?: argument
            }
        }
        current = superClass
    }
    return when (val type = resolved[base.typeParameters[index]]) {
        is Class<*> -> type as Class<T>
        is ParameterizedType -> type.rawType as Class<T>
        else -> error("${javaClass.name} does not give a class for ${base.simpleName}'s type parameter $index")
    }
}
