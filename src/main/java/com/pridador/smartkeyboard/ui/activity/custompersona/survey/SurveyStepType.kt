package com.pridador.smartkeyboard.ui.activity.custompersona.survey

import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowPage

/** The survey's steps: gender first, the flow's question pages, the name last. */
sealed class SurveyStepType {
    object Gender : SurveyStepType()
    object Name : SurveyStepType()
    /**
     * A data class, so two steps holding the same page compare equal.
     */
    data class Page(val page: KeyboardV3CustomSceneFlowPage) : SurveyStepType()
}
