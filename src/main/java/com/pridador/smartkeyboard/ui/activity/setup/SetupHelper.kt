/*
 * Reads three boolean MMKV flags, for sex, birthday and scenes, in that fixed order.
 * isSetupComplete needs all three to be true, while getSetupStep returns the index of the first
 * flag that is still false.
 */
package com.pridador.smartkeyboard.ui.activity.setup

import com.pridador.smartkeyboard.utils.MMKvUtils

/**
 * 设置辅助类，用于检查用户信息设置状态
 */
object SetupHelper {
    
    /**
     * 检查是否已完成基本信息设置
     * @return true如果已完成所有必要信息设置
     */
    fun isSetupComplete(): Boolean {
        return MMKvUtils.getBoolean("SetSexV2") &&
            MMKvUtils.getBoolean("SetBirthdayV2") &&
            MMKvUtils.getBoolean("SetScenes")
    }
    
    /**
     * 获取需要跳转到的设置步骤
     * @return 返回应该跳转到的步骤索引 (0-SetupSex, 1-SetupAge, 2-SetupScenes)，全部完成时为0
     */
    fun getSetupStep(): Int {
        return when {
            // Example: sex set but birthday unset gives 1. All flags set also gives 0, the same as
            // no flags set, so 0 alone does not tell those cases apart.
            !MMKvUtils.getBoolean("SetSexV2") -> 0
            !MMKvUtils.getBoolean("SetBirthdayV2") -> 1
            !MMKvUtils.getBoolean("SetScenes") -> 2
            else -> 0
        }
    }
}
