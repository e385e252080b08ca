/*
 * Maps each page to a config key. chooseVariant ignores its test argument and returns the
 * production one, so mainPage is "page11", secondPage is "page9" and thirdPage is "page10".
 */
package com.pridador.smartkeyboard.config.app

object SkuPageConfig {

    val mainPage: String
        get() {
            return chooseVariant("page1", "page11")
        }

    val secondPage: String
        get() {
            return chooseVariant("page2", "page9")
        }

    val thirdPage: String
        get() {
            return chooseVariant("page3", "page10")
        }

    fun chooseVariant(test: String, production: String): String {
        return production
    }
}
