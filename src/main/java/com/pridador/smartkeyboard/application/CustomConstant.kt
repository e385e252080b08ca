/*
 * Keeps the external "rime" files path, computed when the object is first used.
 */
package com.pridador.smartkeyboard.application

object CustomConstant {

    @JvmField
    var rimeDataPath: String = ImeApplication.context.getExternalFilesDir("rime").toString() //rime数据路径
}
