/*
 * Contract for a survey page: report completeness, then save answers to the draft.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.survey

interface SurveyStep {
    fun isComplete(): Boolean

    /** 将当前步骤的答案保存到草稿 */
    fun commit()
}
